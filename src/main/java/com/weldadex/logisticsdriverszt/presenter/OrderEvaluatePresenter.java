/*
 * Submits a driver's evaluation of a waybill order and reports the outcome through NoticeView.
 * evaluate rejects empty text with a hint toast. Otherwise it copies ids and names from the order
 * row into an EvaluateParamVo, serialises it with Gson and sends it as the single json form value
 * to WaybillApi.evaluate. On success, and on error code -9999, it shows the upload-success toast,
 * posts a Message2 with code 8196 on the default EventBus and finishes the activity. Other
 * failures only show a toast.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.view.NoticeView;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.EvaluateParamVo;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluatePresenter extends BasePresenter<NoticeView, BaseActivity> {

    public void evaluate(OrderListVo.ListBean listBean, float rating, String content) {
        // TextUtils.isEmpty treats both null and the empty string as missing, so no request is
        // made in either case; whitespace-only text is not caught and is sent.
        if (TextUtils.isEmpty(content)) {
            view.showToast(R.string.evaluate_msg_hint);
            return;
        }
        Map<String, String> map = new HashMap<>();
        EvaluateParamVo paramVo = new EvaluateParamVo();
        // The driver fields fill evaluateId and evaluateName, the owner company fields fill
        // relationId and relationName, and the waybill id becomes relationOrder.
        paramVo.setEvaluateId(listBean.getDriverId());
        paramVo.setEvaluateName(listBean.getDriverName());
        paramVo.setRelationId(listBean.getOwnerCompanyId());
        paramVo.setRelationName(listBean.getOwnerCompanyName());
        paramVo.setRelationOrder(listBean.getWaybillId());
        paramVo.setEvaluateInfo(content);
        // The cast truncates toward zero rather than rounding, so a rating of 4.5 is sent as "4"
        // and 0.9 as "0".
        paramVo.setEvaluateScore(String.valueOf((int) rating));
        map.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(WaybillApi.class)
                .evaluate(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        view.showToast(R.string.feedback_msg_upload_success);
                        // The 8196 event is posted before finish(), while this screen is still
                        // open; the -9999 branch below repeats the same toast, post and finish, so
                        // the two paths must be changed together.
                        EventBus.getDefault().post(new Message2<>(8196, null));
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null)
                            return;
                        if (e instanceof LogisApiException){
                            LogisApiException apiException = (LogisApiException) e;
                            // Error code -9999 is handled the same way as a successful upload
                            if (apiException.getCode() == -9999){
                                view.showToast(R.string.feedback_msg_upload_success);
                                EventBus.getDefault().post(new Message2<>(8196, null));
                                activity.finish();
                            } else {
                                // Any other API code prefers the server's message and falls back
                                // to feedback_msg_upload_failure when none is given.
                                LogisStatusVo statusVo = apiException.getLogisStatusVo();
                                if (statusVo != null && statusVo.getMsg() != null){
                                    view.showToast(statusVo.getMsg());
                                } else {
                                    view.showToast(R.string.feedback_msg_upload_failure);
                                }
                            }
                        }else {
                            view.showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }
}
