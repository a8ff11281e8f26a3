/*
 * Wires AddVehicleActivity's views from a layout: it assigns nineteen view fields on the activity
 * and gives eight clickable views debounced listeners that forward to the activity's handler
 * methods. Each clickable view is found, cast into its field, kept in a private field here, and
 * given a listener, and unbind later uses those private fields to detach the listeners. Any id
 * named here that is absent from the layout makes the lookup throw, so the layout must hold every
 * one of them. unbind nulls every field that was set and can run only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

public class AddVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AddVehicleActivity target;

  /**
   * Each View field below keeps one clicked view so unbind can remove its listener; the listeners
   * capture target, so leaving them attached would keep the activity reachable.
   */
  private View saveView;

  private View driveLicensePhotoView;

  private View transCertiPhotoView;

  private View driveLicenseSecondPhotoView;

  private View driveLicenseThirdPhotoView;

  private View plateColorView;

  private View licencePhotoView;

  private View handCarSelectView;

  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so it is stored in its private field before the
    // next lookup overwrites it.
    View view;
    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    // Clickable views take two steps: find the view by id, then cast it to the field's type. A
    // wrong view type in the layout fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSaveClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    saveView = view;
    // Forwards to onSaveClick; the debouncing base drops a click that arrives too soon after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    // The four document photo views are ProgressImageView. Each has its own handler, so the
    // activity can tell which photo was tapped without checking the view id.
    view = Utils.findRequiredView(source, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto' and method 'onDriveLicensePhotoClick'");
    target.ivDriveLicensePhoto = Utils.castView(view, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto'", ProgressImageView.class);
    driveLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriveLicensePhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto' and method 'onTransCertiPhotoClick'");
    target.ivTransCertiPhoto = Utils.castView(view, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto'", ProgressImageView.class);
    transCertiPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransCertiPhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto' and method 'onDriveLicenseSecondPhotoClick'");
    target.ivDriveLicenseSecondPhoto = Utils.castView(view, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto'", ProgressImageView.class);
    driveLicenseSecondPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriveLicenseSecondPhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto' and method 'onDriveLicenseThirdPhotoClick'");
    target.ivDriveLicenseThirdPhoto = Utils.castView(view, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto'", ProgressImageView.class);
    driveLicenseThirdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriveLicenseThirdPhotoClick(p0);
      }
    });
    // Views without click handlers are found and typed in a single call and need no private field
    // here.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvPlateNumTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateNumTitle, "field 'tvPlateNumTitle'", TextView.class);
    target.tvPlateNumTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateNumTypeTitle, "field 'tvPlateNumTypeTitle'", TextView.class);
    target.tvPlateColor = Utils.findRequiredViewAsType(source, R.id.tvPlateColor, "field 'tvPlateColor'", TextView.class);
    // The plate color row is clickable; the separate tvPlateColor field is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.llPlateColor, "field 'llPlateColor' and method 'onPlateColorClick'");
    target.llPlateColor = Utils.castView(view, R.id.llPlateColor, "field 'llPlateColor'", LinearLayout.class);
    plateColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlateColorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLicencePhoto, "field 'ivLicencePhoto' and method 'onLicencePhotoClick'");
    target.ivLicencePhoto = Utils.castView(view, R.id.ivLicencePhoto, "field 'ivLicencePhoto'", ProgressImageView.class);
    licencePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicencePhotoClick(p0);
      }
    });
    target.tvPlateColorTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateColorTitle, "field 'tvPlateColorTitle'", TextView.class);
    // The radio group and both of its buttons are bound as plain fields; no listener is set here,
    // so any selection handling is left to the activity.
    target.rgPlateNumType = Utils.findRequiredViewAsType(source, R.id.rgPlateNumType, "field 'rgPlateNumType'", RadioGroup.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rbNormal, "field 'rbNormal'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rbNew, "field 'rbNew'", RadioButton.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
    // Its handler is selectHandCar, the one handler here without the "on" prefix.
    view = Utils.findRequiredView(source, R.id.llHandCarSelect, "field 'llHandCarSelect' and method 'selectHandCar'");
    target.llHandCarSelect = Utils.castView(view, R.id.llHandCarSelect, "field 'llHandCarSelect'", LinearLayout.class);
    handCarSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHandCar(p0);
      }
    });
    // The last lookup; its field is also the last one nulled in unbind.
    target.tvHandCarPlateNum = Utils.findRequiredViewAsType(source, R.id.tvHandCarPlateNum, "field 'tvHandCarPlateNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null. Nulling
    // this.target first makes a repeat call throw instead of clearing twice.
    AddVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, so they are null from here on and any
    // use of them after unbind fails.
    target.etPlateNum = null;
    target.tvSave = null;
    target.ivDriveLicensePhoto = null;
    target.ivTransCertiPhoto = null;
    target.ivDriveLicenseSecondPhoto = null;
    target.ivDriveLicenseThirdPhoto = null;
    target.llContent = null;
    target.tvPlateNumTitle = null;
    target.tvPlateNumTypeTitle = null;
    target.tvPlateColor = null;
    target.llPlateColor = null;
    target.ivLicencePhoto = null;
    target.tvPlateColorTitle = null;
    target.rgPlateNumType = null;
    target.rbNormal = null;
    target.rbNew = null;
    target.tvRejectReason = null;
    target.llHandCarSelect = null;
    target.tvHandCarPlateNum = null;

    // Each listener is detached before its kept view is released, so the views no longer hold the
    // anonymous listeners that point back at target.
    saveView.setOnClickListener(null);
    saveView = null;
    driveLicensePhotoView.setOnClickListener(null);
    driveLicensePhotoView = null;
    transCertiPhotoView.setOnClickListener(null);
    transCertiPhotoView = null;
    driveLicenseSecondPhotoView.setOnClickListener(null);
    driveLicenseSecondPhotoView = null;
    driveLicenseThirdPhotoView.setOnClickListener(null);
    driveLicenseThirdPhotoView = null;
    plateColorView.setOnClickListener(null);
    plateColorView = null;
    licencePhotoView.setOnClickListener(null);
    licencePhotoView = null;
    handCarSelectView.setOnClickListener(null);
    handCarSelectView = null;
  }
}
