/*
 * Fills the three view fields of the college item holder from its item view and clears them on
 * unbind; the holder's ButterKnife.bind call reaches this class. Each lookup fails with an error
 * naming the field when the id is missing or the view has another type.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class MainFragmentCollageAdapter$wxCollageItemHolder_ViewBinding implements Unbinder {
  private MainFragmentCollageAdapter.wxCollageItemHolder target;

  @UiThread
  public MainFragmentCollageAdapter$wxCollageItemHolder_ViewBinding(MainFragmentCollageAdapter.wxCollageItemHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_type, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_home_wxCouse, "field 'recyclerView'", RecyclerView.class);
    target.btnMoreCourse = Utils.findRequiredViewAsType(source, R.id.btn_more_course, "field 'btnMoreCourse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentCollageAdapter.wxCollageItemHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.btnMoreCourse = null;
  }
}
