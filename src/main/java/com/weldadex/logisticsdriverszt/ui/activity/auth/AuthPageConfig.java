/*
 * Base for configuring the phone-number authorization page of PhoneNumberAuthHelper: each subclass
 * fills in configAuthPage, and the static init factory picks the subclass from a numeric type. It
 * keeps the activity, its application context and the helper for subclasses to use. Two helpers
 * are shared with subclasses: one builds a centered "switch" text view, and one records the screen
 * size in dp, swapped to match the activity's requested orientation, in orientedWidth and
 * orientedHeight.
 */
package com.weldadex.logisticsdriverszt.ui.activity.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

public abstract class AuthPageConfig {
    public Activity activity;
    public Context context;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Width and height in dp as seen in the chosen orientation; they stay 0 until
     * updateOrientedSize runs.
     */
    public int orientedWidth, orientedHeight;

    public AuthPageConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // The application context is used only for resources; views are built with the activity
        // itself.
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public void onResume() {

    }

    public abstract void configAuthPage();

    /**
     * The view carries RelativeLayout params, so it only lays out as intended inside a
     * RelativeLayout. Despite the parameter name, bottomY becomes the top margin in dp, and the
     * height is fixed at 50dp.
     */
    protected View createSwitchMsgView(int bottomY) {
        TextView msgBtn = new TextView(activity);
        RelativeLayout.LayoutParams msgBtnRlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(50));
        msgBtnRlp.setMargins(0, ScreenUtils.dp2px(bottomY), 0, 0);
        msgBtnRlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        msgBtn.setText(R.string.switch_msg);
        msgBtn.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
        msgBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msgBtn.setLayoutParams(msgBtnRlp);
        return msgBtn;
    }

    /**
     * Example: a 1080x1920 px window at density 3 gives 360x640 dp. A landscape request maps to
     * ROTATION_90, so the fields become width 640 and height 360. A portrait request keeps
     * 360x640.
     */
    protected void updateOrientedSize(int activityOrientation) {
        int orientation;
        //屏幕高度（dp）
        int screenHeightDp = ScreenUtils.px2dp(ScreenUtils.getWindowHeight(activity));
        //屏幕宽度（dp）
        int screenWidthDp = ScreenUtils.px2dp(ScreenUtils.getWindowWidth(activity));
        int screenOrientation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND is resolved to the activity's own requested orientation before the switch.
        if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) activityOrientation = activity.getRequestedOrientation();
        switch (activityOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                orientation = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                orientation = Surface.ROTATION_180;
                break;
            default:
                // 其他方向沿用当前屏幕旋转角度
                orientation = screenOrientation;
                break;
        }
        // Portrait values keep the window's width and height, and landscape values swap them. Any
        // other rotation value leaves both fields unchanged.
        switch (orientation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                //竖屏
                orientedWidth = screenWidthDp;
                orientedHeight = screenHeightDp;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                //横屏
                orientedWidth = screenHeightDp;
                orientedHeight = screenWidthDp;
                break;
            default:
                break;
        }
    }

    /**
     * Returns an AuthPageType2 for type 2 and null for any other type, so callers must handle
     * null.
     */
    public static AuthPageConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        switch (type) {
            case 2:
                return new AuthPageType2(activity, authHelper);
        }
        return null;
    }
}
