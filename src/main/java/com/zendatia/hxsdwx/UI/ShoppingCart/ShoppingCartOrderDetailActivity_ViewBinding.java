/*
 * Connects ShoppingCartOrderDetailActivity's annotated fields and click handlers to its layout.
 * The constructor looks up each view by id under the given root and casts it into the activity's
 * field. It also wraps the coupon, back and submit buttons in debouncing listeners that call
 * onCoupon, onBack and onSubmitOrder. The button views are kept in fields so unbind can detach
 * their listeners. unbind clears every bound field and can succeed only once per binding.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class ShoppingCartOrderDetailActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShoppingCartOrderDetailActivity target;

  /**
   * Button views are held only so unbind can remove their listeners.
   */
  private View viewCoupon;
  private View viewBack;
  private View viewSubmitOrder;

  @UiThread
  public ShoppingCartOrderDetailActivity_ViewBinding(ShoppingCartOrderDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartOrderDetailActivity_ViewBinding(final ShoppingCartOrderDetailActivity target,
      View source) {
    // The superclass binding runs first, before this class sets its own fields.
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so the layout and the fields must stay in step.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txtAccountNumber'", TextView.class);
    target.txtProductCount = Utils.findRequiredViewAsType(source, R.id.txt_product_count, "field 'txtProductCount'", TextView.class);
    target.txtAllPriceM = Utils.findRequiredViewAsType(source, R.id.txt_all_price_m, "field 'txtAllPriceM'", TextView.class);
    target.txtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txtAllPrice'", TextView.class);
    View view;
    // btn_coupon is both a field and a click target, so it is found once, cast for the field and
    // kept in viewCoupon.
    view = Utils.findRequiredView(source, R.id.btn_coupon, "field 'btnCoupon' and method 'onCoupon'");
    target.btnCoupon = Utils.castView(view, R.id.btn_coupon, "field 'btnCoupon'", Button.class);
    viewCoupon = view;
    // The debouncing listener drops a second click that arrives before the first one's handling is
    // released, so a double tap is less likely to open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoupon(v);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'etRealName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'etPhone'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.txt_qq, "field 'etQQ'", EditText.class);
    target.rlDikou = Utils.findRequiredViewAsType(source, R.id.rl_dikou, "field 'rlDikou'", RelativeLayout.class);
    target.txtDikou = Utils.findRequiredViewAsType(source, R.id.txt_dikou, "field 'txtDikou'", TextView.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, R.id.ll_order_content, "field 'llOrderContent'", LinearLayout.class);
    target.llButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_button_control, "field 'llButtonControl'", LinearLayout.class);
    // The back button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    // Debouncing here reduces the chance that a double tap starts two submissions through
    // onSubmitOrder.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onSubmitOrder'");
    viewSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitOrder(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartOrderDetailActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvCourseList = null;
    target.txtAccountNumber = null;
    target.txtProductCount = null;
    target.txtAllPriceM = null;
    target.txtAllPrice = null;
    target.btnCoupon = null;
    target.etRealName = null;
    target.etPhone = null;
    target.etQQ = null;
    target.rlDikou = null;
    target.txtDikou = null;
    target.llOrderContent = null;
    target.llButtonControl = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmitOrder.setOnClickListener(null);
    viewSubmitOrder = null;

    // Superclass bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
