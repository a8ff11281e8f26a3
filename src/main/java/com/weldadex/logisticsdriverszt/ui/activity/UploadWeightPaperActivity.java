/*
 * Lets a driver attach one or more weighbridge slip photos and a loading or unloading time to a
 * batch of waybills, then submit them through WaybillUploadPresenter. The recycler's first item is
 * an empty placeholder that opens the camera or album, and each upload reported to
 * uploadPicSuccess appends a new item holding the returned path. Saving strips that placeholder,
 * copies the time and photo paths into the routed BatchWaybillParamVo and calls batchWaybill.
 * batchLoad pairs results with waybill ids by index and reports location data for the successful
 * ones. A loadType of 0 means loading; any other value means unloading, which adds time-order and
 * photo-count checks.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.WaybillUploadPresenter;
import com.weldadex.logisticsdriverszt.view.BatchLoadView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationOpenApiManager;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationParams;
import com.weldadex.network.paramvo.BatchWaybillParamVo;
import com.weldadex.network.vo.BatchResultVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.app.App;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** 批量上传地磅 */
@Route(path = "/logis_app/UploadWeightPaperActivity")
public class UploadWeightPaperActivity extends MBaseActivity<WaybillUploadPresenter> implements BatchLoadView {
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTimeStar)
    TextView tvTimeStar;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Routed in under the key "param"; on save it receives the chosen time, the photo paths and
     * the amount before it is passed to the presenter.
     */
    @Autowired(name = "param")
    BatchWaybillParamVo waybillParam;
    /**
     * 0 selects the loading titles, images and messages, and any other value selects unloading. It
     * stays 0 when the intent carries no "type" extra.
     */
    @Autowired(name = "type")
    int loadType;

    /**
     * Supplies the loading time and the route, address, truck and driver data sent for each
     * successful waybill. initView reads it at once, so it must be non-null by then.
     */
    @Autowired(name = "orderBean")
    OrderListVo.ListBean order;
    @BindView(R.id.rcViewPhotos)
    EmptyRecyclerView rcViewPhotos;

    /**
     * Parsed with the pattern yyyy-MM-dd HH:mm:ss when an unload time is picked; an empty value
     * skips that comparison.
     */
    String loadingTime; // 装货时间 ，选择卸货时间的时候需要使用
    /**
     * A snapshot of the adapter items taken on save, minus the placeholder; it is only read inside
     * onViewClicked.
     */
    private List<Object> uploadPics;
    /**
     * Item list behind the recycler: index 0 holds the empty placeholder added by initView, and
     * later items are uploaded paths in upload order.
     */
    private ItemDataSource picCollection = new ItemDataSource();
    // 图片
    private ItemAdapter adapter;
    /**
     * The image view bound at position 0. It is handed to uploadPic so progress is drawn on the
     * placeholder, and while it shows progress, taps on the placeholder are ignored.
     */
    private ProgressImageView progressImage;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_upload_weight_paper;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingTime = order.getLoadingTime();
        tvTitle.setText(loadType == 0 ? getResources().getString(R.string.order_list_detail_loading_weight_msg_title) : getResources()
                .getString(R.string.order_list_detail_loading_or_upload_weight_msg_title));
        tvTimeTitle.setText(loadType == 0 ? getResources().getString(R.string.order_loading_time_title) : getResources()
                .getString(R.string.order_unload_time_title));
        tvTime.setText(DateUtils.getDateStr()); // 默认填充当前时间
        // Vertical scrolling is turned off so every item is laid out and the surrounding layout
        // does the scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(App.instance) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPhotos.setLayoutManager(manager);
        // 禁止嵌套滑动
        rcViewPhotos.setNestedScrollingEnabled(false);
        // 为recycleView 绑定适配器
        adapter = new ItemAdapter(activity, picCollection);
        rcViewPhotos.setFocusable(false);
        rcViewPhotos.setHasFixedSize(true);
        rcViewPhotos.setAdapter(adapter);
        // 默认添加一个图片
        addPicItem("");
    }

    @Override
    public void initPresenter() {
        // The presenter reports uploads and batch results back through this activity's
        // BatchLoadView methods.
        mPresenter = new WaybillUploadPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three results: a picked date and time, a camera shot and an album pick. Any
        // result other than RESULT_OK is ignored.
        if (requestCode == AppConstants.REQUEST_CODE_CALENDAR && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    Date date = calendar.getTime();
                    // For unloading, a time earlier than the loading time is rejected: a negative
                    // difference shows a toast and leaves tvTime unchanged.
                    if (loadType != 0 && !TextUtils.isEmpty(loadingTime)) {
                        Date loadDate = DateUtils.getDate(loadingTime, "yyyy-MM-dd HH:mm:ss");
                        long differLoadTime = date.getTime() - loadDate.getTime();
                        if (differLoadTime < 0) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                    }

                    // Any time after now is rejected in both modes. For example, a pick one minute
                    // ahead gives a difference of about 60000 ms and returns early.
                    long diffCurrTime = date.getTime() - System.currentTimeMillis();
                    if (diffCurrTime > 0) {
                        showToast(R.string.unload_time_later_curr_time);
                        return;
                    }

                    // Only a time that passes both checks reaches the field, in the same pattern
                    // used to parse loadingTime.
                    tvTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {// 拍照
            if (data != null) {
                // The camera returns the path of the saved file, and its upload progress is drawn
                // on the placeholder view.
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, progressImage);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first selected photo is uploaded, even if the album returns several.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo item = photos.get(0);
                    String imgUri = item.path;
                    mPresenter.uploadPic(imgUri, progressImage);
                }
            }
        }
    }

    /**
     * Bound to the back button, the save button and the time field through the generated binding
     * class.
     */
    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.tvSave, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvSave: // 保存
                // Saving needs a time; the toast fills the same template with the loading or the
                // unloading word.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    if (loadType == 0) {
                        ToastUtil.showShortlToast(getResources().getString(R.string.select_time_load, "装"));
                    } else {
                        ToastUtil.showShortlToast(getResources().getString(R.string.select_time_load, "卸"));
                    }
                    return;
                }

                // The items are copied so that removing the placeholder below does not touch the
                // list behind the adapter.
                uploadPics = new ArrayList<>(picCollection.getItems());
                waybillParam.setTime(tvTime.getText().toString());
                // One item or fewer means only the placeholder exists, so no photo has been
                // uploaded yet.
                if (uploadPics == null || uploadPics.size() <= 1) {
                    if (loadType == 0) {
                        ToastUtil.showShortlToast(getResources().getString(R.string.loading_pic_isnull));
                    } else {
                        ToastUtil.showShortlToast(getResources().getString(R.string.unload_pic_isnull));
                    }

                    return;
                } else {
                    // Drops the placeholder at index 0; for example, items ["", a, b] become [a,
                    // b].
                    uploadPics.remove(0);
                    if (uploadPics.size() == 1 && TextUtils.isEmpty(uploadPics.get(0).toString())) {
                        if (loadType == 0) {
                            ToastUtil.showShortlToast(getResources().getString(R.string.loading_pic_isnull));
                        } else {
                            ToastUtil.showShortlToast(getResources().getString(R.string.unload_pic_isnull));
                        }

                        return;
                    } else {
                        // Unloading accepts at most four photos; loading has no count limit here.
                        if (loadType != 0) {
                            if (uploadPics.size() > 4) {
                                showToast(R.string.pic_count_limit);
                                return;
                            }
                        }

                        // Items are held as Object, so each one is turned into its string path.
                        List<String> picList = new ArrayList<>();
                        for (Object url : uploadPics) {
                            picList.add(url.toString());
                        }

                        waybillParam.setPhotos(picList);
                    }
                }

                // The amount is always sent as "1".
                waybillParam.setAmount("1");
                mPresenter.batchWaybill(waybillParam);
                break;

            case R.id.tvTime:
                // The calendar screen replies through onActivityResult with REQUEST_CODE_CALENDAR.
                ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.REQUEST_CODE_CALENDAR);
                break;
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> uploadVos) {
        // Only the first returned entry is used, and its path becomes a new item after the
        // existing ones. A null or empty list adds nothing.
        if (uploadVos != null && uploadVos.size() > 0) {
            String path = uploadVos.get(0).getPath();
            addPicItem(path);
        }
    }

    @Override
    public void batchLoad(List<BatchResultVo> results, BatchWaybillParamVo uploadParam) {
        // Results are matched to ids by position, so results.get(i) belongs to the i-th
        // comma-separated id. For example, ids "a,b" with codes [0, 5] mark only a as successful.
        List<String> ids = Arrays.asList(uploadParam.getWaybillIds().split(",")); // 批量装卸货的运单ids
        List<String> successId = new ArrayList<>();
        String msg = "";
        if (results != null && ids != null) {
            // 遍历结果，返回状态码为0的说明成功了，不对就告诉用户失败的原因
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getCode() == 0) {
                    successId.add(ids.get(i));
                } else {
                    // Each failure overwrites msg, so only the last failure's text is kept.
                    msg = results.get(i).getMsg();
                }
            }
        }

        // When nothing succeeded, the last failure message is shown; if results was null, this is
        // the empty string.
        if (successId.size() == 0) {
            ToastUtil.showShortlToast(msg);
            return;
        }

        // Each successful waybill gets its own location record, built from the shared order.
        for (int i = 0; i < successId.size(); i++) {
            LocationParams locationParam = new LocationParams();
            locationParam.setWaybillId(successId.get(i));
            locationParam.setStartCountyCode(order.getStartCountyCode());
            locationParam.setEndCountyCode( order.getEndCountyCode());
            locationParam.setStartLongitude(order.getStartLongitude());
            locationParam.setStartLatitude( order.getStartLatitude());
            locationParam.setEndLongitude(order.getEndLongitude());
            locationParam.setEndLatitude(order.getEndLatitude());
            // When both address parts are empty, the placeholder string fills the first slot and
            // the second is empty; otherwise the address and its detail fill the two slots.
            locationParam.setStartLocationText(TextUtils.isEmpty(order.getStartAddress()) && TextUtils.isEmpty(order.getStartAddressDetail()) ?
                    String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") :
                    String.format(getResources().getString(R.string.good_src_send_address), order.getStartAddress() == null ? "" : order.getStartAddress(), order.getStartAddressDetail() == null ? "" : order.getStartAddressDetail()));
            locationParam.setEndLocationText(TextUtils.isEmpty(order.getEndAddress()) && TextUtils.isEmpty(order.getEndAddressDetail()) ?
                    String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") :
                    String.format(getResources().getString(R.string.good_src_send_address), order.getEndAddress() == null ? "" : order.getEndAddress(), order.getEndAddressDetail() == null ? "" : order.getEndAddressDetail()));
            locationParam.setVehicleNumber(order.getTruckNo());
            locationParam.setDriverName(order.getDriverName());

            // Hands the record and the current mode to LocationOpenApiManager. It then posts
            // Message2 events with codes 8199 and 8226 around opening MainActivity, and closes
            // this screen.
            LocationOpenApiManager.load(loadType, locationParam, true);
            EventBus.getDefault().post(new Message2<>(8199, null));
            ARouter.getInstance().build("/logis_app/MainActivity").navigation();
            EventBus.getDefault().post(new Message2<>(8226, null));
            finish();
        }
    }

    // *****************拍照**********************
    private void showPhotoSourcePop(int REQUEST_CODE__ALBUM, int REQUEST_CODE_CAMERA, String outputFiles) {
        // Offers take-photo and choose-photo options in a bottom pop anchored to the activity's
        // root content view. The tapped label is compared with the same string resource to pick
        // the branch.
        List<String> data = new ArrayList<>();
        data.add(getResources().getString(R.string.driver_auth_photo_take));
        data.add(getResources().getString(R.string.driver_auth_photo_sel));
        ViewGroup parent = (ViewGroup) (activity.findViewById(android.R.id.content));
        ViewGroup rootView = (ViewGroup) parent.getChildAt(0);
        new PopUtils().showBottomPops(activity, data, "", rootView, rootView, null, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String txt) {
                if (getResources().getString(R.string.driver_auth_photo_take).equals(txt)) {
                    // The camera saves into outputFiles and returns under REQUEST_CODE_CAMERA; its
                    // select listener opens the album instead.
                    com.cjt2325.cameralibrary.JCamera.createCamera(UploadWeightPaperActivity.this)
                            .setOnSelectListener(new com.cjt2325.cameralibrary.CameraLauncher.OnSelectListener() {
                                @Override
                                public void onSelect() {
                                    EasyPhotos.createAlbum(UploadWeightPaperActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(REQUEST_CODE__ALBUM);
                                }
                            })
                            .start(REQUEST_CODE_CAMERA, outputFiles);
                } else {
                    // An album pick returns under REQUEST_CODE__ALBUM, with the puzzle and clean
                    // menus turned off.
                    EasyPhotos.createAlbum(UploadWeightPaperActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(REQUEST_CODE__ALBUM);
                }
            }
        });
    }


    /**
     * 添加图片选项
     */
    private void addPicItem(String path) {
        // Every call adds an item, registers the bind listener for the shared item layout and then
        // refreshes the whole list.
        picCollection.addItem(R.layout.logis_item_weight_pic, path)
                // 绑定dataItem child item 数据
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ViewHolder holder, Object itemData, int position, List<Object> payloads) {
                        // 动态布局 调整图片的大小
                        View layContainer = holder.getChildView(R.id.ivLoadWeight);
                        double imgWidth = ScreenUtils.getWindowWidth(activity);
                        double imgHeight = ScreenUtils.dp2px(30.0F);
                        // The height is (screen width minus 30dp) times 43/69. For example, on a
                        // 1080 px screen where 30dp is 90 px, 990 × 43 / 69 ≈ 616.96, which is
                        // truncated to 616 px.
                        double imgMargin = (imgWidth - imgHeight) * 43.0 / 69.0;
                        ViewGroup.LayoutParams layoutParams = layContainer.getLayoutParams();
                        layoutParams.height = (int) (imgMargin);
                        layContainer.setLayoutParams(layoutParams);
                        // 绑定图片的数据
                        // 添加图片删除事件
                        ImageView viewById = (ImageView) holder.getChildView(R.id.ivDel);
                        String realitmPath = (String) itemData;
                        // 只有已经选择了图片的才显示删除按钮
                        if (TextUtils.isEmpty(realitmPath)) {
                            viewById.setVisibility(View.GONE);
                        } else {
                            viewById.setVisibility(View.VISIBLE);
                        }

                        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewById);
                        viewById.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is built on the foreground activity using app
                                // resources. Confirming removes the item at the bound position and
                                // redraws the whole list.
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (di, which) -> {
                                            //确定删除图片
                                            di.dismiss();
                                            picCollection.remove(position);
                                            adapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();

                            }
                        });
                        // 判断是否是第一个，第一个用于拍照或选择图片
                        if (position == 0) {
                            // Captured again on every bind of position 0, so progressImage follows
                            // the current placeholder view.
                            progressImage = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                            if (loadType == 0) {
                                // While the path is empty, the placeholder shows a prompt image
                                // for the current mode; other items fall back to a default image
                                // for the mode.
                                ImageLoadUtil.load(realitmPath, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_weight_paper);
                            } else {
                                ImageLoadUtil.load(realitmPath, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_weight_paper);
                            }
                        } else {
                            if (loadType == 0) {
                                ImageLoadUtil.load(realitmPath, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                            } else {
                                ImageLoadUtil.load(realitmPath, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                            }
                        }

                        // 事件
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 只有第一个选项需要才调用系统拍照
                                if (position == 0) {
                                    // Taps on the placeholder are ignored while an upload shows
                                    // progress, which keeps a second pick from starting.
                                    if ((progressImage != null && progressImage.getShowProgress())) {
                                        return;
                                    }

                                    // An empty path opens the source chooser with the weight-paper
                                    // file as camera output; otherwise the image is only
                                    // previewed.
                                    if (TextUtils.isEmpty(realitmPath)) {
                                        showPhotoSourcePop(AppConstants.REQUEST_CODE_ALBUM, AppConstants.REQUEST_CODE_CAMERA, FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                    } else {
                                        new PopUtils().showPhotoPop(activity, realitmPath);
                                    }

                                } else {
                                    // Other items only open a preview of their uploaded path.
                                    new PopUtils().showPhotoPop(activity, realitmPath);
                                }
                            }
                        });
                    }
                });
        // Rebinding every item also captures progressImage again from position 0.
        adapter.notifyDataSetChanged();
    }
}
