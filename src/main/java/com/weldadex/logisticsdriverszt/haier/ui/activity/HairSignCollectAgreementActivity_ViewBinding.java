/*
 * Wires HairSignCollectAgreementActivity to its layout. It looks up the title, checkbox and
 * content views by id and stores them in the activity's fields, then routes clicks on the back and
 * sign views to onViewClicked. The back and sign views are kept so that unbind can detach their
 * listeners. unbind clears all of these references and may be called only once.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;

public class HairSignCollectAgreementActivity_ViewBinding implements Unbinder {
    private HairSignCollectAgreementActivity target;

    private View backView;

    private View signView;

    @UiThread
    public HairSignCollectAgreementActivity_ViewBinding(HairSignCollectAgreementActivity target) {
        // Uses the window's decor view as the root, so every view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HairSignCollectAgreementActivity_ViewBinding(final HairSignCollectAgreementActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type. A
        // layout mismatch therefore fails at binding time rather than leaving a null field for
        // later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
        target.flContent = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.flContent, "field 'flContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops further clicks until its reset is posted to the main
        // thread. This keeps a double tap on sign from starting two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvSign, "method 'onViewClicked'");
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HairSignCollectAgreementActivity target = this.target;
        // A second unbind is treated as a programming error, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners releases the activity's views, so this binding keeps
        // no references to them.
        target.tvTitle = null;
        target.cbAgreement = null;
        target.flContent = null;

        backView.setOnClickListener(null);
        backView = null;
        signView.setOnClickListener(null);
        signView = null;
    }
}
