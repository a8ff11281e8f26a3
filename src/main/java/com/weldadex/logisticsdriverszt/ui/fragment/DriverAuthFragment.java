/*
 * Base for the driver upload screens: it reads the login data from the arguments, applies the
 * enabled state and any stored audit status once the view is built, and writes audit status
 * changes into the login data passed to LoginManager. showPhotoPicker opens a bottom sheet with
 * take-photo and choose-from-album items, picks a header layout for the upload type, and hands the
 * choice to UploadPopItemListener, which starts the camera or the album. Subclasses supply
 * setEnable and setDriverDetailVo, and the view callbacks have empty defaults.
 */
package com.weldadex.logisticsdriverszt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldadex.logisticsdriverszt.app.AppConstants;
import com.weldadex.logisticsdriverszt.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriverszt.view.DriverAuthView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.PresenterFragment;
import com.winspread.base.util.ScreenUtils;
import com.ys.logisticsdriverszt.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 司机信息上传 Fragment 基类
 */
public abstract class DriverAuthFragment extends PresenterFragment<DriverAuthPresenter> implements DriverAuthView {

    /**
     * Read from the "loginVo" argument in initData; it stays null without arguments, and then
     * setAuditStatus only stores the value.
     */
    protected LoginVo loginVo;
    /**
     * initView passes a stored value back through setAuditStatus, so a status set before the view
     * existed is applied again.
     */
    private int auditStatus = -1;//界面审核状态（赋值为-1，表示不改变）
    /**
     * Defaults to true; initView hands it to setEnable each time the view is set up.
     */
    boolean viewEnable = true;//界面是否可以改

    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            loginVo = bundle.getParcelable("loginVo");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setEnable(viewEnable);
        if (auditStatus != -1) {
            setAuditStatus(auditStatus);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes each subscription that is still active so none outlives the fragment; null
        // entries are skipped.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    public abstract void setDriverDetailVo(DriverDetailVo driverDetailVo);

    /**
     * Empty default; subclasses override the callbacks they need.
     */
    @Override
    public void vehicleIsNull() {

    }

    @Override
    public void submitSuccess(String mar, DriverAuthParamVo driverAuthParamVo) {

    }

    /**
     * 设置审核状态，置灰
     */
    public abstract void setEnable(boolean viewEnable);

    /**
     * Example: with a loginVo whose driver is null, setAuditStatus(1) creates a DriverBean, sets
     * its status to 1 and passes the whole loginVo to LoginManager.updateLoginVo.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
        if (loginVo != null) {
            if (loginVo.getDriver() == null) {
                loginVo.setDriver(new DriverBean());
            }
            loginVo.getDriver().setAuditStatus(auditStatus);
            LoginManager.getInstance().updateLoginVo(loginVo);
        }
    }


    /**
     * 显示图片选择弹窗
     */
    void showPhotoPicker(int verifyUploadTypeIDCardFront, int requestCodeIDCardFront, String fileName) {
        List<String> list = new ArrayList<>();
        // UploadPopItemListener matches the tapped text against the take-photo string and treats
        // any other item as the album choice.
        list.add(getResources().getString(R.string.driver_auth_photo_take));
        list.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The first child of the activity's content frame serves as both views passed to the
        // popup.
        ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        View headView = null;
        // Each type is accepted as either its REQUEST_CODE or its UPLOAD_TYPE constant; any other
        // value leaves headView null and the sheet shows no header.
        if (verifyUploadTypeIDCardFront == AppConstants.REQUEST_CODE_ID_CARD_FRONT || verifyUploadTypeIDCardFront == AppConstants.UPLOAD_TYPE_ID_CARD_FRONT) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_id_card_forground, null);
        } else if (verifyUploadTypeIDCardFront == AppConstants.REQUEST_CODE_ID_CARD_BACK || verifyUploadTypeIDCardFront == AppConstants.UPLOAD_TYPE_ID_CARD_BACK) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_id_card_background, null);
        } else if (verifyUploadTypeIDCardFront == AppConstants.REQUEST_CODE_DRIVER_CARD_FRONT || verifyUploadTypeIDCardFront == AppConstants.UPLOAD_TYPE_DRIVER_CARD_FRONT) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_driver_card_forground, null);
        } else if (verifyUploadTypeIDCardFront == AppConstants.REQUEST_CODE_DRIVER_CARD_BACK || verifyUploadTypeIDCardFront == AppConstants.UPLOAD_TYPE_DRIVER_CARD_BACK) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_driver_card_background, null);
        } else if (verifyUploadTypeIDCardFront == AppConstants.REQUEST_CODE_CERTIFICATION || verifyUploadTypeIDCardFront == AppConstants.UPLOAD_TYPE_CERTIFICATION) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_certification, null);
        }
        if (headView != null) {
            ImageView iv_image = headView.findViewById(com.moor.imkf.R.id.image);
            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            // Keeps the image at a 654:528 ratio across the window width minus 48dp; e.g. a 1080px
            // window where dp2px(48.0F) returns 144 gives (1080 - 144) * 528 / 654 = 755px.
            layoutParams.height = (int) ((ScreenUtils.getWindowWidth(activity) - ScreenUtils.dp2px(48.0F)) * 528.0 / 654.0);
            iv_image.setLayoutParams(layoutParams);
        }
        PopUtils popUtils = new PopUtils();
        // The listener carries the type, request code and file name so the camera and the album
        // launch with the right request codes.
        popUtils.showBottomPops(activity, list, "", contentView, contentView, headView,
                new UploadPopItemListener(this, verifyUploadTypeIDCardFront, requestCodeIDCardFront, fileName));
    }


    @Override
    public void getDriverDetailSuccess(DriverDetailVo driverDetailVo) {

    }

    @Override
    public void getAvatarSuccess(String headImg) {//获取头像成功
    }


}
