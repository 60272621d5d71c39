/*
 * Connects the activity's annotated fields and click methods to views under a root view, using
 * Butter Knife's helpers. The one-argument constructor uses the window's decor view as that root.
 * The two-argument one looks up each required view, assigns the field, and for click targets
 * installs a DebouncingOnClickListener that forwards to the matching activity method. Views that
 * carry a listener are also kept in fields here so unbind can detach them, and unbind nulls every
 * bound field and listener and may run only once.
 */
package com.zendatia.product.ui.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.product.R;

public class IssueVideoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private IssueVideoActivity target;

    private View viewImgPullvoide;
    private View viewImgRemove;
    private View viewEditComplete;
    private View viewImgBack;
    private View viewBtnAdd;
    private View viewLlBoard;

    @UiThread
    public IssueVideoActivity_ViewBinding(IssueVideoActivity target) {
        // A missing id makes findRequiredView throw, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueVideoActivity_ViewBinding(final IssueVideoActivity target, View source) {
        this.target = target;

        View view;
        // The description string is the text of the exception findRequiredView throws when the id
        // is absent.
        target.root_view = Utils.findRequiredView(source, R.id.rl_root_view, "field 'root_view'");
        target.txtBoard = Utils.findRequiredViewAsType(source, R.id.txt_board, "field 'txtBoard'", TextView.class);
        target.etNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etNewTitle'", EditText.class);
        // Views that are both a field and a click target are looked up once, cast to the field
        // type, then given the listener.
        view = Utils.findRequiredView(source, R.id.img_pullvoide, "field 'imgPullvoide' and method 'onPullvoide'");
        target.imgPullvoide = Utils.castView(view, R.id.img_pullvoide, "field 'imgPullvoide'", ImageView.class);
        viewImgPullvoide = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap calls onPullvoide once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPullvoide(v);
            }
        });
        target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
        target.llUploading = Utils.findRequiredViewAsType(source, R.id.ll_uploading, "field 'llUploading'", LinearLayout.class);
        target.rlVideoRoot = Utils.findRequiredView(source, R.id.rl_videoroot, "field 'rlVideoRoot'");
        view = Utils.findRequiredView(source, R.id.img_remove, "field 'imgRemove' and method 'onRemove'");
        target.imgRemove = Utils.castView(view, R.id.img_remove, "field 'imgRemove'", ImageView.class);
        viewImgRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemove(v);
            }
        });
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", EditText.class);
        target.contentNew = Utils.findRequiredViewAsType(source, R.id.content_new, "field 'contentNew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.editor_edit_complete, "field 'btnEditComplete' and method 'onEditComplete'");
        target.btnEditComplete = Utils.castView(view, R.id.editor_edit_complete, "field 'btnEditComplete'", Button.class);
        viewEditComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to Button to match onEditComplete's parameter,
                // throwing if the cast fails.
                target.onEditComplete(Utils.castParam(v, "doClick", 0, "onEditComplete", 0, Button.class));
            }
        });
        target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'toolsLayout'", LinearLayout.class);
        // These three ids are click targets only, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAdd'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdd(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_board, "method 'onBoard'");
        viewLlBoard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBoard(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueVideoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if the activity object is still
        // referenced.
        target.root_view = null;
        target.txtBoard = null;
        target.etNewTitle = null;
        target.imgPullvoide = null;
        target.pbProgressbar = null;
        target.llUploading = null;
        target.rlVideoRoot = null;
        target.imgRemove = null;
        target.txtContent = null;
        target.contentNew = null;
        target.btnEditComplete = null;
        target.toolsLayout = null;

        // Removing the listeners drops the anonymous classes, each of which holds a reference to
        // the activity.
        viewImgPullvoide.setOnClickListener(null);
        viewImgPullvoide = null;
        viewImgRemove.setOnClickListener(null);
        viewImgRemove = null;
        viewEditComplete.setOnClickListener(null);
        viewEditComplete = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewLlBoard.setOnClickListener(null);
        viewLlBoard = null;
    }
}
