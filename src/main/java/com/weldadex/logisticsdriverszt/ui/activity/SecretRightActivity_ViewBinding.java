/*
 * Binds SecretRightActivity's layout: the required webView is stored in the activity, and the back
 * button gets a debounced listener that calls onViewClicked. Both lookups fail if the layout lacks
 * the ids. unbind nulls the target first, clears the field and the listener, and throws
 * IllegalStateException if run again.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class SecretRightActivity_ViewBinding implements Unbinder {
    private SecretRightActivity target;

    private View backView;

    @UiThread
    public SecretRightActivity_ViewBinding(SecretRightActivity target) {
        // The one-argument form searches the activity's window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretRightActivity_ViewBinding(final SecretRightActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
        SecretRightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field lets the activity drop its WebView reference after unbinding.
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
