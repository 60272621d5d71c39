/*
 * Tests PersonShowActivity for type "0", a user, and type "1", a teacher, against mock answers for
 * user info and lecturer info. open() builds the activity with userId 42, a display name and the
 * type, and text() reads a TextView by id. Each test polls until server data reaches the page
 * before it asserts.
 */
package com.zendatia.hxsdonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdonline.UI.personshow.PersonShowActivity;
import com.zendatia.hxsdwx.UI.Course.UCCourseListFragment;
import com.zendatia.product.ui.mainframe.PersonProFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** The person page of a user and of a teacher, with its courses and works tabs. */
@RunWith(RobolectricTestRunner.class)
public class PersonShowTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
        // Both paths are answered in every test, so each page type finds the answer it asks for.
        MyFixture.route(server,
                "/online/v4/user/other/getuserinfo", "{\"nickname\":\"小明\",\"grade_desc\":\"大二\",\"job_type_desc\":\"学生\",\"is_vip\":1}",
                "/online/v4/lecturer/getinfo", "{\"nickname\":\"王老师\",\"teacher_title\":\"资深讲师\",\"signature\":\"画画\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private PersonShowActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonShowActivity.class)
                .putExtra("userId", "42").putExtra("userName", "名字").putExtra("type", type);
        return Robolectric.buildActivity(PersonShowActivity.class, intent).setup().get();
    }

    private static String text(PersonShowActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aUsersPageWithItsCoursesAndWorksTabs() throws Exception {
        PersonShowActivity page = open("0");
        // For a user, txt_job is filled from job_type_desc once the answer arrives, and txt_level
        // is filled from grade_desc.
        TestServer.until(() -> "学生".equals(text(page, R.id.txt_job)));
        assertEquals("大二", text(page, R.id.txt_level));
        // The user answer has no signature, so the page shows its fixed fallback text.
        assertEquals("只有勤奋是设计的必备品质哦", text(page, R.id.txt_signature));
        // The title comes from the userName extra, not from the nickname in the answer.
        assertEquals("名字", text(page, R.id.txt_title));
        ViewPager pages = page.findViewById(R.id.vp_list);
        // Page 0 of the pager is the course list and page 1 is the works list.
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0) instanceof UCCourseListFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof PersonProFragment);
        ((CommonTabLayout) page.findViewById(R.id.tab_order)).getChildAt(1).performClick();
        assertEquals(1, pages.getCurrentItem());
        boolean asked = false;
        RecordedRequest request;
        // Drains all recorded requests, waiting 100 ms for each; asked ends up reflecting the last
        // user info request, whose other_user_id must be the userId extra 42.
        while ((request = server.server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().startsWith("/online/v4/user/other/getuserinfo")) {
                asked = "42".equals(request.getRequestUrl().queryParameter("other_user_id"));
            }
        }
        assertTrue(asked);
    }

    @Test
    public void aTeachersPageShowsTheTitleAndSignature() throws Exception {
        // For a teacher, txt_job shows teacher_title and the signature comes from the answer.
        PersonShowActivity page = open("1");
        TestServer.until(() -> "资深讲师".equals(text(page, R.id.txt_job)));
        assertEquals("画画", text(page, R.id.txt_signature));
    }
}
