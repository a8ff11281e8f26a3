/*
 * Shows a fixed grid of thirteen labelled TextViews below an anchor view as a single-choice
 * picker, highlighting the one whose text equals types. A tap restyles the choices, reports the
 * tapped view's text through PopuStatus and closes the window. The dismiss listener then also
 * reports "-1" and clears the static popup, view and array. The popup is rebuilt whenever it is
 * missing or was inflated for a different Context.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m7.imkfsdk.R;
import com.wyh.slideAdapter.SlideAdapter;

import java.util.ArrayList;

public class PopuUtil_code {
    private static PopupWindow popupWindow;
    private static View inflate;
    private static SlideAdapter adapter;
    private static TextView[] views;

    /**
     * The same window-alpha helper as in the other pop utilities; it changes the entire activity
     * window, not just the popup.
     */
    public static void backgroundAlpha(float bgAlpha, Activity mActivity) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 透明度
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Styles each view by comparing its current text with types and installs its click listener:
     * the match gets white text on the click shape, and all others get dark text on the normal
     * shape.
     */
    private static void initViews(final Context context, final TextView[] views,
            final PopuStatus popuStatus, final String types) {
        for (final TextView view : views) {
            if (view.getText().toString().equals(types)) {
                // R in this file is com.m7.imkfsdk.R, so white comes from that library, while
                // layouts, ids and drawables are taken from the app's R by full name.
                view.setTextColor(context.getResources().getColor(R.color.white));
                view.setBackground(context.getResources()
                        .getDrawable(com.ys.logisticsdriverszt.R.drawable.item_shape_popu_click));
            } else {
                view.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                view.setBackground(context.getResources()
                        .getDrawable(com.ys.logisticsdriverszt.R.drawable.item_shape_popu_norml));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // Re-running initViews resets every view to the styling for types and replaces
                    // every listener, and the tapped view is then highlighted on top of that.
                    initViews(context, views, popuStatus, types);
                    view.setTextColor(context.getResources().getColor(R.color.white));
                    view.setBackground(context.getResources()
                            .getDrawable(com.ys.logisticsdriverszt.R.drawable.item_shape_popu_click));
                    // The tapped view's text is reported here, and the dismiss that follows makes
                    // the listener report "-1", so callers receive two calls for each selection.
                    popuStatus.popupDismiss(view.getText().toString());
                    popupWindow.dismiss();
                }
            });
        }
    }

    public static void showPopupwindow(final Context context, ArrayList<String> poplists,
            View view, final String types, final PopuStatus popuStatus) {
        // A window inflated under another Context is not reused; a missing window, a missing view
        // or a different Context each trigger a new inflate.
        if (popupWindow == null || inflate == null || inflate.getContext() != context) {
            inflate = LayoutInflater.from(context).inflate(com.ys.logisticsdriverszt.R.layout.item_oil_setoil, null);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The callback runs before the static fields are cleared.
                popuStatus.popupDismiss("-1");
                popupWindow = null;
                inflate = null;
                views = null;
            }
        });

        TextView item_oil_poputext1 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext1);
        TextView item_oil_poputext2 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext2);
        TextView item_oil_poputext3 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext3);
        TextView item_oil_poputext4 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext4);
        TextView item_oil_poputext5 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext5);
        TextView item_oil_poputext6 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext6);
        TextView item_oil_poputext7 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext7);
        TextView item_oil_poputext8 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext8);
        TextView item_oil_poputext9 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext9);
        TextView item_oil_poputext10 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext10);
        TextView item_oil_poputext11 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext11);
        TextView item_oil_poputext12 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext12);
        TextView item_oil_poputext13 = inflate.findViewById(com.ys.logisticsdriverszt.R.id.item_oil_poputext13);
        // The array runs from item_oil_poputext1 to item_oil_poputext13, and each id must exist in
        // the layout, or initViews fails on a null view.
        views = new TextView[]{item_oil_poputext1, item_oil_poputext2,
                item_oil_poputext3, item_oil_poputext4, item_oil_poputext5, item_oil_poputext6,
                item_oil_poputext7, item_oil_poputext8, item_oil_poputext9, item_oil_poputext10,
                item_oil_poputext11, item_oil_poputext12, item_oil_poputext13};
        initViews(context, views, popuStatus, types);

        popuStatus.popupShow();
    }

    public interface PopuStatus {
        void popupShow();

        /**
         * text is the chosen label, or "-1" on any dismiss.
         */
        void popupDismiss(String text);
    }
}
