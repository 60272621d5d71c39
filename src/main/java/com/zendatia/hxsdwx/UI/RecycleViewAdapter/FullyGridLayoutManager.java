/*
 * Subclass that only forwards both constructors to the library FullyGridLayoutManager and adds no
 * behaviour; span count, orientation and reverse flag pass through unchanged.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.content.Context;

public class FullyGridLayoutManager extends com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
