/*
 * Connects AgreementActivity to its layout. The constructor looks up llPayees and the two
 * agreement rows in the given view tree and sends each row's taps to its handler through a
 * debouncing listener. unbind undoes all of this. The one-argument constructor uses the window's
 * decor view as the tree, so the content view must already be set.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View rlTransAgreementView;

  private View rlZxAgreementView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the tree, and the message names the field or
    // method. A layout without one of the three ids therefore fails when binding, not on first
    // use.
    target.llPayees = Utils.findRequiredViewAsType(source, R.id.llPayees, "field 'llPayees'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlTransAgreement, "method 'onTransAgreementClick'");
    rlTransAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransAgreementClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlZxAgreement, "method 'onZxAgreementClick'");
    rlZxAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZxAgreementClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPayees = null;

    // The listeners are cleared so these views no longer hold a reference to the activity.
    rlTransAgreementView.setOnClickListener(null);
    rlTransAgreementView = null;
    rlZxAgreementView.setOnClickListener(null);
    rlZxAgreementView = null;
  }
}
