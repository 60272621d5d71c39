/*
 * Shows incoming gifts for the landscape screen, building the same three display controllers from
 * the same layout as GiftFragment. addGift sends a received gift to exactly one controller by
 * show_type: "1" goes to the strip, "2" to the SVGA player and "3" to the drawing board. Any other
 * value shows nothing. Strip gifts reuse one GiftModel held in a field, which onCreateView
 * creates, so addGift must not run before onCreateView.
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
 * 横屏实现礼物样式
 *
 */
public class GiftLandscapeFragment extends Fragment {

    /**
     * Set in onCreateView and null until then; addGift uses them without null checks.
     */
    private GiftControl giftItemShowControl;
    private GiftDrawingBoardControl giftDrawingBoardControl;
    private GiftSVGAControl giftSVGAControl;
    private GiftDrawingBoardReappearView giftDrawingBoardReappearView;
    /**
     * A single strip model shared by every show_type "1" gift; each call rewrites its fields and
     * passes this same object to loadGift.
     */
    private GiftModel giftModel;

    public GiftLandscapeFragment() {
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
        giftItemShowControl.setGiftLayout(giftParentLayout, 3)// 同时显示礼物条数
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());

        giftDrawingBoardReappearView = view.findViewById(R.id.btn_reappear_view);
        giftDrawingBoardControl = new GiftDrawingBoardControl(getContext(), giftDrawingBoardReappearView);

        // Created on each view creation, so recreating the view replaces the shared strip model.
        giftModel = new GiftModel();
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

    public void addGift(GiftAttachment1.GiftModel giftModel) {
        // Unlike GiftFragment, the strip shows only for show_type "1"; show_type must be non-null,
        // since equals is called on it.
        if (giftModel.getShow_type().equals("1")){
            this.giftModel.setGiftId(giftModel.getGiftImage())
                    .setGiftName(giftModel.getName())
                    .setGiftCount(giftModel.getNumber())
                    .setGiftPic(giftModel.getGiftImage())
                    .setSendUserId(giftModel.getUuId())
                    .setSendUserName(giftModel.getNickName())
                    .setSendUserPic("")
                    .setSendGiftTime(System.currentTimeMillis())
                    .setCurrentStart(true);
            // Only the strip model sets the hit combo, and it takes the gift number, so a gift of
            // 5 sets both count and combo to 5.
            this.giftModel.setHitCombo(giftModel.getNumber());
            giftItemShowControl.loadGift(this.giftModel);
        } else if (giftModel.getShow_type().equals("2")) {// SVGA 动画
            // A fresh model is built for each SVGA gift, unlike the shared strip model above.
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
            svgaGiftModel.setGiftSVGAUrl(giftModel.getSvga());
            giftSVGAControl.loadGift(svgaGiftModel);
        } else if (giftModel.getShow_type().equals("3")) {// 绘图
            List<GiftDrawingBoardBean> points = new ArrayList<>();
            for (GiftAttachment1.GiftDrawingBoardPoint point : giftModel.getPoints()) {
                GiftDrawingBoardBean model = new GiftDrawingBoardBean();
                // Each point is a fraction scaled by the board view's size, so y 0.5 on a
                // 600-pixel-tall view becomes 300. Width and height are 0 until the view is laid
                // out, which would put every point at 0, 0.
                model.currentX = giftDrawingBoardReappearView.getWidth() * point.getX();
                model.currentY = giftDrawingBoardReappearView.getHeight() * point.getY();
                points.add(model);
            }
            GiftDrawingBoardReappearBean giftDrawingBoardReappearBean = new GiftDrawingBoardReappearBean(points, giftModel.getGiftImage());
            giftDrawingBoardControl.loadGift(giftDrawingBoardReappearBean);
        }
    }
}
