/*
 * Shows a single-choice drop-down list of strings below an anchor view, ticks the row equal to
 * types, and reports the tapped row's index through PopuStatus. The static PopupWindow and content
 * view are reused while they exist and are cleared by the dismiss listener, so a later call builds
 * fresh ones. popupShow is called once the list is bound, and every dismiss, including one that
 * follows a tap, ends with popupDismiss(-1).
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wyh.slideAdapter.ItemBind;
import com.wyh.slideAdapter.ItemView;
import com.wyh.slideAdapter.SlideAdapter;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;

/**
 * Single-choice dropdown whose PopupWindow and content view are static and kept only while the
 * popup is showing.
 */
public class PopuUtil {
    private static PopupWindow popupWindow;
    private static View inflate;
    private static SlideAdapter adapter;
    /**
     * Sets the alpha of the whole activity window, for example 0.5f to dim it and 1f to restore
     * it; nothing in this class restores it.
     */
    public static void backgroundAlpha(float bgAlpha, Activity mActivity) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 透明度
        mActivity.getWindow().setAttributes(lp);
    }

    public static void showPopupwindow(Context context, ArrayList<String> poplists,
            View view, String types, PopuStatus popuStatus) {
        // Inflated with the caller's Context and released again when the popup is dismissed.
        if (popupWindow == null && inflate == null) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_popu_oil, null);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The empty background together with the focusable and outside-touchable settings lets a
        // touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        // Remembers which window this call showed, so its dismiss listener clears the static
        // fields only if no other window has replaced it since.
        final PopupWindow shown = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow == shown) {
                    popupWindow = null;
                    inflate = null;
                    adapter = null;
                }
                // Tapping row 2 first calls popupDismiss(2) from the row listener and then
                // popupDismiss(-1) from here, so callers also see -1 after every selection.
                popuStatus.popupDismiss(-1);
            }
        });
        RecyclerView recy = inflate.findViewById(R.id.item_popu_recycler);
        recy.setLayoutManager(new LinearLayoutManager(context));
        ItemBind<String> baseItemAdapter = new ItemBind<String>() {
            @Override
            public void onBind(ItemView holder, String item, int position) {
                final TextView item_popuitem_text = (TextView) holder.getView(R.id.item_popuitem_text);
                final ImageView popup_img = (ImageView) holder.getView(R.id.popup_img);
                // The list entry is the receiver of equals, so types may be null but every entry
                // of poplists must not be.
                if (item.equals(types)) {
                    popup_img.setVisibility(View.VISIBLE);
                } else {
                    popup_img.setVisibility(View.INVISIBLE);
                }
                item_popuitem_text.setText(item);
                holder.getView(R.id.item_populistiem_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tick is made visible and the index is reported before the window is
                        // dismissed.
                        popup_img.setVisibility(View.VISIBLE);
                        popuStatus.popupDismiss(position);

                        popupWindow.dismiss();
                    }
                });
            }
        };
        adapter = SlideAdapter.load(poplists)
                .bind(baseItemAdapter)
                .item(R.layout.item_popu_listitem).into(recy);

        popuStatus.popupShow();
    }

    public interface PopuStatus {
        void popupShow();

        void popupDismiss(int position);
    }
}
