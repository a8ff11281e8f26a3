/*
 * Shows a business-license image: initView sets the title and asks BusinessLicensePresenter for
 * the picture, and the getBusinessLicensePic callback decodes the returned base64 string into the
 * PhotoView. The back button finishes the activity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.BusinessLicensePresenter;
import com.weldadex.logisticsdriverszt.view.LicenseView;
import com.weldadex.verifycationcode.utils.ImageUtil;
import com.winspread.base.systembar.StatusBarUtil;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;
import com.ys.logisticsdriverszt.R;

/**
 * Describe:营业执照
 */
@Route(path = "/logis_app/BusinessLicenseActivity")
public class BusinessLicenseActivity extends MBaseActivity<BusinessLicensePresenter> implements LicenseView {

    /**
     * The title id is taken from the bankselect module's R class.
     */
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img)
    PhotoView img;

    @Override
    public void initPresenter() {
        mPresenter = new BusinessLicensePresenter(); //用于实例化Presenter
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_business_license;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so it looks up views in whatever content view
        // is in place by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvTitle.setText(R.string.me_business);
        // The image is not set here; it is filled in later, by getBusinessLicensePic.
        mPresenter.getBusinessLicensePic();
    }

    @OnClick(R.id.imgbtnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getBusinessLicensePic(String licencePic) {
        // A null or empty string leaves the image unchanged; any other value is decoded by
        // ImageUtil.base64ToBitmap.
        if (!TextUtils.isEmpty(licencePic)) {
            img.setImageBitmap(ImageUtil.base64ToBitmap(licencePic));
        }
    }
}
