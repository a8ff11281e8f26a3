/*
 * Binds UserAgreementActivity's views. It looks up the WebView into the webView field and wires
 * the back button to onViewClicked through a click listener that ignores rapid repeat taps. unbind
 * reverses this exactly once, clearing the field and the listener.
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

public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    private View viewImgbtnBack;

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the description string names
        // the field in that error message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
        viewImgbtnBack = view;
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
        UserAgreementActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // Removes the listener before dropping the reference, so the button no longer calls into
        // the activity.
        viewImgbtnBack.setOnClickListener(null);
        viewImgbtnBack = null;
    }
}
