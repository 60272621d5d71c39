/*
 * Looks up the seven views of one question row, two LinearLayout groups and five TextViews, inside
 * the source view and assigns them to the holder's fields. unbind sets all seven back to null and
 * can succeed only once.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseVideoQuestionAdapter$QuestionItemHolder_ViewBinding implements Unbinder {
    private CourseVideoQuestionAdapter.QuestionItemHolder target;

    /**
     * Fields are assigned in order, and a lookup fails at the first missing id or wrong type,
     * naming the quoted field. Any fields after that one stay unset.
     */
    @UiThread
    public CourseVideoQuestionAdapter$QuestionItemHolder_ViewBinding(CourseVideoQuestionAdapter.QuestionItemHolder target,
                                                                     View source) {
        this.target = target;

        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
        target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
        target.llFrist = Utils.findRequiredViewAsType(source, R.id.ll_frist, "field 'llFrist'", LinearLayout.class);
        target.txtVideoname = Utils.findRequiredViewAsType(source, R.id.txt_videoname, "field 'txtVideoname'", TextView.class);
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling this.target before clearing makes a repeated
        // unbind throw IllegalStateException rather than pass silently.
        CourseVideoQuestionAdapter.QuestionItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row views, and this object no
        // longer refers to the holder.
        target.txtContent = null;
        target.txtAnswer = null;
        target.txtIntegral = null;
        target.llFrist = null;
        target.txtVideoname = null;
        target.txtNum = null;
        target.llSecond = null;
    }
}
