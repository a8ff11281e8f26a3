/*
 * Binds the tvCheckDetail tap in RecOrderSuccessActivity's layout to onCheckDetailClick through a
 * debouncing listener, and unbind detaches it again; unbind throws if called a second time.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class RecOrderSuccessActivity_ViewBinding implements Unbinder {
  private RecOrderSuccessActivity target;

  private View checkDetailView;

  @UiThread
  public RecOrderSuccessActivity_ViewBinding(RecOrderSuccessActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecOrderSuccessActivity_ViewBinding(final RecOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no tvCheckDetail, since the binding is required.
    view = Utils.findRequiredView(source, R.id.tvCheckDetail, "method 'onCheckDetailClick'");
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
  }
}
