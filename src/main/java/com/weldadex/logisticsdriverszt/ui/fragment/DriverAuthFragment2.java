/*
 * Second page of driver verification: it collects photos of the driving licence front, its
 * secondary page and the qualification certificate. It stores their uploaded paths and licence
 * details in DriverAuthActivity's static authParam, which other code can read. Tapping a card
 * image opens showPhotoPicker with an album code and a camera code. onActivityResult then uploads
 * the chosen file through the presenter, and uploadPicSuccess uses the same request code to store
 * the path and show the image. Only the licence front goes on to OCR, whose callbacks fill or
 * clear the licence fields.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriverszt.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.app.App;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */

public class DriverAuthFragment2 extends DriverAuthFragment {

    @BindView(R.id.ivDriveCardForground)
    ProgressImageView ivDriveCardForground;//驾驶证正面照
    @BindView(R.id.ivDriveCardBackground)
    ProgressImageView ivDriveCardBackground;//驾驶证副页照
    @BindView(R.id.ivCertificationCardForground)
    ProgressImageView ivCertificationCardForground;//资格证照
    @BindView(R.id.llDriveCardTitle1)
    LinearLayout llDriveCardTitle1;
    @BindView(R.id.llDriveCardTitle2)
    LinearLayout llDriveCardTitle2;

    /**
     * Detail passed in through setDriverDetailVo, possibly before the views are bound. initView
     * applies it once the images exist.
     */
    private DriverDetailVo driverDetail;//获取司机详情

    public DriverAuthFragment2() {
    }

    /**
     * A null bundle leaves the fragment with no arguments instead of an empty Bundle.
     */
    public static DriverAuthFragment2 newInstance(Bundle bundle) {
        DriverAuthFragment2 fg = new DriverAuthFragment2();
        if (bundle != null) {
            fg.setArguments(bundle);
        }
        return fg;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_driver_auth2, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //驾驶证正面照
        int width1 = (int) ((ScreenUtils.getWindowWidth(activity) - ScreenUtils.dp2px(30)));
        // All three card images share one size: the window width minus 30dp, with height at a
        // 69:43 ratio. For example, a 990 px width gives 990*43/69 = 616.96, which is truncated to
        // 616 px.
        int height1 = (int) (width1 * 43d / 69d);
        // The existing layout params are changed in place and then set back so the view picks up
        // the new size.
        ViewGroup.LayoutParams layoutParams1 = ivDriveCardForground.getLayoutParams();
        layoutParams1.width = width1;
        layoutParams1.height = height1;
        ivDriveCardForground.setLayoutParams(layoutParams1);

        //驾驶证副页照
        ViewGroup.LayoutParams layoutParams2 = ivDriveCardBackground.getLayoutParams();
        layoutParams2.width = width1;
        layoutParams2.height = height1;
        ivDriveCardBackground.setLayoutParams(layoutParams2);

        //资格证照
        ViewGroup.LayoutParams layoutParams3 = ivCertificationCardForground.getLayoutParams();
        layoutParams3.width = width1;
        layoutParams3.height = height1;
        ivCertificationCardForground.setLayoutParams(layoutParams3);

        // Covers the case where setDriverDetailVo ran before the views were bound, when it could
        // only store the detail.
        if (driverDetail != null) {
            fillDriverDetail(driverDetail);
        }
        super.initView(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        // presenter is declared as the base type, so the cast is needed to attach this fragment
        // and its activity as the presenter's view.
        presenter = new DriverAuthPresenter();
        ((DriverAuthPresenter) presenter).attachView(this, activity);
    }

    @Override
    public void ocrDrivingLicenseFail() {
        // Empty strings overwrite earlier OCR values, so a failed read of a new photo leaves no
        // stale licence data in authParam.
        DriverAuthActivity.authParam.setQuasiDriving("");
        DriverAuthActivity.authParam.setDrivingLimitStart("");
        DriverAuthActivity.authParam.setDrivingLimit("");
        DriverAuthActivity.authParam.setIssuingAuthority("");
    }

    @Override
    public void ocrIdcardSuccess(IdCardVo data) {

    }

    @Override
    public void ocrDrivingLicenseSuccess(DriveLicenseVo data) {
        // A null result changes nothing. Only non-empty OCR fields overwrite authParam, so a
        // partial read keeps previously known values for the rest.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getQuasiDriving())) {
                DriverAuthActivity.authParam.setQuasiDriving(data.getQuasiDriving());
            }
            if (!TextUtils.isEmpty(data.getDrivingLimitStart())) {
                DriverAuthActivity.authParam.setDrivingLimitStart(data.getDrivingLimitStart());
            }
            if (!TextUtils.isEmpty(data.getDrivingLimitEnd())) {
                // The licence's end date is stored through setDrivingLimit.
                DriverAuthActivity.authParam.setDrivingLimit(data.getDrivingLimitEnd());
            }
            if (!TextUtils.isEmpty(data.getIssuingAuthority())) {
                DriverAuthActivity.authParam.setIssuingAuthority(data.getIssuingAuthority());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each of the three images has its own camera code and album code. A camera result gives
        // the file path in the savePath extra. An album result gives an EasyPhotos list, and only
        // its first photo is uploaded. The view and request code are passed along so
        // uploadPicSuccess can tell which image the upload belongs to. Cancelled results and
        // missing data are ignored.
        if (requestCode == AppConstants.REQUEST_DRIVE_CARD_FORGROUND_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String savePath = data.getStringExtra("savePath");
                    presenter.uploadPic(savePath, ivDriveCardForground, AppConstants.REQUEST_DRIVE_CARD_FORGROUND_CAMERA);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_FORGROUND_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        Photo sourcePhoto = resultPhotos.get(0);
                        presenter.uploadPic(sourcePhoto.path, ivDriveCardForground, AppConstants.REQUEST_DRIVE_CARD_FORGROUND_ALBUM);
                    }
                }
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String savePath = data.getStringExtra("savePath");
                    presenter.uploadPic(savePath, ivDriveCardBackground, AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_CAMERA);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        Photo sourcePhoto = resultPhotos.get(0);
                        presenter.uploadPic(sourcePhoto.path, ivDriveCardBackground, AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_ALBUM);
                    }
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String savePath = data.getStringExtra("savePath");
                    presenter.uploadPic(savePath, ivCertificationCardForground, AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        Photo sourcePhoto = resultPhotos.get(0);
                        presenter.uploadPic(sourcePhoto.path, ivCertificationCardForground, AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM);
                    }
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> data, int requestCode) {
        // Only the first uploaded item is used. A null or empty list leaves authParam and the
        // images untouched.
        if (data != null && data.size() > 0) {
            UploadVo picVo = data.get(0);
            if (requestCode == AppConstants.REQUEST_DRIVE_CARD_FORGROUND_CAMERA || requestCode == AppConstants.REQUEST_DRIVE_CARD_FORGROUND_ALBUM) {
                DriverAuthActivity.authParam.setDriverLicenseOriginalPic(picVo.getPath());
                ImageLoadUtil.load(picVo.getPath(), ivDriveCardForground, R.mipmap.driver_card_forground);
                // Only the licence front is read by OCR, and the outcome arrives in
                // ocrDrivingLicenseSuccess or ocrDrivingLicenseFail.
                presenter.ocrDrivingLicense(picVo.getPath());
            } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_CAMERA || requestCode == AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_ALBUM) {
                DriverAuthActivity.authParam.setDriverLicenseSecondaryPic(picVo.getPath());
                ImageLoadUtil.load(picVo.getPath(), ivDriveCardBackground, R.mipmap.drive_card_background);
            } else if (requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA || requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM) {
                DriverAuthActivity.authParam.setQualificationPic(picVo.getPath());
                ImageLoadUtil.load(picVo.getPath(), ivCertificationCardForground, R.mipmap.certification_card_forground);
            }
        }
    }

    @OnClick(R.id.ivDriveCardForground)
    public void onDriveCardForgroundClick(View view) {
        // Taps are ignored while the image's getShowProgress() is true, so a new picker does not
        // open over an image still showing progress.
        if (ivDriveCardForground.getShowProgress()) {
            return;
        }
        String path = FileUtils.getSaveDriveCardForgroundFile(App.instance).getAbsolutePath();
        // The album and camera codes given here are the ones onActivityResult and uploadPicSuccess
        // later match to route the result back to this image.
        showPhotoPicker(AppConstants.REQUEST_DRIVE_CARD_FORGROUND_ALBUM, AppConstants.REQUEST_DRIVE_CARD_FORGROUND_CAMERA, path);

    }

    @OnClick(R.id.ivDriveCardBackground)
    public void onDriveCardBackgroundClick(View view) {
        if (ivDriveCardBackground.getShowProgress()) {
            return;
        }
        String path = FileUtils.getSaveDriveCardBackgroundFile(App.instance).getAbsolutePath();
        showPhotoPicker(AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_ALBUM, AppConstants.REQUEST_DRIVE_CARD_BACKGROUND_CAMERA, path);
    }

    @OnClick(R.id.ivCertificationCardForground)
    public void onCertificationCardForgroundClick(View view) {
        if (ivCertificationCardForground.getShowProgress()) {
            return;
        }
        String path = FileUtils.getSaveCertificationCardForgroundFile(App.instance).getAbsolutePath();
        showPhotoPicker(AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM, AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA, path);
    }

    @Override
    public void setDriverDetailVo(DriverDetailVo data) {
        // The detail is stored first so initView can apply it later. A non-null
        // ivDriveCardForground means the views are already bound, so the detail is shown
        // immediately.
        this.driverDetail = data;
        if (ivDriveCardForground != null) fillDriverDetail(driverDetail);
    }

    /**
     * 获取司机详情后--->>填充数据
     */
    private void fillDriverDetail(DriverDetailVo data) {
        //驾驶证照原件
        DriverAuthActivity.authParam.setDriverLicenseOriginalPic(data.getDriverLicenseOriginalPic());
        // Picture paths are copied into authParam even when empty. The text fields below only
        // overwrite authParam when the detail has a value.
        ImageLoadUtil.load(data.getDriverLicenseOriginalPic(), ivDriveCardForground, R.mipmap.driver_card_forground);

        //驾驶证照副本
        DriverAuthActivity.authParam.setDriverLicenseSecondaryPic(data.getDriverLicenseSecondaryPic());
        ImageLoadUtil.load(data.getDriverLicenseSecondaryPic(), ivDriveCardBackground, R.mipmap.driver_card_background);

        //资格证
        DriverAuthActivity.authParam.setQualificationPic(data.getQualificationPic());
        ImageLoadUtil.load(data.getQualificationPic(), ivCertificationCardForground, R.mipmap.certification_card_forground);

        //准驾车型
        if (!TextUtils.isEmpty(data.getQuasiDriving())) {
            DriverAuthActivity.authParam.setQuasiDriving(data.getQuasiDriving());
        }
        //发证机关
        if (!TextUtils.isEmpty(data.getIssuingAuthority())) {
            DriverAuthActivity.authParam.setIssuingAuthority(data.getIssuingAuthority());
        }
        //有效期开始
        if (!TextUtils.isEmpty(data.getDrivingLimitStart())) {
            DriverAuthActivity.authParam.setDrivingLimitStart(data.getDrivingLimitStart());
        }
        //有效期
        if (!TextUtils.isEmpty(data.getDrivingLimit())) {
            DriverAuthActivity.authParam.setDrivingLimit(data.getDrivingLimit());
        }
    }

    @Override
    public void setEnable(boolean enable) {
        // viewEnable is recorded even when the title rows are not bound yet.
        this.viewEnable=enable;
        // When enabled, the first title row is shown and the second hidden; when disabled, the
        // reverse. Nothing changes until both rows are bound.
        if (llDriveCardTitle1 != null && llDriveCardTitle2 != null) {
            if (enable) {
                llDriveCardTitle1.setVisibility(View.VISIBLE);
                llDriveCardTitle2.setVisibility(View.GONE);
            } else {
                llDriveCardTitle1.setVisibility(View.GONE);
                llDriveCardTitle2.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
