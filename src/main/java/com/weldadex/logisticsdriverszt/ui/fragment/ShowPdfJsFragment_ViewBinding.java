/*
 * Looks up the PDF WebView and progress bar in the inflated layout, assigns them to the fragment's
 * fields, and clears them on unbind.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

public class ShowPdfJsFragment_ViewBinding implements Unbinder {
  private ShowPdfJsFragment target;

  @UiThread
  public ShowPdfJsFragment_ViewBinding(ShowPdfJsFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.wvPdf, "field 'webview'", LollipopFixedWebView.class);
    target.pbPdf = Utils.findRequiredViewAsType(source, R.id.pbPdf, "field 'pbPdf'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfJsFragment target = this.target;
    // Calling unbind again throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled here; the fragment's onDestroy tears down the WebView itself.
    target.webview = null;
    target.pbPdf = null;
  }
}
