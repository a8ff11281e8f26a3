/*
 * Binds one payee row of a recycler list and runs the requests that row can trigger: fetching the
 * list, deleting a payee and marking one as default. setList decrypts the stored card, name,
 * mobile and id-card values with AESOperator.decryptECB and masks them with HideDataUtil. It wires
 * three handlers: a tap on the default icon calls setDefaultPayee, a tap on the card opens
 * AddPayee2Activity, and a long press on a non-default card opens a delete popup that calls
 * delPayee. Every request serialises its parameter object with Gson into the json form value and
 * reports to PayeeView on the main thread. The driver id is read from LoginManager at call time
 * and stays empty when no login or driver is present.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.PayeeView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.HideDataUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.DelPayeeParamVo;
import com.weldadex.network.paramvo.SetDefaultPayeeParamVo;
import com.weldadex.network.vo.PayeeVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayeePresenter extends BasePresenter<PayeeView, BaseActivity> {

    public void setList(ViewHolder holder, final PayeeVo payeeVo, int position, List<Object> objects, final RelativeLayout recView) {
        final StringBuilder sb = new StringBuilder();
        // A card number is shown only when one is present and isBind() is true; an unbound payee
        // with a stored number still shows the placeholder string.
        if (!TextUtils.isEmpty(payeeVo.getBankCard()) && payeeVo.isBind()) {
            String cardNum = HideDataUtil.hideCardNo(AESOperator.decryptECB(payeeVo.getBankCard()));
            // Insert a space after every four characters of the masked card number
            int num = 0;
            // A space follows every fourth character, including the last full group, so an
            // 8-character value "abcdefgh" becomes "abcd efgh " and a 6-character value becomes
            // "abcd ef".
            for (int i = 0; i < cardNum.length(); i ++) {
                num++;
                sb.append(cardNum.charAt(i));
                if (num == 4){
                    sb.append(" ");
                    num = 0;
                }
            }
        } else {
            // The placeholder is read from the activity's resources, so setList needs an attached
            // activity.
            sb.append(activity.getResources().getString(R.string.placeholder));
        }

        holder.setText(R.id.tvCardNum, sb.toString());
        // Unlike the card number, these three fields are decrypted and masked without any empty
        // check or bind check.
        holder.setText(R.id.tvName, HideDataUtil.hideName(AESOperator.decryptECB(payeeVo.getPayeeName())));
        holder.setText(R.id.tvMobile, HideDataUtil.hidePhoneNo(AESOperator.decryptECB(payeeVo.getMobile())));
        holder.setText(R.id.tvIdNum, HideDataUtil.hideCardNo(AESOperator.decryptECB(payeeVo.getIdCard())));

        ImageView ivDefault = (ImageView) holder.getChildView(R.id.ivDefault);
        // A defaultType of 1 marks the default payee; any other value shows the off icon.
        if (payeeVo.getDefaultType() == 1) {
            ivDefault.setImageResource(R.mipmap.default_on);
        } else {
            ivDefault.setImageResource(R.mipmap.default_off);
        }
        // The icon is not switched here; the result comes back through setDefaultPayeeSuccess or
        // setDefaultPayeeFailure on the view.
        ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultPayee(payeeVo.getPayeeId());
            }
        });

        View vgCard = holder.getChildView(R.id.rlCard);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(vgCard);
        vgCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole PayeeVo is passed as a Parcelable extra named payeeVo, so the route
                // target receives the field values still encrypted.
                ARouter.getInstance().build("/logis_app/AddPayee2Activity")
                        .withParcelable("payeeVo", payeeVo)
                        .navigation(activity);
            }
        });
        vgCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The default payee cannot be deleted
                if (payeeVo.getDefaultType() == 1)
                    return false;
                // The popup offers a single delete item, so any item click is taken as a delete
                // request and the clicked text is not checked.
                List<String> items = new ArrayList<>();
                items.add(activity.getResources().getString(R.string.delete));
                new PopUtils().showBottomPops(activity, items, activity.getResources().getString(R.string.delete), recView,
                        recView, null, new PopUtils.OnPopItemClickListener() {
                            @Override
                            public void onItemClick(String s) {
                                // The id card is decrypted here and then encrypted again inside
                                // delPayee before it is sent.
                                delPayee(payeeVo.getPayeeId(), AESOperator.decryptECB(payeeVo.getIdCard()));
                            }
                        });
                return true;
            }
        });
    }

    public void getPayeeList() {
        // The id stays empty when LoginManager has no login or driver, and the request still goes
        // out with an empty driverId.
        String driverId = "";
        if (LoginManager.getInstance().getLoginVo() != null
                && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        }

        Map<String, String> map = new HashMap<>();
        // AddPayeeParamVo doubles as the list query; only driverId and aesFlag are set on it.
        AddPayeeParamVo paramVo = new AddPayeeParamVo();
        paramVo.setDriverId(driverId);
        paramVo.setAesFlag("1");
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(PayeeApi.class)
                .getPayeeList(map)
                .map(new LogisStatusFunc<ArrayList<PayeeVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<ArrayList<PayeeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> payeeVo) {
                        if (view == null)
                            return;
                        view.getPayListSuccess(payeeVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // The view's failure callback runs first on every error path, and then a
                        // toast shows the server message or me_my_payee_list_get_failure.
                        view.getPayListFailure();
                        if (e instanceof LogisApiException){
                            LogisStatusVo statusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null){
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_my_payee_list_get_failure);
                            }
                        }else {
                            view.showToast(R.string.me_my_payee_list_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }

    public void delPayee(String payeeId,String idCard) {
        Map<String, String> map = new HashMap<>();
        DelPayeeParamVo paramVo = new DelPayeeParamVo();
        paramVo.setPayeeId(payeeId);
        // idCard arrives in plain text, because setList decrypts it, and it is encrypted with
        // encryptECB before serialisation.
        paramVo.setIdCard(AESOperator.encryptECB(idCard));
        String driverId = "";
        if (LoginManager.getInstance().getLoginVo() != null
                && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        paramVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(PayeeApi.class)
                .delPayee(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String string) {
                        if (view == null)
                            return;
                        // payeeId comes from the method argument, so the view is told which payee
                        // was removed; a failed delete calls no view method and only shows a
                        // toast.
                        view.delPayeeSuccess(payeeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        if (e instanceof LogisApiException){
                            LogisStatusVo statusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null){
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_my_payee_del_failure);
                            }
                        }else {
                            view.showToast(R.string.me_my_payee_del_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }

    /**
     * Uses the same login lookup as the other requests and sends only payeeId and driverId; the
     * reply body is not used beyond success or failure.
     */
    public void setDefaultPayee(String payeeId) {
        String driverId = "";
        if (LoginManager.getInstance().getLoginVo() != null
                && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginManager.getInstance().getLoginVo().getDriver().getDriverId();
        }

        Map<String, String> map = new HashMap<>();
        SetDefaultPayeeParamVo paramVo = new SetDefaultPayeeParamVo();
        paramVo.setPayeeId(payeeId);
        paramVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(PayeeApi.class)
                .setDefaultPayee(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String string) {
                        if (view == null)
                            return;
                        // The success callback carries the chosen payeeId, so the view learns
                        // which row became the default.
                        view.setDefaultPayeeSuccess(payeeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // As in getPayeeList, setDefaultPayeeFailure runs before the toast on
                        // every error path.
                        view.setDefaultPayeeFailure();
                        if (e instanceof LogisApiException){
                            LogisStatusVo statusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null){
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_my_payee_set_default_failure);
                            }
                        }else {
                            view.showToast(R.string.me_my_payee_set_default_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }
}
