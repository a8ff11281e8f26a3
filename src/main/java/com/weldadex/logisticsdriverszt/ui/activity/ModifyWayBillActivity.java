/*
 * Lets a driver edit a waybill's loading and unloading times, amounts and weight-note photos, then
 * submits them through WayBillPresenter. initView asks the presenter for the waybill detail and
 * builds one or two two-column photo grids. getWayBillDetailSuccess fills in the units, input
 * filters, times, amounts and existing photos. Calendar, camera and album screens report back to
 * onActivityResult, which checks the times or hands picked files to uploadPic; uploadPicSuccess
 * then appends the uploaded path to the grid named by photoSource (0 loading, 1 unloading).
 * onSaveClick gathers the form into ModifyWayBillParamVo for modify, and modifySuccess posts an
 * EventBus message and closes the screen.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.CameraLauncher;
import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.WayBillPresenter;
import com.weldadex.logisticsdriverszt.view.WaybillDetailView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.ProgressImageView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 运单修改
 */
@Route(path = "/logis_app/ModifyWayBillActivity")
public class ModifyWayBillActivity extends MBaseActivity<WayBillPresenter> implements WaybillDetailView {
    /**
     * Filled from the launching Intent before initView runs; the same id is used to load the
     * detail and in the save request.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * When true, the unloading section is hidden, its grid is never set up, and the flag is also
     * passed to modify on save.
     */
    @Autowired(name = "waitUpload")
    boolean waitUpload;
    @BindView(R.id.tvLoadUnit)
    TextView tvLoadUnit;
    @BindView(R.id.etLoadWeight)
    EditText etLoadWeight;
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    @BindView(R.id.rcViewLoadPhotos)
    EmptyRecyclerView rcViewLoadPhotos;
    @BindView(R.id.tvUnLoadUnit)
    TextView tvUnLoadUnit;
    @BindView(R.id.etUnLoadWeight)
    EditText etUnLoadWeight;
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;
    @BindView(R.id.rcViewUnLoadPhotos)
    EmptyRecyclerView rcViewUnLoadPhotos;
    @BindView(R.id.tvUnLoadTitle)
    TextView tvUnLoadTitle;
    @BindView(R.id.llUnLoadMsg)
    LinearLayout llUnLoadMsg;

    /**
     * Index 0 always holds the empty-path "add" tile added in initView; uploaded or server photo
     * paths follow it.
     */
    private ItemDataSource loadPhotoItems = new ItemDataSource();
    /**
     * Image view of the loading grid's add tile, captured when position 0 is bound. It is passed
     * to uploadPic and its progress state blocks a second pick while an upload runs.
     */
    private ProgressImageView loadPhotoView;
    private ItemAdapter loadPhotoAdapter;

    /**
     * Unloading counterpart of loadPhotoView; stays null when waitUpload is true because that grid
     * is never bound.
     */
    private ProgressImageView unloadPhotoView;
    private ItemAdapter unloadPhotoAdapter;
    private ItemDataSource unloadPhotoItems = new ItemDataSource();
    /**
     * Last detail received from the presenter; null until getWayBillDetailSuccess runs with a
     * non-null result, and save refuses to submit while it is null.
     */
    private OrderListDetailVo orderDetail;
    /**
     * Each entry still active when the activity is destroyed is disposed in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_modify_waybill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        // attachView must run before initView, which calls mPresenter straight away.
        mPresenter = new WayBillPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.waybill_modify_msg);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The detail reply appends photos through the adapters created below, so the grids must
        // exist by the time it is handled.
        mPresenter.getWayBillDetail(waybillId);
        // Two columns with vertical scrolling turned off, so the grid grows to show every tile
        // instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoadPhotos.setLayoutManager(layoutManager);

        loadPhotoAdapter = new ItemAdapter(activity, loadPhotoItems);
        rcViewLoadPhotos.setAdapter(loadPhotoAdapter);
        // The empty path creates the add tile at index 0, ahead of any photos from the detail
        // reply.
        addLoadPhoto("");

        // Only the loading grid is built when waitUpload is set; unloadPhotoAdapter stays null in
        // that case.
        if (waitUpload) {
            tvUnLoadTitle.setVisibility(View.GONE);
            llUnLoadMsg.setVisibility(View.GONE);
        } else {
            tvUnLoadTitle.setVisibility(View.VISIBLE);
            llUnLoadMsg.setVisibility(View.VISIBLE);
            GridLayoutManager unloadLayoutManager = new GridLayoutManager(App.instance, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcViewUnLoadPhotos.setLayoutManager(unloadLayoutManager);

            unloadPhotoAdapter = new ItemAdapter(activity, unloadPhotoItems);
            rcViewUnLoadPhotos.setAdapter(unloadPhotoAdapter);
            addUnloadPhoto("");
        }

    }

    @Override
    public void getWayBillDetailSuccess(OrderListDetailVo result) {
        // A null result is ignored, leaving the form empty and orderDetail null, so a later save
        // shows the failure toast.
        if (result != null) {
            this.orderDetail = result;
            // Goods unit codes choose the label and input rules. "01" and "02" allow editing with
            // 3 as the filter's last argument. "03" disables both inputs and passes 0 there. Any
            // other code leaves the labels and filters unchanged. All three cases use the same 0.0
            // to 999.999 bounds.
            if ("01".equals(result.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.me_vehicle_weight_unit));
                tvUnLoadUnit.setText(getResources().getString(R.string.me_vehicle_weight_unit));
                etLoadWeight.setEnabled(true);
                etUnLoadWeight.setEnabled(true);
                etLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 999.999, 3)});
                etUnLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 999.999, 3)});
            } else if ("02".equals(result.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.order_list_unit_cubic_metre));
                tvUnLoadUnit.setText(getResources().getString(R.string.order_list_unit_cubic_metre));
                etLoadWeight.setEnabled(true);
                etUnLoadWeight.setEnabled(true);
                etLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 999.999, 3)});
                etUnLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 999.999, 3)});
            } else if ("03".equals(result.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.order_list_unit_car));
                tvUnLoadUnit.setText(getResources().getString(R.string.order_list_unit_car));
                etLoadWeight.setEnabled(false);
                etUnLoadWeight.setEnabled(false);
                etLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 999.999, 0)});
                etUnLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 999.999, 0)});
            }
            tvLoadTime.setText(result.getLoadingTime());
            tvUnLoadTime.setText(result.getUnloadTime());
            etLoadWeight.setText(UnitUtil.getWeightFormat(result.getLoadingAmount()));
            etUnLoadWeight.setText(UnitUtil.getWeightFormat(result.getUnloadAmount()));

            // Entries with an empty path are skipped, so no second blank tile appears beside the
            // add tile.
            for (OrderListDetailVo.LoadingPhoto photo : result.getLoadingPhotos()) {
                if (!TextUtils.isEmpty(photo.getPath())) {
                    addLoadPhoto(photo.getPath());
                }
            }

            for (OrderListDetailVo.UnloadPhoto photo : result.getUnloadPhotos()) {
                // The waitUpload check keeps server unload photos out of the list when the
                // unloading adapter was never created.
                if (!waitUpload && !TextUtils.isEmpty(photo.getPath())) {
                    addUnloadPhoto(photo.getPath());
                }
            }
        }
    }

    @Override
    public void modifySuccess() {
        // Posts code 8195 with no payload to EventBus subscribers before the success toast, then
        // closes this screen.
        EventBus.getDefault().post(new Message2<>(8195, null));
        showToast(R.string.goods_src_modify_price_success);
        finish();
    }

    @OnClick(R.id.tvLoadTime)
    public void onLoadTimeClick(View v) {
        // The chosen day comes back in onActivityResult under REQUEST_LOAD_TIME as a Calendar in
        // the "calendarDay" extra.
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_LOAD_TIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its own request code and RESULT_OK. A cancelled picker, or any
        // other code, changes nothing.
        if (requestCode == AppConstants.REQUEST_LOAD_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar date = (Calendar) data.getSerializableExtra("calendarDay");
                if (date != null) {
                    // 判断装车时间是否大于卸车时间
                    String unloadTime = tvUnLoadTime.getText().toString().trim();
                    // With no unloading time shown, only the future-time check applies. Otherwise
                    // a load time strictly after the unloading time is rejected, and equal times
                    // pass.
                    if (!TextUtils.isEmpty(unloadTime)) {
                        Date uDate = DateUtils.getDate(unloadTime, "yyyy-MM-dd HH:mm:ss");
                        Date lDate = date.getTime();
                        if (lDate.getTime() > uDate.getTime()) {
                            showToast(R.string.load_time_later_unload_time);
                            return;
                        }
                    }
                    // A load time later than the device clock is rejected, and the shown text
                    // keeps its old value.
                    if (date.getTime().getTime() > System.currentTimeMillis()) {
                        showToast(R.string.unload_time_later_curr_time);
                        return;
                    }
                    // Written back in the same pattern that the unload branch parses, so the next
                    // comparison can read it.
                    tvLoadTime.setText(DateUtils.format(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == AppConstants.REQUEST_UNLOAD_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar date = (Calendar) data.getSerializableExtra("calendarDay");
                if (date != null) {
                    // 判断装车时间是否大于卸车时间
                    String startTime = tvLoadTime.getText().toString().trim();
                    // Mirrors the load branch: an unload time strictly before the shown loading
                    // time is rejected, and equal times are accepted.
                    if (!TextUtils.isEmpty(startTime)) {
                        Date sDate = DateUtils.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                        Date eDate = date.getTime();
                        if (eDate.getTime() < sDate.getTime()) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                    }
                    if (date.getTime().getTime() > System.currentTimeMillis()) {
                        showToast(R.string.unload_time_later_curr_time);
                        return;
                    }
                    // Only reached when both checks pass; a rejected pick leaves the previous
                    // unloading time in place.
                    tvUnLoadTime.setText(DateUtils.format(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == AppConstants.REQUEST_LOAD_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera returns the file location in "savePath". Source 0 tells
                // uploadPicSuccess to add the result to the loading grid, and loadPhotoView
                // receives the upload progress.
                String url = data.getStringExtra("savePath");
                mPresenter.uploadPic(url, loadPhotoView, 0);

            }
        } else if (requestCode == AppConstants.REQUEST_LOAD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Only the first selected photo is uploaded; an empty or missing list does
                // nothing.
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    String url = photo.path;
                    mPresenter.uploadPic(url, loadPhotoView, 0);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_UNLOAD_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String url = data.getStringExtra("savePath");
                // Same as the loading camera case, but source 1 routes the result to the unloading
                // grid and unloadPhotoView.
                mPresenter.uploadPic(url, unloadPhotoView, 1);

            }
        } else if (requestCode == AppConstants.REQUEST_UNLOAD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    String url = photo.path;
                    mPresenter.uploadPic(url, unloadPhotoView, 1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null entries and ones already disposed are skipped; every other entry is disposed once.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @OnClick(R.id.tvUnLoadTime)
    public void onUnLoadTimeClick(View v) {
        // Returns through onActivityResult under REQUEST_UNLOAD_TIME, where it is checked against
        // the loading time and the clock.
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_UNLOAD_TIME);
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View v) {
        String load = etLoadWeight.getText().toString().trim();
        String unLoad = etUnLoadWeight.getText().toString().trim();
        // Copies every item in each grid, including the empty-path add tile at index 0, so later
        // edits to the grids do not change the request.
        ArrayList loadItems = new ArrayList<>(loadPhotoItems.getItems());
        ArrayList unloadItems = new ArrayList<>(unloadPhotoItems.getItems());
        ModifyWayBillParamVo p = new ModifyWayBillParamVo();
        p.setWaybillId(waybillId);
        // The times are sent exactly as displayed, in the yyyy-MM-dd HH:mm:ss text set by the
        // detail reply or the pickers.
        p.setLoadingTime(tvLoadTime.getText().toString());
        p.setUnloadTime(tvUnLoadTime.getText().toString());
        p.setLoadingAmount(load);
        p.setUnloadAmount(unLoad);
        p.setLoadPhotos(loadItems);
        p.setUnloadPhotos(unloadItems);
        if (orderDetail != null) {
            // For business type "02", the payment fields from the loaded detail are sent back
            // unchanged alongside the edits.
            if ("02".equals(orderDetail.getBusinessType())) {
                p.setFirstPayment(orderDetail.getFirstPayment());
                p.setArrivePayment(orderDetail.getArrivePayment());
                p.setReceiptPayment(orderDetail.getReceiptPayment());
                p.setRealDriverOilPrice(orderDetail.getOilPayment());
                p.setRealDriverLNGPrice(orderDetail.getLngPayment());
            }
            // waitUpload, the auto-generate weight-note flag and the system source from the detail
            // decide how the presenter handles the request. On success it calls modifySuccess.
            mPresenter.modify(p, waitUpload, orderDetail.getAutoGenerateWeightNote(), orderDetail.getSysSource());
        } else {
            // The request is never built when the detail failed to load, because the payment and
            // flag values come from orderDetail.
            ToastUtil.showShortlToast(getResources().getString(R.string.order_list_detail_get_failure));
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> result, int photoSource) {
        // Only the first returned path is used; an empty or null list adds nothing, and any
        // photoSource other than 0 or 1 is ignored.
        if (result != null && result.size() > 0) {
            UploadVo photo = result.get(0);
            if (photoSource == 0) {
                addLoadPhoto(photo.getPath());
            } else if (photoSource == 1) {
                addUnloadPhoto(photo.getPath());
            }

        }
    }

    /**
     * Appends one tile holding relPath to the unloading grid and registers how it is drawn:
     * position 0 is the add tile that opens the photo picker, and later positions show a photo
     * with a delete button. It uses unloadPhotoAdapter, so it must only run after initView created
     * it, which happens only when waitUpload is false.
     */
    private void addUnloadPhoto(String relPath) {
        unloadPhotoItems.addItem(R.layout.logis_item_weight_pic, relPath)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object item, int position, List<Object> payloads) {
                        // Holders are kept out of recycling, so each row keeps the listeners bound
                        // with its own position.
                        holder.setIsRecyclable(false);
                        View ll = holder.getChildView(R.id.ivLoadWeight);
                        // Tile size comes from the window width minus 44dp, split over two
                        // columns, with a 69:43 aspect ratio. For example, a 1080px window at
                        // density 3 gives 44dp = 132px, itemW = 948, width = 474 and height =
                        // (int)(474 * 43 / 69) = 295.
                        double w = ScreenUtils.getWindowWidth(activity);
                        double p = ScreenUtils.dp2px(44.0F);
                        double itemW = w - p;
                        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
                        layoutParams.width = (int) (itemW / 2);
                        layoutParams.height = (int) (itemW / 2 * 43 / 69);
                        ll.setLayoutParams(layoutParams);

                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
                        // The add tile at index 0 cannot be deleted, so it always stays first.
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is built on the current foreground activity, and its
                                // confirm action alone removes the tile.
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                                            dialog.dismiss();
                                            // Removes by the position captured at bind time;
                                            // notifyDataSetChanged then rebinds every row, so the
                                            // remaining tiles get their new positions.
                                            unloadPhotoItems.remove(position);
                                            unloadPhotoAdapter.notifyDataSetChanged();
                                        });

                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String url = (String) item;
                        // Only the add tile's view is kept, because uploads show their progress on
                        // it.
                        if (position == 0) {
                            unloadPhotoView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                        }
                        ImageLoadUtil.load(url, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.re_upload);
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    // While an upload is still showing progress on the add tile,
                                    // taps are ignored so a second file cannot be picked.
                                    if (unloadPhotoView != null && unloadPhotoView.getShowProgress()) {
                                        return;
                                    }
                                    // Album and camera results come back under the unloading
                                    // request codes. The camera writes to the weight-paper file
                                    // path from FileUtils.
                                    showPhotoSourcePop(AppConstants.REQUEST_UNLOAD_ALBUM, AppConstants.REQUEST_UNLOAD_CAMERA, FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                } else {
                                    // Photo tiles open a preview of their own path instead of the
                                    // picker.
                                    new PopUtils().showPhotoPop(activity, url);
                                }
                            }
                        });
                    }
                });
        // Refreshes the grid so the new tile is bound, which also rebinds the add tile and
        // recaptures unloadPhotoView.
        unloadPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Same tile logic as addUnloadPhoto, but for loadPhotoItems and loadPhotoAdapter, with loading
     * request codes. Because initView creates the loading grid in every case, this can run
     * whatever waitUpload is.
     */
    private void addLoadPhoto(String relPath) {
        loadPhotoItems.addItem(R.layout.logis_item_weight_pic, relPath)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object item, int position, List<Object> payloads) {
                        holder.setIsRecyclable(false);
                        View ll = holder.getChildView(R.id.ivLoadWeight);
                        double w = ScreenUtils.getWindowWidth(activity);
                        double p = ScreenUtils.dp2px(44.0F);
                        double itemW = w - p;
                        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
                        layoutParams.width = (int) (itemW / 2);
                        layoutParams.height = (int) (itemW / 2 * 43 / 69);
                        ll.setLayoutParams(layoutParams);

                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                                            dialog.dismiss();
                                            // Deletes from the loading list only; the unloading
                                            // grid is unaffected.
                                            loadPhotoItems.remove(position);
                                            loadPhotoAdapter.notifyDataSetChanged();
                                        });

                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String url = (String) item;
                        if (position == 0) {
                            // Captured on every bind of position 0, so loadPhotoView always points
                            // at the add tile currently shown.
                            loadPhotoView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                        }
                        ImageLoadUtil.load(url, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.re_upload);
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    if (loadPhotoView != null && loadPhotoView.getShowProgress()) {
                                        return;
                                    }
                                    // Results return under REQUEST_LOAD_ALBUM or
                                    // REQUEST_LOAD_CAMERA, which send the upload with source 0.
                                    showPhotoSourcePop(AppConstants.REQUEST_LOAD_ALBUM, AppConstants.REQUEST_LOAD_CAMERA, FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                } else {
                                    new PopUtils().showPhotoPop(activity, url);
                                }
                            }
                        });
                    }
                });
        // Called for the initial add tile too, so loadPhotoAdapter must already be set, as
        // initView does just before.
        loadPhotoAdapter.notifyDataSetChanged();
    }


    /**
     * Offers camera or album. Camera checks the camera permission from API 23 up; album checks
     * storage permissions from API 23 up. Inside the camera flow, the album can also be opened,
     * and it reports under albumCode. Results come back to onActivityResult with the given request
     * codes.
     */
    private void showPhotoSourcePop(int albumCode, int cameraCode, String outputPath) {
        // These two labels fill the popup, and the clicked label is compared to the "take photo"
        // text to pick the branch; any other label takes the album branch.
        List<String> data = new ArrayList<>();
        data.add(getResources().getString(R.string.driver_auth_photo_take));
        data.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The popup is anchored on the first child of the window's content view.
        ViewGroup copyParent = activity.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) copyParent.getChildAt(0);
        new PopUtils().showBottomPops(activity, data, "",
                content,content,null,
                new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String data) {
                        if (getResources().getString(R.string.driver_auth_photo_take).equals(data)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                // Without the camera permission, the explanation dialog opens the
                                // camera from its callBack. With it, or below API 23, the camera
                                // opens directly.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                            getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera), new PermissionUtils.CallBackListener() {
                                                @Override
                                                public void callBack() {
                                                    // Choosing the album from inside the camera screen
                                                    // starts EasyPhotos with albumCode, so that photo
                                                    // goes through the album branch of onActivityResult.
                                                    JCamera.createCamera(ModifyWayBillActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                                        @Override
                                                        public void onSelect() {
                                                            EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, GlideEngine.getInstance())
                                                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                                                    .setPuzzleMenu(false)
                                                                    .setCleanMenu(false)
                                                                    .start(albumCode);
                                                        }
                                                    }).start(cameraCode, outputPath);
                                                }
                                            }, null);
                                } else {
                                    JCamera.createCamera(ModifyWayBillActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                        @Override
                                        public void onSelect() {
                                            EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, GlideEngine.getInstance())
                                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                                    .setPuzzleMenu(false)
                                                    .setCleanMenu(false)
                                                    .start(albumCode);
                                        }
                                    }).start(cameraCode, outputPath);
                                }
                            }else {
                                JCamera.createCamera(ModifyWayBillActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                    @Override
                                    public void onSelect() {
                                        EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, GlideEngine.getInstance())
                                                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                                .setPuzzleMenu(false)
                                                .setCleanMenu(false)
                                                .start(albumCode);
                                    }
                                }).start(cameraCode, outputPath);
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                // Both write and read storage permissions are required; if either
                                // is missing, the explanation dialog is shown first.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED ||
                                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                    PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                            getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album), new PermissionUtils.CallBackListener() {
                                                @Override
                                                public void callBack() {
                                                    EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, GlideEngine.getInstance())
                                                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                                            .setPuzzleMenu(false)
                                                            .setCleanMenu(false)
                                                            .start(albumCode);
                                                }
                                            }, null);
                                } else {
                                    // Opens a single-album picker with the puzzle and clean menus
                                    // turned off; the selection returns under albumCode in the
                                    // "keyOfEasyPhotosResult" list.
                                    EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, GlideEngine.getInstance())
                                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(albumCode);
                                }
                            } else {
                                EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                        .setPuzzleMenu(false)
                                        .setCleanMenu(false)
                                        .start(albumCode);
                            }
                        }
                    }
                });
    }
}
