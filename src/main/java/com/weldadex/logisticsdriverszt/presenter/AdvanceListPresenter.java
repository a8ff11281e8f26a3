/*
 * Fetches pages of advance records from two AdvanceApi endpoints and binds each record to a list
 * row. getAdvanceList and getAdvanceList_apply differ only in the endpoint. Each asks for one page
 * of 20 and unwraps the response envelope with LogisStatusFunc on the io scheduler. On the main
 * thread it then hands the AdvanceEntity to view.getOrderListSuccess, or calls getOrderListFailure
 * and shows a toast. setList is called once per row with a status string that decides the row's
 * state text, color, tap target and apply button.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriverszt.view.AdvanceListView;
import com.weldadex.network.api.AdvanceApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AdvanceEntity;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvanceListPresenter extends BasePresenter<AdvanceListView, BaseActivity> {

    public void getAdvanceList(int pageIndex,String status) {
        // The page index is sent as text with a fixed page size, so pageIndex 3 requests page "3"
        // with "20" rows.
        RetrofitClient.createService(AdvanceApi.class).getAdvanceList(""+pageIndex,"20")
                .map(new LogisStatusFunc<AdvanceEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<AdvanceEntity>() {
                    @Override
                    public void onNext(AdvanceEntity obj) {
                        // The whole page entity is passed to the view as received.
                        view.getOrderListSuccess(obj);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the inherited disposables collection, which
                        // ties the request to the presenter's lifetime.
                        disposables.add(d);
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error that arrives after the view has been released is dropped before
                        // any callback or toast.
                        if (view == null) {
                            return;
                        }
                        ((AdvanceListView)view).getOrderListFailure();
                        // Server-side failures carry the status envelope, and its message is
                        // preferred. A missing envelope or message falls back to the generic
                        // load-failure string.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo ret = apiException.getLogisStatusVo();
                            if (ret == null || ret.getMsg() == null) {
                                view.showToast(R.string.order_list_get_advance);
                            } else {
                                view.showToast(ret.getMsg());
                            }
                        } else {
                            view.showToast(R.string.order_list_get_advance);
                        }
                    }

                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
    /**
     * 已申请列表
     */
    public void getAdvanceList_apply(int pageIndex,String status) {
        // Same request shape and handling as getAdvanceList, only against getAdvanceList_apply.
        // Keep the two in step when changing error handling.
        RetrofitClient.createService(AdvanceApi.class).getAdvanceList_apply(""+pageIndex,"20")
                .map(new LogisStatusFunc<AdvanceEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<AdvanceEntity>() {
                    @Override
                    public void onNext(AdvanceEntity obj) {
                        view.getOrderListSuccess(obj);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        ((AdvanceListView)view).getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo ret = apiException.getLogisStatusVo();
                            if (ret == null || ret.getMsg() == null) {
                                view.showToast(R.string.order_list_get_advance);
                            } else {
                                view.showToast(ret.getMsg());
                            }
                        } else {
                            view.showToast(R.string.order_list_get_advance);
                        }
                    }

                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Binds one row. status must not be null, since it is compared with equals, and the row treats
     * "2" differently from every other value.
     */
    public void setList(ViewHolder holder, AdvanceEntity.ListBean itemObj, int id, List<Object> payloads, String status) {
        holder.setText(R.id.item_advan_orderid,itemObj.getSettlementId());
        holder.setText(R.id.item_advan_name,"中心名称："+itemObj.getCenterDepartment());
        holder.setText(R.id.item_advan_time,"账单日期："+itemObj.getBillingPeriod());
        TextView textView2=(TextView)holder.getChildView(R.id.item_advan_text2);
        TextView textView3=(TextView)holder.getChildView(R.id.item_advan_status);

        // For status "2" the row shows the state text, with a null state shown as empty. State
        // codes 2 and 4 are drawn in the red color; any other code, such as 3, is drawn in dark
        // grey. For any other status the pay status is shown in dark grey. Both colors come from
        // other modules' R classes.
        if (status.equals("2")) {
            String s = itemObj.getState();
            textView3.setText(s==null?"":s);
            if (itemObj.getStateCode() == 2 || itemObj.getStateCode() == 4) {
                textView3.setTextColor(activity.getResources().getColor(com.m7.imkfsdk.R.color.color_EA335C));
            } else {
                textView3.setTextColor(activity.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
            }
        } else {
            textView3.setText(itemObj.getPayStatus());
            textView3.setTextColor(activity.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
        }
        // A zero amount hides the second text view and shows the placeholder string instead of
        // "0". Any other amount is shown as its string form, with the text view made visible.
        if (itemObj.getApplicationAmount() == 0) {
            textView2.setVisibility(View.GONE);
            holder.setText(R.id.item_advan_money,App.instance.getString(R.string.placeholder));

        } else {
            textView2.setVisibility(View.VISIBLE);
            holder.setText(R.id.item_advan_money,""+itemObj.getApplicationAmount());

        }
        // Only rows bound with status "2" navigate on a tap, passing the record id as sid. Rows
        // with other statuses get a listener that does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("2")) {
                    ARouter.getInstance().build("/logis_app/HaierApplyAdvanceActivity").withString("sid", "" + itemObj.getId()).
                            withString("settlementId", itemObj.getSettlementId()).withString("status", "2").navigation();
                }
            }
        });
        // The apply button is passed to ViewDoubleHelper.hookView before its click listener is
        // attached.
        TextView apply=(TextView)holder.getChildView(R.id.item_advan_apply);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(apply);
        // Visibility is set in both branches, so a recycled row never keeps the button state from
        // an earlier binding.
        if (status.equals("2")) {
            apply.setVisibility(View.GONE);
        } else {
            apply.setVisibility(View.VISIBLE);
        }
        // The apply route passes the settlement id as both sid and settlementId, with status "1".
        // The listener is attached even when the button is hidden.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/HaierApplyAdvanceActivity").withString("sid", itemObj.getSettlementId()).
                        withString("settlementId", itemObj.getSettlementId()).withString("status", "1").navigation();
            }
        });
    }
}
