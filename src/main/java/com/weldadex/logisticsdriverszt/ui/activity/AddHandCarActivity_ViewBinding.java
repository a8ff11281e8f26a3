/*
 * Looks up AddHandCarActivity's input, photo and button views from the window's decor view (or a
 * given root) and stores them in the activity's fields. It also sends every tap on the
 * plate-colour row, the five photo views, save and the back button to the single
 * target.onViewClicked. The view_* fields keep those clickable views so that unbind can detach
 * their listeners after clearing the activity's fields. Binding throws if any listed view is
 * missing from the layout or has the wrong type.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddHandCarActivity_ViewBinding implements Unbinder {
  private AddHandCarActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; imgbtnBack has no
   * matching field on the activity.
   */
  private View view_imgbtnBack;
  private View view_tvSave;
  private View view_ivDriveLicensePhoto;
  private View view_ivDriveLicenseSecondPhoto;
  private View view_ivLicencePhoto;
  private View view_ivTransCertiPhoto;
  private View view_llPlateColor;
  private View view_ivDriveLicenseThirdPhoto;

  @UiThread
  public AddHandCarActivity_ViewBinding(AddHandCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHandCarActivity_ViewBinding(final AddHandCarActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, which is first found, then cast into the field
    // and stored for unbind.
    View view;
    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    // The message names both the field and the handler, so a missing view reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.llPlateColor, "field 'llPlateColor' and method 'onViewClicked'");
    target.llPlateColor = Utils.castView(view, R.id.llPlateColor, "field 'llPlateColor'", LinearLayout.class);
    view_llPlateColor = view;
    // DebouncingOnClickListener drops further taps until the main thread runs its queued
    // re-enable, so a fast double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which has to tell the views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // tvPlateColor is only bound for display; taps reach the handler through llPlateColor, its
    // row.
    target.tvPlateColor = Utils.findRequiredViewAsType(source, R.id.tvPlateColor, "field 'tvPlateColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto' and method 'onViewClicked'");
    target.ivDriveLicensePhoto = Utils.castView(view, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto'", ProgressImageView.class);
    view_ivDriveLicensePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto' and method 'onViewClicked'");
    target.ivDriveLicenseSecondPhoto = Utils.castView(view, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto'", ProgressImageView.class);
    view_ivDriveLicenseSecondPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto' and method 'onViewClicked'");
    target.ivDriveLicenseThirdPhoto = Utils.castView(view, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto'", ProgressImageView.class);
    view_ivDriveLicenseThirdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLicencePhoto, "field 'ivLicencePhoto' and method 'onViewClicked'");
    target.ivLicencePhoto = Utils.castView(view, R.id.ivLicencePhoto, "field 'ivLicencePhoto'", ProgressImageView.class);
    view_ivLicencePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto' and method 'onViewClicked'");
    target.ivTransCertiPhoto = Utils.castView(view, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto'", ProgressImageView.class);
    view_ivTransCertiPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContent and tvRejectReason get fields but no listener.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view_tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
    // The back button is needed only for its click, so it is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
    view_imgbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHandCarActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so that the activity no longer holds its views after unbinding.
    target.etPlateNum = null;
    target.llPlateColor = null;
    target.tvPlateColor = null;
    target.ivDriveLicensePhoto = null;
    target.ivDriveLicenseSecondPhoto = null;
    target.ivDriveLicenseThirdPhoto = null;
    target.ivLicencePhoto = null;
    target.ivTransCertiPhoto = null;
    target.llContent = null;
    target.tvSave = null;
    target.tvRejectReason = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity as target.
    view_imgbtnBack.setOnClickListener(null);
    view_imgbtnBack = null;
    view_tvSave.setOnClickListener(null);
    view_tvSave = null;
    view_ivDriveLicensePhoto.setOnClickListener(null);
    view_ivDriveLicensePhoto = null;
    view_ivDriveLicenseSecondPhoto.setOnClickListener(null);
    view_ivDriveLicenseSecondPhoto = null;
    view_ivLicencePhoto.setOnClickListener(null);
    view_ivLicencePhoto = null;
    view_ivTransCertiPhoto.setOnClickListener(null);
    view_ivTransCertiPhoto = null;
    view_llPlateColor.setOnClickListener(null);
    view_llPlateColor = null;
    view_ivDriveLicenseThirdPhoto.setOnClickListener(null);
    view_ivDriveLicenseThirdPhoto = null;
  }
}
