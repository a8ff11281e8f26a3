/*
 * Edits a short-transport waybill: the paper rows for each transport segment, plus two photo grids
 * for loading and unloading. initView builds the three lists, seeds each grid with an empty-path
 * entry at position 0 that acts as an add slot, and requests the detail by waybillId.
 * getWayBillDetailSuccess picks the row layout from the detail's photo type. Image picking runs
 * uploadPic, then showPhotoSourcePop, then the camera or album, then onActivityResult, then the
 * presenter upload, then uploadPicSuccess. The pendingImage, itemPosition and photoType fields
 * carry the pending target across those steps. Saving sends the segment list, and for photo type 0
 * also every grid entry.
 */
package com.weldadex.logisticsdriverszt.ui.activity.shorttrans;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.CameraLauncher;
import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.WayBillPresenter2;
import com.weldadex.logisticsdriverszt.view.WayBillDetailView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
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

@Route(path = "/logis_app/ShortTransModifyWaybillActivity")
public class ShortTransModifyWaybillActivity
    extends MBaseActivity<WayBillPresenter2> implements WayBillDetailView {
  /**
   * Filled from the "waybillId" extra by injection; used both for the detail request and for the
   * save request.
   */
  @Autowired(name = "waybillId")
  String waybillId;
  /**
   * Injected from the "waitUpload" extra; stays false when the extra is missing.
   */
  @Autowired(name = "waitUpload")
  boolean waitUpload;
  @BindView(R.id.rcViewPaper)
  EmptyRecyclerView rcViewPaper;
  @BindView(R.id.rcViewLoading)
  EmptyRecyclerView rcViewLoading;
  @BindView(R.id.rcViewUnload)
  EmptyRecyclerView rcViewUnload;
  /**
   * Both single-photo sections start hidden and are shown only when the detail's photo type is 0.
   */
  @BindView(R.id.rlSingleLoad)
  RelativeLayout rlSingleLoad;
  @BindView(R.id.rlSingleUpload)
  RelativeLayout rlSingleUpload;

  /**
   * Each photo grid and the paper list pair an adapter with its own data source; a change to a
   * source needs a notify on the matching adapter.
   */
  private ItemAdapter paperAdapter;
  private ItemDataSource paperItems = new ItemDataSource();

  private ItemAdapter loadAdapter;
  private ItemDataSource loadPhotoItems = new ItemDataSource();

  private ItemAdapter unloadAdapter;
  private ItemDataSource unloadPhotoItems = new ItemDataSource();

  /**
   * Set by uploadPic from its third argument and handed to the presenter upload. The grid add
   * slots pass 2 (load) and 3 (unload); uploadPicSuccess maps flags 0 to 3 to where the uploaded
   * path goes.
   */
  private int photoType;
  /**
   * Segment index used by uploadPicSuccess for flags 0 and 1; the grid add slots always pass 0.
   */
  private int itemPosition;
  /**
   * The image view given to the presenter upload for the current pick. It is overwritten by each
   * uploadPic call, so only the latest pick is tracked.
   */
  private ProgressImageView pendingImage;
  /**
   * The view of load grid position 0, captured at bind time. Taps on it are ignored while it shows
   * upload progress.
   */
  private ProgressImageView loadPhotoView;
  /**
   * Same role as loadPhotoView, for the unload grid's add slot.
   */
  private ProgressImageView unloadPhotoView;
  /**
   * Set by selectTime; the calendar result in onActivityResult writes the formatted time into it.
   */
  private TextView timeView;
  /**
   * Null until the detail request succeeds; onSaveClick does nothing until the detail has
   * arrived.
   */
  private OrderListDetailVo detail;

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.logis_activity_short_trans_modify_waybill;
  }

  @Override
  public void initPresenter() {
    mPresenter = new WayBillPresenter2();
    mPresenter.attachView(this, this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {}

  /**
   * Builds every list before the detail request is sent, so getWayBillDetailSuccess can fill
   * paperItems and append photos into grids that already exist.
   */
  @Override
  protected void initView(Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarDarkTheme(activity, true);
    reSizeContent();
    setTitle(R.string.waybill_modify_msg);
    rlSingleLoad.setVisibility(View.GONE);
    rlSingleUpload.setVisibility(View.GONE);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance) {
      @Override
      public boolean canScrollVertically() {
        return true;
      }
    };
    rcViewPaper.setLayoutManager(linearLayoutManager);
    paperAdapter = new ItemAdapter(activity, paperItems);
    rcViewPaper.setAdapter(paperAdapter);

    // Two-column grids with vertical scrolling turned off, so they do not scroll on their own
    // inside the page.
    GridLayoutManager loadManager = new GridLayoutManager(App.instance, 2) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rcViewLoading.setLayoutManager(loadManager);
    loadAdapter = new ItemAdapter(activity, loadPhotoItems);
    rcViewLoading.setAdapter(loadAdapter);
    // Adds the empty-path entry that becomes the load grid's add slot; existing photos are
    // appended after it at positions 1 and up.
    addLoadPhoto("");

    GridLayoutManager unloadManager = new GridLayoutManager(App.instance, 2) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rcViewUnload.setLayoutManager(unloadManager);
    unloadAdapter = new ItemAdapter(activity, unloadPhotoItems);
    rcViewUnload.setAdapter(unloadAdapter);
    addUnloadPhoto("");

    // The reply arrives in getWayBillDetailSuccess; until then detail is null and saving does
    // nothing.
    mPresenter.getWayBillDetail(waybillId);
  }

  @Override
  public void getWayBillDetailSuccess(OrderListDetailVo detail) {
    // Stored before the null check, so a detail with no segment list still enables saving.
    this.detail = detail;
    if (detail.getWlWaybillShortTransportVos() == null) {
      return;
    }
    // Photo type 0 shows the shared grids and uses the rows without pictures. Any other value,
    // including null, hides the grids and uses rows that carry their own pictures.
    if (detail.getShortTransportPhotoType() != null
        && detail.getShortTransportPhotoType().intValue() == 0) {
      rlSingleLoad.setVisibility(View.VISIBLE);
      rlSingleUpload.setVisibility(View.VISIBLE);
      bindPaperWithoutPics(detail);
    } else {
      rlSingleLoad.setVisibility(View.GONE);
      rlSingleUpload.setVisibility(View.GONE);
      bindPaperWithPics(detail);
    }
    paperAdapter.notifyDataSetChanged();
  }

  @Override
  public void modifySuccess() {
    // Posts EventBus code 8195 with a null payload before closing, so subscribers hear of the
    // change even though this screen finishes.
    EventBus.getDefault().post(new Message2<>(8195, null));
    showToast(R.string.goods_src_modify_price_success);
    finish();
  }

  @Override
  public void notifyView() {
    paperAdapter.notifyDataSetChanged();
  }

  /**
   * Each of the three request codes is handled only with RESULT_OK; cancelled or failed results
   * are ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) { // 选择拍照
      if (data != null) {
        // The camera returns its file path under "savePath". The upload reuses the target that
        // uploadPic stored before launching.
        String imagePath = data.getStringExtra("savePath");
        mPresenter.uploadPic(imagePath, pendingImage, itemPosition, photoType);
      }
    } else if (requestCode == AppConstants.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {// 相册选择
      if (data != null) {
        // Only the first selected photo is uploaded; a null or empty selection does nothing.
        ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        if (selectedPhotos != null) {
          if (selectedPhotos.size() > 0) {
            Photo photo = selectedPhotos.get(0);
            mPresenter.uploadPic(photo.path, pendingImage, itemPosition, photoType);
          }
        }
      }
    } else if (requestCode == AppConstants.REQUEST_CODE_CALENDAR && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
        if (calendar != null) {
          Date date = calendar.getTime();
          // Future times are rejected with a toast and timeView keeps its old text; for example, a
          // pick one hour ahead is refused.
          if (date.getTime() > System.currentTimeMillis()) {
            showToast(R.string.unload_time_later_curr_time);
            return;
          }
          String time = DateUtils.format(date, "yyyy-MM-dd HH:mm:ss");
          timeView.setText(time);
        }
      }
    }
  }

  @OnClick(R.id.tvSave)
  public void onSaveClick(View view) {
    // Taps before the detail arrives are ignored.
    if (detail == null) {
      return;
    }
    ModifyWayBillParamVo paramVo = new ModifyWayBillParamVo();
    paramVo.setWaybillId(waybillId);
    // Sends the detail's own segment list, whose beans uploadPicSuccess has already updated in
    // place with new photo paths.
    paramVo.setWlWaybillShortTransportVos(detail.getWlWaybillShortTransportVos());
    if (detail.getShortTransportPhotoType() != null
        && detail.getShortTransportPhotoType().intValue() == 0) {
      // Copies every grid entry in display order into new lists for the request.
      ArrayList loadPhotos = new ArrayList<>(loadPhotoItems.getItems());
      ArrayList unloadPhotos = new ArrayList<>(unloadPhotoItems.getItems());
      paramVo.setLoadPhotos(loadPhotos);
      paramVo.setUnloadPhotos(unloadPhotos);
    }
    // The status and photo type go to the presenter with the request; success comes back through
    // modifySuccess.
    mPresenter.modify(paramVo, detail.getStatus(), detail.getShortTransportPhotoType());
  }

  /**
   * 选择时间
   */
  @Override
  public void selectTime(TextView timeView) {
    // Remembered so onActivityResult knows which TextView receives the chosen time.
    this.timeView = timeView;
    ARouter.getInstance().build("/logis_app/CalendarActivity")
        .navigation(activity, AppConstants.REQUEST_CODE_CALENDAR);
  }

  /**
   * Remembers the target image and item, then offers camera or album.
   */
  @Override
  public void uploadPic(ProgressImageView loadImageView, int position, int photoType1) {
    // These fields must be set before the picker opens, since onActivityResult reads them. A
    // second call before the result arrives overwrites them.
    pendingImage = loadImageView;
    itemPosition = position;
    photoType = photoType1;
    // The camera saves into the weight-paper file path; the album ignores it.
    showPhotoSourcePop(AppConstants.REQUEST_CODE_ALBUM, AppConstants.REQUEST_CODE_CAMERA,
        FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
  }

  @Override
  public void uploadPicSuccess(List<UploadVo> listVo, int position, int photoFlag) {
    // A null or empty result list does nothing; only the first uploaded item is used.
    if (listVo != null && listVo.size() > 0) {
      UploadVo vo = listVo.get(0);
      // Read for every flag, so detail and its segment list must be non-null even for the grid
      // flags 2 and 3.
      OrderListDetailVo.WlWaybillShortTransportVosBean transportVosBean =
          detail.getWlWaybillShortTransportVos().get(position);
      // Flags 0 and 1 set one segment's loading or unloading photo. Flags 2 and 3 append the path
      // to the load or unload grid.
      if (photoFlag == 0) {
        transportVosBean.setLoadingPhoto(vo.getPath());
      } else if (photoFlag == 1) {
        transportVosBean.setUnloadPhoto(vo.getPath());
      } else if (photoFlag == 2) {
        addLoadPhoto(vo.getPath());
      } else if (photoFlag == 3) {
        addUnloadPhoto(vo.getPath());
      }
      // Only the paper list is refreshed here; the grid appends refresh their own adapters.
      paperAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Each row's views are filled by the presenter's multipleItem with the row bean and the whole
   * detail.
   */
  private void bindPaperWithPics(OrderListDetailVo detail) {
    paperItems.addItems(R.layout.logis_item_weight_paper_with_pic, detail.getWlWaybillShortTransportVos())
        .addOnBind(R.layout.logis_item_weight_paper_with_pic, new OnBindListener() {
          @Override
          public void onBindChildViewData(ViewHolder viewHolder, Object data, int dataPosition, List<Object> payloads) {
            // Holders are not recycled, so views and listeners set up for a row stay with that
            // row.
            viewHolder.setIsRecyclable(false);
            OrderListDetailVo.WlWaybillShortTransportVosBean dataBean = (OrderListDetailVo.WlWaybillShortTransportVosBean) data;
            mPresenter.multipleItem(viewHolder, dataPosition, dataBean, detail);
          }
        });
  }

  /**
   * Rows are filled by the presenter's singleItem, then the detail's existing photos are appended
   * to both grids.
   */
  private void bindPaperWithoutPics(OrderListDetailVo detail) {
    paperItems.addItems(R.layout.logis_item_weight_paper_without_pic, detail.getWlWaybillShortTransportVos())
        .addOnBind(R.layout.logis_item_weight_paper_without_pic, new OnBindListener() {
          @Override
          public void onBindChildViewData(ViewHolder viewHolder, Object data, int dataPosition, List<Object> payloads) {
            viewHolder.setIsRecyclable(false);
            OrderListDetailVo.WlWaybillShortTransportVosBean dataBean = (OrderListDetailVo.WlWaybillShortTransportVosBean) data;
            mPresenter.singleItem(viewHolder, dataBean, dataPosition, detail);
          }
        });
    /* 装货凭证 卸货凭证 */
    for (OrderListDetailVo.LoadingPhoto loadingPhoto : detail.getLoadingPhotos()) {
      addLoadPhoto(loadingPhoto.getPath());
    }
    for (OrderListDetailVo.UnloadPhoto unloadPhoto : detail.getUnloadPhotos()) {
      addUnloadPhoto(unloadPhoto.getPath());
    }
  }

  /**
   * 装货照片
   */
  private void addLoadPhoto(String path) {
    loadPhotoItems.addItem(R.layout.logis_item_weight_pic, path)
        .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
          @Override
          public void onBindChildViewData(ViewHolder viewHolder, Object data, final int position, List<Object> payloads) {
            viewHolder.setIsRecyclable(false);
            // Two columns: the screen width minus 44dp, halved, with height at a 43:69 ratio. For
            // example, 1080px wide at 3x density gives (1080 - 132) / 2 = 474px wide and 474 * 43
            // / 69 ≈ 295px tall.
            double itemWidth = (ScreenUtils.getWindowWidth(activity) -
                ScreenUtils.dp2px(44.0F)) / 2D;
            ViewGroup.LayoutParams layoutParams = viewHolder.getChildView(R.id.ivLoadWeight).getLayoutParams();
            layoutParams.width = (int) itemWidth;
            layoutParams.height = (int) (itemWidth * 43 / 69);
            viewHolder.getChildView(R.id.ivLoadWeight).setLayoutParams(layoutParams);
            ImageView delView = (ImageView) viewHolder.getChildView(R.id.ivDel);

            // Position 0 is the add slot, so it never shows a delete icon.
            if (position == 0) {
              delView.setVisibility(View.GONE);
            } else {
              delView.setVisibility(View.VISIBLE);
            }
            com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(delView);
            delView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The confirm button removes the item at the position captured when this row was
                // bound. It then refreshes the whole grid so the later items rebind with their
                // shifted positions.
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder
                    .setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_del_pic)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.confirm),
                        (dialog, which) -> {
                      dialog.dismiss();
                      loadPhotoItems.remove(position);
                      loadAdapter.notifyDataSetChanged();
                    });
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
              }
            });
            String imagePath = (String) data;
            // The add slot's view is kept so its click can check for an upload already in
            // progress.
            if (position == 0) {
              loadPhotoView = ((ProgressImageView) viewHolder.getChildView(R.id.ivLoadWeight));
            }
            ImageLoadUtil.load(imagePath,
                ((ImageView) viewHolder.getChildView(R.id.ivLoadWeight)), R.mipmap.re_upload);
            viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // The add slot starts an upload with flag 2 unless its progress is showing.
                    // Any other item opens a preview of its image path.
                    if (position == 0) {
                      if (loadPhotoView != null &&
                          loadPhotoView.getShowProgress()) {
                        return;
                      }
                      uploadPic(loadPhotoView, 0, 2);
                    } else {
                      new PopUtils().showPhotoPop(activity, imagePath);
                    }
                  }
                });
          }
        });
    // Refreshed on every call, including the single add-slot call from initView.
    loadAdapter.notifyDataSetChanged();
  }

  /**
   * Offers two choices: take a photo or pick from the album. A click matching the take-photo text
   * opens the camera; any other text opens the album.
   */
  private void showPhotoSourcePop(final int requestAlbum, final int requestCamera, final String savePath) {
    final List<String> values = new ArrayList<>();
    values.add(getResources().getString(R.string.driver_auth_photo_take));
    values.add(getResources().getString(R.string.driver_auth_photo_sel));
    ViewGroup rootView = activity.findViewById(android.R.id.content);
    // The first child of the content root serves as the anchor for the bottom popup.
    ViewGroup decorView = (ViewGroup) rootView.getChildAt(0);
    new PopUtils().showBottomPops(activity, values, "", decorView, decorView, null, new PopUtils.OnPopItemClickListener() {
      @Override
      public void onItemClick(String content) {
        if (getResources().getString(R.string.driver_auth_photo_take).equals(content)) {
          // Runtime permission checks only apply on Android 6.0 and later; older versions launch
          // directly.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
              // Without camera permission, a permission dialog shows first and the camera launches
              // from its callback.
              PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera), new PermissionUtils.CallBackListener() {
                @Override
                public void callBack() {
                  // Inside the camera, the select action switches to the album under the album
                  // request code, so either result reaches onActivityResult.
                  JCamera.createCamera(ShortTransModifyWaybillActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                    @Override
                    public void onSelect() {
                      EasyPhotos.createAlbum(ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                          .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false)
                          .setCleanMenu(false).start(requestAlbum);
                    }
                  }).start(requestCamera, savePath);
                }
              }, null);
            } else {
              JCamera.createCamera(ShortTransModifyWaybillActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                @Override
                public void onSelect() {
                  EasyPhotos.createAlbum(ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                      .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false)
                      .setCleanMenu(false).start(requestAlbum); // 跳转相册界面
                }
              }).start(requestCamera, savePath); //跳转相机拍摄
            }
          } else {
            JCamera.createCamera(ShortTransModifyWaybillActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
              @Override
              public void onSelect() {
                EasyPhotos.createAlbum(ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false)
                    .setCleanMenu(false).start(requestAlbum); //跳转相册界面
              }
            }).start(requestCamera, savePath); //跳转相机拍摄
          }
        } else {
          //选择相册
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The album opens directly only when both write and read storage permissions are
            // already granted; otherwise a permission dialog shows first.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
              EasyPhotos.createAlbum(ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                  .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false)
                  .setCleanMenu(false).start(requestAlbum); //跳转相册界面
            } else {
              PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album), new PermissionUtils.CallBackListener() {
                @Override
                public void callBack() {
                  EasyPhotos.createAlbum(ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                      .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false)
                      .setCleanMenu(false).start(requestAlbum); //跳转相册界面
                }
              }, null);
            }
          } else {
            EasyPhotos.createAlbum(ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.engine.GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false)
                .setCleanMenu(false).start(requestAlbum); //跳转相册界面
          }
        }
      }
    });
  }

  /**
   * 卸货照片
   */
  private void addUnloadPhoto(String path) {
    // Mirrors addLoadPhoto for the unload grid; its add slot uploads with flag 3.
    unloadPhotoItems.addItem(R.layout.logis_item_weight_pic, path)
        .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
          @Override public void onBindChildViewData(ViewHolder viewHolder, Object data,
              final int position, List<Object> payloads) {
            viewHolder.setIsRecyclable(false);
            double itemWidth = (ScreenUtils.getWindowWidth(activity) -
                ScreenUtils.dp2px(44.0F)) / 2D;
            ViewGroup.LayoutParams layoutParams = viewHolder.getChildView(R.id.ivLoadWeight).getLayoutParams();
            layoutParams.width = (int) itemWidth;
            layoutParams.height = (int) (itemWidth * 43 / 69);
            viewHolder.getChildView(R.id.ivLoadWeight).setLayoutParams(layoutParams);
            ImageView delView = (ImageView) viewHolder.getChildView(R.id.ivDel);

            // The unload grid's add slot also hides its delete icon.
            if (position == 0) {
              delView.setVisibility(View.GONE);
            } else {
              delView.setVisibility(View.VISIBLE);
            }
            com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(delView);
            delView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder
                    .setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_del_pic)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.confirm),
                        (dialog, which) -> {
                          dialog.dismiss();
                          // Removes the captured position from the unload grid only, then rebinds
                          // that grid.
                          unloadPhotoItems.remove(position);
                          unloadAdapter.notifyDataSetChanged();
                        });
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
              }
            });

            String imagePath = (String) data;
            if (position == 0) {
              // Kept so a tap on the add slot is ignored while its upload shows progress.
              unloadPhotoView = ((ProgressImageView) viewHolder.getChildView(R.id.ivLoadWeight));
            }
            ImageLoadUtil.load(imagePath, ((ImageView) viewHolder.getChildView(R.id.ivLoadWeight)),
                R.mipmap.re_upload);
            viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(
                new View.OnClickListener() {
                  @Override public void onClick(View view) {
                    if (position == 0) {
                      if (unloadPhotoView != null &&
                          unloadPhotoView.getShowProgress()) {
                        return;
                      }
                      // Flag 3 makes uploadPicSuccess append the uploaded path to the unload grid.
                      uploadPic(unloadPhotoView, 0, 3);
                    } else {
                      new PopUtils().showPhotoPop(activity, imagePath);
                    }
                  }
                });
          }
        });
    // The new entry is shown at once; an append from uploadPicSuccess therefore refreshes this
    // grid as well as the paper list.
    unloadAdapter.notifyDataSetChanged();
  }
}
