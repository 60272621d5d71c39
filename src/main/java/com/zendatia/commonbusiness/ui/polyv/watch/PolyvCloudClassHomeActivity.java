/*
 * Screen for a cloud-class live channel. startActivityForLiveWithParticipant packs the channel,
 * viewer, layout mode, participant flag and live entity into the intent. initView reads them back
 * to fill the title, teacher and a channel summary line, and wires the back button to finish.
 * getLayoutId supplies the layout id to the base activity.
 */
package com.zendatia.commonbusiness.ui.polyv.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.ui.ComBaseActivity;

/**
 * 第三方云课堂直播间（third_room_type 30）：频道、观看者、单视频或三分屏，以及直播的标题和老师。
 * 视频与互动由云课堂 SDK 提供
 */
public class PolyvCloudClassHomeActivity extends ComBaseActivity {
    /**
     * Extra keys shared by the starter method and initView. Renaming one side alone breaks the
     * lookup.
     */
    private static final String CHANNEL_ID = "channelId";
    private static final String USER_ID = "userId";
    private static final String IS_NORMAL_LIVE = "isNormalLive";
    private static final String IS_PARTICIPANT = "isParticipant";
    private static final String PLAY_INFO = "playInfo";

    /**
     * @param isNormalLive  true 为单视频直播，false 为三分屏（视频和文档）
     * @param isParticipant 是否以参与者身份进入
     */
    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String userId,
                                                           boolean isNormalLive, boolean isParticipant, LivePlayEntity playEntity) {
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(IS_NORMAL_LIVE, isNormalLive);
        intent.putExtra(IS_PARTICIPANT, isParticipant);
        // Stored as a Serializable extra and read back in initView with getSerializableExtra and a
        // cast.
        intent.putExtra(PLAY_INFO, playEntity);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_polyv_cloud_class_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Null when the activity is started without this extra. Title and teacher then keep the
        // layout's own text.
        LivePlayEntity playEntity = (LivePlayEntity) intent.getSerializableExtra(PLAY_INFO);
        TextView txtTitle = findViewById(R.id.txt_live_title);
        TextView txtTeacher = findViewById(R.id.txt_live_teacher);
        TextView txtChannel = findViewById(R.id.txt_live_channel);
        if (playEntity != null) {
            txtTitle.setText(playEntity.getTitle());
            txtTeacher.setText(playEntity.getTeacherName());
        }
        // Example: channel "123", isNormalLive false and SDK username "guest" give "频道 123 · 三分屏 ·
        // guest". A missing flag defaults to single video.
        txtChannel.setText("频道 " + intent.getStringExtra(CHANNEL_ID)
                + (intent.getBooleanExtra(IS_NORMAL_LIVE, true) ? " · 单视频" : " · 三分屏")
                + " · " + PolyvVClassGlobalConfig.username);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
