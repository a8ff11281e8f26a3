/*
 * Links DeviceManageActivity's annotated members to real views. The constructor looks up the
 * required list and back button in the given root, stores the list in the activity field, and
 * routes back-button clicks through a debouncing listener to onViewClicked. unbind drops those
 * references and can succeed only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {

    private DeviceManageActivity target;
    private View backView;

    @UiThread
    public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
        this.target = target;

        target.rcViewOther = Utils.findRequiredViewAsType(source, R.id.rcViewOther, "field 'rcViewOther'", EmptyRecyclerView.class);
        // The back-button id is taken from the chat SDK's R class, so that layout id has to exist
        // in the activity's layout.
        backView = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceManageActivity deviceManageActivity = target;
        // target is cleared first, so a second unbind reaches the else branch and throws.
        if (deviceManageActivity != null) {
            target = null;
            deviceManageActivity.rcViewOther = null;

            backView.setOnClickListener(null);
            backView = null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
