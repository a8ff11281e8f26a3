/*
 * Keeps one AddVehicleParamVo that every input writes into, and hands it to
 * VehicleEditPresenter.addVehicle on save; addSuccess then closes the page with RESULT_OK. Each
 * photo is picked with its own request code, uploaded through the presenter with that code as its
 * position, and uploadPicSuccess puts the returned server path into the matching paramVo slot. The
 * first licence page is then sent for OCR, whose plate fills only an empty plate field. With a
 * truckId, getDetail loads the vehicle and getDetailSuccess copies it into both the views and
 * paramVo. The trailer comes back from SelectHandCarActivity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.VehicleEditPresenter;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.view.VehicleEditView;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

/**
 * 添加、查看、修改车辆: plate (with the plate keyboard), plate type and colour, the licence and
 * certificate photos (the first licence page is read by OCR), the trailer, then save.
 * Extras: type ("detail", "modify", or none for adding), truckId.
 */
@Route(path = "/logis_app/AddVehicleActivity")
public class AddVehicleActivity extends MBaseActivity<VehicleEditPresenter> implements VehicleEditView {
    /** Plate colours as the server codes them, in the order the picker lists them. */
    private static final List<String> PLATE_COLORS = Arrays.asList("蓝色", "黄色", "黑色", "白色", "绿色", "黄绿色");
    /**
     * Each code is both the album request code and the upload position handed back to
     * uploadPicSuccess; onActivityResult checks REQUEST_SELECT_HAND_CAR first and treats any other
     * code as a photo result.
     */
    private static final int PHOTO_LICENSE_FIRST = 1;
    private static final int PHOTO_LICENSE_SECOND = 2;
    private static final int PHOTO_LICENSE_THIRD = 3;
    private static final int PHOTO_TRANSPORT = 4;
    private static final int PHOTO_LICENCE = 5;

    @BindView(R.id.etPlateNum)
    EditText etPlateNum;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.ivDriveLicensePhoto)
    ProgressImageView ivDriveLicensePhoto;
    @BindView(R.id.ivTransCertiPhoto)
    ProgressImageView ivTransCertiPhoto;
    @BindView(R.id.ivDriveLicenseSecondPhoto)
    ProgressImageView ivDriveLicenseSecondPhoto;
    @BindView(R.id.ivDriveLicenseThirdPhoto)
    ProgressImageView ivDriveLicenseThirdPhoto;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvPlateNumTitle)
    TextView tvPlateNumTitle;
    @BindView(R.id.tvPlateNumTypeTitle)
    TextView tvPlateNumTypeTitle;
    @BindView(R.id.tvPlateColor)
    TextView tvPlateColor;
    @BindView(R.id.llPlateColor)
    LinearLayout llPlateColor;
    @BindView(R.id.ivLicencePhoto)
    ProgressImageView ivLicencePhoto;
    @BindView(R.id.tvPlateColorTitle)
    TextView tvPlateColorTitle;
    @BindView(R.id.rgPlateNumType)
    RadioGroup rgPlateNumType;
    @BindView(R.id.rbNormal)
    RadioButton rbNormal;
    @BindView(R.id.rbNew)
    RadioButton rbNew;
    @BindView(R.id.tvRejectReason)
    TextView tvRejectReason;
    @BindView(R.id.llHandCarSelect)
    LinearLayout llHandCarSelect;
    @BindView(R.id.tvHandCarPlateNum)
    TextView tvHandCarPlateNum;

    @Autowired
    String type;
    @Autowired
    String truckId;

    /**
     * Accumulates every value sent on save; fields not touched keep what getDetailSuccess loaded,
     * or stay unset when adding.
     */
    private final com.weldadex.network.paramvo.AddVehicleParamVo paramVo = new com.weldadex.network.paramvo.AddVehicleParamVo();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_add_vehicle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new VehicleEditPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Attaches the plate keyboard to the plate field.
        new VehicleKeyboardHelper().bind(etPlateNum);
        // With rbNormal checked by default, onSaveClick sends plate type "1" unless rbNew is
        // chosen.
        rbNormal.setChecked(true);
        if ("detail".equals(type)) {
            setTitle(R.string.me_vehicle_detail);
            // Disabling llContent and everything inside it, then hiding save, makes detail mode
            // read-only.
            setEnabled(llContent, false);
            tvSave.setVisibility(View.GONE);
        } else {
            setTitle("modify".equals(type) ? R.string.me_vehicle_modify : R.string.me_add_vehicle);
        }
        // An empty or missing truckId skips the load, so paramVo carries no truckId.
        if (!TextUtils.isEmpty(truckId)) {
            paramVo.setTruckId(truckId);
            mPresenter.getDetail(truckId);
        }
    }

    /**
     * Depth-first: sets the view itself, then each child of a ViewGroup, down to the leaves.
     */
    private static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabled(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }

    public void onSaveClick(View view) {
        // Trimmed; a blank plate is sent as null, any other plate is AES-ECB encrypted, and
        // getDetailSuccess decrypts it the same way.
        String plate = etPlateNum.getText().toString().trim();
        paramVo.setTruckNo(TextUtils.isEmpty(plate) ? null : AESOperator.encryptECB(plate));
        paramVo.setPlatenoType(rbNew.isChecked() ? "2" : "1");
        // rbNew picks both values: checked sends "2" and 8, unchecked "1" and 7. type passes the
        // page mode on to the presenter.
        mPresenter.addVehicle(paramVo, type, false, rbNew.isChecked() ? 8 : 7, false, false);
    }

    public void onDriveLicensePhotoClick(View view) {
        pickPhoto(PHOTO_LICENSE_FIRST);
    }

    public void onDriveLicenseSecondPhotoClick(View view) {
        pickPhoto(PHOTO_LICENSE_SECOND);
    }

    public void onDriveLicenseThirdPhotoClick(View view) {
        pickPhoto(PHOTO_LICENSE_THIRD);
    }

    public void onTransCertiPhotoClick(View view) {
        pickPhoto(PHOTO_TRANSPORT);
    }

    public void onLicencePhotoClick(View view) {
        pickPhoto(PHOTO_LICENCE);
    }

    /**
     * Every photo slot uses this album; start(requestCode) returns the choice to onActivityResult
     * under the same code.
     */
    private void pickPhoto(int requestCode) {
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(requestCode);
    }

    public void onPlateColorClick(View view) {
        // Lists PLATE_COLORS in a bottom pop-up over the content view, with the colour now shown
        // passed in as well.
        new PopUtils().showBottomPops(activity, PLATE_COLORS, tvPlateColor.getText().toString(), findViewById(android.R.id.content),
                (ViewGroup) findViewById(android.R.id.content), null, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String color) {
                        tvPlateColor.setText(color);
                        // The code is the 1-based list index: "黄色" sits at index 1, so "2" is
                        // stored. A colour not in the list gives indexOf -1, stored as "0".
                        paramVo.setLicensePlateColor(String.valueOf(PLATE_COLORS.indexOf(color) + 1));
                    }
                });
    }

    public void selectHandCar(View view) {
        // Passes the trailer shown now and the truckId; the choice returns under
        // REQUEST_SELECT_HAND_CAR.
        ARouter.getInstance().build("/logis_app/SelectHandCarActivity")
                .withString("handCar", tvHandCarPlateNum.getText().toString())
                .withString("truckId", truckId)
                .navigation(activity, AppConstants.REQUEST_SELECT_HAND_CAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no data leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == AppConstants.REQUEST_SELECT_HAND_CAR) {
            // The trailer number stays encrypted in paramVo and is decrypted only for display.
            HandCarVo.ListBean handCar = data.getParcelableExtra("selectListBean");
            if (handCar != null) {
                paramVo.setTrailerId(handCar.getTrailerId());
                paramVo.setTrailerNo(handCar.getTrailerNo());
                tvHandCarPlateNum.setText(AESOperator.decryptECB(handCar.getTrailerNo()));
            }
            return;
        }
        // Only the first chosen photo is uploaded.
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos != null && photos.size() > 0) {
            // photoView gives the presenter the view for this slot, and requestCode comes back as
            // the position in uploadPicSuccess.
            mPresenter.uploadPic(photos.get(0).path, photoView(requestCode), requestCode);
        }
    }

    /**
     * The default branch covers PHOTO_LICENCE and any other code.
     */
    private ProgressImageView photoView(int position) {
        switch (position) {
            case PHOTO_LICENSE_FIRST:
                return ivDriveLicensePhoto;
            case PHOTO_LICENSE_SECOND:
                return ivDriveLicenseSecondPhoto;
            case PHOTO_LICENSE_THIRD:
                return ivDriveLicenseThirdPhoto;
            case PHOTO_TRANSPORT:
                return ivTransCertiPhoto;
            default:
                return ivLicencePhoto;
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> data, int position) {
        // An empty upload reply keeps the slot's previous path.
        if (data == null || data.isEmpty()) {
            return;
        }
        String path = data.get(0).getPath();
        switch (position) {
            case PHOTO_LICENSE_FIRST:
                paramVo.setDrivingLicenseFirstPic(path);
                // OCR runs on the uploaded server path, and only for the first licence page.
                mPresenter.ocrVehicleLicense(path);
                break;
            case PHOTO_LICENSE_SECOND:
                paramVo.setDrivingLicenseSecondPic(path);
                break;
            case PHOTO_LICENSE_THIRD:
                paramVo.setDrivingLicenseThirdPic(path);
                break;
            case PHOTO_TRANSPORT:
                paramVo.setTransportLicensePic(path);
                break;
            default:
                paramVo.setLicenceNoPic(path);
                break;
        }
    }

    @Override
    public void ocrVehicleLicenseSuccess(VehicleLicenseVo vehicleLicenseVo) {
        // A plate recognised by OCR never replaces one already typed or loaded.
        if (vehicleLicenseVo != null && !TextUtils.isEmpty(vehicleLicenseVo.getPlateNo()) && TextUtils.isEmpty(etPlateNum.getText())) {
            etPlateNum.setText(vehicleLicenseVo.getPlateNo());
        }
    }

    @Override
    public void getDetailSuccess(VehicleDetailVo vo) {
        if (vo == null) {
            return;
        }
        etPlateNum.setText(AESOperator.decryptECB(vo.getTruckNo()));
        // Copying the stored codes, pictures and trailer lets an unchanged save send them back
        // unchanged.
        paramVo.setLicensePlateColor(vo.getLicensePlateColor());
        paramVo.setVehicleType(vo.getVehicleType());
        paramVo.setDrivingLicenseFirstPic(vo.getDrivingLicenseFirstPic());
        paramVo.setDrivingLicenseSecondPic(vo.getDrivingLicenseSecondPic());
        paramVo.setDrivingLicenseThirdPic(vo.getDrivingLicenseThirdPic());
        paramVo.setTransportLicensePic(vo.getTransportLicensePic());
        paramVo.setLicenceNoPic(vo.getLicenceNoPic());
        paramVo.setTrailerId(vo.getTrailerId());
        paramVo.setTrailerNo(vo.getTrailerNo());
        tvHandCarPlateNum.setText(AESOperator.decryptECB(vo.getTrailerNo()));
        try {
            // Code "3" gives index 2, "黑色". A null or non-numeric code throws
            // NumberFormatException, and an out-of-range one IndexOutOfBoundsException; both are
            // RuntimeExceptions, so the colour text is cleared.
            tvPlateColor.setText(PLATE_COLORS.get(Integer.parseInt(vo.getLicensePlateColor()) - 1));
        } catch (RuntimeException e) {
            tvPlateColor.setText(null);
        }
        // The reject reason is shown only when the server sends one; otherwise the view keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(vo.getRejectReason())) {
            tvRejectReason.setVisibility(View.VISIBLE);
            tvRejectReason.setText(vo.getRejectReason());
        }
    }

    @Override
    public void getDetailByTruckNoSuccess(VehicleDetailVo vo) {
        // A lookup by plate number fills the page the same way as one by id.
        getDetailSuccess(vo);
    }

    @Override
    public void addSuccess() {
        // RESULT_OK tells the opening screen that the save went through.
        setResult(RESULT_OK);
        finish();
    }
}
