/*
 * Assigns the fragment's emptyLayout and rcvLiveRadio from the inflated root passed in as source,
 * and unbind clears them again. Because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;

public class zybMyCourseDetailLiveRadioFragment_ViewBinding implements Unbinder {
    private zybMyCourseDetailLiveRadioFragment target;

    @UiThread
    public zybMyCourseDetailLiveRadioFragment_ViewBinding(zybMyCourseDetailLiveRadioFragment target, View source) {
        this.target = target;

        // Both views are required, so a missing id or a view of another class throws during
        // binding.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        target.rcvLiveRadio = Utils.findRequiredViewAsType(source, R.id.rcv_live_radio, "field 'rcvLiveRadio'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        zybMyCourseDetailLiveRadioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.rcvLiveRadio = null;
    }
}
