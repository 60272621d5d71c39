/*
 * Fills a ProductDetailActivity's view fields and click handlers from a view hierarchy using
 * ButterKnife helpers, and clears them again in unbind. The constructor looks up every view by id,
 * failing at once if one is missing, and attaches two debounced click listeners. The one-argument
 * constructor uses the activity window's decor view as the source. unbind may run only once: it
 * nulls the activity's fields and detaches both listeners, and a second call throws.
 */
package com.zendatia.product.ui.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.product.R;
import com.zendatia.product.view.comment.InputView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null after unbind, which is how a
   * repeated call is detected.
   */
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can remove the share button's click listener.
   */
  private View view2131821146;

  private View view2131821145;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The activity's layout must already be set, since every lookup below searches this decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.redetailList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'redetailList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.ipvInput = Utils.findRequiredViewAsType(source, R.id.ipv_input, "field 'ipvInput'", InputView.class);
    // Fetched as a plain View first so the same instance both fills btnShare and carries the share
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onShare'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    view2131821146 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    // The back image has no field, so the view is kept only in view2131821145 for unbind to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131821145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redetailList = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.ipvInput = null;
    target.btnShare = null;

    // Detaching the listeners drops their references to the activity, so views that outlive it do
    // not keep it alive.
    view2131821146.setOnClickListener(null);
    view2131821146 = null;
    view2131821145.setOnClickListener(null);
    view2131821145 = null;
  }
}
