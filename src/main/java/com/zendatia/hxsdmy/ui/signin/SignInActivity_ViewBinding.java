/*
 * Connects SignInActivity to its layout. The constructor looks up the title, sign button, streak
 * text, list and content container, stores them in the activity's fields, and wires the sign and
 * back clicks; unbind clears them all, once.
 */
package com.zendatia.hxsdmy.ui.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdmy.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    private View view7f0b01b8;
    private View view7f0b01a1;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // One lookup serves both the imgSign field and its onSign click handler; a missing id
        // throws with this description.
        view = Utils.findRequiredView(source, R.id.img_sign, "field 'imgSign' and method 'onSign'");
        target.imgSign = Utils.castView(view, R.id.img_sign, "field 'imgSign'", ImageView.class);
        view7f0b01b8 = view;
        // Debouncing ignores a repeat click that arrives before the listener re-enables itself, so
        // one quick double tap sends one sign-in request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSign(p0);
            }
        });
        target.txtContinueday = Utils.findRequiredViewAsType(source, R.id.txt_continueday, "field 'txtContinueday'", TextView.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The back view is looked up only for its click handler and is not stored in any activity
        // field.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        view7f0b01a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgSign = null;
        target.txtContinueday = null;
        target.rcList = null;
        target.llContent = null;

        // Removing the listeners stops the views from calling the activity after unbinding.
        view7f0b01b8.setOnClickListener(null);
        view7f0b01b8 = null;
        view7f0b01a1.setOnClickListener(null);
        view7f0b01a1 = null;
    }
}
