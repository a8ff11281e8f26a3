/*
 * Finds the short-transport waybill edit screen's three lists, two single-section layouts and save
 * button, stores them in the activity's fields, and sends save taps to onSaveClick; unbind
 * reverses all of it. The one-argument constructor searches the whole window and hands off to the
 * two-argument one. Every lookup is required, so a missing id or a view of the wrong type throws
 * during construction instead of leaving a null field.
 */
package com.weldadex.logisticsdriverszt.ui.activity.shorttrans;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class ShortTransModifyWaybillActivity_ViewBinding implements Unbinder {
    private ShortTransModifyWaybillActivity target;
    private View viewTvSave;

    @UiThread
    public ShortTransModifyWaybillActivity_ViewBinding(ShortTransModifyWaybillActivity target) {
        // The decor view is the window's root, so the activity's layout must already be set or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortTransModifyWaybillActivity_ViewBinding(final ShortTransModifyWaybillActivity target, View source) {
        this.target = target;
        target.rcViewPaper = Utils.findRequiredViewAsType(source, R.id.rcViewPaper, "field 'rcViewPaper'", EmptyRecyclerView.class);
        target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rcViewLoading, "field 'rcViewLoading'", EmptyRecyclerView.class);
        target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rcViewUnload, "field 'rcViewUnload'", EmptyRecyclerView.class);
        target.rlSingleLoad = Utils.findRequiredViewAsType(source, R.id.rlSingleLoad, "field 'rlSingleLoad'", RelativeLayout.class);
        target.rlSingleUpload = Utils.findRequiredViewAsType(source, R.id.rlSingleUpload, "field 'rlSingleUpload'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
        // Kept so that unbind can detach the listener from this same view.
        this.viewTvSave = view;
        // ButterKnife's debouncing listener ignores taps that arrive before the previous one has
        // been handled on the main thread, so a quick double tap reaches onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onSaveClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShortTransModifyWaybillActivity target = this.target;
        if (target != null) {
            // Clearing target before anything else makes any later unbind call reach the exception
            // below.
            this.target = null;
            target.rcViewPaper = null;
            target.rcViewLoading = null;
            target.rcViewUnload = null;
            target.rlSingleLoad = null;
            target.rlSingleUpload = null;
            // Removing the listener also drops the anonymous listener's reference to the activity.
            this.viewTvSave.setOnClickListener(null);
            this.viewTvSave = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
