/*
 * Finds the layout's webView and stores it in AcctWebViewActivity's webView field, searching the
 * window's decor view unless a root view is given; unbind clears that field.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

public class AcctWebViewActivity_ViewBinding implements Unbinder {
    private AcctWebViewActivity target;

    @UiThread
    public AcctWebViewActivity_ViewBinding(AcctWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcctWebViewActivity_ViewBinding(AcctWebViewActivity target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.webView or that view is not a LollipopFixedWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcctWebViewActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
