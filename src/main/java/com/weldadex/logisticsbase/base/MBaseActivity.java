/*
 * Base activity that adds app-wide behavior on top of the library base class: a restart check
 * against the shared AppStatus, helpers for an optional title bar, a back button that finishes the
 * screen, and a watermark overlay. Each title-bar helper looks its views up by id on every call
 * and does nothing when the layout lacks them. onCreate sets the splash screen's status before
 * super.onCreate runs, and wires the back button and the watermark only afterwards.
 */
package com.weldadex.logisticsbase.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys.logisticsdriverszt.R;
import com.weldadex.logisticsbase.util.WatermarkBuilder;
import com.winspread.base.AppStatus;
import com.winspread.base.BasePresenter;
import com.winspread.base.util.Logger;

public abstract class MBaseActivity<P extends BasePresenter> extends com.winspread.base.MBaseActivity<P> {

    /**
     * A status of -1 makes this return true, and anything else returns false. When it returns
     * true, it resets the status to 0 and routes to the login screen with key_home_action set to
     * 1. The splash and login screens still return true but are not redirected.
     */
    @Override
    public boolean restartApp() {
        Logger.d("getAppStatus::" + AppStatus.getInstance().getAppStatus());
        if (AppStatus.getInstance().getAppStatus() == -1) {

            // The splash and login screens themselves are not redirected.
            if (!"SplashActivity".equals(getClass().getSimpleName()) && !"LoginActivity".equals(getClass().getSimpleName())) {
                Logger.d("getAppStatus::main");
                AppStatus.getInstance().setAppStatus(0);
                ARouter.getInstance()
                        .build("/logis_app/LoginActivity")
                        .withInt("key_home_action", 1)
                        .navigation();
            }
            return true;
        }
        return false;
    }

    public void setTitle(String string) {
        TextView tv = findViewById(R.id.tvTitle);
        if (null != tv) {
            tv.setText(string);
        }
    }

    @Override
    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    /**
     * colorId is a color resource id, which is resolved through resources; it is not a color
     * value.
     */
    @Override
    public void setTitleColor(int colorId) {
        RelativeLayout rlTitle = findViewById(R.id.rlTitle);
        if (null != rlTitle) {
            rlTitle.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    /**
     * Shows the bitmap and hides the right text view, so only one of the two right-hand controls
     * is visible at a time; setRightText does the reverse.
     */
    public void setRightBitmap(Bitmap bmp) {
        ImageView iv = findViewById(R.id.imgbtnRight);
        if (null != iv) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageBitmap(bmp);
        }
        TextView tv = findViewById(R.id.tvRight);
        if (null != tv) {
            tv.setVisibility(View.GONE);
        }
    }

    public void setRightBitmap(int id) {
        setRightBitmap(BitmapFactory.decodeResource(getResources(), id));
    }

    public void setRightText(String string) {
        TextView tv = findViewById(R.id.tvRight);
        if (null != tv) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(string);
        }
        ImageView iv = findViewById(R.id.imgbtnRight);
        if (null != iv) {
            iv.setVisibility(View.GONE);
        }
    }

    public void setRightText(int id) {
        setRightText(getResources().getString(id));
    }

    /**
     * 隐藏返回按钮
     */
    public void hideBack() {
        ImageView imgBack = findViewById(R.id.imgbtnBack);
        if (null != imgBack) {
            imgBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("getAppStatus::" + AppStatus.getInstance().getAppStatus() + "..." + getClass().getSimpleName());
        // Status 2 is set before super.onCreate so it is already in place while the library base
        // class's onCreate runs.
        if ("SplashActivity".equals(getClass().getSimpleName())) {
            AppStatus.getInstance().setAppStatus(2);
        }
        super.onCreate(savedInstanceState);
        ImageView imgBack = findViewById(R.id.imgbtnBack);
        if (null != imgBack) {
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // 添加水印
        WatermarkBuilder.getInstance()
                .setTextColor(0x30000000)
                .setTextSize(14)
                .setRotation(-30)
                .show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
