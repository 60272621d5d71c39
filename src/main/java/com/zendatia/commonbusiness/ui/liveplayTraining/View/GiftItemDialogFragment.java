/*
 * Shows a full-width gift picker anchored to the bottom of the screen, charges the gift to the
 * user's score and posts the gift as a GiftAttachment1 on the default EventBus. onCreateView wires
 * the views and listeners, then starts two asynchronous loads: the gift list, which builds
 * giftPanelControl, and the user's score, which fills currentUserScore. Picking a gift sets
 * currentGiftModel and switches the controls by gift type: 1 sends a chosen count, 2 sends one,
 * and 3 sends the points drawn on giftDrawingBoard. Each send passes through computeScore, which
 * deducts locally and refuses when the score is short. After a send, rlLianSong and the
 * aroundCircleView countdown replace the send button, and each tap on the ring sends one more of
 * the current gift until the countdown ends.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.GiftModelNW;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.AroundCircleView;
import com.netease.nim.uikit.plugin.GiftAttachment1;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.dync.giftlibrary.GiftPanelControl;
import org.dync.giftlibrary.widget.GiftModel;

import rx.Subscriber;

public class GiftItemDialogFragment extends DialogFragment {
    private static final String TAG = GiftItemDialogFragment.class.getSimpleName();
    private ViewPager mViewpager;
    private LinearLayout mDotsLayout;
    private RecyclerView mRecyclerView;
    private GiftPanelControl giftPanelControl;
    private ImageButton btnCancel,btnDelete;
    private Button btnSend;
    private TextView txtGiftNum,txtUserScore,txtSendGiftShowInfo;
    private RelativeLayout rlLianSong;
    /**
     * Null until a gift is picked in the panel; set in getGiftInfo and null-checked by both send
     * paths before use.
     */
    private GiftModel currentGiftModel;
    private GiftDrawingBoard giftDrawingBoard;
    private LinearLayout llHeader;
    private AroundCircleView aroundCircleView;
    /**
     * Stays 0 until getUserScore's reply arrives, so computeScore refuses any positively priced
     * send before then; after that it is lowered locally on each send.
     */
    private int currentUserScore;
    private boolean isShowHeader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用setStye函数将dialogfragment设置为无边框模式
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar_Fullscreen);
        // The caller must supply an arguments Bundle; a missing "showHeader" key reads as false
        // and hides llHeader.
        isShowHeader = getArguments().getBoolean("showHeader");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        //获取属性
        WindowManager.LayoutParams params =win.getAttributes();
        //将对话框背景模糊值去掉
        params.dimAmount = 0f;
        win.setAttributes(params);
        DisplayMetrics dm = new DisplayMetrics();
        // Width is read from the activity's display each time the dialog starts, while the height
        // keeps the window's current value.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置dialog的宽度为当前手机屏幕的宽度
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout show, and the gravity pins
        // the dialog to the bottom edge across the full width.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM|Gravity.FILL_HORIZONTAL;
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_gift_item_box, null);
        llHeader = root.findViewById(R.id.ll_header);
        if(isShowHeader){
            llHeader.setVisibility(View.VISIBLE);
        }else{
            llHeader.setVisibility(View.GONE);
        }
        mRecyclerView = root.findViewById(R.id.rv_gift);
        mViewpager = root.findViewById(R.id.toolbox_pagers_face);
        mDotsLayout = root.findViewById(R.id.face_dots_container);
        rlLianSong = root.findViewById(R.id.rl_lianSong);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnDelete = root.findViewById(R.id.btn_delete);
        txtGiftNum = root.findViewById(R.id.toolbox_tv_gift_num);
        btnSend = root.findViewById(R.id.toolbox_iv_face);
        txtUserScore = root.findViewById(R.id.toolbox_user_score);
        aroundCircleView = root.findViewById(R.id.input_gift);
        txtSendGiftShowInfo = root.findViewById(R.id.txt_send_gift_show_info);

        // Runs when the ring's countdown ends: the send button returns, the count text returns
        // only for type 1, and rlLianSong hides.
        aroundCircleView.setCountDonwListenr(()->{
            btnSend.setVisibility(View.VISIBLE);
            if(currentGiftModel.getGitType() == 1){
                txtGiftNum.setVisibility(View.VISIBLE);
            }
            rlLianSong.setVisibility(View.GONE);
        });

        // Repeats the current gift with a count of 1 and restarts the countdown; type 2 is tagged
        // "2", and every other type, including a type 3 drawing gift, is tagged "1" and sent
        // without points.
        aroundCircleView.setOnClickListener((view)->{
            //send gift
            if(currentGiftModel != null){
                //显示连送
                aroundCircleView.startCountDown();

                GiftAttachment1 giftAttachment1 = new GiftAttachment1(currentGiftModel.getMsgType());
                GiftAttachment1.GiftModel giftModel = new GiftAttachment1.GiftModel();
                giftModel.setSvga(currentGiftModel.getGiftSVGAUrl());
                giftModel.setGiftImage(currentGiftModel.getGiftPic());
                giftModel.setBgcolor(currentGiftModel.getBgcolor());
                // giftPrice is a String built in toGiftModel from getValue(), so it is parsed back
                // to an int for the unit score.
                giftModel.setUnitScore(Integer.parseInt(currentGiftModel.getGiftPrice()));
                giftModel.setNumber(1);
                giftModel.setName(currentGiftModel.getGiftName());
                if(currentGiftModel.getGitType() == 2){
                    giftModel.setShow_type("2");
                }else{
                    giftModel.setShow_type("1");
                }
                // Nothing is posted when the score is short; computeScore shows the toast and
                // keeps the score unchanged.
                if(computeScore(1,Integer.parseInt(currentGiftModel.getGiftPrice()))){
                    giftAttachment1.setGift(giftModel);
                    EventBus.getDefault().post(giftAttachment1);//这里打开表示发送礼物
                }
            }
        });
        //init data
        getGiftList();
        // Both requests run asynchronously; giftPanelControl stays null until the gift list
        // arrives, so no gift can be picked before then.
        getUserScore();
        //set Listener
        btnDelete.setOnClickListener((view)->{
            // Clearing the board also re-enables the panel, which the scrawl listener locks once
            // the first point is drawn.
            giftDrawingBoard.clear();
            giftPanelControl.setEnableItem(true);
            btnDelete.setVisibility(View.INVISIBLE);
        });
        btnCancel.setOnClickListener((view)->{
            // The board is cleared before dismissing so no drawing is left on it the next time it
            // is shown.
            giftDrawingBoard.clear();
            this.dismiss();
        });

        btnSend.setOnClickListener((view)->{
            //发送礼物
            if (currentGiftModel == null) return;
            // All three types fill the same gift model; giftNum and unitScore feed computeScore at
            // the end, and a type outside 1 to 3 leaves giftNum at 0, so it costs nothing.
            GiftAttachment1 giftAttachment1 = new GiftAttachment1(currentGiftModel.getMsgType());
            GiftAttachment1.GiftModel giftModel = new GiftAttachment1.GiftModel();
            int giftNum = 0;
            int unitScore = Integer.parseInt(currentGiftModel.getGiftPrice());
            if(currentGiftModel.getGitType() == 1){
                //普通礼物
                String num = txtGiftNum.getText().toString();
                giftModel.setSvga(currentGiftModel.getGiftSVGAUrl());
                giftModel.setGiftImage(currentGiftModel.getGiftPic());
                giftModel.setBgcolor(currentGiftModel.getBgcolor());
                // The count comes from txtGiftNum's text, which GiftNumberPopupWindow sets; text
                // that is not a number makes parseInt throw NumberFormatException.
                giftModel.setNumber(Integer.parseInt(num));
                giftModel.setName(currentGiftModel.getGiftName());
                giftModel.setShow_type(currentGiftModel.getGitType()+"");
                giftModel.setUnitScore(Integer.parseInt(currentGiftModel.getGiftPrice()));
                //显示连送
                rlLianSong.setVisibility(View.VISIBLE);
                // After a send, the send button and count give way to rlLianSong until the
                // countdown ends or another gift is picked.
                aroundCircleView.startCountDown();
                btnSend.setVisibility(View.INVISIBLE);
                txtGiftNum.setVisibility(View.INVISIBLE);
                // Cost is count times price, for example 520 at price 10 takes 5200 from the
                // score.
                giftNum = Integer.parseInt(num);
            }else if(currentGiftModel.getGitType() == 2){
                //默认数量为1进行发送
                giftModel.setSvga(currentGiftModel.getGiftSVGAUrl());
                giftModel.setGiftImage(currentGiftModel.getGiftPic());
                giftModel.setBgcolor(currentGiftModel.getBgcolor());
                giftModel.setNumber(1);
                giftModel.setName(currentGiftModel.getGiftName());
                giftModel.setShow_type(currentGiftModel.getGitType()+"");
                giftModel.setUnitScore(Integer.parseInt(currentGiftModel.getGiftPrice()));
                //显示连送
                rlLianSong.setVisibility(View.VISIBLE);
                aroundCircleView.startCountDown();
                btnSend.setVisibility(View.INVISIBLE);
                txtGiftNum.setVisibility(View.INVISIBLE);
                // Type 2 always costs one unit price.
                giftNum = 1;
            }else if(currentGiftModel.getGitType() == 3){
                //涂鸦
                giftModel.setSvga(currentGiftModel.getGiftSVGAUrl());
                giftModel.setGiftImage(currentGiftModel.getGiftPic());
                giftModel.setBgcolor(currentGiftModel.getBgcolor());
                giftModel.setName(currentGiftModel.getGiftName());
                giftModel.setUnitScore(Integer.parseInt(currentGiftModel.getGiftPrice()));
                //获取点阵
                List<GiftDrawingBoardBean> mList = giftDrawingBoard.getDrawGiftList();
                // An empty board sends the gift as a single plain gift tagged "1" with no points.
                if(mList.size() == 0){
                    //不绘制
                    giftModel.setShow_type(1+"");
                    giftModel.setNumber(1);
                    giftNum = 1;
                }else{
                    //需要绘制
                    //验证字数点
                    if(mList.size() < currentGiftModel.getLimit_min()){
                        // Returning here leaves the drawing and the score untouched, so the user
                        // can add points and press send again.
                        ToastUtil.show(getActivity(),"\u7ed8\u5236\u793c\u7269\u6570\u91cf\u5fc5\u987b\u5728"+currentGiftModel.getLimit_min()+"~"+currentGiftModel.getLimit_max()+"\u4e4b\u95f4");
                        return;
                    }


                    // From here the gift is tagged with its own type, 3, and carries its points.
                    giftModel.setShow_type(currentGiftModel.getGitType()+"");

                    List<GiftAttachment1.GiftDrawingBoardPoint> pointList = new ArrayList<GiftAttachment1.GiftDrawingBoardPoint>();
                    // Each point's coordinates are divided by the board's width and height at send
                    // time, so the positions are sent relative to the board.
                    int displayWidth = giftDrawingBoard.getWidth();
                    int displayHeight = giftDrawingBoard.getHeight();
                    for (GiftDrawingBoardBean giftDrawingBoardBean: mList) {
                        GiftAttachment1.GiftDrawingBoardPoint giftDrawingBoardPoint = new GiftAttachment1.GiftDrawingBoardPoint();
                        giftDrawingBoardPoint.setX(giftDrawingBoardBean.currentX/displayWidth);
                        giftDrawingBoardPoint.setY(giftDrawingBoardBean.currentY/displayHeight);
                        pointList.add(giftDrawingBoardPoint);
                    }
                    // The count is the number of points, so 12 points at price 5 cost 60, the same
                    // total the scrawl listener shows.
                    giftModel.setNumber(pointList.size());
                    giftModel.setPoints(pointList);

                    giftNum = pointList.size();
                }

                //发送完事以后 清空点阵
                giftDrawingBoard.clear();
                // This clearing runs before the score check below, so the drawing is gone whatever
                // that check decides.
                giftPanelControl.setEnableItem(true);
                btnDelete.setVisibility(View.INVISIBLE);

                rlLianSong.setVisibility(View.VISIBLE);
                aroundCircleView.startCountDown();
                btnSend.setVisibility(View.INVISIBLE);
                txtGiftNum.setVisibility(View.INVISIBLE);
            }

            //发送消息
            if(computeScore(giftNum,unitScore)){
                // The attachment carries the gift only after the deduction succeeds.
                giftAttachment1.setGift(giftModel);
                EventBus.getDefault().post(giftAttachment1);//这里打开表示发送礼物
            }
        });
        //设置礼物倍率
        txtGiftNum.setOnClickListener((view)->{
            // A new popup is built on each tap; its listener writes the chosen count back into
            // txtGiftNum.
            GiftNumberPopupWindow giftNumberPopupWindow = new GiftNumberPopupWindow(getActivity());
            giftNumberPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            giftNumberPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Focusable with a background drawable lets a touch outside the popup or the back key
            // dismiss it.
            giftNumberPopupWindow.setFocusable(true);
            giftNumberPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            giftNumberPopupWindow.setGiftNumberListener((number)->{
                txtGiftNum.setText(number+"");
            });
            // The negative y offset moves the popup 800 pixels up from its default place below
            // txtGiftNum.
            giftNumberPopupWindow.showAsDropDown(txtGiftNum,0,-800);
        });

        //init gift drawing board
        giftDrawingBoard = root.findViewById(R.id.giftDrawingBoard);
        // The lambdas above read giftDrawingBoard when they run, so assigning it just above this
        // line still gives them the board.
        giftDrawingBoard.setOnScrawlChangedListener((mList)->{
            // Only the first non-empty change shows btnDelete and locks the panel; while btnDelete
            // is visible, later changes skip this block.
            if(btnDelete.getVisibility() == View.GONE || btnDelete.getVisibility() == View.INVISIBLE){
                if(mList != null && mList.size() > 0){
                    //显示delete按钮
                    btnDelete.setVisibility(View.VISIBLE);
                    //设置是否可以选择其他礼物
                    giftPanelControl.setEnableItem(false);
                }
            }
            if(currentGiftModel != null && mList != null && mList.size() > 0){
                // Previews the total cost, for example 8 points at price 20 shows 160.
                txtSendGiftShowInfo.setText("\u6d88\u8017"+Integer.parseInt(currentGiftModel.getGiftPrice())*mList.size()+"\u79ef\u5206");
            }
        });

        return root;
    }

    /**
     * Sends an empty request; each onNext builds a new panel, and the getContext() check skips the
     * toast when the fragment is no longer attached.
     */
    public void getGiftList(){
        ApiRequest apiRequest = new ApiRequest();
        ComNetworkData.getGiftList(apiRequest, new Subscriber<List<GiftModelNW>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(getContext() != null){
                    ToastUtil.show(getContext(),"\u793c\u7269\u5217\u8868\u52a0\u8f7d\u5931\u8d25");
                }
            }

            @Override
            public void onNext(List<GiftModelNW> gifts) {
                setupGiftPanelControl(gifts);
            }
        });
    }
    /**
     * Sends the user's token; the reply is the score as text, parsed to an int, so a non-numeric
     * reply throws inside onNext.
     */
    public void getUserScore(){
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        ComNetworkData.getUserScore(apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(getContext() != null){
                    ToastUtil.show(getContext(),"\u79ef\u5206\u83b7\u53d6\u5931\u8d25");
                }
            }

            @Override
            public void onNext(String s) {
                // The reply replaces the local score outright, including any deduction already
                // made by sends.
                currentUserScore = Integer.parseInt(s);
                txtUserScore.setText(s);
            }
        });
    }
    /**
     * The score is deducted and true returned when it covers the gifts. For example, a score of
     * 100 with 10 gifts at 10 leaves 0 and is sent; 11 gifts are refused with a toast. The second
     * parameter is used as the unit price.
     */
    private boolean computeScore(int num,int unitScore){
        int tmp = currentUserScore-num*unitScore;
        if(tmp >= 0){
            currentUserScore = tmp;
            txtUserScore.setText(currentUserScore+"");
            return true;
        }else{
            ToastUtil.show(this.getContext(),"\u79ef\u5206\u4e0d\u591f");
            return false;
        }
    }

    /**
     * Builds a new GiftPanelControl over the pager, the RecyclerView and the dots layout, and
     * routes gift picks into currentGiftModel.
     */
    public void setupGiftPanelControl(List<GiftModelNW> gnl){
        List<GiftModel> list = toGiftModel(gnl);
        giftPanelControl = new GiftPanelControl(getContext(), mViewpager, mRecyclerView, mDotsLayout);
        giftPanelControl.init(list);
        giftPanelControl.setGiftListener(new GiftPanelControl.GiftListener() {
            @Override
            public void getGiftInfo(String s, String s1, String s2) {

            }

            @Override
            public void getGiftInfo(GiftModel gift) {
                //正在连送时切换礼物,取消连送倒计时
                if(rlLianSong.getVisibility() == View.VISIBLE){
                    // Restoring uses the previous gift's type, so this must run before
                    // currentGiftModel is replaced below.
                    aroundCircleView.cancelCountDown();
                    btnSend.setVisibility(View.VISIBLE);
                    if(currentGiftModel.getGitType() == 1)
                        txtGiftNum.setVisibility(View.VISIBLE);
                    rlLianSong.setVisibility(View.GONE);
                }
                currentGiftModel = gift;
                if(gift.getGitType()==1){
                    //普通礼物
                    btnDelete.setVisibility(View.INVISIBLE);
                    txtGiftNum.setVisibility(View.VISIBLE);
                    giftDrawingBoard.setVisibility(View.INVISIBLE);
                }else if(gift.getGitType()==2){
                    //气泡
                    giftDrawingBoard.setVisibility(View.INVISIBLE);
                    txtGiftNum.setVisibility(View.INVISIBLE);
                    btnDelete.setVisibility(View.INVISIBLE);
                }else if(gift.getGitType() == 3){
                    //涂鸦
                    giftDrawingBoard.clear();
                    giftDrawingBoard.setVisibility(View.VISIBLE);
                    // The board's point limit is the gift's maximum; the minimum is checked only
                    // when sending.
                    giftDrawingBoard.setLimtMaxCount(currentGiftModel.getLimit_max());
                    txtGiftNum.setVisibility(View.GONE);
                    //临时添加一个点阵礼物
                    GiftDrawingBoardBean giftDrawingBoardBean = new GiftDrawingBoardBean(0,gift.getGiftPic(),0,1, gift.getGiftName());
                    // Gives the board the gift's picture and name for the points the user draws.
                    giftDrawingBoard.setGiftBean(giftDrawingBoardBean);
                }
                // Shows the single price; once points are drawn, the scrawl listener replaces it
                // with the total.
                txtSendGiftShowInfo.setText("\u6d88\u8017"+gift.getGiftPrice()+"\u79ef\u5206");
            }
        });
    }

    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Maps each server gift to a GiftModel in list order; price and background colour become
     * Strings, and an empty list gives an empty result.
     */
    private List<GiftModel> toGiftModel(List<GiftModelNW> gnl){
        List<GiftModel> rs = new ArrayList<>();
        GiftModelNW gift;
        for (int i = 0; i < gnl.size(); i++) {
            gift = gnl.get(i);
            GiftModel giftModel = new GiftModel();
            giftModel.setGiftName(gift.getName()).setGiftPic(gift.getIcon_40()).setGiftPrice(gift.getValue()+"");
            giftModel.setGitType(gift.getShow_type());
            giftModel.setMsgType(gift.getMsg_type());
            giftModel.setGiftSVGAUrl(gift.getGif());
            giftModel.setBgcolor(gift.getBgcolor()+"");
            giftModel.setLimit_max(gift.getLimit_max());
            giftModel.setLimit_min(gift.getLimit_min());
            rs.add(giftModel);
        }
        return rs;
    }
}
