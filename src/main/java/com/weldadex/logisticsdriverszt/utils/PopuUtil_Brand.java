/*
 * Shows a multi-select grid of oil brands below an anchor view, with a select-all checkbox and
 * confirm and cancel buttons. Taps change each OilBrandVo.DataBean's click flag in place and keep
 * list_click_item, a copy of list_clicks holding "1" or "0" per brand index, in step. type_where
 * records whether confirm closed the window; the dismiss listener reads it and reports either the
 * edited copy with 1 or the caller's original list_clicks with 0. The static popup, view and
 * adapter are cleared on every dismiss.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.network.vo.OilBrandVo;
import com.winspread.base.util.ToastUtil;
import com.wyh.slideAdapter.ItemBind;
import com.wyh.slideAdapter.ItemView;
import com.wyh.slideAdapter.SlideAdapter;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PopuUtil_Brand {
    private static PopupWindow popupWindow;
    private static View inflate;
    private static SlideAdapter adapter;
    /**
     * Set to 1 only by a confirm with at least one brand selected; reset to -1 on each show and on
     * cancel.
     */
    private static int type_where = -1;
    private static List<String> list_click_item = new ArrayList<>();

    public static void backgroundAlpha(float bgAlpha, Activity mActivity) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 透明度
        mActivity.getWindow().setAttributes(lp);
    }

    public static void showPopupwindow(final Context context, final List<OilBrandVo.DataBean> poplists, final List<String> list_clicks,
            View view, final String brands, final PopuStatus popuStatus) {
        // Resetting here keeps an earlier confirm from being reported for this popup.
        type_where = -1;
        list_click_item.clear();
        // list_clicks must have an entry for every index of poplists, because row taps and
        // select-all replace entries with set rather than adding them.
        list_click_item.addAll(list_clicks);
        if (popupWindow == null && inflate == null) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_popu_oil_brand, null);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        // Reports the result of every dismiss, whether from confirm, cancel or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The fields are cleared before the callback, so popupDismiss can open a new popup
                // straight away.
                popupWindow = null;
                inflate = null;
                adapter = null;
                if (type_where == 1) {
                    popuStatus.popupDismiss(list_click_item, 1);

                } else {
                    // Cancel and outside touches report the list exactly as passed in; the click
                    // flags in poplists keep whatever the user changed.
                    popuStatus.popupDismiss(list_clicks, 0);
                }
            }
        });
        TextView item_popu_brand_sure = inflate.findViewById(R.id.item_popu_brand_sure);
        item_popu_brand_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm counts selected brands from poplists itself; with none selected it only
                // shows a short toast, and the popup stays open.
                int itemSum = 0;
                for (int i = 0; i < poplists.size(); i++) {
                    if (poplists.get(i).isClick()) {
                        itemSum = itemSum + 1;
                    }
                }
                if (itemSum == 0) {
                    ToastUtil.showShortlToast("请至少选择一个品牌");
                } else {
                    type_where = 1;
                    popupWindow.dismiss();
                }
            }
        });
        TextView item_popu_brand_cancle = inflate.findViewById(R.id.item_popu_brand_cancle);
        item_popu_brand_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_where = -1;
                popupWindow.dismiss();
            }
        });
        final CheckBox item_popu_checkbox = inflate.findViewById(R.id.item_popu_checkbox);

        item_popu_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state after the click decides the direction: checked marks every
                // brand and every list entry "1", unchecked clears them all to "0", and then the
                // grid is redrawn.
                if (item_popu_checkbox.isChecked()) {
                    for (int i = 0; i < poplists.size(); i++) {
                        poplists.get(i).setClick(true);
                    }
                    for (int i = 0; i < list_click_item.size(); i++) {
                        list_click_item.set(i, "1");
                    }
                } else {
                    for (int i = 0; i < poplists.size(); i++) {
                        poplists.get(i).setClick(false);
                    }
                    for (int i = 0; i < list_click_item.size(); i++) {
                        list_click_item.set(i, "0");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        RecyclerView recy = inflate.findViewById(R.id.item_popu_recycler);
        // Four brands per grid row.
        recy.setLayoutManager(new GridLayoutManager(context, 4));
        ItemBind<OilBrandVo.DataBean> baseItemAdapter = new ItemBind<OilBrandVo.DataBean>() {
            @Override
            public void onBind(ItemView holder, OilBrandVo.DataBean item, final int position) {
                final AutofitTextView status = (AutofitTextView) holder.getView(R.id.item_poputext1);
                if (item.isClick()) {
                    status.setTextColor(context.getResources().getColor(com.m7.imkfsdk.R.color.white));
                    status.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_click));
                } else {
                    status.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                    status.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_norml));
                }
                status.setText(item.getGasBrandName() + "");

                holder.getView(R.id.item_populistiem_layouts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap toggles that brand and its list entry and restyles the cell at
                        // once; the full refresh that follows also re-runs the checkbox sync
                        // below.
                        if (poplists.get(position).isClick()) {
                            poplists.get(position).setClick(false);
                            list_click_item.set(position, "0");
                            status.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                            status.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_norml));
                        } else {
                            list_click_item.set(position, "1");
                            poplists.get(position).setClick(true);
                            status.setTextColor(context.getResources().getColor(com.m7.imkfsdk.R.color.white));
                            status.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_click));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                // Every bind recounts the selection to sync the select-all box: with 4 brands all
                // selected it is checked, and with 3 of 4 it is cleared. An empty list also counts
                // as all selected, because 0 equals 0.
                int sum = 0;
                for (int i = 0; i < poplists.size(); i++) {
                    if (poplists.get(i).isClick()) {
                        sum = sum + 1;
                    }
                }
                if (sum == poplists.size()) {
                    item_popu_checkbox.setChecked(true);
                } else {
                    item_popu_checkbox.setChecked(false);
                }
            }
        };
        adapter = SlideAdapter.load(poplists)
                .bind(baseItemAdapter)
                .item(R.layout.item_popu_listbrand).into(recy);
        adapter.notifyDataSetChanged();
        // popupShow fires only after the grid adapter is attached.
        popuStatus.popupShow();
    }

    public interface PopuStatus {
        void popupShow();

        /**
         * list_clicks is the "1"/"0" flag list; positon is 1 after a confirm and 0 otherwise.
         */
        void popupDismiss(List<String> list_clicks, int positon);
    }
}
