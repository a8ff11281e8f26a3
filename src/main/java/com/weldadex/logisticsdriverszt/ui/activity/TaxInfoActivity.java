/*
 * Shows the driver's tax registration details. initView requests them from TaxInfoPresenter, which
 * calls back getTaxInfo; that method fills five text views. The supervisor and tax officer names
 * pass through HideDataUtil.hideName, and the other values are shown as received. ButterKnife
 * binds the views in onCreate right after super.onCreate, and the back button only finishes the
 * activity.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.TaxInfoPresenter;
import com.weldadex.logisticsdriverszt.view.TaxInfoView;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.network.vo.TaxInfoVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/TaxInfoActivity")
public class TaxInfoActivity extends MBaseActivity<TaxInfoPresenter> implements TaxInfoView {
  @BindView(R.id.tvCreditCode) TextView tvCreditCode;
  @BindView(R.id.tvUnit) TextView tvUnit;
  @BindView(R.id.tvSupervisor) TextView tvSupervisor;
  @BindView(R.id.tvTaxPersonnel) TextView tvTaxPersonnel;
  @BindView(R.id.tvTaxTel) TextView tvTaxTel;

  @Override
  public void initPresenter() {
    mPresenter = new TaxInfoPresenter();
    mPresenter.attachView(this, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarDarkTheme(activity, true);
    setTitle(R.string.me_tax);
    mPresenter.getTaxInfo();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  /**
   * Bound by the view binding to the imgbtnBack view; leaving the screen needs no presenter call.
   */
  @OnClick(R.id.imgbtnBack) public void onViewClicked() {
    finish();
  }

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_tax_info;
  }

  @Override
  public void getTaxInfo(TaxInfoVo taxInfoVo) {
    // A null result leaves the views untouched; otherwise all five are overwritten from the
    // result.
    if (taxInfoVo != null) {
      tvCreditCode.setText(taxInfoVo.getUniscid());
      tvSupervisor.setText(HideDataUtil.hideName(taxInfoVo.getSupervisor()));
      tvTaxPersonnel.setText(HideDataUtil.hideName(taxInfoVo.getTaxOfficer()));
      tvUnit.setText(taxInfoVo.getTaxAuthority());
      tvTaxTel.setText(taxInfoVo.getTaxOfficerMobile());
    }
  }
}
