/*
 * Shows incoming live-training gifts in up to two ways at once inside one inflated layout.
 * onCreateView builds three display controllers over views from that layout: a strip controller
 * over the gift parent layout, a drawing-board controller over the reappear view and an SVGA
 * controller over the SVGA image view. addGift turns a chat-attachment gift into the models those
 * controllers take. Every gift gets a strip, and show_type then adds an SVGA animation or a
 * replayed drawing. addGift must not run before onCreateView, since the controllers are created
 * there.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftDrawingBoardBean;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftDrawingBoardControl;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftDrawingBoardReappearBean;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftDrawingBoardReappearView;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftSVGAControl;
import com.netease.nim.uikit.plugin.GiftAttachment1;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import org.dync.giftlibrary.GiftControl;
import org.dync.giftlibrary.widget.CustormAnim;
import org.dync.giftlibrary.widget.GiftModel;

/**
 * 礼物展示
 */
public class GiftFragment extends Fragment {

    /**
     * Set in onCreateView and null until then; addGift uses all three controllers and the reappear
     * view without null checks.
     */
    private GiftControl giftItemShowControl;
    private GiftDrawingBoardControl giftDrawingBoardControl;
    private GiftSVGAControl giftSVGAControl;
    private GiftDrawingBoardReappearView giftDrawingBoardReappearView;
    public GiftFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_traning_fragment_gift, container, false);
        LinearLayout giftParentLayout = view.findViewById(R.id.ll_gift_parent);
        giftItemShowControl = new GiftControl(getContext());
        // Hide mode is turned off and a CustormAnim instance supplies the strip animation.
        giftItemShowControl.setGiftLayout(giftParentLayout, 3)// 同时显示礼物条数
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());

        giftDrawingBoardReappearView = view.findViewById(R.id.btn_reappear_view);
        // The reappear view is handed to the drawing controller here and is also read in addGift,
        // where its size scales the received points.
        giftDrawingBoardControl = new GiftDrawingBoardControl(getContext(), giftDrawingBoardReappearView);

        SVGAImageView gift_svgaImage = view.findViewById(R.id.gift_svgaImage);
        giftSVGAControl = new GiftSVGAControl(getContext(), gift_svgaImage);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * The strip model takes the gift name as its id, while the SVGA model below takes the gift
     * image as its id.
     */
    public void addGift(GiftAttachment1.GiftModel giftModel) {
        GiftModel stripGiftModel = new GiftModel();
        stripGiftModel.setGiftId(giftModel.getName())
                .setGiftName(giftModel.getName())
                .setGiftCount(giftModel.getNumber())
                .setGiftPic(giftModel.getGiftImage())
                .setSendUserId(giftModel.getUuId())
                .setSendUserName(giftModel.getNickName())
                .setSendUserPic("")
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(true);
        // Runs for every show_type, so SVGA and drawing gifts also appear as a strip.
        giftItemShowControl.loadGift(stripGiftModel);
        // show_type must be non-null, since equals is called on it; values other than "2" and "3"
        // get only the strip.
        if (giftModel.getShow_type().equals("2")) {// SVGA 动画
            GiftModel svgaGiftModel = new GiftModel();
            svgaGiftModel.setGiftId(giftModel.getGiftImage())
                    .setGiftName(giftModel.getName())
                    .setGiftCount(giftModel.getNumber())
                    .setGiftPic(giftModel.getGiftImage())
                    .setSendUserId(giftModel.getUuId())
                    .setSendUserName(giftModel.getNickName())
                    .setSendUserPic("")
                    .setSendGiftTime(System.currentTimeMillis())
                    .setCurrentStart(true);
            // The SVGA URL is set apart from the chained setters, and only this model carries it.
            svgaGiftModel.setGiftSVGAUrl(giftModel.getSvga());
            giftSVGAControl.loadGift(svgaGiftModel);
        } else if (giftModel.getShow_type().equals("3")) {// 绘图
            List<GiftDrawingBoardBean> points = new ArrayList<>();
            for (GiftAttachment1.GiftDrawingBoardPoint point : giftModel.getPoints()) {
                GiftDrawingBoardBean model = new GiftDrawingBoardBean();
                // Points are treated as fractions of the board and scaled by the view's current
                // size, so x 0.25 on a 400-pixel-wide view becomes 100. The view must already be
                // laid out, because before layout getWidth and getHeight return 0 and every point
                // lands at 0, 0.
                model.currentX = giftDrawingBoardReappearView.getWidth() * point.getX();
                model.currentY = giftDrawingBoardReappearView.getHeight() * point.getY();
                points.add(model);
            }
            GiftDrawingBoardReappearBean giftDrawingBoardReappearBean = new GiftDrawingBoardReappearBean(points, giftModel.getGiftImage());
            giftDrawingBoardControl.loadGift(giftDrawingBoardReappearBean);
        }

    }

}
