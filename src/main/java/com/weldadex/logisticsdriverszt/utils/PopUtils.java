/*
 * Builds three kinds of EasyPopup windows for an Activity: a single-choice list dropped down under
 * an anchor view, a bottom list with an optional header view and a cancel button, and a
 * full-screen photo viewer. Each call creates its own popup, data source and adapter, so no state
 * is shared between calls. The popup variable is captured by the row and button listeners, so any
 * of them can close it. A chosen row is reported back through OnPopItemClickListener as the row's
 * text.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.liys.doubleclicklibrary.ViewDoubleHelper;
import com.winspread.base.app.App;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

public class PopUtils {

    public void showTopPops(Activity activity, List<String> itemList, String defaultItem,
        View view, ViewGroup parentView, OnPopItemClickListener onPopItemClickListener) {
        // A null or empty list returns before any popup is created, so nothing is shown and the
        // listener is never called.
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        EasyPopup mBottomPop;
        // Full-width, content-high popup with focus and outside touch enabled; only parentView is
        // dimmed, with a dim value of 0.4 in black, not the whole screen.
        mBottomPop = EasyPopup.create()
            .setContentView(activity, R.layout.logis_view_pop_top, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.CenterPopAnim)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            //背景变暗的颜色
            .setDimColor(Color.BLACK)
            // 指定任意 ViewGroup 背景变暗
            .setDimView(parentView)
            .apply();

        // The list lives in the popup's own inflated layout, so that layout must contain an
        // EmptyRecyclerView with the id rcItems.
        EmptyRecyclerView emptyRecyclerView = mBottomPop.findViewById(R.id.rcItems);

        ItemDataSource itemDataSource = new ItemDataSource();
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(App.instance));
        ItemAdapter adapter = new ItemAdapter(activity, itemDataSource);
        emptyRecyclerView.setAdapter(adapter);

        // Each string becomes one row of the logis_item_pop_top layout, and the bind listener
        // below runs for every row as it is shown.
        itemDataSource
            .addItems(R.layout.logis_item_pop_top, itemList)
            .addOnBind(R.layout.logis_item_pop_top, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder viewHolder, Object o, int i, List<Object> payloads) {
                    TextView tvItem = (TextView) viewHolder.getChildView(R.id.tvItem);
                    ImageView ivSel = (ImageView) viewHolder.getChildView(R.id.ivSel);

                    String item = (String) o;

                    tvItem.setText(item);

                    // The tick icon shows only on the row whose text equals defaultItem; INVISIBLE
                    // rather than GONE keeps the icon's space in every row.
                    if (defaultItem != null && defaultItem.equals(item)) {
                        ivSel.setVisibility(View.VISIBLE);
                    } else {
                        ivSel.setVisibility(View.INVISIBLE);
                    }

                    ViewDoubleHelper.hookView(tvItem);

                    tvItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The text captured when the row was bound is reported first, then the
                            // popup is closed; with a null listener the tap only closes it.
                            if (onPopItemClickListener != null) {
                                onPopItemClickListener.onItemClick(item);
                            }

                            if (mBottomPop.isShowing()) {
                                mBottomPop.dismiss();
                            }
                        }
                    });
                }
            });

        // Shown as a drop-down anchored to view, after the list has been wired up.
        mBottomPop.showAsDropDown(view);
    }

    /**
     * Same list flow as showTopPops, but placed at the bottom of the window, with row backgrounds
     * chosen by position, dividers between rows and a cancel button.
     */
    public void showBottomPops(Activity activity, List<String> itemList, String defaultItem,
        View view, ViewGroup parentView, View contentView, OnPopItemClickListener onPopItemClickListener) {
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        EasyPopup mBottomPop;
        mBottomPop = EasyPopup.create()
            .setContentView(activity, R.layout.logis_view_pop_bottom, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            //背景变暗的颜色
            .setDimColor(Color.BLACK)
            // 指定任意 ViewGroup 背景变暗
            .setDimView(parentView)
            .apply();
        // The optional caller view is inserted at index 0 of llContentView, ahead of that layout's
        // existing children.
        if (contentView != null) {
            LinearLayout llContentView = mBottomPop.findViewById(R.id.llContentView);
            llContentView.addView(contentView, 0);
        }

        EmptyRecyclerView emptyRecyclerView = mBottomPop.findViewById(R.id.rcItems);

        ItemDataSource itemDataSource = new ItemDataSource();
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(App.instance));
        ItemAdapter adapter = new ItemAdapter(activity, itemDataSource);
        emptyRecyclerView.setAdapter(adapter);

        itemDataSource
            .addItems(R.layout.logis_item_pop, itemList)
            .addOnBind(R.layout.logis_item_pop, new OnBindListener() {
                @Override
                public void onBindChildViewData(ViewHolder viewHolder, Object o, int i, List<Object> payloads) {
                    TextView tvItem = (TextView) viewHolder.getChildView(R.id.tvItem);
                    View line = viewHolder.getChildView(com.megvii.meglive_sdk.R.id.line);

                    String item = (String) o;

                    tvItem.setText(item);

                    // Here the default item is marked by text colour instead of an icon.
                    if (defaultItem != null && defaultItem.equals(item)) {
                        tvItem.setTextColor(
                            ContextCompat.getColor(App.instance, com.weldadex.bankselect.R.color.color_4977fc));
                    } else {
                        tvItem.setTextColor(
                            ContextCompat.getColor(App.instance, com.weldadex.bankselect.R.color.color_333333));
                    }

                    // Backgrounds follow the row's place in the list: a single row gets the single
                    // style; otherwise index 0 gets top, the last index gets bottom and the rest
                    // get middle. For three items, i = 0 is top, i = 1 is middle and i = 2 falls
                    // to the else branch as bottom. The size > 0 check always holds here because
                    // empty lists returned early.
                    if (itemList.size() == 1) {
                        tvItem.setBackground(ContextCompat.getDrawable(App.instance, R.drawable.selector_pop_single_btn));
                    } else if (itemList.size() > 0 && i != itemList.size() - 1) {
                        if (i == 0) {
                            tvItem.setBackground(ContextCompat.getDrawable(App.instance, R.drawable.selector_pop_top_btn));
                        } else {
                            tvItem.setBackground(
                                ContextCompat.getDrawable(App.instance, R.drawable.selector_pop_middle_btn));
                        }
                    } else {
                        tvItem.setBackground(ContextCompat.getDrawable(App.instance, R.drawable.selector_pop_bottom_btn));
                    }

                    ViewDoubleHelper.hookView(tvItem);

                    tvItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (onPopItemClickListener != null) {
                                onPopItemClickListener.onItemClick(item);
                            }

                            if (mBottomPop.isShowing()) {
                                mBottomPop.dismiss();
                            }
                        }
                    });

                    //判断如果index为末尾，则隐藏横线
                    if (i == itemList.size() - 1) {
                        line.setVisibility(View.GONE);
                    } else {
                        // Rows are recycled, so the divider has to be made visible again for
                        // non-last rows that may reuse a view whose line was hidden.
                        line.setVisibility(View.VISIBLE);
                    }
                }
            });
        //点击取消，直接关闭
        View tvCancle = mBottomPop.findViewById(R.id.tvCancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomPop.isShowing()) {
                    mBottomPop.dismiss();
                }
            }
        });
        // Placed at the bottom of the window that view belongs to, with no offset.
        mBottomPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 查看照片
     */
    public void showPhotoPop(Activity activity, String url) {
        // A null or empty url shows nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EasyPopup mPhotoPop;
        // Fills the screen and dims the activity's content view with a dim value of 1, so only the
        // photo stands out.
        mPhotoPop = EasyPopup.create()
            .setContentView(activity, R.layout.logis_activity_photo_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.CenterPopAnim)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(1f)
            //背景变暗的颜色
            .setDimColor(Color.BLACK)
            // 指定任意 ViewGroup 背景变暗
            .setDimView((ViewGroup) activity.findViewById(android.R.id.content))
            .apply();

        PhotoView photoView = mPhotoPop.findViewById(com.m7.imkfsdk.R.id.photoView);

        // Loads url into the PhotoView, with a transparent placeholder resource while it loads.
        ImageLoadUtil.load(url, photoView, R.mipmap.transparent);

        // Any tap on the photo closes the viewer.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoPop.isShowing()) {
                    mPhotoPop.dismiss();
                }
            }
        });

        mPhotoPop.showAtLocation(activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Receives the text of the tapped row; it is not called on cancel or on an outside dismissal.
     */
    public interface OnPopItemClickListener {
        void onItemClick(String item);
    }
}
