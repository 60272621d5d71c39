/*
 * Binds UCCdkeyActivity's four view fields and two debounced click handlers to views under the
 * window's decor view, the same way the payment binding does. unbind detaches both listeners and
 * nulls every reference. It throws if it is called a second time.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class UCCdkeyActivity_ViewBinding extends WXBaseActivity_ViewBinding {
    /**
     * Non-null only between construction and the first unbind.
     */
    private UCCdkeyActivity target;

    private View viewBack;
    private View viewExchange;

    @UiThread
    public UCCdkeyActivity_ViewBinding(UCCdkeyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UCCdkeyActivity_ViewBinding(final UCCdkeyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required view must exist with the stated type, or binding throws and names the
        // field.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
        target.etCdKeyCode = Utils.findRequiredViewAsType(source, R.id.et_cdkey_code, "field 'etCdKeyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onExchange'");
        viewExchange = view;
        // Taps on the exchange button reach onExchange through a debounced listener, so one quick
        // double tap sends a single exchange.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onExchange(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UCCdkeyActivity target = this.target;
        // This guard makes a second unbind fail rather than touch views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.refreshView = null;
        target.rvCourseList = null;
        target.etCdKeyCode = null;

        // Listeners are removed before their views are dropped, and the base bindings are cleared
        // last.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewExchange.setOnClickListener(null);
        viewExchange = null;

        super.unbind();
    }
}
