/*
 * Connects SignatureActivity to its layout. The constructor looks up the confirm button, text box
 * and counter, stores them in the activity's fields, and attaches click handlers for confirm and
 * cancel; unbind reverses all of it, once.
 */
package com.zendatia.hxsdmy.ui.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdmy.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    private View view7f0b04c0;
    private View view7f0b04ba;

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // With no explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws when the id is absent, and this description names the field
        // and method in the message.
        view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onConfirm'");
        target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
        view7f0b04c0 = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself
        // on the main thread, so a rapid double tap calls onConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm(p0);
            }
        });
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
        view7f0b04ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtConfirm = null;
        target.editContent = null;
        target.txtNum = null;

        // Listeners are detached so the views no longer call into the activity.
        view7f0b04c0.setOnClickListener(null);
        view7f0b04c0 = null;
        view7f0b04ba.setOnClickListener(null);
        view7f0b04ba = null;
    }
}
