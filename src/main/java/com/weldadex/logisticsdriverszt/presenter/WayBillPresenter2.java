/*
 * Drives a waybill detail screen: it loads the order detail, validates and submits edits, binds
 * each short-transport row into a view holder, and starts photo uploads. Each request goes through
 * Retrofit and LogisStatusFunc, runs on the io scheduler and reports on the main thread, and its
 * subscription is added to the shared disposables. Row edits (amounts and times from a dialog,
 * photos cleared after a confirm dialog) are written into the row's bean in place, and the view is
 * then asked to refresh. For the last row of an order whose status is 1, no unload data is shown
 * or written. Photos are compressed before upload, and the results come back through
 * PhotoUploadCallback and the view's uploadPicSuccess.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldadex.logisticsdriverszt.view.WayBillDetailView;
import com.weldadex.logisticsdriverszt.utils.CustomDialog;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.UnitUtil;
import com.weldadex.logisticsdriverszt.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.winspread.base.ActivityManager;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.ProgressImageView;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;
import com.zxy.tiny.Tiny;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayBillPresenter2 extends BasePresenter<WayBillDetailView, BaseActivity> {

    /**
     * Loads the detail for orderId and passes it to the view; on error it shows the server message
     * when one exists, otherwise a generic detail failure text.
     */
    public void getWayBillDetail(String orderId) {
        RetrofitClient.createService(WaybillApi.class)
                .getOrderDetail(orderId, "1")
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<OrderListDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListDetailVo goodsModifyResultVo) {
                        view.getWayBillDetailSuccess(goodsModifyResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_list_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_detail_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }


    /**
     * 装卸货运单修改
     *
     * @param JsonObject 上传数据
     * @param type       1 s短驳 2装卸货
     * @param status     为 0 时校验装卸货照片列表，否则校验短驳明细照片
     */
    public void modify(ModifyWayBillParamVo JsonObject, int type, Integer status) {
        // The parameter object's type is always set to 0 before any check; the type argument is
        // used only to choose the checks below.
        JsonObject.setType(0);
        // A null status is handled like a nonzero one, so it leads to the per-row photo checks.
        if (status == null || status != 0) {
            ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> wlWaybillShortTransportVos = JsonObject.getWlWaybillShortTransportVos();
            // Stops at the first row that lacks a photo, shows one toast and sends nothing; every
            // row needs a loading photo.
            for (int i = 0; i < wlWaybillShortTransportVos.size(); i++) {
                OrderListDetailVo.WlWaybillShortTransportVosBean wlWaybillLoadAndUnloadVo = wlWaybillShortTransportVos.get(i);
                if (TextUtils.isEmpty(wlWaybillLoadAndUnloadVo.getLoadingPhoto())) {
                    view.showToast(R.string.loading_pic_isnull);
                    return;
                }
                // For type 1 the last row is exempt from the unload photo check. For example, with
                // 3 rows and type 1, rows 0 and 1 need both photos and row 2 needs only a loading
                // photo; for any other type every row needs both.
                if (!(type == 1 && i == wlWaybillShortTransportVos.size() - 1)) {
                    if (TextUtils.isEmpty(wlWaybillLoadAndUnloadVo.getUnloadPhoto())) {
                        view.showToast(R.string.unload_pic_isnull);
                        return;
                    }
                }
            }
        } else {
            // The first entry of each photo list is dropped before the checks. For example, a load
            // list of 3 entries is sent with 2, and a list of 1 entry becomes empty and fails the
            // type 2 check.
            List<Object> loadPhotos = JsonObject.getLoadPhotos();
            if (loadPhotos.size() > 0) {
                loadPhotos.remove(0);
            }
            JsonObject.setLoadPhotos(loadPhotos);
            List<Object> unloadPhotos = JsonObject.getUnloadPhotos();
            if (unloadPhotos.size() > 0) {
                unloadPhotos.remove(0);
            }
            // Only type 2 requires at least one remaining load and unload photo; other types may
            // submit empty lists.
            if (type == 2) {
                if (loadPhotos.size() == 0) {
                    view.showToast(R.string.loading_pic_isnull);
                    return;
                }
                if (unloadPhotos.size() == 0) {
                    view.showToast(R.string.unload_pic_isnull);
                    return;
                }
            }
            JsonObject.setUnloadPhotos(unloadPhotos);
        }

        // The whole parameter object is serialized with Gson and sent as one form field named
        // json.
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        String jsonString = gson.toJson(JsonObject);
        // 用json替换那个Bean
        map.put("json", jsonString);
        RetrofitClient.createService(WaybillApi.class)
                .wayBillModify(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String goodsModifyResultVo) {
                        view.modifySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            // An API exception with code -9999 is passed to the view as a
                            // successful modification; other API errors show the server message or
                            // the generic failure text.
                            if ((((LogisApiException) e).getCode() == -9999)) {
                                view.modifySuccess();
                            } else {
                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.goods_src_modify_price_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.goods_src_modify_price_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Binds one editable row: both photo slots, amounts, times, the row number, the modify button
     * and the delete buttons. The listeners capture this row's bean, position and holder, so every
     * edit they make goes to this bean and is followed by view.notifyView.
     */
    public void multipleItem(ViewHolder helper, int position, OrderListDetailVo.WlWaybillShortTransportVosBean bean, OrderListDetailVo item) {
        ProgressImageView ivLoad = (ProgressImageView) helper.getChildView(R.id.ivLoadWeight);
        ImageLoadUtil.load(bean.getLoadingPhoto(), ivLoad, R.mipmap.re_upload);
        // Tapping a slot that has a photo opens a preview. An empty loading slot asks the view to
        // upload with photo type 0 and passes the image view so progress is drawn on it.
        ivLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getLoadingPhoto())) {
                    new PopUtils().showPhotoPop(activity, bean.getLoadingPhoto());
                } else {
                    view.uploadPic(ivLoad, position, 0);
                }
            }
        });

        // 卸货照片
        ImageLoadUtil.load(bean.getUnloadPhoto(), ((ImageView) helper.getChildView(R.id.ivUpLoadWeight)), R.mipmap.re_upload);
        helper.getChildView(R.id.ivUpLoadWeight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getUnloadPhoto())) {
                    new PopUtils().showPhotoPop(activity, bean.getUnloadPhoto());
                } else {
                    // The unload slot passes its own image view, so upload progress for photo type 1
                    // is drawn on the unload image view.
                    view.uploadPic((ProgressImageView) helper.getChildView(R.id.ivUpLoadWeight), position, 1);
                }
            }
        });

        // 装货量
        if (null != bean.getLoadingAmount()) {
            // Amounts are shown with the order's goods unit, or with the placeholder text when the
            // bean has no amount.
            helper.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount) + UnitUtil.getGoodsWithUnit(bean.getLoadingAmount(), item.getGoodsUnit()));
        } else {
            helper.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount) + App.instance.getString(R.string.placeholder));
        }

        // 卸货量
        if (null != bean.getUnloadAmount()) {
            helper.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount) + UnitUtil.getGoodsWithUnit(bean.getUnloadAmount(), item.getGoodsUnit()));
        } else {
            helper.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
        }

        // 装货时间
        TextView tvLoadTime = (TextView) helper.getChildView(R.id.tvLoadTime);
        tvLoadTime.setText(bean.getLoadingTime());

        // 卸货时间
        TextView tvUploadTime = (TextView) helper.getChildView(R.id.tvUpLoadTime);
        tvUploadTime.setText(bean.getUnloadTime());

        // Row numbers are shown from 1, so position 0 shows "1".
        helper.setText(com.m7.imkfsdk.R.id.tvNum, String.valueOf(position + 1));
        // 装货删除
        helper.getChildView(R.id.ivDelLoad).setVisibility(View.VISIBLE);
        // 卸货删除
        helper.getChildView(R.id.ivDelUpload).setVisibility(View.VISIBLE);

        // Last row of a status 1 order: the unload amount and time show placeholders, and the
        // unload image is set to the default picture and disabled so it can't start an upload.
        // Every other row sets both views enabled explicitly, so their state never depends on an
        // earlier binding.
        if (position == item.getWlWaybillShortTransportVos().size() - 1 && item.getStatus() == 1) {
            // 装卸金额
            helper.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
            helper.setText(R.id.tvUpLoadTime, App.instance.getString(R.string.placeholder));
            ImageView ivUp = (ImageView) helper.getChildView(R.id.ivUpLoadWeight);
            ivUp.setImageResource(R.mipmap.upload_default);
            helper.getChildView(R.id.ivUpLoadWeight).setEnabled(false);
            tvUploadTime.setEnabled(false);
        } else {
            helper.getChildView(R.id.ivUpLoadWeight).setEnabled(true);
            tvUploadTime.setEnabled(true);
        }

        // 修改金额
        View tvModifyAmount = helper.getChildView(R.id.tvModifyAmount);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(tvModifyAmount);
        View.OnClickListener tvModifyAmountClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAmount(helper, position, bean, item);
            }
        };
        tvModifyAmount.setOnClickListener(tvModifyAmountClick);

        // 装货删除
        View ivDelLoad = helper.getChildView(R.id.ivDelLoad);
        // Each delete button ends up visible only when its slot has a photo; this overrides the
        // VISIBLE set earlier in this method.
        if (TextUtils.isEmpty(bean.getLoadingPhoto())) {
            ivDelLoad.setVisibility(View.GONE);
        } else {
            ivDelLoad.setVisibility(View.VISIBLE);
        }
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDelLoad);
        View.OnClickListener ivDelLoadClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to delete when the loading photo is already empty.
                if (TextUtils.isEmpty(bean.getLoadingPhoto())) {
                    return;
                }
                // The dialog is built on the foreground activity. Confirming sets the loading
                // photo to null and asks the view to refresh; cancelling or tapping outside leaves
                // the photo as it is.
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_del_pic).setLineShow(true)
                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            bean.setLoadingPhoto(null);
                            view.notifyView();
                        });
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        };
        ivDelLoad.setOnClickListener(ivDelLoadClick);

        // 卸货删除
        View ivDelUpload = helper.getChildView(R.id.ivDelUpload);
        if (TextUtils.isEmpty(bean.getUnloadPhoto())) {
            ivDelUpload.setVisibility(View.GONE);
        } else {
            ivDelUpload.setVisibility(View.VISIBLE);
        }
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(ivDelUpload);
        View.OnClickListener ivDelUploadClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same confirm flow applies to the unload photo: confirming sets it to null
                // and refreshes the view.
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_del_pic).setLineShow(true)
                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            bean.setUnloadPhoto(null);
                            view.notifyView();
                        });

                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        };
        ivDelUpload.setOnClickListener(ivDelUploadClick);
    }

    /**
     * Opens a dialog to edit one row's loading and unloading amount and time. Accepted values are
     * written into the bean, the view is asked to refresh, and then the dialog is dismissed. A
     * failed check shows a toast and returns before dialog.dismiss().
     */
    public void setAmount(ViewHolder helper, int position, OrderListDetailVo.WlWaybillShortTransportVosBean bean, OrderListDetailVo item) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityManager.getForegroundActivity());
        View dialogView = activity.getLayoutInflater().inflate(R.layout.logis_dialog_input_amount, null);
        final EditText etLoadAmount = (EditText) dialogView.findViewById(R.id.etLoadAmount);
        final EditText etUploadAmount = (EditText) dialogView.findViewById(R.id.etUploadAmount);
        final TextView tvLoadUnit = (TextView) dialogView.findViewById(R.id.tvLoadUnit);
        final TextView tvUploadUnit = (TextView) dialogView.findViewById(R.id.tvUploadUnit);
        final TextView tvLoadTime = (TextView) dialogView.findViewById(R.id.tvLoadTime);
        final TextView tvUploadTime = (TextView) dialogView.findViewById(R.id.tvUploadTime);
        tvLoadUnit.setText(UnitUtil.getGoodsUnit(item.getGoodsUnit()));
        tvUploadUnit.setText(UnitUtil.getGoodsUnit(item.getGoodsUnit()));

        // For goods unit "03" both amounts are fixed at "1" and cannot be edited. Every other unit
        // is editable, with filter bounds 0 and 999.999 and a third argument of 3 instead of 0.
        if ("03".equals(item.getGoodsUnit())) {
            etLoadAmount.setText("1");
            etLoadAmount.setEnabled(false);
            etLoadAmount.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 0)});
            etUploadAmount.setText("1");
            etUploadAmount.setEnabled(false);
            etUploadAmount.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 0)});
        } else {
            etLoadAmount.setEnabled(true);
            etLoadAmount.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 3)});
            etUploadAmount.setEnabled(true);
            etUploadAmount.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 3)});
        }

        // For the last row of a status 1 order, the unload amount and time rows and their
        // separators are hidden, which matches the rule that its unload values are never saved.
        if (position == item.getWlWaybillShortTransportVos().size() - 1 && item.getStatus() == 1) {
            dialogView.findViewById(R.id.llUploadAmount).setVisibility(View.GONE);
            dialogView.findViewById(R.id.llUploadTime).setVisibility(View.GONE);
            dialogView.findViewById(R.id.line2).setVisibility(View.GONE);
            dialogView.findViewById(butterknife.R.id.line3).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.llUploadAmount).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.llUploadTime).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            dialogView.findViewById(butterknife.R.id.line3).setVisibility(View.VISIBLE);
        }

        // Unit "03" also hides both amount rows. This runs after the block above and overrides its
        // visible unload amount row, so for "03" only the time rows can remain.
        if ("03".equals(item.getGoodsUnit())) {
            dialogView.findViewById(R.id.llLoadAmount).setVisibility(View.GONE);
            dialogView.findViewById(butterknife.R.id.line1).setVisibility(View.GONE);
            dialogView.findViewById(R.id.llUploadAmount).setVisibility(View.GONE);
            dialogView.findViewById(R.id.line2).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.llLoadAmount).setVisibility(View.VISIBLE);
            dialogView.findViewById(butterknife.R.id.line1).setVisibility(View.VISIBLE);
        }

        // Unit "03" keeps the fixed "1" set above; other units take the amounts from the bean.
        if (!"03".equals(item.getGoodsUnit())) {
            etLoadAmount.setText(bean.getLoadingAmount());
            etUploadAmount.setText(bean.getUnloadAmount());
        }
        tvLoadTime.setText(bean.getLoadingTime());
        tvUploadTime.setText(bean.getUnloadTime());

        // Each time field passes itself to the view's time selection; the confirm handler later
        // reads whatever text the field then holds.
        tvLoadTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.selectTime(tvLoadTime);
            }
        });
        tvUploadTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.selectTime(tvUploadTime);
            }
        });
        builder.setTitle(App.instance.getResources().getString(R.string.waybill_modify_amount_title)).setContentView(dialogView).setLineShow(true)
                .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                    String loadAmount = etLoadAmount.getText().toString();
                    String loadTime = tvLoadTime.getText().toString();
                    String uploadAmount = etUploadAmount.getText().toString();
                    String uploadTime = tvUploadTime.getText().toString();

                    // The loading amount is always required. The unload amount is required unless
                    // the row is the last one of a status 1 order.
                    if (TextUtils.isEmpty(loadAmount)) {
                        view.showToast(R.string.loading_weight_isnull);
                        return;
                    }

                    if (position != item.getWlWaybillShortTransportVos().size() - 1 || item.getStatus() != 1) {
                        // 不是最后一项才需要处理卸货
                        if (TextUtils.isEmpty(uploadAmount)) {
                            view.showToast(R.string.unload_weight_isnull);
                            return;
                        }
                    }

                    // Text that is not a number leaves loadFor at 0 and is rejected as zero; for
                    // example "." brings the zero-weight toast instead of an exception.
                    double loadFor = 0;
                    try {
                        loadFor = Double.parseDouble(loadAmount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (loadFor <= 0) {
                        view.showToast(R.string.loading_weight_is_zero);
                        return;
                    }

                    // A parse failure leaves unloadFor at 0. For the exempt last row that value is
                    // never checked, so an empty unload field is accepted there.
                    double unloadFor = 0;
                    try {
                        unloadFor = Double.parseDouble(uploadAmount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (position != item.getWlWaybillShortTransportVos().size() - 1 || item.getStatus() != 1) {
                        // 不是最后一项才需要处理卸货
                        if (unloadFor <= 0) {
                            view.showToast(R.string.unload_weight_is_zero);
                            return;
                        }
                    }

                    // Amounts are stored as the typed strings, not the parsed doubles, so "12.50"
                    // stays "12.50". The exempt last row keeps its existing unload amount and
                    // time.
                    bean.setLoadingAmount(loadAmount);
                    bean.setLoadingTime(loadTime);
                    if (position != item.getWlWaybillShortTransportVos().size() - 1 || item.getStatus() != 1) {
                        bean.setUnloadAmount(uploadAmount);
                        bean.setUnloadTime(uploadTime);
                    }

                    view.notifyView();

                    dialog.dismiss();
                });

        Dialog dialog = builder.create();
        // Tapping outside does not close this dialog, but the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Binds a row for display only: amount and time text, the row number and the modify button,
     * with no photo slots or delete buttons. The last row of a status 1 order shows placeholders
     * for the unload amount and time and disables the unload time field.
     */
    public void singleItem(ViewHolder helper, OrderListDetailVo.WlWaybillShortTransportVosBean bean, int position, OrderListDetailVo item) {
        // 装货量
        if (null != bean.getLoadingAmount()) {
            helper.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount) + UnitUtil.getGoodsWithUnit(bean.getLoadingAmount(), item.getGoodsUnit()));
        } else {
            helper.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount) + App.instance.getString(R.string.placeholder));
        }

        // 卸货量
        if (null != bean.getUnloadAmount()) {
            helper.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount) + UnitUtil.getGoodsWithUnit(bean.getUnloadAmount(), item.getGoodsUnit()));
        } else {
            helper.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
        }

        // 装货时间
        TextView tvLoadTime = (TextView) helper.getChildView(R.id.tvLoadTime);
        tvLoadTime.setText(bean.getLoadingTime());

        // 卸货时间
        TextView tvUploadTime = (TextView) helper.getChildView(R.id.tvUpLoadTime);
        tvUploadTime.setText(bean.getUnloadTime());

        if (position == item.getWlWaybillShortTransportVos().size() - 1 && item.getStatus() == 1) {
            // 装卸金额
            helper.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount) + App.instance.getString(R.string.placeholder));
            helper.setText(R.id.tvUpLoadTime, App.instance.getString(R.string.placeholder));
            tvUploadTime.setEnabled(false);
        } else {
            tvUploadTime.setEnabled(true);
        }

        helper.setText(com.m7.imkfsdk.R.id.tvNum, String.valueOf(position + 1));

        // 修改金额
        View tvModifyAmount = helper.getChildView(R.id.tvModifyAmount);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(tvModifyAmount);
        View.OnClickListener tvModifyAmountClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAmount(helper, position, bean, item);
            }
        };
        tvModifyAmount.setOnClickListener(tvModifyAmountClick);

    }

    public void uploadPic(String path, ProgressImageView tvDesc, int position, int type) {
        // The image view is held only through a weak reference, so the pending compression and
        // upload do not keep it reachable. Progress is turned on at once and turned off by
        // PhotoUploadCallback on failure, or by UploadSubscriber on error or completion.
        WeakReference<ProgressImageView> weakReference = new WeakReference<>(tvDesc);
        tvDesc.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression uses quality 60, with isKeepSampling off and a size option of 4000 * 1000 =
        // 4,000,000 in the library's size unit.
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4000 * 1000;

        // The compressed file's path comes back in PhotoUploadCallback together with this
        // presenter, the view reference, the row position and the photo type.
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new PhotoUploadCallback(this, weakReference, position, type));
    }
}
