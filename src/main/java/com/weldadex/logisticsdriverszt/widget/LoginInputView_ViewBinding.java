/*
 * Connects a LoginInputView to its child views: the constructor looks up each required view by id,
 * stores it in the target's fields and sends clicks on the eye icon to onPwdShowClick through a
 * debouncing listener. unbind undoes this by clearing those fields and the click listener.
 */
package com.weldadex.logisticsdriverszt.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class LoginInputView_ViewBinding implements Unbinder {
  private LoginInputView target;

  private View contentShowView;

  @UiThread
  public LoginInputView_ViewBinding(LoginInputView target) {
    // Uses the view itself as the place to search for children.
    this(target, target);
  }

  @UiThread
  public LoginInputView_ViewBinding(final LoginInputView target, View source) {
    this.target = target;

    View view;
    target.ivStartIcon = Utils.findRequiredViewAsType(source, R.id.ivStartIcon, "field 'ivStartIcon'", ImageView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivContentShow, "field 'ivContentShow' and method 'onPwdShowClick'");
    target.ivContentShow = Utils.castView(view, R.id.ivContentShow, "field 'ivContentShow'", ImageView.class);
    contentShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPwdShowClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStartIcon = null;
    target.etText = null;
    target.ivContentShow = null;

    // Dropping the listener releases the reference it holds to the target.
    contentShowView.setOnClickListener(null);
    contentShowView = null;
  }
}
