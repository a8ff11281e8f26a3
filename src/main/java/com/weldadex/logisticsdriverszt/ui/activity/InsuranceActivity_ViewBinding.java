/*
 * Finds the WebView by id under a root view, the window's decor view by default, and stores it in
 * InsuranceActivity.webView. unbind clears the field and throws if called a second time.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class InsuranceActivity_ViewBinding implements Unbinder {
  private InsuranceActivity target;

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
