/*
 * Binds RuleWebviewActivity's layout by looking up the required webView and back button. It stores
 * the WebView in the activity and routes debounced back clicks to onViewClicked. unbind clears
 * both references and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.LollipopFixedWebView;
import com.ys.logisticsdriverszt.R;

public class RuleWebviewActivity_ViewBinding implements Unbinder {
    private RuleWebviewActivity target;

    private View backView;

    @UiThread
    public RuleWebviewActivity_ViewBinding(RuleWebviewActivity target) {
        // With no source given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuleWebviewActivity_ViewBinding(final RuleWebviewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RuleWebviewActivity target = this.target;
        // target doubles as the bound flag: it is nulled first so that a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
