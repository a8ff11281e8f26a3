/*
 * Finds the weigh-slip detail screen's three lists and two single-section layouts by id, stores
 * them in the activity's fields, and nulls them again on unbind. It wires no click handlers, so
 * unbind has no listener to detach.
 */
package com.weldadex.logisticsdriverszt.ui.activity.shorttrans;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.winspread.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverszt.R;

public class WeightPaperDetailActivity_ViewBinding implements Unbinder {
    private WeightPaperDetailActivity target;

    @UiThread
    public WeightPaperDetailActivity_ViewBinding(WeightPaperDetailActivity target) {
        // Searches from the window's root view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightPaperDetailActivity_ViewBinding(WeightPaperDetailActivity target, View source) {
        this.target = target;
        // Each lookup is required and throws if the id is missing or the view has a different
        // type.
        target.rcViewPaper = Utils.findRequiredViewAsType(source, R.id.rcViewPaper, "field 'rcViewPaper'", EmptyRecyclerView.class);
        target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rcViewLoading, "field 'rcViewLoading'", EmptyRecyclerView.class);
        target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rcViewUnload, "field 'rcViewUnload'", EmptyRecyclerView.class);
        target.rlSingleLoad = Utils.findRequiredViewAsType(source, R.id.rlSingleLoad, "field 'rlSingleLoad'", RelativeLayout.class);
        target.rlSingleUpload = Utils.findRequiredViewAsType(source, R.id.rlSingleUpload, "field 'rlSingleUpload'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WeightPaperDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target != null) {
            this.target = null;
            target.rcViewPaper = null;
            target.rcViewLoading = null;
            target.rcViewUnload = null;
            target.rlSingleLoad = null;
            target.rlSingleUpload = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
