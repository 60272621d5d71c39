/*
 * Runs the student hall screen: the current date, an embedded live player, a live message list and
 * a share button. onCreateView loads the hall model, and its room id is handed to the child
 * LiveTrainingPlayerFragment. A WebSocket is opened on every onResume and closed in onPause. After
 * subscribing, it sends a login message and then a "Heartbeat" every five seconds, and it appends
 * each incoming JSON text to the message list. The share button opens a menu whose choice returns
 * as an EventBus_Share_Model. That event is received only between onStart and onStop, and it
 * starts a share whose callbacks drive a progress dialog and toasts.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.commonbusiness.ui.liveplayTraining.LiveTrainingPlayerFragment;
import com.zendatia.commonbusiness.ui.widget.PopupWindowShareMenu;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.TrainingStudentHallModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter.TrainingHallNoticeListAdapter;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.websocket.Config;
import com.zendatia.hxsdlibrary.websocket.RxWebSocket;
import com.zendatia.hxsdlibrary.websocket.WebSocketSubscriber;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import okio.ByteString;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 学员会场(特训营)
 */
public class TrainingHallStudentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;

    @BindView(R.id.recycle_notice_list)
    RecyclerView rcMsg;
    @BindView(R.id.txt_day_of_week)
    TextView txtDayOfWeek;
    /**
     * Message list adapter. It is created in onCreateView and filled from the socket's onMessage.
     */
    private TrainingHallNoticeListAdapter mMsgAdapter;

    /**
     * Embedded player taken from the layout. getTrainingStudentHallModel's onNext needs it to be
     * set.
     */
    private LiveTrainingPlayerFragment ltpFragment;
    /**
     * Heartbeat timer. It is started in initWebSocket and cancelled in onPause.
     */
    private Subscription sendMessageSubscription;
    /**
     * Socket subscription. It is created in initWebSocket and cancelled in onPause, so each resume
     * opens a new one.
     */
    private Subscription socketSubscription;

    private String socketServer;
    /**
     * Created when a share starts and dismissed by the result, error or cancel callback.
     */
    private ProgressDialog mProgressDialog;


    public static TrainingHallStudentFragment newInstance(String param2) {
        TrainingHallStudentFragment fragment = new TrainingHallStudentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TrainingHallStudentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_training_hall_student, container, false);
        ButterKnife.bind(this, view);
        //时间
        txtDayOfWeek.setText(DateTimeUtil.getNowTime("yyyy年MM月dd    ") + DateTimeUtil.getWeek());
        // The player is declared in this fragment's layout, so it is found through the child
        // fragment manager. The cast fails if that id holds another fragment type.
        ltpFragment = (LiveTrainingPlayerFragment) getChildFragmentManager().findFragmentById(R.id.gift_player_fragment);
        // Every RxWebSocket.get and asyncSend call here passes this same string.
        socketServer = "ws://socket.school.example:2345";
        mMsgAdapter = new TrainingHallNoticeListAdapter(getActivity());
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        linearLayout.setStackFromEnd(true);
        // stackFromEnd anchors the list at the bottom, so newly added messages stay in view.
        rcMsg.setLayoutManager(linearLayout);
        rcMsg.setAdapter(mMsgAdapter);
        // Called after ltpFragment is assigned, because the response handler uses it.
        getTrainingStudentHallModel();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the socket on every resume, which pairs with the unsubscribes in onPause. Each
        // return to the screen therefore logs in again.
        initWebSocket();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Share results arrive through EventBus, so events posted while the fragment is stopped
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_share)
    public void onBtnShare(View view) {
        // The "student_hall" flag travels with the share choice and is checked in onMessageEvent,
        // so this fragment handles only its own menu's events.
        PopupWindowShareMenu popupWindowShareMenu = new PopupWindowShareMenu(getActivity(), "student_hall");
        popupWindowShareMenu.show(getActivity());
    }

    /**
     * 此处是接收分享点击的返回
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Share_Model model) {
        // Events carrying any other flag are ignored.
        if (model.getShareFlag().equals("student_hall")) {
            UMImage imageurl = new UMImage(getActivity(), R.mipmap.ic_share);
            UMWeb umWeb = new UMWeb("http://www.school.example/livehall");
            umWeb.setTitle("示例学堂 · 特训营");
            umWeb.setThumb(imageurl);
            umWeb.setDescription("示例学堂新版直播学习教学，超值、好玩又好看，还能学习设计技能哦");
            // WEIXIN posts to a WeChat chat and WEIXIN_CIRCLE to WeChat Moments; any other value
            // shares nothing.
            if (model.getShareType() == PopupWindowShareMenu.WEIXIN) {
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
            } else if (model.getShareType() == PopupWindowShareMenu.WEIXIN_CIRCLE)
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
        }
    }

    /**
     * 获取学员会场数据
     */
    public void getTrainingStudentHallModel() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("user_id", UserInfoModel.getInstance().getSso_user_id() + "");
        HXNetworkData.getTrainingStudentHallModel(apiRequest, new Subscriber<TrainingStudentHallModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The response can arrive after the fragment has detached, when getActivity
                // returns null. No toast is shown in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "会场加载失败，请稍后重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(TrainingStudentHallModel model) {
                // Loads the player with the room id from the response. It relies on getRoomInfo
                // being non-null.
                ltpFragment.LoadLiveTrainingFragment(model.getRoomInfo().getRoomId());
            }
        });
    }

    /**
     * 初始化连接
     */
    private void initWebSocket() {
        //超时配置
        Config config = new Config.Builder()
                .setShowLog(true)
                .setReconnectInterval(20, TimeUnit.SECONDS)
                .build();
        // The config is set before get, so the 20-second reconnect interval and logging apply to
        // this connection.
        RxWebSocket.setConfig(config);
        socketSubscription = RxWebSocket.get(socketServer)
                .subscribe(new WebSocketSubscriber() {
                    @Override
                    public void onOpen(@NonNull WebSocket webSocket) {

                    }

                    @Override
                    public void onMessage(@NonNull String text) {
                        // Each text frame must be a JSON object, or parseObject throws.
                        JSONObject msg = JSON.parseObject(text);
                        // Drops the oldest entry only when more than 10 are held, so the list
                        // peaks at 11. For example, with 11 messages one is removed and one added,
                        // leaving 11.
                        if (mMsgAdapter.getResults().size() > 10) {
                            mMsgAdapter.getResults().remove(0);
                        }
                        mMsgAdapter.addItem(msg);
                    }

                    @Override
                    public void onMessage(@NonNull ByteString byteString) {

                    }

                    @Override
                    protected void onReconnect() {

                    }
                });
        // Login message with the user id, the app name "LiveHall" and "other" as the string "{}".
        // It is sent right after subscribing.
        JSONObject loginMsg = new JSONObject();
        loginMsg.put("userId", UserInfoModel.getInstance().getSso_user_id());
        loginMsg.put("app", "LiveHall");
        loginMsg.put("other","{}");
        RxWebSocket.asyncSend(socketServer, loginMsg.toString());

        // The first heartbeat goes out 5 seconds after subscribing, then one every 5 seconds until
        // onPause cancels it.
        sendMessageSubscription = Observable.interval(5, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        RxWebSocket.asyncSend(socketServer, "Heartbeat");

                    }
                });
    }


    @Override
    public void onPause() {
        super.onPause();
       // Both subscriptions are recreated on the next onResume, so cancelling here leaves no timer
       // or socket running while paused.
       if(sendMessageSubscription!=null){
           sendMessageSubscription.unsubscribe();
       }
        if(socketSubscription!=null){
            socketSubscription.unsubscribe();
        }
    }

    /**
     * 此处是实现分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // A new dialog is created for every share start and replaces the previous reference.
            mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
            mProgressDialog.setMessage("正在获取分享数据");
            mProgressDialog.show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Guarded, because a result could in principle arrive without a preceding onStart.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            // Only errors whose message contains "2008" show a dialog. For any other error, the
            // progress dialog is dismissed and nothing else happens.
            if (t.getMessage().contains("2008")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("请先安装微信");
                builder.setTitle("错误");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling dismisses the progress dialog and shows a "取消了" toast.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

}
