/*
 * Loads the logged-in account's oil orders one page at a time and binds each order into a list
 * row. getOilOrderList sends the results to OilOrderListView as a success or failure callback.
 * setList is called per row with a recycler ViewHolder and turns one ListBean into the row's
 * image, texts and pay status. It uses the presenter's context for string resources.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liys.doubleclicklibrary.ViewDoubleHelper;
import com.weldadex.logisticsdriverszt.view.OilOrderListView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OilOrderListVo;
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

import java.util.List;

public class OilOrderPresenter extends BasePresenter<OilOrderListView, BaseActivity> {

    /**
     * Requests page pageNum with a fixed page size of "10". The account id stays an empty string
     * when there is no login or the login has no account, and the request is still sent in that
     * case.
     */
    public void getOilOrderList(int pageNum) {
        String accountId = "";
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getAccount() != null) {
            accountId = loginVo.getAccount().getAccountId();
        }
        // The pipeline is the same as the other presenters', but it sets neither cancellable nor a
        // progress dialog; only the progress and no-connection toast flags are switched off.
        RetrofitClient.createService(OilApi.class)
                .getOrderList(String.valueOf(pageNum), "10", accountId)
                .map(new LogisStatusFunc<OilOrderListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<OilOrderListVo>() {

                    @Override
                    public void onError(Throwable e) {
                        // Failure order: return early if the view is gone, signal failure to the
                        // view, then toast the server message or the oil_order_list_get_failure
                        // resource.
                        if (view == null) return;
                        view.getOilOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.oil_order_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_order_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OilOrderListVo listVo) {
                        view.getOilOrderListSuccess(listVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Fills one row from itemData; the position and item list parameters are not read here.
     */
    public void setList(ViewHolder holder, final OilOrderListVo.ListBean itemData, final int itemPosition, final List<Object> items) {
        ImageView ivPic = (ImageView) holder.getChildView(R.id.ivPic);
        ImageLoadUtil.loadCorner(itemData.getGasLogoSmall(), ivPic, R.mipmap.load_pic_bg);
        holder.setText(R.id.tvName, itemData.getGasName());
        // Any product name other than the literal checked here, including null, is formatted with
        // lng_msg; only an exact match uses oil_msg. Both formats receive the gun number and
        // litres turned into strings, plus the oil name.
        if(!"汽油".equals(itemData.getOilProductName())){
            holder.setText(R.id.tvOilMsg, String.format(context.getResources().getString(R.string.lng_msg), itemData.getGunNo()+"", itemData.getOilName(), itemData.getLitre()+""));
        }else{
            holder.setText(R.id.tvOilMsg, String.format(context.getResources().getString(R.string.oil_msg), itemData.getGunNo()+"", itemData.getOilName(), itemData.getLitre()+""));
        }
        holder.setText(R.id.tvTime, itemData.getCreateTime());
        TextView tvStatus = (TextView) holder.getChildView(R.id.tvStatus);
        // Pay status maps 0 to pay_status0 and 1 to pay_status1, and every other value, for
        // example 2 or -1, to pay_status2.
        if(itemData.getPayStatus()==0){
            tvStatus.setText(context.getResources().getString(R.string.oil_order_pay_status0));
        }else if(itemData.getPayStatus()==1){
            tvStatus.setText(context.getResources().getString(R.string.oil_order_pay_status1));
        }else{
            tvStatus.setText(context.getResources().getString(R.string.oil_order_pay_status2));
        }
        // The price is concatenated with an empty string so the format string always receives
        // text, whatever numeric type getOilPrice returns.
        holder.setText(R.id.tvPrice, String.format(context.getResources().getString(R.string.oil_price_unit), itemData.getOilPrice()+""));

        View rlContent = holder.getChildView(R.id.rlContent);
        ViewDoubleHelper.hookView(rlContent);
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
