/*
 * Binds AccountActivity's views and click handling for ButterKnife. The constructor looks up each
 * id in the source view and stores the view in the matching activity field. For eight rows plus
 * tvLogout, it installs a debouncing listener that forwards to onViewClicked, and it keeps its own
 * reference to each of those clickable views. unbind reverses all of this by nulling the
 * activity's fields, removing the listeners and dropping its references, and it works only once.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverszt.R;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AccountActivity target;

    /**
     * Nine clickable views are kept here so unbind can detach their listeners even after the
     * activity's fields are cleared. logoutView has no activity field, so this is its only handle.
     */
    private View identityView;
    private View realNameAuthView;
    private View logoutView;
    private View modifyPhoneView;
    private View modifyPwdView;
    private View transportContractView;
    private View deviceView;
    private View delAccountView;
    private View wxMinprogramView;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        // Uses the window's decor view as the root for lookups, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step, and the description string names the
        // field in the error raised if the id is missing or has the wrong type.
        target.tvIdentityStatus = Utils.findRequiredViewAsType(source, R.id.tvIdentityStatus,
                "field 'tvIdentityStatus'", TextView.class);
        target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tvRealNameStatus,
                "field 'tvRealNameStatus'", TextView.class);
        target.tvModifyPhone = Utils.findRequiredViewAsType(source, R.id.tvModifyPhone,
                "field 'tvModifyPhone'", TextView.class);
        target.tvModifyPwd = Utils.findRequiredViewAsType(source, R.id.tvModifyPwd,
                "field 'tvModifyPwd'", TextView.class);
        // Each clickable row is looked up once, then cast into its field, kept as a raw view, and
        // given a listener. That is why the description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.rlIdentity, "field 'rlIdentity' and method 'onViewClicked'");
        target.rlIdentity = Utils.castView(view, R.id.rlIdentity, "field 'rlIdentity'", RelativeLayout.class);
        identityView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession. Every
        // listener calls the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRealNameAuth, "field 'rlRealNameAuth' and method 'onViewClicked'");
        target.rlRealNameAuth = Utils.castView(view, R.id.rlRealNameAuth, "field 'rlRealNameAuth'", RelativeLayout.class);
        realNameAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWxMinprogram, "field 'rlWxMinprogram' and method 'onViewClicked'");
        target.rlWxMinprogram = Utils.castView(view, R.id.rlWxMinprogram, "field 'rlWxMinprogram'", RelativeLayout.class);
        wxMinprogramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTransportContract, "field 'rlTransportContract' and method 'onViewClicked'");
        target.rlTransportContract = Utils.castView(view, R.id.rlTransportContract, "field 'rlTransportContract'", RelativeLayout.class);
        transportContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlModifyPhone, "field 'rlModifyPhone' and method 'onViewClicked'");
        target.rlModifyPhone = Utils.castView(view, R.id.rlModifyPhone, "field 'rlModifyPhone'", RelativeLayout.class);
        modifyPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlModifyPwd, "field 'rlModifyPwd' and method 'onViewClicked'");
        target.rlModifyPwd = Utils.castView(view, R.id.rlModifyPwd, "field 'rlModifyPwd'", RelativeLayout.class);
        modifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlDevice, "field 'rlDevice' and method 'onViewClicked'");
        target.rlDevice = Utils.castView(view, R.id.rlDevice, "field 'rlDevice'", RelativeLayout.class);
        deviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlDelAccount, "field 'rlDelAccount' and method 'onViewClicked'");
        target.rlDelAccount = Utils.castView(view, R.id.rlDelAccount, "field 'rlDelAccount'", RelativeLayout.class);
        delAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvLogout only feeds onViewClicked, so there is no cast and no activity field.
        view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field, including tvModifyPwd, which was bound but never given a
        // listener.
        target.tvIdentityStatus = null;
        target.tvRealNameStatus = null;
        target.tvModifyPhone = null;
        target.tvModifyPwd = null;
        target.rlIdentity = null;
        target.rlRealNameAuth = null;
        target.rlWxMinprogram = null;
        target.rlTransportContract = null;
        target.rlModifyPhone = null;
        target.rlModifyPwd = null;
        target.rlDevice = null;
        target.rlDelAccount = null;

        // Each listener is removed before its reference is dropped, so clicks no longer reach the
        // activity after unbind.
        identityView.setOnClickListener(null);
        identityView = null;
        realNameAuthView.setOnClickListener(null);
        realNameAuthView = null;
        wxMinprogramView.setOnClickListener(null);
        wxMinprogramView = null;
        transportContractView.setOnClickListener(null);
        transportContractView = null;
        modifyPhoneView.setOnClickListener(null);
        modifyPhoneView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        deviceView.setOnClickListener(null);
        deviceView = null;
        delAccountView.setOnClickListener(null);
        delAccountView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
