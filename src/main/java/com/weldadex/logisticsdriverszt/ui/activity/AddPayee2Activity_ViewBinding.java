/*
 * Looks up AddPayee2Activity's card-entry views and stores them in the activity's fields,
 * searching the window's decor view unless a root view is given. Five views also get listeners,
 * each sending taps to its own handler: bank icon, opening bank, opening-bank city, bind and the
 * agreement link. Those five views are kept in private fields so that unbind, after clearing the
 * activity's fields, can detach their listeners.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class AddPayee2Activity_ViewBinding implements Unbinder {
  private AddPayee2Activity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View bankView;

  private View openBankCityView;

  private View openBankView;

  private View bindView;

  private View agreementView;

  @UiThread
  public AddPayee2Activity_ViewBinding(AddPayee2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayee2Activity_ViewBinding(final AddPayee2Activity target, View source) {
    this.target = target;

    View view;
    // Found with a message that names the field and onBankClick, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ivBank, "field 'ivBank' and method 'onBankClick'");
    target.ivBank = Utils.castView(view, R.id.ivBank, "field 'ivBank'", ImageView.class);
    bankView = view;
    // Taps are debounced: after one tap, further taps are dropped until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick(p0);
      }
    });
    // The card number field and the title, checkbox and layout views below are bound for reading
    // and display only, with no listener.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOpenBank, "field 'tvOpenBank' and method 'onOpenBankClick'");
    target.tvOpenBank = Utils.castView(view, R.id.tvOpenBank, "field 'tvOpenBank'", TextView.class);
    openBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenBankClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenBankCity, "field 'tvOpenBankCity' and method 'onOpenBankCityClick'");
    target.tvOpenBankCity = Utils.castView(view, R.id.tvOpenBankCity, "field 'tvOpenBankCity'", TextView.class);
    openBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenBankCityClick(p0);
      }
    });
    target.tvOpenBankCityTitle = Utils.findRequiredViewAsType(source, R.id.tvOpenBankCityTitle, "field 'tvOpenBankCityTitle'", TextView.class);
    target.tvOpenBankTitle = Utils.findRequiredViewAsType(source, R.id.tvOpenBankTitle, "field 'tvOpenBankTitle'", TextView.class);
    target.tvCardNumTitle = Utils.findRequiredViewAsType(source, R.id.tvCardNumTitle, "field 'tvCardNumTitle'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onBindClick'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The agreement link is needed only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onAgreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayee2Activity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views the activity held.
    target.ivBank = null;
    target.etCardNum = null;
    target.tvOpenBank = null;
    target.tvOpenBankCity = null;
    target.tvOpenBankCityTitle = null;
    target.tvOpenBankTitle = null;
    target.tvCardNumTitle = null;
    target.cbAgreement = null;
    target.llAgreement = null;
    target.tvBind = null;

    // Removing listeners drops the anonymous objects that keep the activity as target.
    bankView.setOnClickListener(null);
    bankView = null;
    openBankView.setOnClickListener(null);
    openBankView = null;
    openBankCityView.setOnClickListener(null);
    openBankCityView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
