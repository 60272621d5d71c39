/*
 * Connects the dialog fragment's view fields and its click handler to the inflated layout, then
 * releases them again. The constructor looks up each required view by id and casts it to its
 * field's type. It then attaches a debounced click listener on the top area that forwards to
 * onTopArea. unbind clears the same fields and detaches the listener, and it may run only once.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.OpenCloseTextView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;

public class TeacherDialogFragment_ViewBinding implements Unbinder {
    private TeacherDialogFragment target;
    /**
     * Kept so that unbind can later remove the click listener from this view.
     */
    private View topAreaView;

    @UiThread
    public TeacherDialogFragment_ViewBinding(final TeacherDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id; the quoted description names the
        // field in the error.
        target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", CircleImageView.class);
        target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
        target.txtTeacherInfo = Utils.findRequiredViewAsType(source, R.id.txt_teacher_info, "field 'txtTeacherInfo'", TextView.class);
        target.txtTeacherSummary = Utils.findRequiredViewAsType(source, R.id.txt_teacher_summary, "field 'txtTeacherSummary'", OpenCloseTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'recyclerView'", PullableRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_top_area, "method 'onTopArea'");
        topAreaView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // rapid double tap calls onTopArea once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTopArea(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDialogFragment target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTeacherAvatar = null;
        target.txtTeacherName = null;
        target.txtTeacherInfo = null;
        target.txtTeacherSummary = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        topAreaView.setOnClickListener(null);
        topAreaView = null;
    }
}
