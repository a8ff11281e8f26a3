/*
 * Formats rows of a monthly cash-price list and fetches both the paged list and the month's total
 * for PriceView. setList writes the waybill number, creation time and signed amount into a
 * recycler ViewHolder. getPriceList and getPriceSum each serialise a PriceListParamVo with Gson
 * into the json form value and call CashPriceApi on an io thread. They report on the main thread
 * and keep their subscriptions in the inherited disposables. onNext and onError return early when
 * no view is attached.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.PriceView;
import com.weldadex.network.api.CashPriceApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.PriceListParamVo;
import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceListPresenter extends BasePresenter<PriceView, BaseActivity> {

    public void setList(ViewHolder holder, final PriceListVo.ListBean listBean, int position, List<Object> objects) {
        // The label prefix is a fixed literal rather than a string resource, and string
        // concatenation turns a null waybill id into the text "null".
        holder.setText(R.id.tvOrderNo, "单号:" + listBean.getWaybillId());
        holder.setText(R.id.tvDate, listBean.getRealCreateTime());
        if (listBean.getRealDriverCashPrice() != null){
            // The amount is rounded to two places with half-up rounding and given a leading plus
            // sign, so 12.345 shows as "+12.35", 3 as "+3.00" and 7.005 as "+7.01".
            holder.setText(R.id.tvMoney, "+" + listBean.getRealDriverCashPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            // A null amount writes an empty string instead of skipping the call, so a reused row
            // does not keep an earlier amount.
            holder.setText(R.id.tvMoney, "");
        }
    }

    public void getPriceList(int pageNo, String month) {
        Map<String, String> map = new HashMap<>();
        PriceListParamVo paramVo = new PriceListParamVo();
        // pageNo is sent as a string exactly as given, with no check for zero or negative values;
        // the page size is fixed at 10.
        paramVo.setPageNo(String.valueOf(pageNo));
        paramVo.setPageSize("10");
        paramVo.setMonth(month);
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(CashPriceApi.class)
                .priceList(map)
                .map(new LogisStatusFunc<PriceListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<PriceListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PriceListVo vo) {
                        if (view == null)
                            return;
                        view.priceListSuccess(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        // priceListFailure runs first on every error path; the toast then shows
                        // the server message or falls back to me_fund_list_fail.
                        view.priceListFailure();
                        if (e instanceof LogisApiException){
                            LogisStatusVo statusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null){
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_fund_list_fail);
                            }
                        }else {
                            view.showToast(R.string.me_fund_list_fail);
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
     * Reuses PriceListParamVo but sets only month, leaving pageNo and pageSize unset.
     */
    public void getPriceSum(String month) {
        Map<String, String> map = new HashMap<>();
        PriceListParamVo paramVo = new PriceListParamVo();
        paramVo.setMonth(month);
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(CashPriceApi.class)
                .priceSum(map)
                .map(new LogisStatusFunc<PriceSumVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<PriceSumVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PriceSumVo vo) {
                        if (view == null)
                            return;
                        view.priceSum(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getPriceList, a failure here calls no view failure method; only a
                        // toast with the server message or me_fund_sum_fail is shown.
                        if (view == null)
                            return;
                        if (e instanceof LogisApiException){
                            LogisStatusVo statusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null){
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_fund_sum_fail);
                            }
                        }else {
                            view.showToast(R.string.me_fund_sum_fail);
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
