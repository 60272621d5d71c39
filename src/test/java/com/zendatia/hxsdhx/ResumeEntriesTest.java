/*
 * Drives the work, education and training resume editors in Robolectric against a local TestServer
 * and checks what each one sends. Each test builds an editor from an intent that carries resumeid
 * and, when editing, the parsed entity. It then fills in or picks values and queues one canned
 * answer with server.answer before each tap that makes a request. Finally it takes the recorded
 * request and checks its path and URL-decoded form body. After a save or delete the test waits for
 * the screen to finish, then checks the toast and, for work, the sticky update event.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;
import com.zendatia.hxsdhx.data.entity.resumeTrainingEntity;
import com.zendatia.hxsdhx.ui.personalresume_educationBackground.educationBackgroundActivity;
import com.zendatia.hxsdhx.ui.personalresume_resume.EventBus_resume_update;
import com.zendatia.hxsdhx.ui.personalresume_trainingExperience.trainingExperienceActivity;
import com.zendatia.hxsdhx.ui.personalresume_workExperience.workExperienceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Adding a work entry (dates from the picker), editing and deleting an education entry, editing and deleting a training entry. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEntriesTest {
    /**
     * A fresh local server for each test, stopped in tearDown.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
        // The update event is sticky, so one posted by an earlier test would still be held;
        // clearing it here lets the last check of the work test prove that this run posted it.
        EventBus.getDefault().removeStickyEvent(EventBus_resume_update.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Form bodies arrive percent-encoded, so decoding them first lets the checks below match
     * Chinese text such as the company name directly.
     */
    private static String body(RecordedRequest request) throws Exception {
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    /**
     * Cuts a timestamp in seconds down to the start of its day in the default time zone, by
     * formatting it as yyyy-MM-dd and parsing that back; for example, 1500000000 becomes the local
     * midnight at or before it, less than 86400 seconds earlier. The training save is checked
     * against values at this day level.
     */
    private static long day(long seconds) throws Exception {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        return format.parse(format.format(new java.util.Date(seconds * 1000))).getTime() / 1000;
    }

    /** Picks a date on the date picker that the tap opened, at the given wheel positions (year from 1950, month, day). */
    private static void pick(View field, int year, int month, int day) throws Exception {
        // The tap opens the picker as a popup window, and Robolectric keeps only the latest one,
        // so the lookup must follow the click before any other popup appears.
        Screens.click(field);
        PopupWindow picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Wheel positions are zero-based offsets: year 2014 becomes index 64 (2014 - 1950), month
        // 5 becomes index 4 and day 1 becomes index 0.
        View content = picker.getContentView();
        ((com.zendatia.hxsdlibrary.Widget.WheelView) content.findViewById(R.id.wv_year)).setSeletion(year - 1950);
        ((com.zendatia.hxsdlibrary.Widget.WheelView) content.findViewById(R.id.wv_month)).setSeletion(month - 1);
        ((com.zendatia.hxsdlibrary.Widget.WheelView) content.findViewById(R.id.wv_day)).setSeletion(day - 1);
        // Confirming writes the chosen date into the tapped field, as the test checks right after
        // picking the start date.
        content.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void aNewWorkEntryTakesItsDatesFromThePicker() throws Exception {
        // Built with only resumeid 3 and no entity, so the editor is in add mode, which the hidden
        // delete button confirms.
        workExperienceActivity add = Robolectric.buildActivity(workExperienceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), workExperienceActivity.class).putExtra("resumeid", 3)).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.btn_del).getVisibility());
        ((TextView) add.findViewById(R.id.txt_company_name)).setText("某设计公司");
        ((TextView) add.findViewById(R.id.txt_position)).setText("UI设计");
        ((TextView) add.findViewById(R.id.et_introduction)).setText("负责移动端界面");
        // Start 2014-05-01 and end 2016-06-30 are set through the picker rather than by setting
        // text, so the dates that are sent come from the picker.
        pick(add.findViewById(R.id.txt_start_work_time), 2014, 5, 1);
        assertEquals("2014-05-01", ((TextView) add.findViewById(R.id.txt_start_work_time)).getText().toString());
        pick(add.findViewById(R.id.txt_end_work_time), 2016, 6, 30);
        // The answer is queued before the tap because the save request goes out as part of the
        // click.
        server.answer("{\"tip\":\"保存成功\"}");
        Screens.click(add.findViewById(R.id.btn_top_right));
        // takeRequest waits up to five seconds and returns null on timeout, which would fail on
        // the next line.
        RecordedRequest save = server.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(save.getPath().startsWith("/me/saveWorkExperience"));
        String body = body(save);
        // The expected start is the same day parsed in the default time zone and given in seconds,
        // which is what the picked 2014-05-01 must be sent as.
        long start = new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2014-05-01").getTime() / 1000;
        // A new entry goes out with workexperienceid 0, alongside resumeid 3 from the intent and
        // the typed company name as title.
        assertTrue(body, body.contains("resumeid=3") && body.contains("title=某设计公司") && body.contains("startdate=" + start)
                && body.contains("workexperienceid=0"));
        // The editor closes itself after a successful save; waiting for that also makes sure the
        // toast and sticky event checked below have been produced.
        TestServer.until(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(EventBus.getDefault().getStickyEvent(EventBus_resume_update.class) != null);
    }

    @Test
    public void anEducationEntryIsSavedAndDeletedByItsOwnId() throws Exception {
        // Parsed with fastjson the way a server entry would be (id 41, enddate 0) and put in the
        // intent, so the editor opens in edit mode.
        resumeEducationEntity school = JSON.parseObject("{\"resumeid\":3,\"educationbackgroundid\":41,\"schooltitle\":\"某大学\",\"startdate\":1250000000,"
                + "\"enddate\":0,\"specialty\":\"视觉传达\",\"education\":3,\"educationname\":\"本科\",\"content\":\"\"}", resumeEducationEntity.class);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), educationBackgroundActivity.class)
                .putExtra("resumeid", 3).putExtra("resumeEducationEntity", school);
        educationBackgroundActivity screen = Robolectric.buildActivity(educationBackgroundActivity.class, edit).setup().get();
        // An end date of 0 is shown as 至今 rather than as a date.
        assertEquals("至今", ((TextView) screen.findViewById(R.id.txt_end_work_time)).getText().toString());
        ((TextView) screen.findViewById(R.id.txt_specialty)).setText("交互设计");
        server.answer("{\"tip\":\"保存成功\"}");
        Screens.click(screen.findViewById(R.id.btn_top_right));
        String saved = body(server.server.takeRequest(5, TimeUnit.SECONDS));
        // Only the specialty was changed, yet the save still carries the entry's own id 41 and its
        // end date 0.
        assertTrue(saved, saved.contains("educationbackgroundid=41") && saved.contains("specialty=交互设计") && saved.contains("enddate=0"));
        TestServer.until(screen::isFinishing);

        // A second editor built from the same intent tests deletion; the entity still has id 41,
        // so the delete button is visible, unlike in add mode.
        educationBackgroundActivity again = Robolectric.buildActivity(educationBackgroundActivity.class, edit).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_del).getVisibility());
        server.answer("{\"tip\":\"删除成功\"}");
        Screens.click(again.findViewById(R.id.btn_del));
        RecordedRequest delete = server.server.takeRequest(5, TimeUnit.SECONDS);
        // For deletion the id travels in the query of the path, not in a form body.
        assertTrue(delete.getPath(), delete.getPath().startsWith("/me/delEducationBackground?") && delete.getPath().contains("educationbackgroundid=41"));
        // The education delete must name its own id field, never the training one.
        assertFalse(delete.getPath(), delete.getPath().contains("trainingexperienceid"));
        TestServer.until(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTrainingEntryIsSavedAndWithoutAResumeTheEditorCloses() throws Exception {
        resumeTrainingEntity course = JSON.parseObject("{\"resumeid\":3,\"trainingexperienceid\":51,\"schooltitle\":\"某培训学校\",\"startdate\":1500000000,"
                + "\"enddate\":1510000000,\"specialty\":\"UI设计\",\"content\":\"\"}", resumeTrainingEntity.class);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), trainingExperienceActivity.class)
                .putExtra("resumeid", 3).putExtra("resumeTrainingEntity", course);
        trainingExperienceActivity screen = Robolectric.buildActivity(trainingExperienceActivity.class, edit).setup().get();
        // The school name from the entity fills the name field as the editor opens.
        assertEquals("某培训学校", ((TextView) screen.findViewById(R.id.txt_school_name)).getText().toString());
        server.answer("{\"tip\":\"保存成功\"}");
        Screens.click(screen.findViewById(R.id.btn_top_right));
        RecordedRequest save = server.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(save.getPath().startsWith("/me/saveTrainingExperience"));
        String body = body(save);
        // the dates go back as the shown days
        assertTrue(body, body.contains("trainingexperienceid=51") && body.contains("startdate=" + day(1500000000L)) && body.contains("enddate=" + day(1510000000L)));

        // Deletion is checked on a fresh editor built from the same intent, so it still holds id
        // 51.
        trainingExperienceActivity again = Robolectric.buildActivity(trainingExperienceActivity.class, edit).setup().get();
        server.answer("{\"tip\":\"删除成功\"}");
        Screens.click(again.findViewById(R.id.btn_del));
        RecordedRequest delete = server.server.takeRequest(5, TimeUnit.SECONDS);
        // delete != null is checked first, so a timed-out wait fails with its message instead of a
        // NullPointerException.
        assertTrue(String.valueOf(delete), delete != null && delete.getPath().startsWith("/me/delTrainingExperience?") && delete.getPath().contains("trainingexperienceid=51"));
        TestServer.until(again::isFinishing);

        // Built with no intent extras at all (no resumeid and no entity), and the editor is
        // expected to finish itself during setup.
        trainingExperienceActivity orphan = Robolectric.buildActivity(trainingExperienceActivity.class).setup().get();
        assertTrue(orphan.isFinishing());
    }

    @Test
    public void aCharacterTypedPastTheIntroductionLimitIsDropped() throws Exception {
        // Runs for all three editors, since each has an introduction field with the same id.
        Class<?>[] editors = {educationBackgroundActivity.class, workExperienceActivity.class, trainingExperienceActivity.class};
        // 1600 copies of one character, the text that fills the field to its limit.
        String full = new String(new char[1600]).replace('\0', '字');
        for (Class<?> editor : editors) {
            // The cast is unchecked but holds, as each class in the array is an Activity.
            android.app.Activity screen = Robolectric.buildActivity((Class<? extends android.app.Activity>) editor,
                    new Intent(RuntimeEnvironment.getApplication(), editor).putExtra("resumeid", 3)).setup().get();
            android.widget.EditText introduction = screen.findViewById(R.id.et_introduction);
            introduction.setText(full);
            // The cursor goes to the end, so the append below lands past the limit.
            introduction.setSelection(1600);
            // one more character typed at the end
            introduction.getText().append("多");
            assertEquals(editor.getName(), full, introduction.getText().toString());
            // The rejected character leaves the cursor where it was, at 1600.
            assertEquals(1600, introduction.getSelectionStart());
        }
    }
}
