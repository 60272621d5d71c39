/*
 * Checks the resume hub, the resume overview and its preview against canned server answers. The
 * hub test reads the student's state, flips the recommendation switch and follows the hub's two
 * buttons, then opens the works screen from the intent the hub started. The overview test loads
 * RESUME, checks its rows, taps into the profile, work and education editors and the preview, and
 * builds the preview from the intent the overview started. Screens.next consumes each started
 * intent, so each click is followed by one next before the next click.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;
import com.zendatia.hxsdhx.ui.personalresume_product.productActivity;
import com.zendatia.hxsdhx.ui.personalresume_profileInfo.profileInfoActivity;
import com.zendatia.hxsdhx.ui.personalresume_recommend.recommendActivity;
import com.zendatia.hxsdhx.ui.personalresume_resume.resumeActivity;
import com.zendatia.hxsdhx.ui.personalresume_resumePreview.resumePreviewActivity;
import com.zendatia.hxsdhx.ui.personalresume_workExperience.workExperienceActivity;
import com.zendatia.hxsdhx.ui.personalresume_educationBackground.educationBackgroundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** The recommendation hub and its switch, the work score, the resume overview and its preview. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    /**
     * One resume as the server returns it: resumeid 3, one work entry (id 21) with enddate 0, one
     * education entry (id 41), and empty project and training lists. The overview test checks its
     * name, work title and school count against this.
     */
    static final String RESUME = "{\"resumeid\":3,\"username\":\"林小雨\",\"gender\":2,\"birthday\":631123200,\"edulevelname\":\"本科\","
            + "\"education\":503,\"startworktime\":1400000000,\"nativeplace\":\"浙江-杭州\",\"expecttowork\":\"上海-上海\",\"expectedminsalary\":8,"
            + "\"expectedmaxsalary\":12,\"intentionjob\":\"UI设计师\",\"phone\":\"13800000000\",\"email\":\"lin@mail.example\",\"selfevaluation\":\"热爱设计\","
            + "\"workexperience\":[{\"resumeid\":3,\"workexperienceid\":21,\"title\":\"某设计公司\",\"startdate\":1400000000,\"enddate\":0,\"position\":\"UI设计\"}],"
            + "\"projectexperience\":[],\"educationbackground\":[{\"resumeid\":3,\"educationbackgroundid\":41,\"schooltitle\":\"某大学\",\"startdate\":1250000000,\"enddate\":1370000000,\"specialty\":\"视觉传达\",\"education\":3}],"
            + "\"trainingexperience\":[]}";
    private TestServer server;
    /**
     * Kept as a field so tearDown can shut the overview down after the test.
     */
    private org.robolectric.android.controller.ActivityController<resumeActivity> overview;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
    }

    @After
    public void tearDown() throws Exception {
        // the overview reloads on every resume update while it is started
        if (overview != null) overview.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theHubSwitchesRecommendationAndLeadsToResumeAndWorks() throws Exception {
        // The hub is expected to label the resume button 已填写 for isexistresume 1, and recommendjob
        // 0 means the switch starts off.
        server.answer("{\"recommendjob\":0,\"isexistresume\":1,\"isupload\":1}");
        recommendActivity hub = Robolectric.buildActivity(recommendActivity.class).setup().get();
        Button resume = hub.findViewById(R.id.btn_edit_resume);
        TestServer.until(() -> "已填写".equals(resume.getText().toString()));
        // The student info request is made during setup and carries the logged-in token in its
        // query.
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/me/getSimpleStudentInfo?token=token-123456"));

        Switch recommend = hub.findViewById(R.id.cbtn_recommend);
        server.answer("{\"tip\":\"已开启就业推荐\"}");
        Screens.click(recommend);
        RecordedRequest revise = server.server.takeRequest(5, TimeUnit.SECONDS);
        // The switch started from recommendjob 0, so the tap asks for 1.
        assertTrue(revise.getPath(), revise.getPath().startsWith("/me/reviseRecommendjob?") && revise.getPath().contains("recommendjob=1"));
        // The toast shows the tip from the answer, once the request has returned.
        TestServer.until(() -> "已开启就业推荐".equals(ShadowToast.getTextOfLatestToast()));

        // No answer is queued for these two taps, since they only start other screens.
        Screens.click(resume);
        // nextName takes the intent the resume tap started, leaving the works tap's intent as the
        // only one for the next call below.
        assertEquals(resumeActivity.class.getName(), Screens.nextName());
        Screens.click(hub.findViewById(R.id.btn_edit_product));
        Intent works = Screens.next();
        assertEquals(productActivity.class.getName(), works.getComponent().getClassName());

        // an uploaded work shows its score
        server.answer("{\"tip\":\"86\"}");
        // Built from the intent the hub started, so it gets whatever extras the hub put in.
        productActivity product = Robolectric.buildActivity(productActivity.class, works).setup().get();
        TextView score = product.findViewById(R.id.txt_score);
        TestServer.until(() -> "86".equals(score.getText().toString()));
        // The type label reads 作业成绩 for this work.
        assertEquals("作业成绩", ((TextView) product.findViewById(R.id.txt_type)).getText().toString());
    }

    @Test
    public void theOverviewOpensEachEditorAndThePreview() throws Exception {
        server.answer(RESUME);
        // The controller goes into the field so tearDown can shut it down; the local variable
        // below shadows the field.
        overview = Robolectric.buildActivity(resumeActivity.class).setup();
        resumeActivity overview = this.overview.get();
        RecyclerView sections = overview.findViewById(R.id.rv_resume);
        // Five section rows are expected once the RESUME answer is bound.
        TestServer.until(() -> ClassToolsTest.laidOut(sections).getChildCount() == 5);
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/me/resumeInfo"));
        // The first row is the profile summary, filled from username.
        assertEquals("林小雨", ((TextView) sections.getChildAt(0).findViewById(R.id.txt_real_name)).getText().toString());

        sections.getChildAt(0).performClick();
        Intent profile = Screens.next();
        assertEquals(profileInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile editor receives the whole parsed resume as a parcelable, here with resumeid
        // 3.
        assertEquals(3, ((resumeEntity) profile.getParcelableExtra("resumeEntity")).getResumeid());

        // Row 1 holds the work section with its own nested list, which is laid out before its
        // children are read.
        RecyclerView work = ClassToolsTest.laidOut(sections.getChildAt(1).findViewById(R.id.rv_list));
        assertEquals("工作经历", ((TextView) sections.getChildAt(1).findViewById(R.id.txt_item_name)).getText().toString());
        assertEquals("某设计公司", ((TextView) work.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // The single work entry's end date of 0 renders as the open end " - 至今".
        assertTrue(((TextView) work.getChildAt(0).findViewById(R.id.txt_value)).getText().toString().endsWith(" - 至今"));
        work.getChildAt(0).performClick();
        Intent edit = Screens.next();
        assertEquals(workExperienceActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping an entry passes that entry, here id 21, so the editor opens it for editing.
        assertEquals(21, ((resumeWorkEntity) edit.getParcelableExtra("resumeWorkEntity")).getWorkexperienceid());

        // The add link on row 3, the education section, passes only resume id 3 and no entity, so
        // the editor opens in add mode.
        sections.getChildAt(3).findViewById(R.id.txt_add).performClick();
        Intent add = Screens.next();
        assertEquals(educationBackgroundActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(3, add.getIntExtra("resumeid", 0));

        // The top-right button opens the preview.
        Screens.click(overview.findViewById(R.id.btn_top_right));
        Intent preview = Screens.next();
        assertEquals(resumePreviewActivity.class.getName(), preview.getComponent().getClassName());
        resumePreviewActivity screen = Robolectric.buildActivity(resumePreviewActivity.class, preview).setup().get();
        RecyclerView pages = screen.findViewById(R.id.rv_resume);
        // The preview lists the same five sections from the same data.
        TestServer.until(() -> ClassToolsTest.laidOut(pages).getChildCount() == 5);
        assertEquals("林小雨", ((TextView) pages.getChildAt(0).findViewById(R.id.txt_real_name)).getText().toString());
        assertEquals("UI设计师", ((TextView) pages.getChildAt(0).findViewById(R.id.txt_position)).getText().toString());
        RecyclerView schools = ClassToolsTest.laidOut(pages.getChildAt(3).findViewById(R.id.rv_list));
        // RESUME has exactly one education entry, so row 3's list has one child.
        assertEquals(1, schools.getChildCount());
    }
}
