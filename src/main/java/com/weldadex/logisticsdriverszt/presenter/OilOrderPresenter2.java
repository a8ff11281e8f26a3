/*
 * Drives an oil-station order screen. getOilStationInfo fetches station details for a gas id and
 * the driver's mobile. The three list builders take a station's price list and derive
 * deduplicated, sorted lists of oil types, oil numbers and guns, preselecting the first entry of
 * each. The three setList overloads bind one row and, on click, move the selection flag within the
 * same list. Selection state lives as flags on the VO objects themselves, shared between the
 * builders, the view and the click handlers. createOrder validates the typed amount, derives the
 * makeup price and oil price with BigDecimal, posts the order, and on success opens OilPayActivity
 * and finishes the current activity.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriverszt.comparator.OilGunComparator;
import com.weldadex.logisticsdriverszt.comparator.OilNoComparator;
import com.weldadex.logisticsdriverszt.comparator.OilTypeComparator;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.OilSelectView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilSelEntity;
import com.weldadex.network.vo.OilSelectListVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OilOrderPresenter2 extends BasePresenter<OilSelectView, BaseActivity> {


    /**
     * 下单
     */
    public void createOrder(String TargetAmount, final OilOrderParamVo orderParamVo) {
        // An empty amount string stops the order with a toast before any parsing.
        if (TextUtils.isEmpty(TargetAmount)) {
            view.showToast(R.string.oil_pay_num_isnull);
            return;
        }
        // An unparsable amount such as "abc" leaves targetAmount at 0, so it falls into the
        // zero/negative check below instead of crashing.
        double targetAmount = 0;
        try {
            targetAmount = Double.parseDouble(TargetAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (targetAmount <= 0) {
            view.showToast(R.string.oil_pay_num_iszero);
            return;
        }
        // The raw typed string, not the parsed double, is stored and later used for the BigDecimal
        // math and the "price" field.
        orderParamVo.setAmountGun(TargetAmount);
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            orderParamVo.setDriverId(LoginManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("gasId", orderParamVo.getGasId());
        map.put("gasName", orderParamVo.getGasName());
        map.put("gasAddress", orderParamVo.getGasAddress());
        map.put("groupOilPrice", orderParamVo.getGroupOilPrice());
        map.put("gunNo", orderParamVo.getGunNo());

        // new BigDecimal throws NumberFormatException if a price string is null or not numeric,
        // and the divide below throws ArithmeticException when priceGun is zero; neither is caught
        // in this method.
        BigDecimal amountGun = new BigDecimal(orderParamVo.getAmountGun());
        BigDecimal priceGun = new BigDecimal(orderParamVo.getPriceGun());
        BigDecimal platformPrice = new BigDecimal(orderParamVo.getPlatformPrice());
        // Locale.US forces '.' as the decimal separator. The "###.##" pattern prints at most two
        // decimals with no grouping, rounded HALF_EVEN.
        DecimalFormat dFormat = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        dFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        // Litres = amount / gun price, kept at 20 decimal places so the later multiplication loses
        // almost nothing before the final two-decimal formatting.
        BigDecimal bigliter = amountGun.divide(priceGun, 20, RoundingMode.HALF_EVEN);
        // makeupPrice = litres × (gun price − platform price). Example: amount 200, priceGun 8.00,
        // platformPrice 7.50 gives 25 litres and 25 × 0.50 = 12.5. If the platform price exceeds
        // the gun price, the result is negative.
        BigDecimal makeupPrice = bigliter.multiply(priceGun.subtract(platformPrice));
        map.put("makeupPrice", dFormat.format(makeupPrice));
        map.put("oilName", orderParamVo.getOilName());
        map.put("oilNo", orderParamVo.getOilNo());
        // oilPrice is the amount minus the makeup, which equals litres × platform price: 200 −
        // 12.5 = 187.5 in the example above.
        map.put("oilPrice", dFormat.format(amountGun.subtract(makeupPrice)));
        map.put("oilProductName", orderParamVo.getOilProductName());
        map.put("oilType", orderParamVo.getOilType());
        map.put("platformPrice", orderParamVo.getPlatformPrice());
        map.put("price", orderParamVo.getAmountGun());
        map.put("priceGun", orderParamVo.getPriceGun());
        // The "driverId" key is added only when a driver is logged in; otherwise the map simply
        // lacks it.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            map.put("driverId", loginVo.getDriver().getDriverId());
        }
        RetrofitClient.createService(OilApi.class).createOrder(map)
                .map(new LogisStatusFunc<OilSelEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<OilSelEntity>() {

                    @Override
                    public void onCompleted() {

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
                                view.showToast(R.string.oil_pay_oil_order_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_pay_oil_order_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OilSelEntity vo) {
                        // The order number is written back into the param object before it is
                        // parceled, so OilPayActivity receives it both inside the parcel and as
                        // "orderid".
                        orderParamVo.setOilOrderId(vo.getOrderNo());
                        ARouter.getInstance().build("/logis_app/OilPayActivity")
                                .withParcelable("oilOrderParamVo", orderParamVo)
                                .withString("orderid", vo.getOrderNo())
                                .withString("amount", String.valueOf(vo.getAmountPay()))
                                .withString("gun", String.valueOf(vo.getAmountGun()))
                                .withString("zb", String.valueOf(vo.getAmountDiscountCzb()))
                                .navigation();
                        // Finishing after navigation removes this screen from the back stack, so
                        // returning from payment does not land on the order form.
                        activity.finish();
                    }


                }, activity)
                        .showProgress(true)
                        .setCanceledOnTouchOutside(false)
                        .showUnConnectedToast(false));

    }

    /**
     * 根据油品获取油枪
     */
    public void getOilGunList(OilNumVo oilNumVo, List<OilStationInfo.OilPriceListBean> oilPriceVos) {
        // Returns without any view callback when either input is null, so the view keeps its
        // previous gun list.
        if (oilPriceVos == null || oilNumVo == null) {
            return;
        }
        List<OilGunVo> list = new ArrayList<>();
        for (OilStationInfo.OilPriceListBean oilTypeBean : oilPriceVos) {
            // A price entry qualifies only when both its oil type and its oil number match the
            // selected number.
            if (oilNumVo.getOilType().equals(oilTypeBean.getOilType()) &&
                    oilNumVo.getOilNo().equals(oilTypeBean.getOilNo())) {
                List<OilStationInfo.OilPriceListBean.GunNosBean> gunNos = oilTypeBean.getGunNos();
                for (OilStationInfo.OilPriceListBean.GunNosBean gunNosBean : gunNos) {
                    OilGunVo oilGunVo = new OilGunVo();
                    oilGunVo.setOilGun(gunNosBean.getGunNo());
                    // Guns are deduplicated by gun number across all matching entries by linear
                    // scan; the first occurrence is kept.
                    boolean hasOil = false;
                    for (OilGunVo vo : list) {
                        if (vo.getOilGun().equals(gunNosBean.getGunNo())) {
                            hasOil = true;
                        }
                    }
                    if (!hasOil) {
                        list.add(oilGunVo);
                    }
                }
            }
        }
        OilGunComparator comparator = new OilGunComparator();
        Collections.sort(list, comparator);
        // The view receives the list before the first element is flagged. Because it is the same
        // object, the flag set below is visible through the view's reference.
        view.getOilGunListSuccess(list);
        // With no matching guns, nothing is preselected and oilGunSel is not called.
        if (list.size() > 0) {
            OilGunVo oilGunVo = list.get(0);
            oilGunVo.setOilGunSel(true);
            view.oilGunSel(list.get(0));
        }
    }

    /**
     * 根据油品类型获取油品号
     */
    public void getOilNumList(OilTypeVo mSelVo, List<OilStationInfo.OilPriceListBean> oilPriceVos) {
        // Null inputs return without notifying the view.
        if (oilPriceVos == null || mSelVo == null) {
            return;
        }
        List<OilNumVo> list = new ArrayList<>();
        for (OilStationInfo.OilPriceListBean oilTypeBean : oilPriceVos) {
            // Each price entry whose oil type equals the selected type becomes an OilNumVo
            // candidate, copying its name and all price fields.
            if (mSelVo.getType().equals(oilTypeBean.getOilType())) {
                OilNumVo oilNumVo = new OilNumVo();
                oilNumVo.setOilNo(oilTypeBean.getOilNo());
                oilNumVo.setOilName(oilTypeBean.getOilName());
                oilNumVo.setOilType(oilTypeBean.getOilType());
                oilNumVo.setPriceGun(oilTypeBean.getPriceGun());
                oilNumVo.setPriceOfficial(oilTypeBean.getPriceOfficial());
                oilNumVo.setPriceYfq(oilTypeBean.getPriceYfq());
                oilTypeBean.setPlatformPrice(oilTypeBean.getPlatformPrice());
                oilNumVo.setPlatformPrice(oilTypeBean.getPlatformPrice());
                // Deduplication is by oil number, so when a number repeats, the prices of its
                // first entry win.
                boolean hasOilNo = false;
                for (OilNumVo vo : list) {
                    if (vo.getOilNo().equals(oilNumVo.getOilNo())) {
                        hasOilNo = true;
                    }
                }
                if (!hasOilNo) {
                    list.add(oilNumVo);
                }
            }
        }
        OilNoComparator comparator = new OilNoComparator();
        Collections.sort(list, comparator);
        view.getOilNumListSuccess(list);
        // The first number after sorting is preselected and reported, which lets the caller chain
        // straight into building the gun list for it.
        if (list.size() > 0) {
            list.get(0).setOilNumSel(true);
            view.oilNumSel(list.get(0));
        }
    }

    /**
     * 获取油站详情
     */
    public void getOilStationInfo(OilSelectListVo.DataBean dataBean) {
        // mobile stays "" when no driver is logged in, and the request is still sent with it.
        String mobile = "";
        if (LoginManager.getInstance().getLoginVo() != null && LoginManager.getInstance().getLoginVo().getDriver() != null) {
            mobile = LoginManager.getInstance().getLoginVo().getDriver().getMobile();
        }
        RetrofitClient.createService(OilApi.class).getOilStationInfo(mobile, dataBean.getGasId())
                .map(new LogisStatusFunc<List<OilStationInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<OilStationInfo>>() {

                    @Override
                    public void onCompleted() {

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
                                view.showToast(R.string.oil_info_get_failure);
                            }
                        } else {
                            view.showToast(R.string.oil_info_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<OilStationInfo> vo) {
                        // The whole station list is passed on unchanged; choosing a station and
                        // building the type list happens outside this method.
                        view.getOilStationInfoSuccess(vo);
                    }


                }, activity)
                        .showProgress(true)
                        .showUnConnectedToast(false));


    }


    /**
     * 获取油品类型
     */
    public void getOilTypeVos(OilStationInfo oilStationInfo) {
        // Builds the type list from the station's price list. oilStationInfo and its price list
        // are dereferenced without null checks.
        List<OilTypeVo> vos = new ArrayList<>();
        for (OilStationInfo.OilPriceListBean oilPriceVo : oilStationInfo.getOilPriceList()) {
            OilTypeVo vo = new OilTypeVo();
            vo.setType(oilPriceVo.getOilType());
            // Only type codes "1", "2" and "3" get a display name from string resources; any other
            // code leaves the name unset, and the row will show whatever getTypeName returns.
            if ("1".equals(oilPriceVo.getOilType())) {
                vo.setTypeName(context.getResources().getString(R.string.oil_qiyou));
            } else if ("2".equals(oilPriceVo.getOilType())) {
                vo.setTypeName(context.getResources().getString(R.string.oil_chaiyou));
            } else if ("3".equals(oilPriceVo.getOilType())) {
                vo.setTypeName(context.getResources().getString(R.string.oil_tianranqi));
            }
            // Types are deduplicated by code with the same first-occurrence-wins scan used for
            // numbers and guns.
            boolean hasType = false;
            for (OilTypeVo typeVo : vos) {
                if (vo.getType().equals(typeVo.getType())) {
                    hasType = true;
                }
            }
            if (!hasType) {
                vos.add(vo);
            }
        }
        OilTypeComparator comparator = new OilTypeComparator();
        Collections.sort(vos, comparator);
        view.getOilTypeSuccess(vos);
        // Preselects the first sorted type and reports it through oilTypeSel.
        if (vos.size() > 0) {
            vos.get(0).setSel(true);
            view.oilTypeSel(vos.get(0));
        }
    }


    /**
     * Binds one oil-type row into the tvType TextView. The selected and unselected styles differ
     * only in background drawable and text color.
     */
    public void setList(ViewHolder holder, OilTypeVo t, int position, List<Object> data, List<OilTypeVo> mOilTypeVos) {
        TextView childView = (TextView) holder.getChildView(R.id.tvType);
        childView.setText(t.getTypeName());
        if (t.isSel()) {
            childView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_oil_type_sel));
            childView.setTextColor(ContextCompat.getColor(context, com.m7.imkfsdk.R.color.white));
        } else {
            childView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_oil_type));
            childView.setTextColor(ContextCompat.getColor(context, com.weldadex.bankselect.R.color.color_333333));
        }
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(childView);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the clicked one keeps exactly one selected
                // type in mOilTypeVos. Only the flags change here; redrawing the rows is left to
                // whoever handles oilTypeSel.
                for (OilTypeVo oilTypeVo : mOilTypeVos) {
                    oilTypeVo.setSel(false);
                }
                t.setSel(true);
                view.oilTypeSel(t);
            }
        });

    }

    /**
     * Same binding and single-selection pattern as the type row, driven by the oil-number flag and
     * showing the oil name.
     */
    public void setList(ViewHolder holder, OilNumVo t, int position, List<Object> data, List<OilNumVo> mOilNumVos) {
        TextView childView = (TextView) holder.getChildView(R.id.tvType);
        childView.setText(t.getOilName());
        if (t.isOilNumSel()) {
            childView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_oil_type_sel));
            childView.setTextColor(ContextCompat.getColor(context, com.m7.imkfsdk.R.color.white));
        } else {
            childView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_oil_type));
            childView.setTextColor(ContextCompat.getColor(context, com.weldadex.bankselect.R.color.color_333333));
        }
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(childView);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all number flags so the clicked number becomes the only selected one
                // before the view is told.
                for (OilNumVo oilNumVo : mOilNumVos) {
                    oilNumVo.setOilNumSel(false);
                }
                t.setOilNumSel(true);
                view.oilNumSel(t);
            }
        });
    }

    /**
     * Same pattern for gun rows, showing the gun number as the row text.
     */
    public void setList(ViewHolder holder, OilGunVo t, int position, List<Object> data, List<OilGunVo> mOilGunVos) {
        TextView childView = (TextView) holder.getChildView(R.id.tvType);
        childView.setText(t.getOilGun());
        if (t.isOilGunSel()) {
            childView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_oil_type_sel));
            childView.setTextColor(ContextCompat.getColor(context, com.m7.imkfsdk.R.color.white));
        } else {
            childView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_oil_type));
            childView.setTextColor(ContextCompat.getColor(context, com.weldadex.bankselect.R.color.color_333333));
        }
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(childView);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all gun flags so a single gun stays selected, then reports the clicked
                // one through oilGunSel.
                for (OilGunVo oilGunVo : mOilGunVos) {
                    oilGunVo.setOilGunSel(false);
                }
                t.setOilGunSel(true);
                view.oilGunSel(t);
            }
        });
    }

}
