/*
 * Lets a driver review and sign a transport agreement. Route extras choose among single-waybill,
 * zx, branch-office and standard modes. initView sets the title and checkbox hint, then asks
 * SignPresenter for the PDF, which comes back through showPdf. Tapping sign dispatches to the
 * matching presenter call; signSuccess then either reloads the order or routes to the agreement
 * viewer, and wayBills ends the flow. In single mode the sign button stays disabled until an
 * EventBus Message2 of type 8228 arrives.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.presenter.SignPresenter;
import com.weldadex.logisticsdriverszt.view.SignView2;
import com.weldadex.logisticsdriverszt.ui.fragment.ShowPdfJsFragment;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/SignActivity")
public class SignActivity extends MBaseActivity<SignPresenter> implements SignView2 {
  @BindView(R.id.tvSign) TextView tvSign;
  @BindView(R.id.cbAgreement) CheckBox cbAgreement;
  @Autowired(name = "orderListVo") OrderListVo.ListBean orderListItem;
  @Autowired(name = "name") String signerName;
  @Autowired(name = "idCode") String signerIdCode;
  @Autowired(name = "isBranchOffice") boolean branchOffice;
  @Autowired(name = "isZx") boolean zxMode;
  @Autowired(name = "isSingle") boolean singleMode;
  /**
   * When set, this is dismissed and cleared in signSuccess.
   */
  private DialogInterface dialog;

  @Override
  public void initPresenter() {
    mPresenter = new SignPresenter();
    mPresenter.attachView(this, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The check stops a second register call if initView runs again on the same instance, which
    // EventBus would reject with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    StatusBarUtil.setStatusBarDarkTheme(activity, true);
    // zx mode takes priority over the branch flag for the title and hint; for example, zx true and
    // branch true gives the zx title.
    if (zxMode) {
      setTitle(R.string.order_list_detail_trans_agreement_title_zx);
      cbAgreement.setText(R.string.trans_agreement_zx_hint);
    } else {
      if (branchOffice) {
        setTitle(R.string.order_list_detail_trans_agreement_title_sub);
      } else {
        setTitle(R.string.trans_agreement_title);
      }
      cbAgreement.setText(R.string.trans_agreement_check_hint);
    }
    // Single mode runs last, so it overrides any title and hint set above. It needs orderListItem
    // for its waybill id and starts with the sign button disabled.
    if (singleMode) {
      setTitle(R.string.order_list_detail_single_sign);
      cbAgreement.setText(R.string.trans_agreement_single_sign_hint);
      tvSign.setEnabled(false);
      mPresenter.singleSignShowPdf(orderListItem.getWaybillId());
    } else {
      // Either string may be null here; the presenter receives them as given.
      mPresenter.getPdf(signerName, signerIdCode, branchOffice, zxMode);
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(BaseMessage event) {
    // Only a Message2 of type 8228 enables the sign button; other messages are ignored.
    if (event instanceof Message2 && ((Message2) event).getMessageType() == 8228) {
      tvSign.setEnabled(true);
    }
  }

  /**
   * Does nothing without a logged-in driver. Single mode refuses to sign unless the agreement box
   * is ticked; the other modes pass the checkbox state to the presenter instead of checking it
   * here.
   */
  @OnClick(R.id.tvSign) public void onSignClick(View view) {
    LoginVo loginVo = LoginManager.getInstance().getLoginVo();
    if (loginVo == null || loginVo.getDriver() == null) {
      return;
    }
    if (singleMode) {
      if (!cbAgreement.isChecked()) {
        showToast(R.string.trans_agreement_single_sign_hint);
        return;
      }
      mPresenter.singleSignResult(orderListItem.getWaybillId());
    } else {
      if (zxMode) {
        mPresenter.signZx(loginVo.getDriver().getDriverId(), cbAgreement.isChecked());
      } else {
        // The plain sign call runs only when both signer fields are null; for example, a name with
        // a null ID code still goes to signWithParam.
        if (signerName == null && signerIdCode == null) {
          mPresenter.sign(loginVo.getDriver().getDriverId(), cbAgreement.isChecked(), branchOffice);
        } else {
          mPresenter.signWithParam(loginVo.getDriver().getDriverId(), signerName, signerIdCode, cbAgreement.isChecked(), branchOffice);
        }
      }
    }
  }

  @Override
  public void showPdf(String url) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    Bundle bundle = new Bundle();
    bundle.putString("pdfUrl", url);
    // Tells the fragment whether this is single-sign mode.
    bundle.putBoolean("isSingle", singleMode);
    ft.add(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
    ft.commit();
  }

  @Override
  public void signSuccess(SignDetailVo signDetailVo) {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    showToast(R.string.driver_sign_success);
    // With an order item, the order detail is reloaded with the flag "1" and the flow continues in
    // wayBills. Without one, the personal PDF path from the result is opened in the zx or standard
    // agreement screen, and only the standard screen gets the branch flag.
    if (orderListItem != null) {
      mPresenter.getOrderDetail(orderListItem.getWaybillId(), orderListItem, zxMode, "1");
    } else {
      if (zxMode) {
        ARouter.getInstance().build("/logis_app/TransAgreementZxActivity").withString("pdfUrl", signDetailVo.getPersonalPdfPath()).navigation();
        finish();
      } else {
        ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("pdfUrl", signDetailVo.getPersonalPdfPath()).withBoolean("isBranchOffice", branchOffice).navigation();
        finish();
      }
    }
  }

  @Override
  public void wayBills(List<OrderListVo.ListBean> beans) {
    // More than one waybill only closes this screen; a null, empty or single-item result opens the
    // loading screen for this order with type 0.
    if (beans != null && beans.size() > 1) {
      finish();
    } else {
      ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", orderListItem).withInt("type", 0).navigation();
      finish();
    }
  }

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.logis_activity_sign;
  }
}
