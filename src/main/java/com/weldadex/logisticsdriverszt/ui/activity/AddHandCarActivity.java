/*
 * Screen for adding, editing or viewing one trailer record, with the mode set by the routed "type"
 * extra: "detail" is read-only, "modify" loads the record and locks the plate, and anything else
 * is a blank add form. A single AddHandCarParamVo collects every value. It is seeded in initData,
 * filled from a loaded record, updated by photo uploads, by vehicle-licence OCR and by the
 * plate-colour picker, and finally sent by the save button. Photo slots follow a request-code
 * loop: a tap opens the chooser, the camera or album returns through onActivityResult, the
 * presenter uploads the file, and uploadPicSuccess routes the returned path back to the same slot
 * by that code. In add mode, typing a complete 7-character plate asks the presenter for an
 * existing record, and a hit switches the screen into detail mode.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cjt2325.cameralibrary.CameraLauncher;
import com.cjt2325.cameralibrary.JCamera;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.HandCarPresenter3;
import com.weldadex.logisticsdriverszt.view.VehicleAddView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoIOFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.paramvo.AddHandCarParamVo;
import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/AddHandCarActivity")
public class AddHandCarActivity extends MBaseActivity<HandCarPresenter3> implements VehicleAddView {


    @BindView(R.id.etPlateNum)
    EditText etPlateNum;
    @BindView(R.id.llPlateColor)
    LinearLayout llPlateColor;
    @BindView(R.id.tvPlateColor)
    TextView tvPlateColor;

    @BindView(R.id.ivDriveLicensePhoto)
    ProgressImageView ivDriveLicensePhoto;//行驶证

    @BindView(R.id.ivDriveLicenseSecondPhoto)
    ProgressImageView ivDriveLicenseSecondPhoto;//行驶证副页

    /**
     * Third licence page slot; unlike the other slots it gets no example header in the photo
     * chooser, because none of the header branches match its request codes.
     */
    @BindView(R.id.ivDriveLicenseThirdPhoto)
    ProgressImageView ivDriveLicenseThirdPhoto;
    @BindView(R.id.ivLicencePhoto)
    ProgressImageView ivLicencePhoto;//营业执照
    @BindView(R.id.ivTransCertiPhoto)
    ProgressImageView ivTransCertiPhoto;//道路运输证
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvRejectReason)
    TextView tvRejectReason;
    /**
     * Mode string compared against "detail" and "modify" throughout; getDetailByTruckNoSuccess
     * also overwrites it with "detail" at runtime.
     */
    @Autowired(name = "type")
    String pageType;

    /**
     * Key used to load the record in detail and modify modes, and copied into paramVo in initData.
     */
    @Autowired(name = "trailerId")
    String trailerId;

    @Autowired(name = "driverId")
    String driverId;
    /**
     * Subscriptions disposed together in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Last 7-character plate sent for lookup, kept so that re-entering the same plate does not
     * query again.
     */
    private String lastPlateNo;
    /**
     * Record from the last successful load; in detail mode the photo previews read their URLs from
     * it.
     */
    private HandCarDetailVo detailVo;
    /**
     * The one request object every callback writes into and the save button submits.
     */
    private AddHandCarParamVo paramVo;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_hand_car;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created fresh with plate type "1"; getDetailSuccess replaces that type with the loaded
        // record's value.
        paramVo = new AddHandCarParamVo();
        paramVo.setPlatenoType("1");
        paramVo.setTrailerId(trailerId);
    }

    @Override
    public void initPresenter() {
        // The presenter is attached with this activity as its view, so its results come back
        // through the *Success methods below.
        mPresenter = new HandCarPresenter3();
        mPresenter.attachView(this, this);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.hint_add_hand_car));
        reSizeContent();

        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        //绑定车牌键盘，输入满7位车牌号时按车牌号查询
        new wang.relish.widget.vehicleedittext.VehicleKeyboardHelper().bind(etPlateNum);
        // Upper-cases every edit and, in add mode, starts a plate lookup once the text reaches 7
        // characters.
        etPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Detaching before setText stops setText from re-entering onTextChanged and
                // looping; reattaching afterwards restores upper-casing for the next edit.
                etPlateNum.removeTextChangedListener(this);
                etPlateNum.setText(s.toString().toUpperCase());
                // setText moves the caret, so it is put back after the characters just inserted;
                // typing one character at index 3 gives start 3 and count 1, so the caret lands at
                // 4.
                etPlateNum.setSelection(start + count);
                etPlateNum.addTextChangedListener(this);


                // Example: in add mode (pageType null), typing the 7th character of a plate calls
                // getDetailByTruckNo once and remembers the plate; editing away and back to the
                // same plate does not query again, and detail or modify mode never queries.
                if (s.length() == 7 && !s.toString().equals(lastPlateNo) && !"detail".equals(pageType) && !"modify".equals(pageType)) {
                    mPresenter.getDetailByTruckNo(s.toString());
                    lastPlateNo = s.toString();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Detail mode locks the plate and colour, hides save and loads the record, so every field
        // shows server data only.
        if (pageType != null && pageType.equals("detail")) {
            setTitle(R.string.me_detail_hand_car);
            tvSave.setVisibility(View.GONE);
            etPlateNum.setEnabled(false);
            llPlateColor.setEnabled(false);
            mPresenter.getDetail(trailerId);
        } else if (pageType != null && pageType.equals("modify")) {
            // Modify mode loads the record but locks only the plate; the colour picker, photo
            // slots and save button stay usable.
            setTitle(R.string.me_modify_hand_car);
            mPresenter.getDetail(trailerId);
            etPlateNum.setEnabled(false);
        } else {
            // Add mode: nothing is loaded and the form starts empty apart from paramVo's defaults.
            setTitle(R.string.hint_add_hand_car);
        }


    }

    @Override
    public void getDetailSuccess(HandCarDetailVo detailVo) {
        // A null result is ignored, leaving the form and paramVo unchanged.
        if (detailVo != null) {
            this.detailVo = detailVo;
            //判断是否审核失败
            if (detailVo.getAuditStatus() == 3) {
                // Status 3 shows the reject reason; any other status hides that line.
                tvRejectReason.setVisibility(View.VISIBLE);
                // An empty reason is shown as the placeholder string, so the label never reads as
                // a blank explanation.
                tvRejectReason.setText(String.format(getResources().getString(R.string.driver_auth_failure_reason_explain), TextUtils.isEmpty(detailVo.getRejectReason()) ? getResources().getString(R.string.placeholder) : detailVo.getRejectReason()));

            } else {
                tvRejectReason.setVisibility(View.GONE);
            }
            detailVo.getDriverId();



            if (!TextUtils.isEmpty(detailVo.getTrailerNo())) {
                // Filters block spaces, apply NoIOFilter and cap the length at the length of the
                // stored trailer number string.
                etPlateNum.setFilters(new InputFilter[]{new NoSpaceFilter(), new NoIOFilter(), new InputFilter.LengthFilter(detailVo.getTrailerNo().length())});
                // The stored plate is encrypted and is decrypted only for display; paramVo keeps
                // the encrypted form below. This setText also runs the watcher, but by now
                // pageType is detail or modify, so no new lookup starts.
                etPlateNum.setText(AESOperator.decryptECB(detailVo.getTrailerNo()));
            }
            paramVo.setPlatenoType(detailVo.getPlatenoType());
            paramVo.setVehicleType(detailVo.getVehicleType());
            tvPlateColor.setText(detailVo.getTrailerNoColor());
            // Detail mode passes no_pic_bg as a fallback so missing photos show a placeholder; the
            // editable modes use the two-argument load.
            if (pageType != null && pageType.equals("detail")) {

                ImageLoadUtil.load(detailVo.getDrivingLicenseFirstPic(), ivDriveLicensePhoto, R.mipmap.no_pic_bg);//行驶证
                ImageLoadUtil.load(detailVo.getTransportLicensePic(), ivTransCertiPhoto, R.mipmap.no_pic_bg);//道路运输证
                ImageLoadUtil.load(detailVo.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto, R.mipmap.no_pic_bg);//行驶证副页
                ImageLoadUtil.load(detailVo.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto, R.mipmap.no_pic_bg);
                ImageLoadUtil.load(detailVo.getLicenceNoPic(), ivLicencePhoto, R.mipmap.no_pic_bg);//营业执照
            } else {
                ImageLoadUtil.load(detailVo.getDrivingLicenseFirstPic(), ivDriveLicensePhoto);//行驶证
                ImageLoadUtil.load(detailVo.getTransportLicensePic(), ivTransCertiPhoto);//道路运输证
                ImageLoadUtil.load(detailVo.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto);//行驶证副页
                ImageLoadUtil.load(detailVo.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto);
                ImageLoadUtil.load(detailVo.getLicenceNoPic(), ivLicencePhoto);//营业执照
            }
            // Every field is copied into paramVo so that a save resends values the user did not
            // touch; later uploads, OCR and the colour picker overwrite single entries.
            paramVo.setTrailerPic(detailVo.getTrailerPic());//车辆照片
            paramVo.setDrivingLicenseFirstPic(detailVo.getDrivingLicenseFirstPic());//行驶证
            paramVo.setTransportLicensePic(detailVo.getTransportLicensePic());//道路运输证
            paramVo.setDrivingLicenseSecondPic(detailVo.getDrivingLicenseSecondPic());//行驶证副页
            paramVo.setDrivingLicenseThirdPic(detailVo.getDrivingLicenseThirdPic());
            paramVo.setLicenceNoPic(detailVo.getLicenceNoPic());//营业执照
            paramVo.setTrailerLicensePic(detailVo.getTrailerLicensePic());//车牌照片

            paramVo.setLicenceNo(detailVo.getLicenceNo());//营业执照号
            paramVo.setTruckLength(String.valueOf(detailVo.getTruckLength()));//车辆长度
            paramVo.setLicensePlateColor(detailVo.getLicensePlateColor());//车牌颜色
            paramVo.setOwnerName(detailVo.getOwnerName());//所有人
            paramVo.setBrandModel(detailVo.getBrandModel());//品牌型号
            paramVo.setTrailerNo(detailVo.getTrailerNo());//挂车车牌号
            paramVo.setTrailerNoColor(detailVo.getTrailerNoColor());//挂车车牌颜色
            paramVo.setVin(detailVo.getVin());//车辆识别代码
            paramVo.setRegistrationDate(detailVo.getRegistrationDate());//注册日期
            paramVo.setIssueDate(detailVo.getIssueDate());//发证日期
            paramVo.setIssuingAuthority(detailVo.getIssuingAuthority());//发证机关
            paramVo.setVehicleNature(detailVo.getVehicleNature());//车辆性质
            paramVo.setVehicleEnergyType(detailVo.getVehicleEnergyType());//车辆能源类型
            paramVo.setTotalMass(detailVo.getTotalMass());//总质量
            paramVo.setTrailerLicensePic(detailVo.getTrailerLicensePic());//车的牌照
        }
    }


    @Override
    public void getDetailByTruckNoSuccess(HandCarDetailVo detailVo) {
        // pageType is switched before filling the form, so getDetailSuccess takes the detail-mode
        // image branch, later taps open previews instead of the chooser, and the watcher stops
        // further lookups.
        pageType = "detail";
        etPlateNum.setEnabled(false);
        llPlateColor.setEnabled(false);
        getDetailSuccess(detailVo);
    }


    @Override
    public void addSuccess() {
        // RESULT_OK tells the launching screen the save succeeded before this one closes.
        setResult(RESULT_OK);
        finish();

    }

    /**
     * 展示 照片选择对话框
     *
     * @param albumRequestCode
     * @param cameraRequestCode
     * @param savePath
     */
    private void showPhotoChooser(int albumRequestCode, int cameraRequestCode, String savePath) {
        // Item order is take-photo, then album; onItemClick compares the chosen text with the
        // take-photo string, so any other item is treated as album.
        List<String> dataList = new ArrayList<>();
        dataList.add(getResources().getString(R.string.driver_auth_photo_take));
        dataList.add(getResources().getString(R.string.driver_auth_photo_sel));

        // The first child of the content root is the anchor view for the bottom popup.
        ViewGroup parentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View headerView = null;
        // The example header is chosen when either the album code or the camera code matches;
        // callers pass the album code here, and the third-page codes match no branch, so that slot
        // gets no header.
        if (albumRequestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE || albumRequestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE) {//行驶证
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_drive_license, null);
        } else if (albumRequestCode == AppConstants.REQUEST_ALBUM_TRANS_CERTI || albumRequestCode == AppConstants.REQUEST_CAMERA_TRANS_CERTI) {//道路运输证
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_trans_certi, null);
        } else if (albumRequestCode == AppConstants.REQUEST_ALBUM_LICENCE_NO || albumRequestCode == AppConstants.REQUEST_CAMERA_LICENCE_NO) {//营业执照
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_license_no, null);
        } else if (albumRequestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_SECOND || albumRequestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_SECOND) {//行驶证副页
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_drive_license_second, null);
        }
        if (headerView != null) {
            ImageView id_iv_example = headerView.findViewById(R.id.image);
            ViewGroup.LayoutParams layoutParams1 = id_iv_example.getLayoutParams();
            // The example image keeps a 654:528 aspect ratio across the window width minus 48dp;
            // with a 1080px window and dp2px(48) returning 144, height = 936 * 528 / 654 = 755.67,
            // truncated to 755.
            layoutParams1.height = (int) (((double) ScreenUtils.getWindowWidth(activity) - (double) ScreenUtils.dp2px(48.0F)) * 528.0 / 654.0);
            id_iv_example.setLayoutParams(layoutParams1);
        }
        PopUtils popUtils = new PopUtils();
        // The empty string means no item is preselected in the chooser.
        popUtils.showBottomPops(activity, dataList, "", parentView, parentView, headerView, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String string) {
                if (getResources().getString(R.string.driver_auth_photo_take).equals(string)) {
                    // Before Android M there are no runtime permissions, so the else branch starts
                    // the camera directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // When camera permission is missing, the camera launch runs in the
                            // dialog's callBack instead of immediately.
                            PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_camera), new PermissionUtils.CallBackListener() {
                                @Override
                                public void callBack() {
                                    // The camera writes its image to savePath and returns under
                                    // cameraRequestCode; its onSelect hook opens the album instead
                                    // under albumRequestCode, so either result reaches
                                    // onActivityResult.
                                    JCamera.createCamera(AddHandCarActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                        @Override
                                        public void onSelect() {
                                            // The album opens with the puzzle and clean menus off;
                                            // its result comes back under albumRequestCode.
                                            EasyPhotos.createAlbum(AddHandCarActivity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                                    .setPuzzleMenu(false).setCleanMenu(false)
                                                    .start(albumRequestCode);
                                        }
                                    }).start(cameraRequestCode, savePath);
                                }
                            }, null);

                        } else {
                            JCamera.createCamera(AddHandCarActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                                @Override
                                public void onSelect() {
                                    EasyPhotos.createAlbum(AddHandCarActivity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false).setCleanMenu(false)
                                            .start(albumRequestCode);
                                }
                            }).start(cameraRequestCode, savePath);
                        }

                    } else {
                        JCamera.createCamera(AddHandCarActivity.this).setOnSelectListener(new CameraLauncher.OnSelectListener() {
                            @Override
                            public void onSelect() {
                                EasyPhotos.createAlbum(AddHandCarActivity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                        .setPuzzleMenu(false).setCleanMenu(false)
                                        .start(albumRequestCode);
                            }
                        }).start(cameraRequestCode, savePath);
                    }
                } else {//从相册选择

                    // SDK 23 is Android M; the album path needs both write and read storage
                    // permission, and if either is missing the dialog route is taken.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionUtils.showPermissionDialog(activity, getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title), getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_album), new PermissionUtils.CallBackListener() {
                                @Override
                                public void callBack() {

                                    EasyPhotos.createAlbum(AddHandCarActivity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false).setCleanMenu(false)
                                            .start(albumRequestCode);
                                }
                            }, null);
                        } else {

                            EasyPhotos.createAlbum(AddHandCarActivity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setPuzzleMenu(false).setCleanMenu(false)
                                    .start(albumRequestCode);

                        }
                    } else {

                        EasyPhotos.createAlbum(AddHandCarActivity.this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                .setPuzzleMenu(false).setCleanMenu(false)
                                .start(albumRequestCode);

                    }

                }
            }
        });
    }

    /**
     * 上传照片成功，进行
     * 1.展示照片到UI组件
     * 2.填充照片地址到dto或者vo中
     * 3.OCR只识别行驶证
     *
     * @param list
     * @param requestCode
     */
    @Override
    public void uploadPicSuccess(List<UploadVo> list, int requestCode) {
        // Only the first uploaded item is used; a null or empty list changes nothing.
        if (list != null && list.size() > 0) {
            UploadVo vo = list.get(0);
            // Only the front licence page triggers OCR; its fields arrive later in
            // ocrVehicleLicenseSuccess.
            if (requestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE || requestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE) {//行驶证
                mPresenter.ocrVehicleLicense(vo.getPath());
                // Each slot both shows the uploaded image and stores its server path in paramVo,
                // so a save submits what is displayed.
                ImageLoadUtil.load(vo.getPath(), ivDriveLicensePhoto);//展示照片
                paramVo.setDrivingLicenseFirstPic(vo.getPath());//填充地址到dto
            } else if (requestCode == AppConstants.REQUEST_CAMERA_TRANS_CERTI || requestCode == AppConstants.REQUEST_ALBUM_TRANS_CERTI) {
                // The road transport certificate path goes to its own paramVo field.
                ImageLoadUtil.load(vo.getPath(), ivTransCertiPhoto);
                paramVo.setTransportLicensePic(vo.getPath());//填充地址到dto
            } else if (requestCode == AppConstants.REQUEST_CAMERA_LICENCE_NO || requestCode == AppConstants.REQUEST_ALBUM_LICENCE_NO) {
                ImageLoadUtil.load(vo.getPath(), ivLicencePhoto);//营业执照
                paramVo.setLicenceNoPic(vo.getPath());//填充地址到dto
            } else if (requestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_SECOND || requestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_SECOND) {
                ImageLoadUtil.load(vo.getPath(), ivDriveLicenseSecondPhoto);//行驶证副页
                paramVo.setDrivingLicenseSecondPic(vo.getPath());//填充地址到dto
            } else if (requestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_THIRD || requestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_THIRD) {
                // The third licence page is stored like the other pages, with no OCR.
                ImageLoadUtil.load(vo.getPath(), ivDriveLicenseThirdPhoto);
                paramVo.setDrivingLicenseThirdPic(vo.getPath());//填充地址到dto
            }


        }

    }

    @Override
    public void ocrVehicleLicenseSuccess(VehicleLicenseVo vo) {
        // Each recognised field is applied only when non-empty, so a blank OCR field never erases
        // a value from the loaded record or an earlier entry.
        if (!TextUtils.isEmpty(vo.getPlateNo())) {
            // OCR returns the plate encrypted like the stored record; setting it runs the watcher,
            // so in add mode a 7-character plate also triggers a lookup.
            etPlateNum.setText(AESOperator.decryptECB(vo.getPlateNo()));
        }
        if (!TextUtils.isEmpty(vo.getVehicleCode())) {
            // The recognised vehicle code is stored as the VIN.
            paramVo.setVin(vo.getVehicleCode());
        }
        if (!TextUtils.isEmpty(vo.getRegistrationDate())) {
            paramVo.setRegistrationDate(vo.getRegistrationDate());
        }
        if (!TextUtils.isEmpty(vo.getIssueDate())) {
            paramVo.setIssueDate(vo.getIssueDate());
        }
        if (!TextUtils.isEmpty(vo.getVehicleNature())) {
            paramVo.setVehicleNature(vo.getVehicleNature());
        }
        if (!TextUtils.isEmpty(vo.getOwnerName())) {
            paramVo.setOwnerName(vo.getOwnerName());
        }
        if (!TextUtils.isEmpty(vo.getBrandModel())) {
            paramVo.setBrandModel(vo.getBrandModel());
        }

        if (!TextUtils.isEmpty(vo.getIssuingAuthority())) {
            paramVo.setIssuingAuthority(vo.getIssuingAuthority());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK with non-null data, such as a cancelled camera or album,
        // is ignored below.
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results carry the image path under "savePath"; album results carry a Photo list
        // under "keyOfEasyPhotosResult", and only its first photo is used.
        if (requestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE && resultCode == RESULT_OK) {
            if (data != null) {
                String mPath = data.getStringExtra("savePath");
                // The slot view and the same request code go to the presenter so that
                // uploadPicSuccess can route the returned path to this slot.
                mPresenter.uploadPic(mPath, ivDriveLicensePhoto, AppConstants.REQUEST_CAMERA_DRIVE_LICENSE);//请求服务器，上传照片
            }
        } else if (requestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mPhotos != null && mPhotos.size() > 0) {
                    Photo photo = mPhotos.get(0);
                    // Album picks pass their album request code, which uploadPicSuccess treats the
                    // same as the camera code for this slot.
                    mPresenter.uploadPic(photo.path, ivDriveLicensePhoto, AppConstants.REQUEST_ALBUM_DRIVE_LICENSE);//请求服务器，上传照片
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CAMERA_TRANS_CERTI && resultCode == RESULT_OK) {
            if (data != null) {
                String mPath = data.getStringExtra("savePath");
                mPresenter.uploadPic(mPath, ivTransCertiPhoto, AppConstants.REQUEST_CAMERA_TRANS_CERTI);//请求服务器，上传照片
            }
        } else if (requestCode == AppConstants.REQUEST_ALBUM_TRANS_CERTI && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mPhotos != null && mPhotos.size() > 0) {
                    Photo photo = mPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivTransCertiPhoto, AppConstants.REQUEST_ALBUM_TRANS_CERTI);//请求服务器，上传照片
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CAMERA_LICENCE_NO && resultCode == RESULT_OK) {
            if (data != null) {
                String mPath = data.getStringExtra("savePath");
                mPresenter.uploadPic(mPath, ivLicencePhoto, AppConstants.REQUEST_CAMERA_LICENCE_NO);//请求服务器，上传照片
            }
        } else if (requestCode == AppConstants.REQUEST_ALBUM_LICENCE_NO && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mPhotos != null && mPhotos.size() > 0) {
                    Photo photo = mPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivLicencePhoto, AppConstants.REQUEST_ALBUM_LICENCE_NO);//请求服务器，上传照片
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_SECOND && resultCode == RESULT_OK) {
            if (data != null) {
                String mPath = data.getStringExtra("savePath");
                mPresenter.uploadPic(mPath, ivDriveLicenseSecondPhoto, AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_SECOND);//请求服务器，上传照片
            }
        } else if (requestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_SECOND && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mPhotos != null && mPhotos.size() > 0) {
                    Photo photo = mPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseSecondPhoto, AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_SECOND);//请求服务器，上传照片
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_THIRD && resultCode == RESULT_OK) {
            if (data != null) {
                String mPath = data.getStringExtra("savePath");
                // The third licence page uses its own camera and album codes, matched by the last
                // branch in uploadPicSuccess.
                mPresenter.uploadPic(mPath, ivDriveLicenseThirdPhoto, AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_THIRD);//请求服务器，上传照片
            }
        } else if (requestCode == AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_THIRD && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mPhotos != null && mPhotos.size() > 0) {
                    Photo photo = mPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseThirdPhoto, AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_THIRD);//请求服务器，上传照片
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Each non-null subscription that is still live is disposed before the base teardown runs.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }

    /**
     * One handler serves the back button, save, the five photo slots and the colour row.
     */
    @OnClick({R.id.imgbtnBack, R.id.tvSave, R.id.ivDriveLicensePhoto, R.id.ivDriveLicenseSecondPhoto, R.id.ivLicencePhoto, R.id.ivTransCertiPhoto, R.id.llPlateColor, R.id.ivDriveLicenseThirdPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLicencePhoto://营业执照
                // While a slot shows upload progress, taps on it are ignored, so a second chooser
                // cannot start for that slot mid-upload.
                if (ivLicencePhoto.getShowProgress()) {
                    return;
                }
                // Detail mode previews the server image from detailVo; the other modes open the
                // chooser with this slot's codes and camera save file.
                if (pageType != null && pageType.equals("detail")) {//详情
                    new PopUtils().showPhotoPop(activity, detailVo.getLicenceNoPic());
                } else {
                    showPhotoChooser(AppConstants.REQUEST_ALBUM_LICENCE_NO, AppConstants.REQUEST_CAMERA_LICENCE_NO, FileUtils.getSaveLicenceNoFile(App.instance).getAbsolutePath());
                }

                break;
            case R.id.imgbtnBack:
                // Back closes without setting a result.
                finish();
                break;
            case R.id.ivDriveLicensePhoto://行驶证
                if (ivDriveLicensePhoto.getShowProgress()) {
                    return;
                }
                if (pageType != null && pageType.equals("detail")) {//详情
                    new PopUtils().showPhotoPop(activity, detailVo.getDrivingLicenseFirstPic());
                } else {
                    // The front licence slot uses its own save file, so camera output for
                    // different slots does not share a path.
                    showPhotoChooser(AppConstants.REQUEST_ALBUM_DRIVE_LICENSE, AppConstants.REQUEST_CAMERA_DRIVE_LICENSE, FileUtils.getSaveDriveLisenseFile(App.instance).getAbsolutePath());
                }
                break;
            case R.id.ivDriveLicenseSecondPhoto://行驶证副页
                if (ivDriveLicenseSecondPhoto.getShowProgress()) {
                    return;
                }
                if (pageType != null && pageType.equals("detail")) {//详情
                    new PopUtils().showPhotoPop(activity, detailVo.getDrivingLicenseSecondPic());
                } else {
                    showPhotoChooser(AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_SECOND, AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_SECOND, FileUtils.getSaveDriveLisenseSecondFile(App.instance).getAbsolutePath());
                }
                break;
            case R.id.ivDriveLicenseThirdPhoto:
                if (ivDriveLicenseThirdPhoto.getShowProgress()) {
                    return;
                }
                if (pageType != null && pageType.equals("detail")) {//详情
                    new PopUtils().showPhotoPop(activity, detailVo.getDrivingLicenseThirdPic());
                } else {
                    showPhotoChooser(AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_THIRD, AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_THIRD, FileUtils.getSaveDriveLisenseThirdFile(App.instance).getAbsolutePath());
                }
                break;
            case R.id.ivTransCertiPhoto://道路运输证
                if (ivTransCertiPhoto.getShowProgress()) {
                    return;
                }
                if (pageType != null && pageType.equals("detail")) {//详情
                    new PopUtils().showPhotoPop(activity, detailVo.getTransportLicensePic());
                } else {
                    showPhotoChooser(AppConstants.REQUEST_ALBUM_TRANS_CERTI, AppConstants.REQUEST_CAMERA_TRANS_CERTI, FileUtils.getSaveTransCertiFile(App.instance).getAbsolutePath());
                }
                break;
            case R.id.llPlateColor://车牌颜色
                // The four fixed colour options come from string resources.
                List<String> listString = new ArrayList<>();
                listString.add(getResources().getString(R.string.me_vehicle_plate_color1));
                listString.add(getResources().getString(R.string.me_vehicle_plate_color2));
                listString.add(getResources().getString(R.string.me_vehicle_plate_color3));
                listString.add(getResources().getString(R.string.me_vehicle_plate_color4));

                PopUtils popUtils = new PopUtils();
                // The current label text is passed as the selected item; a choice updates both the
                // label and paramVo.
                popUtils.showBottomPops(activity, listString, tvPlateColor.getText().toString().trim(), llContent, llContent, null, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String string) {
                        tvPlateColor.setText(string);
                        paramVo.setTrailerNoColor(string);

                    }
                });


                break;
            case R.id.tvSave:
                // Plate and colour are read fresh from the screen at save time rather than taken
                // from earlier values in paramVo.
                String plateNo = etPlateNum.getText().toString().trim();
                String plateColor = tvPlateColor.getText().toString().trim();
                // The plate is encrypted before sending, matching the stored form that
                // getDetailSuccess decrypts.
                paramVo.setTrailerNo(AESOperator.encryptECB(plateNo));
                // The label's colour overwrites whatever the loaded record or picker put in
                // paramVo.
                paramVo.setTrailerNoColor(plateColor);
                // The mode string and the literal 7 go to the presenter with paramVo; success
                // returns through addSuccess.
                mPresenter.addTrailer(paramVo, pageType,7);

                break;
        }
    }

}
