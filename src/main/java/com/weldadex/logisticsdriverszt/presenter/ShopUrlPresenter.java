/*
 * Asks OilApi for a shop URL and passes it to a WebUrlView through setUrl. The response is
 * unwrapped to a String by LogisStatusFunc, and the callbacks run on the main thread.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.WebUrlView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopUrlPresenter extends BasePresenter<WebUrlView, BaseActivity> {

    public void getShopUrl() {
        RetrofitClient.createService(OilApi.class).quickShopUrl()
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure is logged and then reported to the view as an empty URL, so
                        // the view always gets a setUrl call on error.
                        if (view == null)
                            return;
                        Logger.d(e+"...........................");
                        view.setUrl("");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(String response) {
                        // A null or empty response leads to no setUrl call, so the view keeps its
                        // current URL.
                        if (response != null && !response.isEmpty()) {
                            view.setUrl(response);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true).cancleable(false).setCanceledOnTouchOutside(false).showUnConnectedToast(false));
    }
}
