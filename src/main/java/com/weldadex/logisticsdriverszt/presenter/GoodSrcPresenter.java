/*
 * Fetches one page of goods listings for a GoodView and binds each listing's publish time and
 * start and end addresses into a list row. getGoodsList fills a GoodsListParamVo, turns it into a
 * single "json" form value with Gson, and sends it to one of two GoodsApi endpoints chosen by
 * bidType. The unwrapped GoodVo, or a failure, then reaches the view on the main thread. setList
 * is called once per row and reads only the bean it is given, so it shares no state with the
 * request path.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.GoodView;
import com.weldadex.network.api.GoodsApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GoodsListParamVo;
import com.weldadex.network.vo.GoodVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodSrcPresenter extends BasePresenter<GoodView, BaseActivity> {

    /**
     * Page size is fixed at 10, so the caller moves through results by raising pageNo; org, des,
     * name and type pass straight through as filter fields.
     */
    public void getGoodsList(String org, String des, String name, String type, int pageNo, int bidType) {
        Map<String, String> map = new HashMap<>();
        GoodsListParamVo paramVo = new GoodsListParamVo();
        paramVo.setStartCode(org);
        paramVo.setEndCode(des);
        paramVo.setGoodsName(name);
        paramVo.setVehicleType(type);
        paramVo.setPageNo(pageNo);
        paramVo.setPageSize(10);
        List<String> businessTypeList = new ArrayList<>();
        // Only bidType 0 adds the business type list, order status, bidding flag and pay type; any
        // other value sends just the location, name, vehicle type and paging fields.
        if (bidType == 0) {
            businessTypeList.add("01");
            businessTypeList.add("03");
            paramVo.setOrderStatus(3);
            paramVo.setBusinessTypes(businessTypeList);
            paramVo.setBiddingFlag(bidType);
            paramVo.setPayType("1");
        }
        // The whole parameter object travels as one JSON string under the form key "json" rather
        // than as separate form fields.
        String registerStr = new Gson().toJson(paramVo);
        map.put("json", registerStr);
        Observable<LogisStatusVo<GoodVo>> observable;
        // bidType also picks the endpoint: 0 goes to getGoodsList and every other value goes to
        // getGoodsList2.
        if (bidType == 0)
            observable = RetrofitClient.createService(GoodsApi.class).getGoodsList(map);
        else
            observable = RetrofitClient.createService(GoodsApi.class).getGoodsList2(map);
        // LogisStatusFunc unwraps the LogisStatusVo envelope so onNext receives the GoodVo itself;
        // the network call runs on the io scheduler and the callbacks run on the Android main
        // thread, where view methods may be called.
        observable.map(new LogisStatusFunc<GoodVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<GoodVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view can already be gone when a late response arrives, so each
                        // callback checks it first. getGoodFailure is called before any toast, and
                        // the toast uses the server message when the error carries one, otherwise
                        // the fixed failure string.
                        if (view == null) return;
                        view.getGoodFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.good_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.good_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(GoodVo goodVo) {
                        if (view != null) {
                            view.getGoodListSuccess(goodVo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * A null row bean or a bean without goods leaves the row unchanged rather than throwing.
     */
    public void setList(ViewHolder viewHolder, final GoodVo.ListBean vo, int position, List<Object> payloads) {
        if (vo == null) {
            return;
        }

        if (vo.getGoods() == null) {
            return;
        }

        GoodVo.ListBean.GoodsBean goodVo = vo.getGoods();
        viewHolder.setText(R.id.tvDate, goodVo.getPublishTime());

        // Each end of the route is hidden only when both its address and its detail are empty;
        // otherwise the two parts are joined with no separator, so "A" and "B" show as "AB".
        if (TextUtils.isEmpty(goodVo.getStartAddress()) && TextUtils.isEmpty(goodVo.getStartAddressDetail())) {
            viewHolder.getChildView(R.id.tvAreaStart).setVisibility(View.GONE);
        } else {
            viewHolder.getChildView(R.id.tvAreaStart).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tvAreaStart, (goodVo.getStartAddress() == null ? "" : goodVo.getStartAddress())
                    + (goodVo.getStartAddressDetail() == null ? "" : goodVo.getStartAddressDetail()));
        }
        if (TextUtils.isEmpty(goodVo.getEndAddress()) && TextUtils.isEmpty(goodVo.getEndAddressDetail())) {
            viewHolder.getChildView(R.id.tvAreaEnd).setVisibility(View.GONE);
        } else {
            viewHolder.getChildView(R.id.tvAreaEnd).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tvAreaEnd, (goodVo.getEndAddress() == null ? "" : goodVo.getEndAddress())
                    + (goodVo.getEndAddressDetail() == null ? "" : goodVo.getEndAddressDetail()));
        }
    }
}
