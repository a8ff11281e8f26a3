// Stand-in for EasyPopup (com.zyyoona7:easypopup, not served): an android.widget.PopupWindow that dims a chosen view while shown.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow popupWindow = new PopupWindow();
    private Context context;
    private View contentView;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    /** Focusable, and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        popupWindow.setBackgroundDrawable(enable ? new ColorDrawable(Color.TRANSPARENT) : null);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return this;
    }

    /** Opacity of the dim layer, 0 to 1. */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    /** The view group to dim; without one the activity's whole window is dimmed. */
    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup apply() {
        if (dimView == null && context instanceof Activity) {
            dimView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        }
        popupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        applyDim();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        applyDim();
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void applyDim() {
        if (!backgroundDimEnable || dimView == null || dimDrawable != null) {
            return;
        }
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dimDrawable.setAlpha((int) (255 * Math.max(0f, Math.min(1f, dimValue))));
        dimView.getOverlay().add(dimDrawable);
    }

    private void clearDim() {
        if (dimView != null && dimDrawable != null) {
            dimView.getOverlay().remove(dimDrawable);
        }
        dimDrawable = null;
    }
}
