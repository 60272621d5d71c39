/*
 * Shows the teacher and student dialogs in a plain FragmentActivity with live_id 77, lets a
 * LiveServer answer their lectureinfo and ranklist requests, and checks the rows they render. show
 * attaches a dialog and returns its view. laidOut measures and lays out that view so its
 * RecyclerView creates row views, and text reads a TextView inside a row. The student tests move
 * between the week list, the total list and back again.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.StudentDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.TeacherDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The teacher and student dialogs of a training room, as its player buttons open them. */
@RunWith(RobolectricTestRunner.class)
public class TeacherStudentDialogTest {
    private LiveServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // No replies are registered here; each test adds only the paths it needs, and the failure
        // test relies on leaving out the total list.
        server = new LiveServer();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private View show(DialogFragment dialog, String tag) throws Exception {
        // The arguments must be set before show, as a fragment's arguments can't be changed once
        // it is added; both dialogs read live_id from them to build their requests.
        Bundle bundle = new Bundle();
        bundle.putString("live_id", "77");
        dialog.setArguments(bundle);
        dialog.show(host.getSupportFragmentManager(), tag);
        LiveServer.settle();
        return dialog.getView();
    }

    private static RecyclerView laidOut(View root, int listId) {
        // A RecyclerView creates no row views until it is measured and laid out, so without this
        // pass getChildCount stays 0. The exact 1000 by 3000 size is tall enough for every row
        // these tests expect. The pass is repeated inside each until condition so rows for newly
        // arrived data get bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 3000);
        return root.findViewById(listId);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id belongs to a view that isn't a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void lectureInfoAndAWorkOpensItsDetail() throws Exception {
        server.answer("lectureinfo", "{\"teacherName\":\"王老师\",\"teacherPopularity\":\"120\",\"teacherCoursesNum\":\"8\",\"teacherWorksNum\":\"3\","
                + "\"teacherIntro\":\"十年插画\",\"teacherWorksList\":[{\"imgs\":[\"https://img.example/w1.png\"],\"post_title\":\"海报\",\"post_id\":\"501\"},"
                + "{\"imgs\":[\"https://img.example/w2.png\"],\"post_title\":\"插画\",\"post_id\":\"502\"}]}");
        View root = show(new TeacherDialogFragment(), "TeacherDialogFragment");
        LiveServer.until(() -> "王老师".equals(text(root, R.id.txt_teacher_name)));
        assertTrue(server.request("lectureinfo").getPath().contains("live_id=77"));
        // The info line joins the three counts from the reply, 120, 8 and 3, each followed by its
        // own label and separated by bars.
        assertEquals("120修为值 | 8学习课程 | 3作品", text(root, R.id.txt_teacher_info));
        assertEquals("十年插画", text(root, R.id.txt_teacher_summary));
        RecyclerView works = laidOut(root, R.id.recycle_course_list);
        assertEquals(2, works.getChildCount());
        assertEquals("插画", text(works.getChildAt(1), R.id.txt_work_name));
        // Clicking the second work row starts the product detail screen with that work's post_id,
        // 502, as the postid extra.
        works.getChildAt(1).performClick();
        Intent detail = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals("com.zendatia.product.ui.productdetail.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("postid"));
    }

    @Test
    public void weekAndTotalRankLists() throws Exception {
        server.answer("ranklist?type=week", "[{\"nickname\":\"阿青\",\"grade\":3,\"contribution\":\"300\",\"trend\":1},{\"nickname\":\"小周\",\"grade\":0,\"contribution\":\"90\",\"trend\":-1}]")
                .answer("ranklist?type=total", "[{\"nickname\":\"老李\",\"grade\":2,\"contribution\":\"5000\",\"trend\":0},"
                        + "{\"nickname\":\"阿青\",\"grade\":3,\"contribution\":\"4000\",\"trend\":0},{\"nickname\":\"小周\",\"grade\":1,\"contribution\":\"100\",\"trend\":0}]");
        StudentDialogFragment dialog = new StudentDialogFragment();
        View root = show(dialog, "StudentDialogFragment");
        // Only the week reply is served before the more button is pressed, so the first wait ends
        // at its two rows.
        LiveServer.until(() -> laidOut(root, R.id.recycle_student_list).getChildCount() == 2);
        RecyclerView rows = laidOut(root, R.id.recycle_student_list);
        assertEquals("1", text(rows.getChildAt(0), R.id.txt_SerialNumber));
        // The grade number turns into a title: grade 3 gives the first text and grade 0 the
        // second, as asserted.
        assertEquals("上神", text(rows.getChildAt(0), R.id.txt_grade));
        assertEquals("散仙", text(rows.getChildAt(1), R.id.txt_grade));
        assertEquals("小周", text(rows.getChildAt(1), R.id.txt_student_name));

        root.findViewById(R.id.btn_more).performClick();
        LiveServer.until(() -> laidOut(root, R.id.recycle_student_list).getChildCount() == 3);
        // rows still points at the same RecyclerView, now bound to the three total-list entries,
        // the first of which is that list's top entry. The more button hides while the total list
        // shows and comes back after the back button returns to the week list.
        assertEquals("老李", text(rows.getChildAt(0), R.id.txt_student_name));
        assertEquals(View.GONE, root.findViewById(R.id.btn_more).getVisibility());
        root.findViewById(R.id.ibtn_student_back).performClick();
        LiveServer.until(() -> laidOut(root, R.id.recycle_student_list).getChildCount() == 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_more).getVisibility());

        root.findViewById(R.id.ll_top_area).performClick();
        LiveServer.settle();
        // Clicking the top area dismisses the dialog; either state passes, depending on whether
        // the removal has finished.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null);
    }

    @Test
    public void failedTotalListLeavesNoWeekRows() throws Exception {
        // No reply is registered for the total list, so after the more button the test expects the
        // week rows to be cleared, leaving zero, and the more button to stay hidden.
        server.answer("ranklist?type=week", "[{\"nickname\":\"阿青\",\"grade\":3,\"contribution\":\"300\",\"trend\":1},{\"nickname\":\"小周\",\"grade\":0,\"contribution\":\"90\",\"trend\":-1}]");
        View root = show(new StudentDialogFragment(), "StudentDialogFragment");
        LiveServer.until(() -> laidOut(root, R.id.recycle_student_list).getChildCount() == 2);

        root.findViewById(R.id.btn_more).performClick();
        LiveServer.until(() -> laidOut(root, R.id.recycle_student_list).getChildCount() == 0);
        assertEquals(View.GONE, root.findViewById(R.id.btn_more).getVisibility());
    }
}
