/*
 * Binds the profile views of HaierMeFragment and wires two click handlers: the avatar image calls
 * onAvatarClick and the rlAuth view calls onAuthClick. Both clicks go through
 * DebouncingOnClickListener, which ignores rapid repeated clicks. The clicked views are kept in
 * fields so unbind can remove their listeners before dropping them.
 */
package com.weldadex.logisticsdriverszt.haier.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

public class HaierMeFragment_ViewBinding implements Unbinder {
    private HaierMeFragment target;

    private View avatarView;
    private View authView;

    @UiThread
    public HaierMeFragment_ViewBinding(final HaierMeFragment target, View source) {
        this.target = target;

        // The avatar is looked up once and serves both as the ivAvatar field and as the click
        // source; castView throws if it is not a ProgressImageView.
        View view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onAvatarClick'");
        target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ProgressImageView.class);
        avatarView = view;
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAvatarClick(view);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvDriverLicenseHint = Utils.findRequiredViewAsType(source, R.id.tvDriverLicenseHint, "field 'tvDriverLicenseHint'", TextView.class);
        target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);

        // rlAuth is used only as a click target; no fragment field holds it.
        authView = Utils.findRequiredView(source, R.id.rlAuth, "method 'onAuthClick'");
        authView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAuthClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HaierMeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStatus = null;
        target.tvDriverLicenseHint = null;
        target.rcView = null;

        // Listeners are removed because each anonymous listener captures target, so a view would
        // otherwise keep the fragment reachable.
        avatarView.setOnClickListener(null);
        avatarView = null;
        authView.setOnClickListener(null);
        authView = null;
    }
}
