/*
 * Binds FaceResultActivity's two result panels and message view to views under a root view.
 * Debounced clicks on the authenticate view are forwarded to onAuthClick. The one-argument
 * constructor uses the window's decor view as the root. Each lookup throws if its view is missing
 * or has the wrong type. unbind clears the fields and the listener, and it throws if called twice.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class FaceResultActivity_ViewBinding implements Unbinder {
  private FaceResultActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvAuthView;

  @UiThread
  public FaceResultActivity_ViewBinding(FaceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceResultActivity_ViewBinding(final FaceResultActivity target, View source) {
    this.target = target;

    View view;
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
    target.llFailure = Utils.findRequiredViewAsType(source, R.id.llFailure, "field 'llFailure'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAuth, "method 'onAuthClick'");
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSuccess = null;
    target.llFailure = null;
    target.tvResult = null;

    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
