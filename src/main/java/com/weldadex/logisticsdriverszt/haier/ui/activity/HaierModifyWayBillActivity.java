/*
 * Screen for editing a waybill's loading and unloading times and its loading and unloading photos,
 * then saving them through WayBillPresenter. On start it requests the waybill detail and builds
 * two-column photo grids whose first slot is an empty-path upload button; fetched and newly
 * uploaded photos are appended after it. Picking a time or a photo opens another screen, and the
 * answer comes back through onActivityResult keyed by AppConstants request codes. Photos are
 * uploaded by the presenter, which calls uploadPicSuccess to add them to a grid. When waitUpload
 * is true the unloading section is hidden and its grid is never set up.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.haier.ui.presenter.WayBillPresenter;
import com.weldadex.logisticsdriverszt.haier.ui.view.WayBillDetailView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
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
 * Reached through ARouter at this path; the presenter built in initPresenter reports back through
 * the WayBillDetailView callbacks implemented here.
 */
@Route(path = "/logis_app/HaierModifyWayBillActivity")
public class HaierModifyWayBillActivity extends MBaseActivity<WayBillPresenter> implements WayBillDetailView {
    /**
     * Waybill id taken from the route extras by ARouter injection; it is used for both the detail
     * request and the save request.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * When true, initView hides the unloading title and section and skips its grid; the flag is
     * also passed on to the presenter's modify call.
     */
    @Autowired(name = "waitUpload")
    boolean waitUpload;

    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;
    @BindView(R.id.rcViewLoadPhotos)
    EmptyRecyclerView rcViewLoadPhotos;
    @BindView(R.id.rcViewUnLoadPhotos)
    EmptyRecyclerView rcViewUnLoadPhotos;
    @BindView(R.id.tvUnLoadTitle)
    TextView tvUnLoadTitle;
    @BindView(R.id.llUnLoadMsg)
    LinearLayout llUnLoadMsg;
    /**
     * Loading grid. Index 0 of its data source is the upload slot added in initView, and the bind
     * code treats position 0 as that slot.
     */
    private ItemAdapter loadPhotoAdapter;
    private ItemDataSource loadPhotoItems = new ItemDataSource();
    /**
     * Unloading grid; the adapter stays null when waitUpload is true, so nothing may add unload
     * items in that mode.
     */
    private ItemAdapter unloadPhotoAdapter;
    private ItemDataSource unloadPhotoItems = new ItemDataSource();

    /**
     * The ProgressImageView of each grid's position-0 slot, captured while binding and handed to
     * the presenter with each upload. A slot whose view reports getShowProgress() ignores taps.
     */
    private ProgressImageView loadPaperView, unloadPaperView;
    /**
     * RxJava subscriptions that onDestroy disposes.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_haier_modify_waybill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Shows both times and appends every returned loading and unloading photo path. The detail
     * request starts in initView before the adapters exist, so this needs the response to arrive
     * after initView; fetched photos then land after the empty upload slot at position 0.
     */
    @Override
    public void getWayBillDetailSuccess(HaierOrderListDetailVo haierOrderListDetailVo) {
        tvLoadTime.setText(haierOrderListDetailVo.getDespatchActualDateTime());
        tvUnLoadTime.setText(haierOrderListDetailVo.getGoodsReceiptDateTime());
        //装货
        for (HaierOrderListDetailVo.LoadingPhotosBean loadingPhotosBean : haierOrderListDetailVo.getLoadingPhotos()) {
            addLoadPhoto(loadingPhotosBean.getPath());
        }

        for (HaierOrderListDetailVo.UnloadPhotosBean unloadPhotosBean : haierOrderListDetailVo.getUnloadPhotos()) {
            addUnloadPhoto(unloadPhotosBean.getPath());
        }
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new WayBillPresenter();
        mPresenter.attachView(this, this);
    }

    /**
     * Sets up the screen in order: title and status bar, the detail request, then the loading grid
     * with its upload slot, and the unloading grid only when waitUpload is false.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.waybill_modify_msg);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Sent before the grids are built; the result arrives through getWayBillDetailSuccess.
        mPresenter.getWayBillDetail(waybillId);
        //装货
        GridLayoutManager gridLayoutManager = new GridLayoutManager(App.instance, 2) {
            // Returning false stops the two-column grid from scrolling vertically by itself; with
            // nested scrolling also off, scrolling is left to the parent view.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoadPhotos.setLayoutManager(gridLayoutManager);
        rcViewLoadPhotos.setNestedScrollingEnabled(false);
        loadPhotoAdapter = new ItemAdapter(activity, loadPhotoItems);
        // The adapter must be set before the empty-path item is added, because addLoadPhoto calls
        // notifyDataSetChanged on it; that first item becomes position 0, the upload slot.
        rcViewLoadPhotos.setAdapter(loadPhotoAdapter);
        //默认添加一个空格子
        addLoadPhoto("");

        // Hidden mode: the unloading views are gone and unloadPhotoAdapter is never created.
        if (waitUpload) {
            tvUnLoadTitle.setVisibility(View.GONE);
            llUnLoadMsg.setVisibility(View.GONE);
        } else {
            tvUnLoadTitle.setVisibility(View.VISIBLE);
            llUnLoadMsg.setVisibility(View.VISIBLE);
            //卸货
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(App.instance, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcViewUnLoadPhotos.setLayoutManager(gridLayoutManager1);
            rcViewUnLoadPhotos.setNestedScrollingEnabled(false);
            unloadPhotoAdapter = new ItemAdapter(activity, unloadPhotoItems);
            // Same setup as the loading grid, giving the unloading grid its own empty upload slot
            // at position 0.
            rcViewUnLoadPhotos.setAdapter(unloadPhotoAdapter);
            //默认添加一个空格子
            addUnloadPhoto("");
        }

    }

    /**
     * Posts a Message2 with code 8195 and no payload on the default EventBus so any subscriber can
     * react to the saved change, then toasts and closes the screen.
     */
    @Override
    public void modifySuccess() {
        EventBus.getDefault().post(new Message2<>(8195, null));
        showToast(R.string.goods_src_modify_price_success);
        finish();
    }

    /**
     * Each branch needs both its request code and RESULT_OK; a cancelled result or an unknown code
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_LOAD_TIME && resultCode == Activity.RESULT_OK) {
            //选择装货时间
            if (data != null) {
                // The calendar screen returns its pick as a Calendar under "calendarDay"; it is
                // shown in the same pattern the unload branch later parses.
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    tvLoadTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }

        } else if (requestCode == AppConstants.REQUEST_UNLOAD_TIME && resultCode == Activity.RESULT_OK) {
            //选择卸货时间
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    try {
                        // Parses the shown load time back to a Date. Any exception here, such as
                        // from text that does not parse, is caught, which skips the order check so
                        // the unload time is still set below.
                        Date loadTime = DateUtils.getDate(tvLoadTime.getText().toString().trim(), "yyyy-MM-dd HH:mm:ss");
                        // Example: load time 10:00:00 and a chosen unload time of 09:30:00 on the
                        // same day give a smaller millisecond value, so a toast shows and the
                        // unload time is left as it was. Equal times pass.
                        if (calendar.getTime().getTime() < loadTime.getTime()) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                tvUnLoadTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            }

        } else if (requestCode == AppConstants.REQUEST_LOAD_CAMERA && resultCode == Activity.RESULT_OK) {
            //装货现场拍照
            if (data != null) {
                // The camera screen reports the saved file under "savePath". The flag 0 marks a
                // loading upload, which uploadPicSuccess uses to pick the grid.
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, loadPaperView, 0);
            }

        } else if (requestCode == AppConstants.REQUEST_LOAD_ALBUM && resultCode == Activity.RESULT_OK) {
            //装货相册
            if (data != null) {
                // EasyPhotos returns the selection under this key; only the first photo is
                // uploaded and an empty list is ignored.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, loadPaperView, 0);
                }
            }

        } else if (requestCode == AppConstants.REQUEST_UNLOAD_CAMERA && resultCode == Activity.RESULT_OK) {
            //卸货现场拍照
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                // The flag 1 marks an unloading upload, shown on the unloading grid's slot-0 view.
                mPresenter.uploadPic(savePath, unloadPaperView, 1);
            }

        } else if (requestCode == AppConstants.REQUEST_UNLOAD_ALBUM && resultCode == Activity.RESULT_OK) {
            //卸货相册
            if (data != null) {
                // Album pick for the unloading grid: same handling as the loading album branch,
                // with the unload slot view and flag 1.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, unloadPaperView, 1);
                }
            }

        }
    }

    /**
     * Disposes each stored subscription that is non-null and still active; already-disposed
     * entries are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Opens the calendar screen; its pick comes back to onActivityResult under REQUEST_LOAD_TIME.
     */
    @OnClick(R.id.tvLoadTime)
    public void onLoadTimeClick(View view) {
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_LOAD_TIME);
    }

    /**
     * Opens the calendar screen; its pick comes back under REQUEST_UNLOAD_TIME and must not be
     * earlier than the shown load time.
     */
    @OnClick(R.id.tvUnLoadTime)
    public void onUnLoadTimeClick(View view) {
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_UNLOAD_TIME);
    }

    /**
     * Builds the modify request from the displayed time texts and both grids' items. The items are
     * copied into new ArrayLists, and the copies hold every item, including the empty-path upload
     * slot at index 0. In waitUpload mode the unloading list holds no items.
     */
    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        List<Object> loadPhotoItems1 = this.loadPhotoItems.getItems();
        List<Object> unloadPhotoItems1 = this.unloadPhotoItems.getItems();
        List<Object> newLoadPhotoItems = new ArrayList<>(loadPhotoItems1);
        List<Object> newUnloadPhotoItems = new ArrayList<>(unloadPhotoItems1);
        ModifyWayBillParamVo paramVo = new ModifyWayBillParamVo();
        paramVo.setWaybillId(waybillId);
        paramVo.setLoadingTime(tvLoadTime.getText().toString());
        paramVo.setUnloadTime(tvUnLoadTime.getText().toString());
        paramVo.setLoadPhotos(newLoadPhotoItems);
        paramVo.setUnloadPhotos(newUnloadPhotoItems);
        mPresenter.modify(paramVo, waitUpload);
    }

    /**
     * Only the first returned UploadVo is used; its path is appended as a new item at the end of
     * the grid chosen by loadOrUnLoad. A null or empty list, or any flag other than 0 or 1,
     * changes nothing.
     */
    @Override
    public void uploadPicSuccess(List<UploadVo> uploadVos, int loadOrUnLoad) {
        //loadOrUnLoad,0==装货；1==卸货
        if (uploadVos != null && uploadVos.size() > 0) {
            UploadVo uploadVo = uploadVos.get(0);
            if (loadOrUnLoad == 0) {
                addLoadPhoto(uploadVo.getPath());
            } else if (loadOrUnLoad == 1) {
                addUnloadPhoto(uploadVo.getPath());
            }
        }
    }

    /**
     * 卸货单
     *
     * @param path
     */
    private void addUnloadPhoto(String path) {
        // Appends the path as a new unloading-grid item and registers the bind callback for the
        // item layout. Calls notifyDataSetChanged on unloadPhotoAdapter, so it needs the grid
        // built in initView and must not run in waitUpload mode.
        unloadPhotoItems.addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                        //动态设置宽高
                        View ivWeightContainer = holder.getChildView(R.id.ivLoadWeight);
                        // Two columns share the window width minus 44dp of spacing. Example: a
                        // 1080px window at density 3 gives dp2px(44)=132, so (1080-132)/2 = 474px
                        // wide.
                        double containerWidth = (ScreenUtils.getWindowWidth(activity) - ScreenUtils.dp2px(44)) / 2d;
                        ViewGroup.LayoutParams layoutParams = ivWeightContainer.getLayoutParams();
                        layoutParams.width = (int) containerWidth;
                        // Height keeps a 69:43 width-to-height ratio; for 474px wide that is
                        // 474*43/69 = 295.4, truncated to 295px.
                        layoutParams.height = (int) (containerWidth * 43 / 69);
                        ivWeightContainer.setLayoutParams(layoutParams);

                        //有删除按钮
                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
                        // The upload slot at position 0 never shows a delete button.
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm dialog is built on the current foreground activity;
                                // dismissing it by back or an outside touch deletes nothing.
                                CustomDialog.Builder build = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                build.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                                            dialog1.dismiss();
                                            // Removes the item at the position captured when this
                                            // view was bound, then redraws the whole grid.
                                            unloadPhotoItems.remove(position);
                                            unloadPhotoAdapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = build.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String itemData = (String) data;
                        if (position == 0) {
                            // Keeps the slot-0 view so the presenter can show upload progress on
                            // it and taps can check its progress state.
                            unloadPaperView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                            ImageLoadUtil.load(itemData, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_weight_paper);
                        } else {
                            ImageLoadUtil.load(itemData, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                        }

                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Slot 0 opens the take/choose pop, but only while its view is not
                                // showing upload progress; any other slot opens its photo in a
                                // preview pop.
                                if (position == 0) {
                                    if (unloadPaperView != null && unloadPaperView.getShowProgress()) {
                                    } else {
                                        // Both grids save camera shots to the same weight-paper
                                        // file path; only the request codes differ.
                                        showPhotoSourcePop(AppConstants.REQUEST_UNLOAD_ALBUM, AppConstants.REQUEST_UNLOAD_CAMERA,
                                                FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                    }
                                } else {
                                    new PopUtils().showPhotoPop(activity, itemData);
                                }
                            }
                        });
                    }
                });
        unloadPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 装货单
     *
     * @param path
     */
    private void addLoadPhoto(String path) {
        // Loading-grid twin of addUnloadPhoto, differing only in data source, adapter, slot-0
        // field, request codes and image resources.
        loadPhotoItems.addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                        //动态设置宽高
                        View ivWeightContainer = holder.getChildView(R.id.ivLoadWeight);
                        // Same sizing as the unloading grid: half of the window width minus 44dp,
                        // with a 69:43 width-to-height ratio.
                        double containerWidth = (ScreenUtils.getWindowWidth(activity) - ScreenUtils.dp2px(44)) / 2d;
                        ViewGroup.LayoutParams layoutParams = ivWeightContainer.getLayoutParams();
                        layoutParams.width = (int) containerWidth;
                        layoutParams.height = (int) (containerWidth * 43 / 69);
                        ivWeightContainer.setLayoutParams(layoutParams);

                        //有删除按钮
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
                                CustomDialog.Builder build = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                build.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                                            dialog1.dismiss();
                                            // Deletes by the position captured at bind time, then
                                            // redraws the whole loading grid.
                                            loadPhotoItems.remove(position);
                                            loadPhotoAdapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = build.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String itemData = (String) data;
                        if (position == 0) {
                            // Slot-0 view captured for upload progress and for the tap check
                            // below.
                            loadPaperView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                            ImageLoadUtil.load(itemData, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_weight_paper);

                        } else {
                            ImageLoadUtil.load(itemData, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                        }

                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    // While the slot-0 view reports progress the tap is ignored,
                                    // so a second upload cannot start from this slot.
                                    if (loadPaperView != null && loadPaperView.getShowProgress()) {
                                    } else {
                                        showPhotoSourcePop(AppConstants.REQUEST_LOAD_ALBUM, AppConstants.REQUEST_LOAD_CAMERA,
                                                FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                    }
                                } else {
                                    new PopUtils().showPhotoPop(activity, itemData);
                                }
                            }
                        });
                    }
                });
        loadPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a bottom pop with take-photo first and choose-photo second. PhotoSourcePopListener
     * compares the tapped text with the take-photo string, so any other item counts as the album.
     * The first child of the content frame is passed as both view arguments.
     */
    private void showPhotoSourcePop(int albumRequestCode, int cameraRequestCode, String savePath) {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.driver_auth_photo_take));
        list.add(getResources().getString(R.string.driver_auth_photo_sel));
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        new PopUtils().showBottomPops(activity, list, "",
            root, root, null, new PhotoSourcePopListener(this, albumRequestCode, cameraRequestCode, savePath));
    }
}
