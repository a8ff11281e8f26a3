/*
 * Connects a HaierApplyAdvanceActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's clickCancel, clickTreat, clickApply_apply and clickTime methods. The four clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * Binding happens once, at construction. unbind may then run at most once, after which the
 * activity's view fields are null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;

public class HaierApplyAdvanceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
     * call.
     */
    private HaierApplyAdvanceActivity target;

    /**
     * Kept only so unbind can remove the listener. The activity holds its own field for this same
     * view.
     */
    private View applyCancleView;
    private View applyTreatView;
    private View applyApplyView;
    /**
     * The time row is clickable but has no field on the activity, so this is the only reference to
     * it that the binding keeps.
     */
    private View applyTimeLayoutView;

    @UiThread
    public HaierApplyAdvanceActivity_ViewBinding(HaierApplyAdvanceActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaierApplyAdvanceActivity_ViewBinding(final HaierApplyAdvanceActivity target, View source) {
        this.target = target;

        // tvTitle is looked up in com.weldadex.bankselect.R while every other id comes from
        // com.ys.logisticsdriverszt.R; changing either package changes which id is searched for.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Each required lookup throws an exception whose message includes the quoted description
        // if the id is absent or the view is not of the given type. A layout change therefore
        // surfaces at bind time rather than later.
        target.apply_status = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_status, "field 'apply_status'", TextView.class);
        target.apply_text2 = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_text2, "field 'apply_text2'", TextView.class);
        target.apply_reason = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_reason, "field 'apply_reason'", TextView.class);
        target.apply_text3 = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_text3, "field 'apply_text3'", TextView.class);
        target.apply_advancetime = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_advancetime, "field 'apply_advancetime'", TextView.class);
        target.apply_orderid = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_orderid, "field 'apply_orderid'", TextView.class);
        target.apply_driver = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_driver, "field 'apply_driver'", TextView.class);
        target.apply_carnum = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_carnum, "field 'apply_carnum'", TextView.class);
        target.apply_money = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_money, "field 'apply_money'", TextView.class);
        target.apply_rate = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_rate, "field 'apply_rate'", TextView.class);
        target.apply_servicemoney = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_servicemoney, "field 'apply_servicemoney'", TextView.class);
        target.apply_realmoney = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_realmoney, "field 'apply_realmoney'", TextView.class);
        target.apply_payee_name = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_payee_name, "field 'apply_payee_name'", TextView.class);
        target.apply_payee_idcard = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_payee_idcard, "field 'apply_payee_idcard'", TextView.class);
        target.apply_payee_banknum = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_payee_banknum, "field 'apply_payee_banknum'", TextView.class);
        target.apply_payee_phonenum = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_payee_phonenum, "field 'apply_payee_phonenum'", TextView.class);
        target.apply_time = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_time, "field 'apply_time'", TextView.class);
        View view;
        // Clickable views are fetched as plain View first, so the same reference can be cast for
        // the activity's field and also receive the listener. The description names both the field
        // and the method, so an error for a missing id reports both.
        view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.apply_cancle, "field 'apply_cancle' and method 'clickCancel'");
        target.apply_cancle = Utils.castView(view, com.ys.logisticsdriverszt.R.id.apply_cancle, "field 'apply_cancle'", TextView.class);
        applyCancleView = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after a previous
        // one, so a double tap calls clickCancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        // These two layouts are bound for the activity to use, but they get no listener here.
        target.apply_treat_layout = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_treat_layout, "field 'apply_treat_layout'", RelativeLayout.class);
        target.apply_status_layout = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_status_layout, "field 'apply_status_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.apply_treat, "field 'apply_treat' and method 'clickTreat'");
        target.apply_treat = Utils.castView(view, com.ys.logisticsdriverszt.R.id.apply_treat, "field 'apply_treat'", TextView.class);
        applyTreatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTreat();
            }
        });
        view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.apply_apply, "field 'apply_apply' and method 'clickApply_apply'");
        target.apply_apply = Utils.castView(view, com.ys.logisticsdriverszt.R.id.apply_apply, "field 'apply_apply'", TextView.class);
        applyApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickApply_apply();
            }
        });
        target.apply_check = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.apply_check, "field 'apply_check'", AppCompatCheckBox.class);
        // Only the method is named in the description, because no activity field receives this
        // view.
        view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.apply_time_layout, "method 'clickTime'");
        applyTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared through it after this.target is nulled.
        // Nulling first makes any later unbind throw instead of running twice.
        HaierApplyAdvanceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's references lets the view hierarchy be released even while the
        // activity object itself lives on.
        target.tvTitle = null;
        target.apply_status = null;
        target.apply_text2 = null;
        target.apply_reason = null;
        target.apply_text3 = null;
        target.apply_advancetime = null;
        target.apply_orderid = null;
        target.apply_driver = null;
        target.apply_carnum = null;
        target.apply_money = null;
        target.apply_rate = null;
        target.apply_servicemoney = null;
        target.apply_realmoney = null;
        target.apply_payee_name = null;
        target.apply_payee_idcard = null;
        target.apply_payee_banknum = null;
        target.apply_payee_phonenum = null;
        target.apply_time = null;
        target.apply_cancle = null;
        target.apply_treat_layout = null;
        target.apply_status_layout = null;
        target.apply_treat = null;
        target.apply_apply = null;
        target.apply_check = null;

        // Listeners are removed before the references are dropped. Otherwise the anonymous
        // listeners, which capture target, would keep calling into the activity after unbind.
        applyCancleView.setOnClickListener(null);
        applyCancleView = null;
        applyTreatView.setOnClickListener(null);
        applyTreatView = null;
        applyApplyView.setOnClickListener(null);
        applyApplyView = null;
        applyTimeLayoutView.setOnClickListener(null);
        applyTimeLayoutView = null;
    }
}
