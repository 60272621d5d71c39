/*
 * Connects PlaySettingActivity's layout to its fields and handlers. The constructor looks up each
 * required view under the source view and stores the toggles and text views on the activity. It
 * attaches listeners that forward checked changes and debounced clicks to the activity's methods.
 * The views that get listeners are also kept in this object's own fields so unbind can detach
 * those listeners later. unbind can run once; after it the activity's bound fields are null and a
 * second call throws.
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

import com.zendatia.hxsdmy.R;

public class PlaySettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private PlaySettingActivity target;

  /**
   * Views that received listeners, held only so unbind can clear them; the two text views get no
   * listener and so are not kept here.
   */
  private View viewSwAutoplay;
  private View viewSwAutoNextstart;
  private View viewSwMobilenetPlay;
  private View viewImgBack;
  private View viewBtnDefinition;

  @UiThread
  public PlaySettingActivity_ViewBinding(PlaySettingActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaySettingActivity_ViewBinding(final PlaySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sw_autoplay, "field 'swAutoplay' and method 'onAutoPlay'");
    target.swAutoplay = Utils.castView(view, R.id.sw_autoplay, "field 'swAutoplay'", ToggleButton.class);
    viewSwAutoplay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoPlay(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_auto_nextstart, "field 'swAutoNextstart' and method 'onAutoNextStart'");
    target.swAutoNextstart = Utils.castView(view, R.id.sw_auto_nextstart, "field 'swAutoNextstart'", ToggleButton.class);
    viewSwAutoNextstart = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoNextStart(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_mobilenet_play, "field 'swMobilenetPlay' and method 'onMobilenetPlay'");
    target.swMobilenetPlay = Utils.castView(view, R.id.sw_mobilenet_play, "field 'swMobilenetPlay'", ToggleButton.class);
    viewSwMobilenetPlay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMobilenetPlay(isChecked);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDefinition = Utils.findRequiredViewAsType(source, R.id.txt_definition, "field 'txtDefinition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    // The debouncing listener keeps rapid repeated taps from each reaching the handler, so a
    // double tap on back runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_definition, "method 'onDefinition'");
    viewBtnDefinition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefinition(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySettingActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swAutoplay = null;
    target.swAutoNextstart = null;
    target.swMobilenetPlay = null;
    target.txtTitle = null;
    target.txtDefinition = null;

    ((CompoundButton) viewSwAutoplay).setOnCheckedChangeListener(null);
    viewSwAutoplay = null;
    ((CompoundButton) viewSwAutoNextstart).setOnCheckedChangeListener(null);
    viewSwAutoNextstart = null;
    ((CompoundButton) viewSwMobilenetPlay).setOnCheckedChangeListener(null);
    viewSwMobilenetPlay = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnDefinition.setOnClickListener(null);
    viewBtnDefinition = null;
  }
}
