/*
 * Drives the home screen: it loads banners and paged news for the view, binds the list header and
 * news rows, and starts the network calls behind the header tiles. Data calls go through
 * RetrofitClient services with RxJava, running on the io scheduler and delivering on the main
 * thread, and their results or failures go to the MiniProgramView or to a toast. Tile clicks open
 * ARouter routes, post an EventBus message, or call presenter methods such as getESignResult,
 * toMinProgramClick and getHtml5, and getHtml5 then feeds its result into getCarShopHtlmUrl. The
 * selectedPosition field is shared with the banner page listener, so the blurred header background
 * is reloaded only when the selected page changes.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.view.MiniProgramView;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.network.api.ESignApi;
import com.weldadex.network.api.BannerNewsApi;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.api.WaybillApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CarShopHtmlUrlParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.HtmlUrlVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.NewsVo;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;
import com.winspread.base.api.network.RetrofitClient;
import com.winspread.base.app.App;
import com.winspread.base.rx.subscriber.ProgressSubscriber;
import com.winspread.base.rx.subscriber.SubscriberListener;
import com.winspread.base.util.DateUtils;
import com.winspread.base.util.Logger;
import com.winspread.base.util.ScreenUtils;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomePresenter extends BasePresenter<MiniProgramView, BaseActivity> {

    /**
     * Index of the banner page whose image was last loaded blurred into the header background.
     * Because it starts at -1, the first onPageSelected call always triggers a load, even for page
     * 0.
     */
    private int selectedPosition = -1;

    public void getBanners() {
        // Fetches the banner list with no progress dialog and no offline toast, and passes it to
        // view.getBannersSuccess. Errors are ignored, and this subscription is not added to
        // disposables.
        RetrofitClient.createService(BannerNewsApi.class)
                .getBanners()
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<BannerVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BannerVo> bannerVos) {
                        // Drops the result when no view is attached.
                        if (view == null) {
                            return;
                        }
                        view.getBannersSuccess(bannerVos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, null).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Binds the list header. When banners is non-null it builds the carousel from their URLs and
     * wires banner clicks. It then sizes the two wide tiles and sets a click handler on every
     * tile, whether or not banners was given. realPosition, position and payloads are not read.
     */
    public void setHeader(final ViewHolder viewHolder, Object realPosition, int position, List<Object> payloads, final List<BannerVo> banners) {
        final ImageView ivTopBg = (ImageView) viewHolder.getChildView(R.id.ivTopBg);
        Banner banner = (Banner) viewHolder.getChildView(R.id.banner);

        if (banners != null) {
            // URLs are collected in banner order, so a page index reported by the carousel indexes
            // both imageUrls and banners.
            final List imageUrls = new ArrayList<>();
            for (BannerVo banner1 : banners) {
                imageUrls.add(banner1.getBannerUrl());
            }
            // The carousel follows the activity lifecycle, advances every 5 * 1000 ms and shows a
            // circle indicator. Its page listener keeps the blurred background in step with the
            // current page.
            banner
                    .addBannerLifecycleObserver(activity)
                    .setAdapter(new BannerImageAdapter(imageUrls))
                    .setIndicator(new CircleIndicator(context))
                    .setLoopTime(5 * 1000L)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Skips the reload when the selected page is the one already shown
                            // blurred.
                            if (selectedPosition == position) {
                                return;
                            }
                            ImageLoadUtil.loadBlurry((String) imageUrls.get(position), ivTopBg);
                            selectedPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    })
                    .start();

            // Loads the first image at once, so the background is set before any page-selection
            // event. An empty banner list leaves ivTopBg unchanged.
            if (imageUrls.size() > 0) {
                ImageLoadUtil.loadBlurry((String) imageUrls.get(0), ivTopBg);
            }

            banner
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Ignores a click position outside the banner list. Only a banner
                            // whose flag or urlFlag equals 1 opens the detail screen, with the
                            // BannerVo passed as a parcelable; any other banner does nothing.
                            if (banners.size() > position) {
                                BannerVo bannerVo = banners.get(position);
                                if (bannerVo.getFlag() == 1 || bannerVo.getUrlFlag() == 1) {
                                    ARouter.getInstance()
                                            .build("/logis_app/BannerDetailActivity")
                                            .withParcelable("bannerVo", bannerVo)
                                            .navigation();
                                }
                            }
                        }
                    });
        }

        View loadLayout = viewHolder.getChildView(R.id.llLoad);
        ViewGroup.LayoutParams loadLayoutLayoutParams = loadLayout.getLayoutParams();
        // The height keeps a 200:660 ratio to the window width minus 44. For example, a width of
        // 1080 gives 1036 * 200 / 660.0 = 313.9, which the cast truncates to 313.
        loadLayoutLayoutParams.height = (int) ((ScreenUtils.getWindowWidth(activity) - 44) * 200 / 660.0);
        loadLayout.setLayoutParams(loadLayoutLayoutParams);
        // Each tile is passed to ViewDoubleHelper.hookView before its click listener is set.
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(loadLayout);
        loadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a Message2 with code 8208 and no payload. The action happens in whichever
                // EventBus subscriber handles that code.
                EventBus.getDefault().post(new Message2<>(8208, null));
            }
        });

        View payeeLayout = viewHolder.getChildView(R.id.llPayee);
        ViewGroup.LayoutParams payeeLayoutLayoutParams = payeeLayout.getLayoutParams();
        // Uses the same formula as the load tile, so both wide tiles have equal height.
        payeeLayoutLayoutParams.height = (int) ((ScreenUtils.getWindowWidth(activity) - 44) * 200 / 660.0);
        payeeLayout.setLayoutParams(payeeLayoutLayoutParams);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(payeeLayout);
        payeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/logis_app/PayeeActivity")
                        .navigation();
            }
        });

        View viewGoodsSrc = viewHolder.getChildView(R.id.llGoodsSrc);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewGoodsSrc);
        viewGoodsSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/logis_app/GoodsSrcActivity")
                        .navigation();
            }
        });

        View viewESignHome = viewHolder.getChildView(R.id.llESign);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewESignHome);
        viewESignHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/logis_app/AgreementActivity")
                        .navigation();
            }
        });

        View viewOil = viewHolder.getChildView(R.id.llOil);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(viewOil);
        viewOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/OilActivity").navigation();
            }
        });

        View authLayout = viewHolder.getChildView(R.id.llAuth);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(authLayout);
        authLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                // The e-sign result is queried only when a logged-in driver has both a real name
                // and an identity card number. Otherwise the auth_msg_is_null string is shown.
                if (loginVo != null && loginVo.getDriver() != null && !TextUtils.isEmpty(loginVo.getDriver().getRealName()) && !TextUtils.isEmpty(loginVo.getDriver().getIdentityCard())) {
                    getESignResult();
                } else {
                    view.showToast(activity.getResources().getString(R.string.auth_msg_is_null));
                }
            }
        });

        View etcLayout = viewHolder.getChildView(R.id.llEtc);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(etcLayout);
        etcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a two-step request: getHtml5 fetches a string, and getCarShopHtlmUrl then
                // sends it as its token header.
                getHtml5();
            }
        });

        View electronicSealLayout = viewHolder.getChildView(R.id.llElectronicSeal);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(electronicSealLayout);
        electronicSealLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginVo loginVo = LoginManager.getInstance().getLoginVo();
                // Returns silently when no driver is logged in, so toMinProgramClick is called
                // only when a driver object is present.
                if (loginVo == null || loginVo.getDriver() == null) return;
                toMinProgramClick(loginVo.getDriver().getDriverId());

            }
        });
    }

    /**
     * 关联微信小程序
     */
    public void toMinProgram(String driverId) {
        // Requests the mini-program link for the driver under a ProgressSubscriber tied to the
        // activity, and registers the subscription in the inherited disposables. Success goes to
        // view.toWXMinProgram.
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgram(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<WxUrlVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WxUrlVo urlVo) {
                        view.toWXMinProgram(urlVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                // Status code 10001 goes to view.toWXMinProgramFail instead of a
                                // toast. An API error without a message, or any error that is not
                                // a LogisApiException, gives no feedback.
                                if (10001 == logisStatusVo.getCode()) {
                                    view.toWXMinProgramFail();
                                } else {
                                    view.showToast(logisStatusVo.getMsg());
                                }
                            }
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 检查微信小程序关联状态
     */
    public void toMinProgramCheck(String driverId) {
        // Follows the same request pattern as toMinProgram against the check endpoint, but a
        // successful result is ignored, so only failures reach the view.
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgramCheck(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                // Here code 10001 goes to the check-specific callback,
                                // toWXMinProgramCheckFail. Every other coded failure that carries
                                // a message is shown as a toast.
                                if (10001 == logisStatusVo.getCode()) {
                                    view.toWXMinProgramCheckFail();
                                } else {
                                    view.showToast(logisStatusVo.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 关联微信小程序
     */
    public void toMinProgramClick(String driverId) {
        // Sends the same toWXMinProgram request as toMinProgram. The difference is that success
        // calls view.toWXMinProgramClick, so the view receives the link through a separate
        // callback. Failure handling is identical, including code 10001 going to
        // toWXMinProgramFail.
        RetrofitClient.createService(WaybillApi.class)
                .toWXMinProgram(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<WxUrlVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WxUrlVo urlVo) {
                        view.toWXMinProgramClick(urlVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                if (10001 == logisStatusVo.getCode()) {
                                    view.toWXMinProgramFail();
                                } else {
                                    view.showToast(logisStatusVo.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity, true).setCanceledOnTouchOutside(false));
    }

    /**
     * 设置新闻列表项的数据
     */
    public void setList(ViewHolder viewHolder, final NewsVo.ListBean newsVo, int position, List<Object> payloads, ItemDataSource dataSource) {
        // Hides the divider under the last row only: with 10 items, position 9 hides it and
        // positions 0 to 8 show it. Both branches set visibility, so a reused holder does not keep
        // a stale state.
        int count = dataSource.getItemCount();
        if (position == count - 1) {
            viewHolder.getChildView(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
        } else {
            viewHolder.getChildView(com.megvii.meglive_sdk.R.id.line).setVisibility(View.VISIBLE);
        }
        View rlContent = viewHolder.getChildView(R.id.rlContent);
        com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(rlContent);
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the news detail screen with this row's NewsVo.ListBean as a parcelable.
                // newsVo is final, so the listener captures the item bound here.
                ARouter.getInstance().build("/logis_app/NewsDetailActivity").withParcelable("newsVo", newsVo).navigation();
            }
        });
        viewHolder.setText(com.weldadex.bankselect.R.id.tvTitle, newsVo.getTitle());
        // createTime must match the pattern yyyy-MM-dd HH:mm:ss. Only the date part is shown,
        // followed by the home_news_public string.
        Date date = DateUtils.getDate(newsVo.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        String createTime = DateUtils.format(date, "yyyy-MM-dd") + App.instance.getResources().getString(R.string.home_news_public);
        viewHolder.setText(R.id.tvTime, createTime);
        viewHolder.setText(R.id.tvPublisher, App.instance.getResources().getString(R.string.news_publisher));
        ImageView ivPic = (ImageView) viewHolder.getChildView(R.id.ivPic);
        ImageLoadUtil.load(newsVo.getZoomGraph(), ivPic);
    }

    public void getCarShopHtlmUrl(String authorization) {
        // Posts a JSON body with the driver's mobile and a fixed channel type, sending
        // authorization as the token header. The mobile is empty when no driver is logged in. The
        // request goes through xUtils rather than Retrofit, but the base URL still comes from
        // RetrofitClient.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String mobile = "";
        if (loginVo != null && loginVo.getDriver() != null) {
            mobile = loginVo.getDriver().getMobile();
        }
        String url = RetrofitClient.getBaseUrl() + "srm-bridge/cem/common/shhsj/h5/kuaixianSSO";
        final RequestParams params = new RequestParams(url);
        params.addHeader("token", authorization);
        CarShopHtmlUrlParamVo requestParams = new CarShopHtmlUrlParamVo();
        requestParams.setMobileid(mobile);
        requestParams.setChannelType("ystapp");
        params.setAsJsonContent(true);
        String json = new Gson().toJson(requestParams).toString();
        params.setBodyContent(json);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 请求成功
                Logger.e("dev", "postLog请求成功返回结果：" + result);
                // An empty body does nothing. Otherwise the body is parsed as HtmlUrlVo, and only
                // code 200 opens UserAgreementActivity with data as the url extra; any other code
                // does nothing.
                if (!TextUtils.isEmpty(result)) {
                    HtmlUrlVo htmlUrlVo = new Gson().fromJson(result, HtmlUrlVo.class);
                    if (htmlUrlVo != null && 200 == htmlUrlVo.getCode()) {
                        ARouter.getInstance().build("/logis_app/UserAgreementActivity")
                                .withString("url", htmlUrlVo.getData()).navigation();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only an HttpException shows the failure toast, while every error is logged with
                // its message.
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                    ToastUtil.showShortlToast("获取url失败");
                }
                Logger.e("dev", "异常：" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void getHtml5() {
        // Fetches a string for the driver's mobile (empty when no driver is logged in) under a
        // visible progress dialog, and passes it to getCarShopHtlmUrl as its authorization
        // argument. Errors are silent, and the subscription is not registered in disposables.
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        String mobile = "";
        if (loginVo != null && loginVo.getDriver() != null) {
            mobile = loginVo.getDriver().getMobile();
        }
        RetrofitClient.createService(OilApi.class)
                .getCarShopHtml5(mobile)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String url) {
                        getCarShopHtlmUrl(url);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true).showUnConnectedToast(false));
    }

    public void getNews(final int pageNo) {
        // Requests one page of news. pageNo and a fixed page size of 10 are serialized by Gson
        // into a single json parameter, so pageNo 2 sends pageNo "2" and pageSize "10". The
        // presenter keeps no paging state; the caller supplies the page.
        Map<String, String> params = new HashMap<>();
        final OrderListParamVo paramVo = new OrderListParamVo();
        paramVo.setPageNo(String.valueOf(pageNo));
        paramVo.setPageSize("10");
        params.put("json", new Gson().toJson(paramVo));
        RetrofitClient.createService(BannerNewsApi.class)
                .getNews(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<NewsVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsVo newsVo) {
                        if (view == null) {
                            return;
                        }
                        view.getNewsSuccess(newsVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Prefers the server's message. Any other failure falls back to
                        // home_news_get_failure, so every error shows a toast once a view is
                        // attached.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.home_news_get_failure);
                            }
                        } else {
                            view.showToast(R.string.home_news_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, null).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 查询电子签认证结果
     */
    public void getESignResult() {
        LoginVo loginVo = LoginManager.getInstance().getLoginVo();
        // Skips the request entirely when no driver is logged in. Otherwise it queries by the
        // driver's id under a visible progress dialog and registers the subscription in
        // disposables.
        if (loginVo != null && loginVo.getDriver() != null) {
            RetrofitClient.createService(ESignApi.class)
                    .getESignResult(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(new SubscriberListener<ESignResultVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ESignResultVo eSignResultVo) {
                            // Only an authStatus of "1" shows auth_success. Any other status, or a
                            // null result, opens FaceAuthAgreementActivity with typeFrom set to
                            // home.
                            if (eSignResultVo != null && "1".equals(eSignResultVo.getAuthStatus())) {// 1-认证成功
                                view.showToast(R.string.auth_success);
                            } else {// 跳转人脸识别授权页面
                                ARouter.getInstance().build("/logis_app/FaceAuthAgreementActivity").withString("typeFrom", "home").navigation();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                // An error without a status message, or one that is not a
                                // LogisApiException, shows nothing.
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
        }
    }

    /**
     * 轮播图图片适配器
     */
    public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {

        /**
         * Hands the URL list to BannerAdapter. As an inner class, the adapter holds a reference to
         * the presenter that created it.
         */
        public BannerImageAdapter(List<String> imageUrls) {
            super(imageUrls);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a plain ImageView that fills the carousel and is center-cropped, so no
            // layout is inflated.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, String url, int position, int size) {
            // Pages use loadOnly, while the header background uses loadBlurry for the same URLs.
            ImageLoadUtil.loadOnly(url, holder.imageView);
        }

        /**
         * Keeps the ImageView typed, so onBindView needs no cast or lookup.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;

            }
        }
    }

}
