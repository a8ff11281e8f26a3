/*
 * Binds LoadPdfActivity's progress bar and WebView fields to their layout views and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. Either
 * constructor throws if a required view is missing or has the wrong type.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

public class LoadPdfActivity_ViewBinding implements Unbinder {
  private LoadPdfActivity target;

  @UiThread
  public LoadPdfActivity_ViewBinding(LoadPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadPdfActivity_ViewBinding(LoadPdfActivity target, View source) {
    this.target = target;

    target.pbPdf = Utils.findRequiredViewAsType(source, R.id.pbPdf, "field 'pbPdf'", ProgressBar.class);
    target.wvPdf = Utils.findRequiredViewAsType(source, R.id.wvPdf, "field 'wvPdf'", LollipopFixedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadPdfActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbPdf = null;
    target.wvPdf = null;
  }
}
