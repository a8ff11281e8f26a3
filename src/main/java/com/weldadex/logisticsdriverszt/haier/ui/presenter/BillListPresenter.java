/*
 * Loads the bill list for a status and binds each bill row so that a tap opens either a signing
 * screen or a PDF viewer. getBillList picks one of two BillApi calls by status, runs the request
 * on an io thread, delivers the result on the main thread and hands it to the view. setList is
 * called per row with the same status string, and "1" is the only value either method singles out;
 * any other value, null included, takes the second branch. On API 23 and later a row tap first
 * needs both external-storage permissions, asked for through an explanation dialog and then
 * RxPermissions. Every subscription is added to the inherited disposables collection.
 */
package com.weldadex.logisticsdriverszt.haier.ui.presenter;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsdriverszt.haier.ui.view.BillListView;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.network.api.BillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BillManageVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 领取对账单列表
 */
public class BillListPresenter extends BasePresenter<BillListView, BaseActivity> {
    /**
     * The constructor does nothing; the view, activity and disposables used below are inherited,
     * not set here.
     */
    public BillListPresenter() {

    }

    /**
     * 获取对账单列表
     */
    public void getBillList(final String status) {

        ("1".equals(status) ? RetrofitClient.createService(BillApi.class).getBillsNo()
                : RetrofitClient.createService(BillApi.class).getBills())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe
                        (new ProgressSubscriber<>(new SubscriberListener<List<BillManageVo>>() {
                            // The request's disposable goes into the presenter's disposables so it
                            // can be disposed with the presenter's other work, after which no
                            // callback below runs.
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposables.add(disposable);
                            }

                            @Override
                            public void onNext(List<BillManageVo> billManageVos) {
                                // The list is passed on unchanged, empty or not, and is dropped
                                // when the view field is null.
                                if (view != null) {
                                    view.getList(billManageVos);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view == null) {
                                    return;
                                }
                                // Every error path tells the view about the failure first; only
                                // the toast text chosen below differs.
                                view.getListFailure();
                                // A LogisApiException shows its status message when one is
                                // present; otherwise, and for any other exception type, the
                                // generic list-failure string is shown.
                                if (e instanceof LogisApiException) {
                                    LogisStatusVo statusIfo = ((LogisApiException) e).getLogisStatusVo();
                                    if (statusIfo != null && statusIfo.getMsg() != null) {
                                        view.showToast(statusIfo.getMsg());
                                    } else {
                                        view.showToast(R.string.me_bill_manage_list_fail);
                                    }
                                } else {
                                    view.showToast(R.string.me_bill_manage_list_fail);
                                }
                            }

                            // Nothing runs on completion because the list has already been
                            // delivered in onNext.
                            @Override
                            public void onCompleted() {

                            }
                        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 设置列表内容
     */
    public void setList(ViewHolder holder, final BillManageVo vo, int position, List<Object> mData, String status) {
        // The four text fields are filled from the bill before the status branch, so both kinds of
        // row set them the same way.
        holder.setText(R.id.tvBillTitle, vo.getTitle());
        holder.setText(R.id.tvBillNo, vo.getSettlementId());
        holder.setText(R.id.tvBusinessCycle, vo.getConfirmMonth());
        holder.setText(R.id.tvBillCenterDepart, vo.getCenterDepartment());
        // This is the same "1" test as in getBillList. Rows loaded with status "1" get the
        // bill_status1 label and open the signing screen with the bill's settlementId; every other
        // status gets bill_status2 and opens the PDF viewer.
        if ("1".equals(status)) {
            holder.setText(R.id.tvStatus, R.string.bill_status1);
            // A new listener is set on each bind, replacing the one left on a recycled row, and it
            // captures vo so a tap always uses this row's bill.
            holder.getChildView(R.id.itemBill).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runtime permissions exist only from API 23. Below that, storage permissions
                    // are granted at install, so the else branch navigates at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Both write and read storage permissions must already be granted; if
                        // either one is missing, the explanation dialog path is taken.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            ARouter.getInstance().build("/logis_app/HaierBillSignActivity")
                                    .withString("settlementId", vo.getSettlementId()).navigation();
                        } else {
                            // The dialog shows a title and a file-permission message from the
                            // bankselect resources; the system permission request is made only
                            // from its callBack.
                            PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                    activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                                        @Override
                                        public void callBack() {
                                            RxPermissions rxPermissions = new RxPermissions(activity);
                                            // Both permissions are requested together, and
                                            // RxPermissions emits true only when all of them are
                                            // granted. The disposable is kept so the pending
                                            // request ends with the presenter.
                                            disposables.add(rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean aBoolean) throws Exception {
                                                            if (aBoolean) {
                                                                ARouter.getInstance().build("/logis_app/HaierBillSignActivity")
                                                                        .withString("settlementId", vo.getSettlementId()).navigation();
                                                            } else {
                                                                // On denial, the settings dialog with the
                                                                // setting_dialog_album text is shown instead of
                                                                // navigating.
                                                                SettingDialog.createDialog(activity, activity.getResources().getString(R.string.setting_dialog_album));
                                                            }
                                                        }
                                                    }));
                                        }
                                    }, null);
                        }
                    } else {
                        // Devices below API 23 navigate straight away with the same settlementId
                        // extra.
                        ARouter.getInstance().build("/logis_app/HaierBillSignActivity")
                                .withString("settlementId", vo.getSettlementId()).navigation();
                    }
                }
            });

        } else {
            // Rows with any other status repeat the permission flow above; only the target
            // differs. The PDF viewer gets the bill's pdfPath and a fixed title string.
            holder.setText(R.id.tvStatus, R.string.bill_status2);
            holder.getChildView(R.id.itemBill).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            ARouter.getInstance().build("/logis_app/BillShowPdfActivity")
                                    .withString("pdfUrl", vo.getPdfPath())
                                    .withString("title", "确认书")
                                    .navigation();
                        } else {
                            PermissionUtils.showPermissionDialog(activity, activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_title),
                                    activity.getResources().getString(com.weldadex.bankselect.R.string.dialog_permission_file), new PermissionUtils.CallBackListener() {
                                        @Override
                                        public void callBack() {
                                            RxPermissions rxPermissions = new RxPermissions(activity);
                                            disposables.add(rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean aBoolean) throws Exception {
                                                            // After the permissions are granted in the prompt,
                                                            // navigation uses the same extras as the
                                                            // already-granted case.
                                                            if (aBoolean) {
                                                                ARouter.getInstance().build("/logis_app/BillShowPdfActivity")
                                                                        .withString("pdfUrl", vo.getPdfPath())
                                                                        .withString("title", "确认书")
                                                                        .navigation();
                                                            } else {
                                                                SettingDialog.createDialog(activity, activity.getResources().getString(R.string.setting_dialog_album));
                                                            }
                                                        }
                                                    }));
                                        }
                                    }, null);
                        }
                    } else {
                        // As above, devices below API 23 open the PDF viewer without any
                        // permission prompt.
                        ARouter.getInstance().build("/logis_app/BillShowPdfActivity")
                                .withString("pdfUrl", vo.getPdfPath())
                                .withString("title", "确认书")
                                .navigation();
                    }
                }
            });
        }
    }
}
