/*
 * Binds a FeedbackActivity to its layout. The constructor finds the required fjEdit view and the
 * tvSubmit view, and sends debounced taps on tvSubmit to onSubmitClick. unbind reverses this once,
 * clearing the activity field and the listener so the view no longer reaches the activity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.FJEditTextCount;
import com.ys.logisticsdriverszt.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View viewSubmit;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the search root, so the views must already be in the
        // activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onSubmitClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fjEdit = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
