/*
 * Wires LoginAwardActivity's annotated fields and its back-button click to views, and releases
 * them again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Clicks on btn_back pass through a debouncing listener
 * to onViewClicked.
 */
package com.zendatia.hxsdwx.UI.Award;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class LoginAwardActivity_ViewBinding extends WXBaseActivity_ViewBinding {
    private LoginAwardActivity target;

    private View btnBackView;

    @UiThread
    public LoginAwardActivity_ViewBinding(LoginAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAwardActivity_ViewBinding(final LoginAwardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an error naming the field or method if the view is missing or has
        // the wrong type.
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener.
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginAwardActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
        target.emptyLayout = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        super.unbind();
    }
}
