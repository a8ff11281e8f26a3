/*
 * Binds each annotated view field of OilSelActivity to its view and routes clicks on tvNavi and
 * tvNext to onNaviClick and onNextClick through ButterKnife's debouncing listener. unbind undoes
 * both, clearing the fields and detaching the listeners.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.bankselect.R;
import com.winspread.base.widget.EmptyRecyclerView;

public class OilSelActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it becomes null after unbind, which makes a second unbind
   * throw.
   */
  private OilSelActivity target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View naviView;

  private View nextView;

  @UiThread
  public OilSelActivity_ViewBinding(OilSelActivity target) {
    // Binds against the window's decor view, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilSelActivity_ViewBinding(final OilSelActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle is resolved from com.weldadex.bankselect.R while the others use the app's R, matching
    // the ids given in the @BindView annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcViewType = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.rcViewType, "field 'rcViewType'", EmptyRecyclerView.class);
    target.rcViewOilNum = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.rcViewOilNum, "field 'rcViewOilNum'", EmptyRecyclerView.class);
    target.rcViewOilGun = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.rcViewOilGun, "field 'rcViewOilGun'", EmptyRecyclerView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvNormalPrice, "field 'tvNormalPrice'", TextView.class);
    target.tvCurrPrice = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvCurrPrice, "field 'tvCurrPrice'", TextView.class);
    target.tvCurrOilNo = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvCurrOilNo, "field 'tvCurrOilNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the click method for that error.
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvNavi, "field 'tvNavi' and method 'onNaviClick'");
    target.tvNavi = Utils.castView(view, com.ys.logisticsdriverszt.R.id.tvNavi, "field 'tvNavi'", TextView.class);
    naviView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after one was handled, so a rapid
    // double tap opens the navigation menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNaviClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.etPrice, "field 'etPrice'", EditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverszt.R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, com.ys.logisticsdriverszt.R.id.tvNext, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, com.ys.logisticsdriverszt.R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    // Same debounce on Next, so a quick double tap does not call onNextClick, and thus
    // createOrder, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilSelActivity target = this.target;
    // Guards against unbinding twice; target is read and nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcViewType = null;
    target.rcViewOilNum = null;
    target.rcViewOilGun = null;
    target.tvNormalPrice = null;
    target.tvCurrPrice = null;
    target.tvCurrOilNo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNavi = null;
    target.etPrice = null;
    target.ivPic = null;
    target.tvBalance = null;
    target.tvNext = null;

    // Removing the listeners drops their references to the activity before the view references are
    // released.
    naviView.setOnClickListener(null);
    naviView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
