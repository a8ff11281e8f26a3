/*
 * Connects DriverAuthFragment2 to its inflated layout. The constructor finds the licence front,
 * licence secondary page and qualification certificate images plus two title rows, and assigns
 * them to the fragment's fields. It sends a click on each of the three images to the matching
 * fragment handler. The binding keeps its own references to those three views so unbind can detach
 * their listeners. Create it after the layout exists, and call unbind once when the view is
 * destroyed, because a second call throws.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

public class DriverAuthFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private DriverAuthFragment2 target;

    private View driveCardForgroundView;

    private View driveCardBackgroundView;

    private View certificationCardForgroundView;

    @UiThread
    public DriverAuthFragment2_ViewBinding(final DriverAuthFragment2 target, View source) {
        this.target = target;
        // The image is fetched as a plain View so the same instance can be cast into the fragment
        // field and also receive the listener. If the id is missing from the layout, the lookup
        // fails instead of returning null.
        View driveCardForground = Utils.findRequiredView(source, R.id.ivDriveCardForground, "field 'ivDriveCardForground' and method 'onDriveCardForgroundClick'");
        target.ivDriveCardForground = Utils.castView(driveCardForground, R.id.ivDriveCardForground, "field 'ivDriveCardForground'", ProgressImageView.class);
        this.driveCardForgroundView = driveCardForground;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens only one
        // picker.
        driveCardForground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDriveCardForgroundClick(view);
            }
        });
        View driveCardBackground = Utils.findRequiredView(source, R.id.ivDriveCardBackground, "field 'ivDriveCardBackground' and method 'onDriveCardBackgroundClick'");
        target.ivDriveCardBackground = Utils.castView(driveCardBackground, R.id.ivDriveCardBackground, "field 'ivDriveCardBackground'", ProgressImageView.class);
        this.driveCardBackgroundView = driveCardBackground;
        driveCardBackground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDriveCardBackgroundClick(view);
            }
        });
        View certificationCardForground = Utils.findRequiredView(source, R.id.ivCertificationCardForground, "field 'ivCertificationCardForground' and method 'onCertificationCardForgroundClick'");
        target.ivCertificationCardForground = Utils.castView(certificationCardForground, R.id.ivCertificationCardForground, "field 'ivCertificationCardForground'", ProgressImageView.class);
        this.certificationCardForgroundView = certificationCardForground;
        certificationCardForground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCertificationCardForgroundClick(view);
            }
        });
        // The title rows only receive fields and no listener, so no view reference is kept for
        // them.
        target.llDriveCardTitle1 = Utils.findRequiredViewAsType(source, R.id.llDriveCardTitle1, "field 'llDriveCardTitle1'", LinearLayout.class);
        target.llDriveCardTitle2 = Utils.findRequiredViewAsType(source, R.id.llDriveCardTitle2, "field 'llDriveCardTitle2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before clearing, so any later
        // call sees the binding as released.
        DriverAuthFragment2 target = this.target;
        if (target != null) {
            this.target = null;
            target.ivDriveCardForground = null;
            target.ivDriveCardBackground = null;
            target.ivCertificationCardForground = null;
            target.llDriveCardTitle1 = null;
            target.llDriveCardTitle2 = null;
            // Each listener is removed before its reference is dropped, so the views stop calling
            // into the fragment.
            this.driveCardForgroundView.setOnClickListener(null);
            this.driveCardForgroundView = null;
            this.driveCardBackgroundView.setOnClickListener(null);
            this.driveCardBackgroundView = null;
            this.certificationCardForgroundView.setOnClickListener(null);
            this.certificationCardForgroundView = null;
            return;
        }
        // Reached only when target is already null, which means unbind has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
