/*
 * Background thread that sends stored location points to the server in batches. On each pass with
 * no upload pending, it reads the 100 oldest rows by time, posts the @Expose fields as JSON and
 * sleeps 30 seconds. The Rx callbacks run on the main thread: they delete the batch once it is
 * accepted and clear the uploading flag, which gates the next batch.
 */
package com.weldadex.locationrecord;

import com.google.gson.GsonBuilder;
import com.weldadex.network.api.MapApi;
import com.weldadex.network.domain.GreenDaoHelper;
import com.weldadex.network.domain.LocationDao;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LocationUploadThread extends Thread {

    /**
     * Set by the constructor, so getCurThread returns the most recently constructed thread,
     * whether or not it was started or stopped.
     */
    private static LocationUploadThread instance = null;
    /**
     * These flags are written from the main thread by the callbacks and read on this thread.
     */
    private volatile boolean running = false;

    private volatile boolean uploading = false;
    /**
     * Count of consecutive rejected uploads that carried a server message; changed only in the
     * main-thread callbacks.
     */
    private int failCount = 0;

    public static LocationUploadThread getCurThread() {
        return instance;
    }

    public LocationUploadThread() {
        instance = this;
    }

    @Override
    public void run() {
        running = true;
        // The loop ends only after stopThread clears running and the current pass, including its
        // sleep, has finished.
        while (running) {

            if (!uploading) {
                try {
                    Map<String, String> map = new HashMap<>();

                    final List list = GreenDaoHelper.getDaoSession().getLocationDao().queryBuilder().orderAsc(LocationDao.Properties.Time)
                            .limit(100).list();

                    if (list != null && list.size() > 0) {
                        // Setting the flag before the request goes out keeps later passes from
                        // sending the same rows while this batch is in flight.
                        uploading = true;
                        map.put("json", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list));
                        RetrofitClient.createService(MapApi.class)
                                .uploadLocation(map)
                                .map(new LogisStatusFunc<>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // The server has the batch (a success without data
                                        // arrives in onError as -9999).
                                        GreenDaoHelper.getDaoSession().getLocationDao().deleteInTx(list);
                                        // The reset means the three-failure limit applies only to
                                        // failures in a row.
                                        failCount = 0;
                                        uploading = false;

                                    }

                                    @Override
                                    public void onCompleted() {
                                        uploading = false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        uploading = false;
                                        if (e instanceof LogisApiException) {
                                            LogisApiException apiException = (LogisApiException) e;
                                            // Code -9999 is treated like success: the batch is
                                            // deleted and the failure count reset.
                                            if (apiException.getCode() == -9999) {
                                                GreenDaoHelper.getDaoSession().getLocationDao().deleteInTx(list);
                                                failCount = 0;
                                            } else {
                                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                                    // Only failures carrying a server message count.
                                                    // From the third in a row, the batch is deleted so
                                                    // the oldest-first query moves on to newer rows.
                                                    // failCount is not reset there, so every later such
                                                    // failure also deletes its batch.
                                                    failCount++;
                                                    if (failCount >= 3) {
                                                        GreenDaoHelper.getDaoSession().getLocationDao().deleteInTx(list);
                                                    }
                                                    Logger.d("uploadLocation::" + logisStatusVo.getMsg());
                                                } else {
                                                    // Failures without a message, including non-API
                                                    // errors, keep the rows for a later pass and do not
                                                    // count.
                                                    Logger.d("uploadLocation::失败");
                                                }
                                            }
                                        } else {
                                            Logger.d("uploadLocation::失败");
                                        }

                                    }
                                }, null).showProgress(false).showUnConnectedToast(false));
                    }
                    //延迟30秒再处理下一次数据
                    sleep(30 * 1000);
                } catch (Exception e) {
                    // An exception from the query or the sleep clears the flag, and the next pass
                    // runs without the 30-second wait.
                    uploading = false;
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A Thread can be started only once, so calling this twice on the same object throws
     * IllegalThreadStateException.
     */
    public void startThread() {
        running = true;
        start();
    }

    public void stopThread() {
        running = false;
    }
}
