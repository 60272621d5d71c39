/*
 * Connects a SettingActivity to its layout: the constructor looks up each required view by id,
 * stores eight of them in the activity's fields, and attaches click or checked-change listeners
 * that forward to the activity's handler methods. Each view that gets a listener is also kept in a
 * field of its own here, so unbind can later detach exactly those listeners. The binding must be
 * created once the activity's content view is in place, and unbind may run only once; afterwards
 * the eight activity fields are null.
 */
package com.zendatia.hxsdmy.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdmy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each ...View field keeps the exact view that received a listener, since several clickable
   * views have no field on the activity and unbind needs all of them to remove the listeners.
   */
  private View llPersoninfoView;

  private View txtUpdatePasswordView;

  private View txtLogoutView;

  private View tbMessageView;

  private View tbRemindView;

  private View imgBackView;

  private View txtClearCacheView;

  private View txtPlaySettingView;

  private View txtDownloadSettingView;

  private View txtAboutUsView;

  private View txtSuggestionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description in its message when the
    // id is absent, so a layout without ll_personinfo fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_personinfo, "field 'llPersoninfo' and method 'onPersonInfo'");
    // ll_personinfo is stored as a plain View with no cast, unlike the typed fields below.
    target.llPersoninfo = view;
    llPersoninfoView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onPersonInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPersonInfo(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_update_password, "field 'txtUpdatePassword' and method 'onUpdatePassword'");
    // castView checks the found view against TextView and throws with this description if the
    // layout uses another widget type.
    target.txtUpdatePassword = Utils.castView(view, R.id.txt_update_password, "field 'txtUpdatePassword'", TextView.class);
    txtUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdatePassword(v);
      }
    });
    target.txtCacheSize = Utils.findRequiredViewAsType(source, R.id.txt_cache_size, "field 'txtCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_logout, "field 'txtLogout' and method 'onLogout'");
    target.txtLogout = Utils.castView(view, R.id.txt_logout, "field 'txtLogout'", TextView.class);
    txtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_message, "field 'tbMessage' and method 'onAcceptMessage'");
    target.tbMessage = Utils.castView(view, R.id.tb_message, "field 'tbMessage'", ToggleButton.class);
    tbMessageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAcceptMessage(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_remind, "field 'tbRemind' and method 'onAcceptRemind'");
    target.tbRemind = Utils.castView(view, R.id.tb_remind, "field 'tbRemind'", ToggleButton.class);
    tbRemindView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAcceptRemind(isChecked);
      }
    });
    // From here on the views are only click targets: the activity has no field for them, so they
    // are reachable solely through the ...View fields here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear_cache, "method 'onClearCache'");
    txtClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearCache(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_play_setting, "method 'onPlaySetting'");
    txtPlaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaySetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_download_setting, "method 'onDownloadSetting'");
    txtDownloadSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadSetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us, "method 'onAboutUs'");
    txtAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUs(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_suggestion, "method 'onSuggestion'");
    txtSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuggestion(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target was already cleared
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the cleanup means a repeated call still hits the check above even
    // if a later line throws.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.llPersoninfo = null;
    target.txtTitle = null;
    target.imgUserIcon = null;
    target.txtUpdatePassword = null;
    target.txtCacheSize = null;
    target.txtLogout = null;
    target.tbMessage = null;
    target.tbRemind = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners hold the
    // activity, so leaving them attached would keep it reachable from the views.
    llPersoninfoView.setOnClickListener(null);
    llPersoninfoView = null;
    txtUpdatePasswordView.setOnClickListener(null);
    txtUpdatePasswordView = null;
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    ((CompoundButton) tbMessageView).setOnCheckedChangeListener(null);
    tbMessageView = null;
    ((CompoundButton) tbRemindView).setOnCheckedChangeListener(null);
    tbRemindView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtClearCacheView.setOnClickListener(null);
    txtClearCacheView = null;
    txtPlaySettingView.setOnClickListener(null);
    txtPlaySettingView = null;
    txtDownloadSettingView.setOnClickListener(null);
    txtDownloadSettingView = null;
    txtAboutUsView.setOnClickListener(null);
    txtAboutUsView = null;
    txtSuggestionView.setOnClickListener(null);
    txtSuggestionView = null;
  }
}
