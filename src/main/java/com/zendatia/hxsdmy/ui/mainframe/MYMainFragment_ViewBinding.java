/*
 * Binds the views of a profile-style fragment layout to fields and click handlers on an
 * MYMainFragment, and later releases them. The constructor runs once per inflated view. It looks
 * up each id under the given root view and stores 10 of the views on the fragment. It hooks 21
 * views to the fragment's onXxx methods through debouncing click listeners, and keeps each of
 * those 21 views in its own field. unbind() reverses all of this exactly once: it clears the
 * fragment's fields, detaches every listener and drops the stored views, so the fragment no longer
 * reaches the destroyed view tree.
 */
package com.zendatia.hxsdmy.ui.mainframe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeTextView;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdmy.R;

public class MYMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() uses null here as the marker that bindings were already
   * cleared.
   */
  private MYMainFragment target;

  /**
   * Each of these fields holds a view that carries a click listener, kept so unbind() can remove
   * it. Sixteen of them are not stored on the fragment, so these fields are their only handle.
   */
  private View msgClickView;
  private View userIconClickView;
  private View integralClickView;
  private View vipClickView;
  private View signatureClickView;
  private View settingClickView;
  private View orderClickView;
  private View cartClickView;
  private View couponClickView;
  private View collectionClickView;
  private View buycourseClickView;
  private View zhiyebanClickView;
  private View activitiesClickView;
  private View downloadClickView;
  private View productClickView;
  private View collectClickView;
  private View historyClickView;
  private View scanfClickView;
  private View checkinClickView;
  private View feedbackClickView;
  private View signContractClickView;

  /**
   * Must be called on the main thread with the root view of the inflated layout. Every id looked
   * up here must exist with the expected type, or construction fails part-way with the description
   * text in the error.
   */
  @UiThread
  public MYMainFragment_ViewBinding(final MYMainFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener.
    View view;
    // Looks up and casts in one call; the quoted description only feeds the error message if the
    // id is missing or the type is wrong.
    target.mAblAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAblAppBar'", AppBarLayout.class);
    // Views that are both fields and click targets are found once and then cast, so the same
    // object is stored on the fragment and kept in msgClickView.
    view = Utils.findRequiredView(source, R.id.txt_msg, "field 'txtMessage' and method 'onMsg'");
    target.txtMessage = Utils.castView(view, R.id.txt_msg, "field 'txtMessage'", BadgeTextView.class);
    msgClickView = view;
    // The anonymous listener captures the fragment; this is why unbind() must detach it and not
    // just drop the reference. The debouncing base class keeps a burst of taps from calling the
    // handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsg(v);
      }
    });
    // Display-only views get a field but no listener, so there is nothing to keep for unbind().
    target.imgUserIconStatusBar = Utils.findRequiredViewAsType(source, R.id.img_user_icon_status_bar, "field 'imgUserIconStatusBar'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onUserIcon'");
    target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    userIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'onIntegral'");
    target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
    integralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntegral(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onVip'");
    target.imgVip = Utils.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVip(v);
      }
    });
    target.txtJob = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txtJob'", TextView.class);
    target.txtExperience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'txtExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_signature, "field 'txtSignature' and method 'onSignature'");
    target.txtSignature = Utils.castView(view, R.id.txt_signature, "field 'txtSignature'", TextView.class);
    signatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignature(v);
      }
    });
    // From here on, views are bound only for clicks: the description names just a method, and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onSetting'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order, "method 'onOrder'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cart, "method 'onCart'");
    cartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_coupon, "method 'onCoupon'");
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoupon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collection, "method 'onCollection'");
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buycourse, "method 'onBuycourse'");
    buycourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuycourse(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhiyeban, "method 'onZhiyeban'");
    zhiyebanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhiyeban(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_activities, "method 'onActivities'");
    activitiesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivities(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_download, "method 'onDownLoad'");
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownLoad(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product, "method 'onProduct'");
    productClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProduct(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect, "method 'onCollect'");
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_history, "method 'onHistory'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistory(v);
      }
    });
    // The id, the field and the handler all use the spelling "scanf"; a renamed layout id must be
    // matched here.
    view = Utils.findRequiredView(source, R.id.txt_scanf, "method 'onScanf'");
    scanfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanf(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_checkin, "method 'onCheckIn'");
    checkinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckIn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feedback, "method 'onFeedBack'");
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedBack(v);
      }
    });
    // Last binding; a view added to the layout with a handler needs a field, a block here and a
    // matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.txt_sign_contract, "method 'onSignContract'");
    signContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignContract(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException instead
   * of silently succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MYMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a re-entrant or repeated call fails at the check above instead of touching
    // fields twice.
    this.target = null;

    // Nulls the fragment's view fields so it does not hold views after its view hierarchy is gone.
    // Only the 10 fields assigned in the constructor are cleared.
    target.mAblAppBar = null;
    target.txtMessage = null;
    target.imgUserIconStatusBar = null;
    target.txtName = null;
    target.imgUserIcon = null;
    target.imgIntegral = null;
    target.imgVip = null;
    target.txtJob = null;
    target.txtExperience = null;
    target.txtSignature = null;

    // Setting a null listener breaks the view-to-listener-to-fragment reference chain; nulling the
    // field alone would leave the view still pointing at the fragment.
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    userIconClickView.setOnClickListener(null);
    userIconClickView = null;
    integralClickView.setOnClickListener(null);
    integralClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    signatureClickView.setOnClickListener(null);
    signatureClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    cartClickView.setOnClickListener(null);
    cartClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    buycourseClickView.setOnClickListener(null);
    buycourseClickView = null;
    zhiyebanClickView.setOnClickListener(null);
    zhiyebanClickView = null;
    activitiesClickView.setOnClickListener(null);
    activitiesClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    productClickView.setOnClickListener(null);
    productClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    scanfClickView.setOnClickListener(null);
    scanfClickView = null;
    checkinClickView.setOnClickListener(null);
    checkinClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    signContractClickView.setOnClickListener(null);
    signContractClickView = null;
  }
}
