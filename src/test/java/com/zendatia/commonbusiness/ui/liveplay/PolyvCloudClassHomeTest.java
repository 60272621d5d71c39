/*
 * Opens the cloud-class room the way the app does. A plain activity calls the static starter, and
 * the test builds PolyvCloudClassHomeActivity from the intent that call started. It then checks
 * the header texts and that the back button finishes the screen.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.ui.polyv.watch.PolyvCloudClassHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A live room of third_room_type 30 opens as the cloud-class room. */
@RunWith(RobolectricTestRunner.class)
public class PolyvCloudClassHomeTest {

    @Test
    public void cloudClassRoomOpensWithItsChannel() {
        Activity skip = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayEntity live = JSON.parseObject(YXLiveRadioPlayerTest.LIVE, LivePlayEntity.class);
        // The global config's username ends the channel line checked below, which starts with the
        // channel id passed to the starter.
        PolyvVClassGlobalConfig.username = "小林";
        PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(skip, "ch-30", "pu-1", false, true, live);
        Intent intent = shadowOf(skip).getNextStartedActivity();
        assertEquals(PolyvCloudClassHomeActivity.class.getName(), intent.getComponent().getClassName());

        PolyvCloudClassHomeActivity room = Robolectric.buildActivity(PolyvCloudClassHomeActivity.class, intent).setup().get();
        // Title and teacher name come from the shared LIVE entity.
        assertEquals("配色课", ((TextView) room.findViewById(R.id.txt_live_title)).getText().toString());
        assertEquals("王老师", ((TextView) room.findViewById(R.id.txt_live_teacher)).getText().toString());
        assertEquals("频道 ch-30 · 三分屏 · 小林", ((TextView) room.findViewById(R.id.txt_live_channel)).getText().toString());
        // A click on back is expected to finish the room.
        room.findViewById(R.id.btn_back).performClick();
        assertEquals(true, room.isFinishing());
    }
}
