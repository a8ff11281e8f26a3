/*
 * Wires QuotedPriceActivity to its layout. The constructor looks up every bound view by id under
 * the given root and stores it in the activity's field. It also gives four views (confirm, trailer
 * row, back button and vehicle row) a debounced click listener that forwards to onViewClicked.
 * Those four views are kept here as well, so that unbind can detach their listeners. unbind nulls
 * every field it set and then clears the listeners; it may run once per binding, and a second call
 * throws IllegalStateException.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriverszt.widget.AutoTextView;
import com.ys.logisticsdriverszt.R;

public class QuotedPriceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the check in unbind uses it to detect a repeated
     * call.
     */
    private QuotedPriceActivity target;

    /**
     * Held only so that unbind can remove the listeners; imgbtnBack and rlCar have no field on the
     * activity, so these are the only references to them here.
     */
    private View viewImgbtnBack;
    private View viewRlCar;
    private View viewRlHandCar;
    private View viewTvConfirm;

    @UiThread
    public QuotedPriceActivity_ViewBinding(QuotedPriceActivity target) {
        // With only an activity given, the window's decor view is used as the search root, so
        // every id must exist somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotedPriceActivity_ViewBinding(final QuotedPriceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // not of the given class. A layout change that drops one of these ids therefore fails at
        // bind time rather than later.
        target.tvQuotedState = Utils.findRequiredViewAsType(source, R.id.tvQuotedState, "field 'tvQuotedState'", TextView.class);
        target.tvQuotedTime = Utils.findRequiredViewAsType(source, R.id.tvQuotedTime, "field 'tvQuotedTime'", TextView.class);
        target.tvSendCar = Utils.findRequiredViewAsType(source, R.id.tvSendCar, "field 'tvSendCar'", TextView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
        target.tvRecCar = Utils.findRequiredViewAsType(source, R.id.tvRecCar, "field 'tvRecCar'", TextView.class);
        target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
        target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
        target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        target.tvSendGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tvSendGoodsUnit, "field 'tvSendGoodsUnit'", TextView.class);
        target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tvCargo, "field 'tvCargo'", TextView.class);
        target.tvGoodsUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsUnitPrice, "field 'tvGoodsUnitPrice'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tvCarLength, "field 'tvCarLength'", TextView.class);
        target.tvLoadPreTime = Utils.findRequiredViewAsType(source, R.id.tvLoadPreTime, "field 'tvLoadPreTime'", AutoTextView.class);
        target.tvQuotedMax = Utils.findRequiredViewAsType(source, R.id.tvQuotedMax, "field 'tvQuotedMax'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
        target.tvHandCar = Utils.findRequiredViewAsType(source, R.id.tvHandCar, "field 'tvHandCar'", TextView.class);
        target.etTransUnitPrice = Utils.findRequiredViewAsType(source, R.id.etTransUnitPrice, "field 'etTransUnitPrice'", EditText.class);
        target.tvTransUnitPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvTransUnitPriceTitle, "field 'tvTransUnitPriceTitle'", TextView.class);
        // tvConfirm is both a field and a click source, so it is found as a plain View first, kept
        // for unbind, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread post, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etArrivePayment = Utils.findRequiredViewAsType(source, R.id.etArrivePayment, "field 'etArrivePayment'", EditText.class);
        target.rlLDPayment = Utils.findRequiredViewAsType(source, R.id.rlLDPayment, "field 'rlLDPayment'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlHandCar, "field 'rlHandCar' and method 'onViewClicked'");
        target.rlHandCar = Utils.castView(view, R.id.rlHandCar, "field 'rlHandCar'", RelativeLayout.class);
        viewRlHandCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTransUnit = Utils.findRequiredViewAsType(source, R.id.tvTransUnit, "field 'tvTransUnit'", TextView.class);
        target.llTransUnitPrice = Utils.findRequiredViewAsType(source, R.id.llTransUnitPrice, "field 'llTransUnitPrice'", LinearLayout.class);
        // The back button id comes from the com.m7.imkfsdk resources and has no field; it gets
        // only the click handler.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        viewImgbtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCar, "method 'onViewClicked'");
        viewRlCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotedPriceActivity target = this.target;
        // Guards against a second unbind. target is cleared before anything else, so a repeat call
        // throws instead of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields keeps the activity from holding views after unbind; any code
        // that reads them afterwards sees null.
        target.tvQuotedState = null;
        target.tvQuotedTime = null;
        target.tvSendCar = null;
        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendAddress = null;
        target.tvRecCar = null;
        target.tvRecName = null;
        target.tvRecPhone = null;
        target.tvRecAddress = null;
        target.tvGoodName = null;
        target.tvGoodsType = null;
        target.tvSendGoodsUnit = null;
        target.tvCargo = null;
        target.tvGoodsUnitPrice = null;
        target.tvCarType = null;
        target.tvCarLength = null;
        target.tvLoadPreTime = null;
        target.tvQuotedMax = null;
        target.tvCar = null;
        target.tvHandCar = null;
        target.etTransUnitPrice = null;
        target.tvTransUnitPriceTitle = null;
        target.tvConfirm = null;
        target.etArrivePayment = null;
        target.rlLDPayment = null;
        target.rlHandCar = null;
        target.tvTransUnit = null;
        target.llTransUnitPrice = null;

        // Removing the listeners drops their reference to the activity, since each anonymous
        // listener captures target.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewRlHandCar.setOnClickListener(null);
        viewRlHandCar = null;
        viewImgbtnBack.setOnClickListener(null);
        viewImgbtnBack = null;
        viewRlCar.setOnClickListener(null);
        viewRlCar = null;
    }
}
