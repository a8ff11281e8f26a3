/*
 * Connects DriverAuthFragment1 to its inflated layout. The constructor finds the avatar image,
 * both ID card images, the name and ID code inputs and two title rows, and assigns them to the
 * fragment's fields. It also sends clicks on the two card images and the avatar row to the
 * fragment's handlers. The binding keeps its own references to those three clickable views so
 * unbind can remove their listeners. Create it once after the layout exists, and call unbind
 * exactly once when the view is torn down, because a second call throws.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

public class DriverAuthFragment1_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private DriverAuthFragment1 target;

    private View idCardForgroundView;

    private View idCardBackgroundView;

    private View avatarView;

    @UiThread
    public DriverAuthFragment1_ViewBinding(final DriverAuthFragment1 target, View source) {
        this.target = target;
        target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.ivDriverAvatar, "field 'ivDriverAvatar'", ProgressImageView.class);
        // The card image is first fetched as a plain View so the same instance can be cast into
        // the fragment field and also receive the click listener. If the id is missing from the
        // layout, the lookup fails instead of returning null.
        View idCardForground = Utils.findRequiredView(source, R.id.ivIdCardForground, "field 'ivIdCardForground' and method 'onIdCardForgroundClick'");
        target.ivIdCardForground = Utils.castView(idCardForground, R.id.ivIdCardForground, "field 'ivIdCardForground'", ProgressImageView.class);
        this.idCardForgroundView = idCardForground;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap reaches
        // onIdCardForgroundClick only once.
        idCardForground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIdCardForgroundClick(view);
            }
        });
        View idCardBackground = Utils.findRequiredView(source, R.id.ivIdCardBackground, "field 'ivIdCardBackground' and method 'onIdCardBackgroundClick'");
        target.ivIdCardBackground = Utils.castView(idCardBackground, R.id.ivIdCardBackground, "field 'ivIdCardBackground'", ProgressImageView.class);
        this.idCardBackgroundView = idCardBackground;
        idCardBackground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIdCardBackgroundClick(view);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etIdCode = Utils.findRequiredViewAsType(source, R.id.etIdCode, "field 'etIdCode'", EditText.class);
        target.llIdCardTitle1 = Utils.findRequiredViewAsType(source, R.id.llIdCardTitle1, "field 'llIdCardTitle1'", LinearLayout.class);
        target.llIdCardTitle2 = Utils.findRequiredViewAsType(source, R.id.llIdCardTitle2, "field 'llIdCardTitle2'", LinearLayout.class);
        // The avatar row has no field on the fragment. It is held only in avatarView so that
        // unbind can detach its listener.
        View avatar = Utils.findRequiredView(source, R.id.llAvatar, "method 'onDriverAvatarClick'");
        this.avatarView = avatar;
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDriverAvatarClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the fragment's views are
        // cleared, so any later call sees the binding as already released.
        DriverAuthFragment1 target = this.target;
        if (target != null) {
            this.target = null;
            target.ivDriverAvatar = null;
            target.ivIdCardForground = null;
            target.ivIdCardBackground = null;
            target.etName = null;
            target.etIdCode = null;
            target.llIdCardTitle1 = null;
            target.llIdCardTitle2 = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // back into the fragment.
            this.idCardForgroundView.setOnClickListener(null);
            this.idCardForgroundView = null;
            this.idCardBackgroundView.setOnClickListener(null);
            this.idCardBackgroundView = null;
            this.avatarView.setOnClickListener(null);
            this.avatarView = null;
            return;
        }
        // Reached only when target is already null, which means unbind has already run once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
