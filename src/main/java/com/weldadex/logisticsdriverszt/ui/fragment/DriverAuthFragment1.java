/*
 * Driver-authorization step that collects the real name, ID number, avatar and both ID-card
 * photos. Each photo tap opens a picker, and the result returns through onActivityResult. ID-card
 * photos go straight to the presenter for upload, while the avatar first passes through a square
 * crop. A successful ID-card upload stores the returned path in the shared static
 * DriverAuthActivity.authParam and shows it; the front side also triggers OCR, whose decrypted
 * name and number fill the fields. Server details may arrive before or after the views exist;
 * either setDriverDetailVo applies them at once, or initView applies the stored copy.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriverszt.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.ChineseNameFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriverszt.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.app.App;
import com.winspread.base.util.FileUtils;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.widget.ProgressImageView;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DriverAuthFragment1 extends DriverAuthFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCode)
    EditText etIdCode;

    @BindView(R.id.ivDriverAvatar)
    ProgressImageView ivDriverAvatar;

    @BindView(R.id.ivIdCardForground)
    ProgressImageView ivIdCardForground;
    @BindView(R.id.ivIdCardBackground)
    ProgressImageView ivIdCardBackground;

    @BindView(R.id.llIdCardTitle1)
    LinearLayout llIdCardTitle1;
    @BindView(R.id.llIdCardTitle2)
    LinearLayout llIdCardTitle2;

    private int sex = 1;
    /**
     * Holds details delivered before the views were bound, so initView can apply them later.
     */
    private DriverDetailVo driverDetail;
    /**
     * Last 18-character ID number sent for checking, so the same value is not checked twice in a
     * row.
     */
    private String lastCheckedIdCode;

    public static DriverAuthFragment1 newInstance(Bundle args) {
        DriverAuthFragment1 fragment = new DriverAuthFragment1();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_driver_auth1, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both card images take the window width minus 30dp, with height scaled by 43/69. For
        // example, 1080 px minus 90 px gives 990 wide and 990*43/69 = 616 tall, truncated by
        // integer division.
        int ivWidth = (int) (ScreenUtils.getWindowWidth(activity) - ScreenUtils.dp2px(30));
        int ivHeight = ivWidth * 43 / 69;

        ViewGroup.LayoutParams lp = ivIdCardForground.getLayoutParams();
        lp.width = ivWidth;
        lp.height = ivHeight;
        ivIdCardForground.setLayoutParams(lp);

        lp = ivIdCardBackground.getLayoutParams();
        lp.width = ivWidth;
        lp.height = ivHeight;
        ivIdCardBackground.setLayoutParams(lp);

        // Name input is limited to the name filter and 50 chars; ID input blocks Chinese
        // characters and spaces and is capped at 18 chars.
        etName.setFilters(new InputFilter[]{new ChineseNameFilter(), new InputFilter.LengthFilter(50)});
        etIdCode.setFilters(new InputFilter[]{new NoChineseFilter(),new NoSpaceFilter(), new InputFilter.LengthFilter(18)});

        // Prefill happens before the watcher below is attached, so these values never trigger an
        // ID check.
        if (loginVo != null) {
            if (loginVo.getAccount() != null) {
                ImageLoadUtil.loadCircle(loginVo.getAccount().getUserLogo(), ivDriverAvatar, R.mipmap.avatar_bg);
            }

            if (loginVo.getDriver() != null) {
                if(!TextUtils.isEmpty(loginVo.getDriver().getRealName()))etName.setText(loginVo.getDriver().getRealName());
                if(!TextUtils.isEmpty(loginVo.getDriver().getIdentityCard()))etIdCode.setText(loginVo.getDriver().getIdentityCard());
            }
        }

        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText would call this listener again and recurse, so the listener is detached
                // around the rewrite. Every edit is stored upper-cased.
                etIdCode.removeTextChangedListener(this);
                etIdCode.setText(s.toString().toUpperCase());
                // Places the cursor right after the inserted text; setText alone would move it to
                // the start.
                etIdCode.setSelection(start + count);
                etIdCode.addTextChangedListener(this);

                // Upper-casing still runs without driver login data, but the check is skipped.
                if (loginVo == null || loginVo.getDriver() == null) return;

                // A check is requested only for a full 18-char value that differs from both the
                // last checked value and the number stored on the login record.
                if (s.length() == 18 && !s.toString().equals(lastCheckedIdCode) && !s.toString().equals(loginVo.getDriver().getIdentityCard())) {
                    presenter.getCheckIdCard(s.toString());
                    lastCheckedIdCode = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This runs after the watcher is attached, so the ID number set here passes through the
        // check logic above.
        if (driverDetail != null) {
            fillDriverDetail(driverDetail);
        }

        super.initView(savedInstanceState);
    }

    /**
     * Name and ID number are decrypted before display, and empty values leave the current text.
     * Photo paths are copied into authParam and loaded even when empty, so the image loader gets
     * the placeholder resources.
     */
    private void fillDriverDetail(DriverDetailVo driverDetailVo) {
        if (!TextUtils.isEmpty(driverDetailVo.getRealName())) {
            etName.setText(AESOperator.decryptECB(driverDetailVo.getRealName()));
            // Also writes the decrypted name into the stored login record, so later screens read
            // the same name.
            LoginVo loginVo = LoginManager.getInstance().getLoginVo();
            if(loginVo != null && loginVo.getDriver() != null){
                loginVo.getDriver().setRealName(AESOperator.decryptECB(driverDetailVo.getRealName()));
                LoginManager.getInstance().updateLoginVo(loginVo);
            }

        }

        if (!TextUtils.isEmpty(driverDetailVo.getIdentityCard())) {
            etIdCode.setText(AESOperator.decryptECB(driverDetailVo.getIdentityCard()));
        }

        DriverAuthActivity.authParam.setIDcardFrontPic(driverDetailVo.getIdcardFrontPic());
        ImageLoadUtil.load(driverDetailVo.getIdcardFrontPic(), ivIdCardForground, R.mipmap.id_card_forground);

        DriverAuthActivity.authParam.setIDcardObversePic(driverDetailVo.getIdcardObversePic());
        ImageLoadUtil.load(driverDetailVo.getIdcardObversePic(), ivIdCardBackground, R.mipmap.id_card_background);
    }

    @Override
    public void initPresenter() {
        presenter = new DriverAuthPresenter();
        ((DriverAuthPresenter) presenter).attachView(this, activity);
    }

    @Override
    public void setEnable(boolean enabled) {
        this.viewEnable = enabled;
        // Each view is null-checked because this can be called before views are bound; viewEnable
        // keeps the requested state.
        if (etName != null) etName.setEnabled(enabled);
        if (etIdCode != null) etIdCode.setEnabled(enabled);
        if (llIdCardTitle1 != null && llIdCardTitle2 != null) {
            // Only one of the two card title rows is visible at a time: the first when editing is
            // enabled, the second when it is not.
            if (enabled) {
                llIdCardTitle1.setVisibility(View.VISIBLE);
                llIdCardTitle2.setVisibility(View.GONE);
            } else {
                llIdCardTitle1.setVisibility(View.GONE);
                llIdCardTitle2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> uploadVoList, int RequestCode) {
        // Only the first uploaded item is used; a null or empty list is ignored.
        if (uploadVoList != null && uploadVoList.size() > 0) {
            UploadVo uploadVo = uploadVoList.get(0);
            if (RequestCode == AppConstants.REQUEST_ID_CARD_FRONT_CAMERA || RequestCode == AppConstants.REQUEST_ID_CARD_FRONT_ALBUM) {
                // Only the front side is sent for OCR, and its result arrives later in
                // ocrIdcardSuccess.
                presenter.ocrIdCard(uploadVo.getPath());
                DriverAuthActivity.authParam.setIDcardFrontPic(uploadVo.getPath());
                ImageLoadUtil.load(uploadVo.getPath(), ivIdCardForground, R.mipmap.id_card_forground);

            } else if (RequestCode == AppConstants.REQUEST_ID_CARD_BACK_ALBUM || RequestCode == AppConstants.REQUEST_ID_CARD_BACK_CAMERA) {
                DriverAuthActivity.authParam.setIDcardObversePic(uploadVo.getPath());
                ImageLoadUtil.load(uploadVo.getPath(), ivIdCardBackground, R.mipmap.id_card_background);
            }
        }
    }

    @Override
    public void ocrIdcardSuccess(IdCardVo idCardVo) {
        if (idCardVo != null) {
            // Each value is decrypted only if present. A missing or empty result leaves the typed
            // text untouched.
            String name = idCardVo.getName() != null ? AESOperator.decryptECB(idCardVo.getName()) : null;
            String idCode = idCardVo.getIdentityCard() != null ? AESOperator.decryptECB(idCardVo.getIdentityCard()) : null;
            if (!TextUtils.isEmpty(name)) {
                etName.setText(name);
            }
            if (!TextUtils.isEmpty(idCode)) {
                etIdCode.setText(idCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results carry the file path in the "savePath" extra. Album results carry a Photo
        // list under "keyOfEasyPhotosResult", of which only the first entry is used. The request
        // code passed to uploadPic comes back in uploadPicSuccess to tell front from back.
        if (requestCode == AppConstants.REQUEST_ID_CARD_FRONT_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                presenter.uploadPic(path, ivIdCardForground, AppConstants.REQUEST_ID_CARD_FRONT_CAMERA);
            }
        } else if (requestCode == AppConstants.REQUEST_ID_CARD_FRONT_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    presenter.uploadPic(photo.path, ivIdCardForground, AppConstants.REQUEST_ID_CARD_FRONT_ALBUM);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_ID_CARD_BACK_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    presenter.uploadPic(photo.path, ivIdCardBackground, AppConstants.REQUEST_ID_CARD_BACK_ALBUM);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_ID_CARD_BACK_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                presenter.uploadPic(path, ivIdCardBackground, AppConstants.REQUEST_ID_CARD_BACK_CAMERA);
            }
        } else if (requestCode == AppConstants.REQUEST_AVATAR_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    // Avatar picks are not uploaded directly but cropped first, returning with
                    // REQUEST_AVATAR_CROP.
                    startCrop(photo.uri, AppConstants.REQUEST_AVATAR_CROP);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_AVATAR_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                startCrop(FileUtils.getUri(path), AppConstants.REQUEST_AVATAR_CROP);
            }
        } else if (requestCode == AppConstants.REQUEST_AVATAR_CROP && resultCode == Activity.RESULT_OK) {
            // The cropped image's file path is what gets uploaded as the avatar.
            uploadAvatarFile(CropImage.getActivityResult(data).getUri().getPath());
        }
    }

    private void startCrop(Uri uri, int requestCode) {
        // Crops to a fixed 1:1 rectangle with multi-touch and guidelines off, started from the
        // host activity with the given request code.
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                .setCropShape(CropImageView.CropShape.RECTANGLE).setAspectRatio(1, 1);
        builder.start(activity,requestCode);
    }

    private void uploadAvatarFile(String file) {
        // Upload needs the account id, so nothing happens without login account data.
        if (loginVo != null && loginVo.getAccount() != null) {
            presenter.uploadAvatar(file, ivDriverAvatar, loginVo.getAccount().getAccountId());
        }
    }

    @Override
    public void getAvatarSuccess(String url) {
        // Shows the new avatar, saves its URL into the stored login record, and then posts a
        // Message2 with code 8194 and no payload on the default EventBus.
        ImageLoadUtil.loadCircle(url, ivDriverAvatar, R.mipmap.avatar_bg);

        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getAccount() != null){
            LoginManager.getInstance().getLoginVo().getAccount().setUserLogo(url);
            LoginManager.getInstance().updateLoginVo(LoginManager.getInstance().getLoginVo());
        }
        EventBus.getDefault().post(new Message2<>(8194, null));
    }

    @OnClick(R.id.ivDriverAvatar)
    public void onDriverAvatarClick(View v) {
        // Taps are ignored while this image view shows its progress indicator. The picker gets the
        // album code, the camera code and the file path to save a camera shot to.
        if (ivDriverAvatar.getShowProgress()) return;
        showPhotoPicker(AppConstants.REQUEST_AVATAR_ALBUM, AppConstants.REQUEST_AVATAR_CAMERA, FileUtils.getSaveAvatarFile(App.instance).getAbsolutePath());
    }

    @OnClick(R.id.ivIdCardForground)
    public void onIdCardForgroundClick(View v) {
        if (ivIdCardForground.getShowProgress()) return;
        showPhotoPicker(AppConstants.REQUEST_ID_CARD_FRONT_ALBUM, AppConstants.REQUEST_ID_CARD_FRONT_CAMERA, FileUtils.getSaveIdCardForgroundFile(App.instance).getAbsolutePath());
    }

    @OnClick(R.id.ivIdCardBackground)
    public void onIdCardBackgroundClick(View v) {
        if (ivIdCardBackground.getShowProgress()) return;
        showPhotoPicker(AppConstants.REQUEST_ID_CARD_BACK_ALBUM, AppConstants.REQUEST_ID_CARD_BACK_CAMERA, FileUtils.getSaveIdCardBackgroundFile(App.instance).getAbsolutePath());
    }

    @Override
    public void ocrDrivingLicenseSuccess(DriveLicenseVo driveLicenseVo) {

    }

    @Override
    public void ocrDrivingLicenseFail() {

    }

    /**
     * Both getters return the trimmed field text.
     */
    public String getName() {
        return etName.getText().toString().trim();
    }

    public String getIdCode() {
        return etIdCode.getText().toString().trim();
    }

    public int getSex() {
        return sex;
    }

    @Override
    public void setDriverDetailVo(DriverDetailVo driverDetailVo) {
        driverDetail = driverDetailVo;
        // If the views are not bound yet, etName is null; the details are then applied from the
        // stored field in initView.
        if (etName != null) fillDriverDetail(driverDetail);
    }
}
