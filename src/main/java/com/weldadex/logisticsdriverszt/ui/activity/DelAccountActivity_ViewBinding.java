/*
 * Routes taps on DelAccountActivity's close-account and complaint views to its two click handlers,
 * each through a debouncing listener that drops a tap arriving right after another. No fields are
 * bound. unbind clears both listeners and may run only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class DelAccountActivity_ViewBinding implements Unbinder {
  private DelAccountActivity target;

  private View tvCancelAccountView;

  private View tvComplaintView;

  @UiThread
  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    // The decor view is used as the tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; a layout without one of the ids throws, naming the handler in the
    // message.
    view = Utils.findRequiredView(source, R.id.tvCancelAccount, "method 'onCancelAccountClick'");
    tvCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelAccountClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplaint, "method 'onComplaintClick'");
    tvComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the references they hold to the activity.
    tvCancelAccountView.setOnClickListener(null);
    tvCancelAccountView = null;
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
  }
}
