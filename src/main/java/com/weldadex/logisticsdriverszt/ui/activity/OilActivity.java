/*
 * Runs the fuel-station screen, which combines a web page with native filter popups and a station
 * list. initView sets up the list and the WebView and asks the presenter for the page URL.
 * getOilHtmlUrl then installs the JsBridge and loads the decrypted URL. Through that bridge the
 * page can ask for the device location, which is pushed back to it, or can open a navigation
 * chooser. The filter popups store their choices in fields and start a refresh, and the
 * presenter's callbacks fill or empty the list. The latitude, longitude and address fields do two
 * jobs: they hold the location sent to the page, and they are the start point for navigation.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigator;
import com.weldadex.logisticsbase.message.BaseMessage;
import com.weldadex.logisticsbase.message.Message2;
import com.weldadex.logisticsbase.dialog.PermissionUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.OilPresenter2;
import com.weldadex.logisticsdriverszt.view.OilStationView;
import com.weldadex.logisticsdriverszt.utils.AESOperator;
import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.logisticsdriverszt.utils.PopuUtil;
import com.weldadex.logisticsdriverszt.utils.PopuUtil_Brand;
import com.weldadex.logisticsdriverszt.utils.PopuUtil_code;
import com.weldadex.logisticsdriverszt.utils.SettingDialog;
import com.weldadex.logisticsdriverszt.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.vo.OilBrandVo;
import com.weldadex.network.vo.OilLocationVo;
import com.weldadex.network.vo.OilSelectListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.winspread.base.util.Logger;
import com.winspread.base.util.ToastUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so the screen can be started by path instead of by
 * class.
 */
@Route(path = "/logis_app/OilActivity")
public class OilActivity extends MBaseActivity<OilPresenter2> implements OilStationView {
    /**
     * Wraps listAdapter for the RecyclerView and is created in initView; getOilListSuccess calls
     * notifyDataSetChanged on it after every change to listAdapter.
     */
    private ItemAdapter adapter;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.oil_title_alllist)
    AutofitTextView oil_title_alllist;
    @BindView(R.id.oil_title_location)
    AutofitTextView oil_title_location;
    @BindView(R.id.oil_title_code)
    AutofitTextView oil_title_code;
    @BindView(R.id.oil_title_sort)
    AutofitTextView oil_title_sort;
    @BindView(R.id.oil_popu_title)
    LinearLayout oil_popu_title;
    @BindView(R.id.popu_background)
    TextView popu_background;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.refreshLayout_rel)
    RelativeLayout refreshLayout_rel;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    /**
     * Created in initView, given a listener and started by startLocating, and released in
     * onDestroy.
     */
    private LocationTracker locationClient;
    /**
     * The main brand list: its per-item click flags decide the label and the brandTypes string
     * built in refreshBrandFilter.
     */
    private List<OilBrandVo.DataBean> brandList = new ArrayList<>();//油站品牌类型列表
    /**
     * Refilled from brandList before each brand popup opens, so it holds the same items in the
     * same order.
     */
    private List<OilBrandVo.DataBean> popupBrandList = new ArrayList<>();//弹出框品牌选择列表
    /**
     * Holds "0"/"1" flags, one per brand by index, and is handed to the brand popup; it is
     * replaced only when the popup is confirmed.
     */
    private List<String> brandSelectedFlags = new ArrayList<>();
    private ItemDataSource listAdapter = new ItemDataSource();
    private String codeFilter;
    private String sortType;
    /**
     * A value of 1 marks the first page; on that page getOilListSuccess clears earlier items
     * before adding new ones.
     */
    private int pageIndex = 1;
    private String locationRange;
    /**
     * Starting coordinates, kept until onLocationChanged overwrites them; openNavigation also
     * passes them to the map apps as the start point.
     */
    double latitude = 36.665970;
    double longitude = 117.924173;
    /**
     * Stays empty until a location fix arrives; it is passed to the map apps as the start address.
     */
    private String address = "";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new OilPresenter2();
        mPresenter.attachView(this, this);
    }

    /**
     * Option labels for the location, code and sort popups; the dismiss handlers map a chosen row
     * index back into these lists.
     */
    ArrayList<String> locationOptions = new ArrayList<>();
    ArrayList<String> codeOptions = new ArrayList<>();
    ArrayList<String> sortOptions = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("油品专区");
        tvRight.setText("首页");
        locationClient = new LocationTracker();
        rcView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ItemAdapter(activity, listAdapter);
        rcView.setAdapter(adapter);
        // The WebView is set up before the presenter is asked for the URL, so the page loads with
        // these settings and clients already in place.
        initWebView();
        mPresenter.getOilHtml5();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initWebView() {
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 是否可以打开窗口，默认false
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setGeolocationEnabled(true);// 启用地理定位
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is stored in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        // This client replaces chromeClient, which was set at the top of the method. It sends
        // geolocation prompts on to chromeClient, so the grant logic stays in one place, and
        // leaves JS alerts to the default handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                chromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

    }

    /**
     * Grants geolocation to any origin that asks.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The arguments allow the request but do not retain the grant, so a later request from
            // the page prompts again.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    };

    /**
     * Cancels loads that hit an SSL error, and keeps every link navigation inside this WebView.
     */
    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this view instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.release();
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only a Message2 whose type is 8201 triggers a list refresh; every
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message instanceof Message2) {
            if (((Message2) message).getMessageType() == 8201) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.imgbtnBack, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tvRight:
                finish();
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.oil_title_location_rel, R.id.oil_title_code_rel, R.id.oil_title_sort_rel, R.id.oil_title_alllist_rel})
    public void onPupuClick(View view) {
        switch (view.getId()) {
            case R.id.oil_title_location_rel:
                Drawable drawable_location = getResources().getDrawable(R.drawable.oil_arrow_icon2);
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // icon would be drawn at zero size.
                drawable_location.setBounds(0, 0, drawable_location.getMinimumWidth(), drawable_location.getMinimumHeight());
                showPopu(locationOptions, 1);
                oil_title_location.setCompoundDrawables(null, null, drawable_location, null);
                break;
            case R.id.oil_title_code_rel:
                Drawable drawable_code = getResources().getDrawable(R.drawable.oil_arrow_icon2);
                drawable_code.setBounds(0, 0, drawable_code.getMinimumWidth(), drawable_code.getMinimumHeight());
                showCodePopup(codeOptions, 2);
                oil_title_code.setCompoundDrawables(null, null, drawable_code, null);
                break;
            case R.id.oil_title_sort_rel:
                showPopu(sortOptions, 3);
                Drawable drawable_sort = getResources().getDrawable(R.drawable.oil_arrow_icon2);
                drawable_sort.setBounds(0, 0, drawable_sort.getMinimumWidth(), drawable_sort.getMinimumHeight());
                oil_title_sort.setCompoundDrawables(null, null, drawable_sort, null);
                break;
            case R.id.oil_title_alllist_rel:
                // The brand popup opens only after getBrandSuccess has filled brandList; otherwise
                // a toast is shown.
                if (brandList.size() > 0) {
                    showPopu_brand();

                    Drawable drawable_all = getResources().getDrawable(R.drawable.oil_arrow_icon2);
                    drawable_all.setBounds(0, 0, drawable_all.getMinimumWidth(), drawable_all.getMinimumHeight());
                    oil_title_alllist.setCompoundDrawables(null, null, drawable_all, null);
                } else {
                    ToastUtil.showShortlToast("暂无数据");
                }
                break;
        }

    }

    /**
     * Type 1 is location, 2 is code, 3 is sort and 4 is brand. The header's current text is passed
     * to the popup as its default.
     */
    public void showPopu(ArrayList<String> list, int type) {
        String defaultstr = null;
        if (type == 1) {
            defaultstr = oil_title_location.getText().toString();
        } else if (type == 2) {
            defaultstr = oil_title_code.getText().toString();
        } else if (type == 3) {
            defaultstr = oil_title_sort.getText().toString();
        } else if (type == 4) {
            defaultstr = oil_title_alllist.getText().toString();
        }
        // A new listener is created for each popup and keeps its type and option list, so a
        // dismissed row index can be mapped back to a label.
        PopuUtil.showPopupwindow(this, list, oil_popu_title, defaultstr, new PopuListener(type, list));

    }

    /**
     * Handles show and dismiss for the single-choice popups opened through showPopu.
     */
    protected class PopuListener implements PopuUtil.PopuStatus {
        private int type;
        private ArrayList<String> options;

        public PopuListener(int i, ArrayList<String> list) {
            this.type = i;
            this.options = list;
        }

        @Override
        public void popupShow() {
            popu_background.setVisibility(View.VISIBLE);
        }

        @Override
        public void popupDismiss(int rowId) {
            // Resets the location and sort arrows whatever the type; the code arrow is reset in
            // showCodePopup instead.
            popu_background.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.oil_arrow_icon1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            oil_title_location.setCompoundDrawables(null, null, drawable, null);
            oil_title_sort.setCompoundDrawables(null, null, drawable, null);
            // A rowId of -1 means the popup closed without a choice, so no field changes and no
            // refresh starts.
            if (rowId != -1) {
                if (type == 1) {
                    // Row 0 maps to "20", row 1 to "50", and any other row to "100"; for example,
                    // rowId 2 gives "100".
                    if (rowId == 0) {
                        locationRange = "20";
                    } else if (rowId == 1) {
                        locationRange = "50";
                    } else {
                        locationRange = "100";
                    }
                    oil_title_location.setText(options.get(rowId));
                    oil_title_location.setTextColor(getResources().getColor(R.color.color_EA335C));
                } else if (type == 2) {
                    codeFilter = options.get(rowId);
                    oil_title_code.setText(options.get(rowId));
                    oil_title_code.setTextColor(getResources().getColor(R.color.color_EA335C));
                } else if (type == 3) {
                    String str = options.get(rowId);
                    // Only an exact match of the distance-first label gives "01"; every other
                    // label gives "02".
                    sortType = str.equals("距离优先") ? "01" : "02";
                    oil_title_sort.setText(options.get(rowId));
                    oil_title_sort.setTextColor(getResources().getColor(R.color.color_EA335C));
                } else if (type == 4) {
                    oil_title_alllist.setText(options.get(rowId));
                    oil_title_alllist.setTextColor(getResources().getColor(R.color.color_EA335C));
                }
                // Any real selection starts a list refresh.
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * ArrayList.addAll copies only references, so the popup's list holds the same DataBean objects
     * as brandList.
     */
    public void showPopu_brand() {
        String defaultstr = oil_title_alllist.getText().toString();
        popupBrandList.clear();
        popupBrandList.addAll(brandList);
        PopuUtil_Brand.showPopupwindow(this, popupBrandList, brandSelectedFlags, oil_popu_title, defaultstr, new PopuListener1());

    }

    /**
     * Handles show and dismiss for the multi-choice brand popup.
     */
    protected class PopuListener1 implements PopuUtil_Brand.PopuStatus {

        public PopuListener1() {
        }

        @Override
        public void popupShow() {
            popu_background.setVisibility(View.VISIBLE);
        }

        @Override
        public void popupDismiss(List<String> selectedList, int rowId) {
            Drawable drawable = getResources().getDrawable(R.drawable.oil_arrow_icon1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            oil_title_alllist.setCompoundDrawables(null, null, drawable, null);
            popu_background.setVisibility(View.GONE);
            if (selectedList != null) {
                for (int i = 0; i < selectedList.size(); i++) {
                    if (selectedList.get(i).equals("1")) {
                        brandList.get(i).setClick(true);
                    } else {
                        brandList.get(i).setClick(false);
                    }
                }
            }
            // rowId 1 counts as a confirm: the flags are saved and the filter is rebuilt. Any
            // other rowId only updates the item click states.
            if (rowId == 1) {
                brandSelectedFlags.clear();
                brandSelectedFlags.addAll(selectedList);
                refreshBrandFilter();
            }
        }
    }

    /**
     * Comma-joined gasBrandType values. It starts as "1" and is overwritten in getBrandSuccess and
     * refreshBrandFilter.
     */
    private String brandTypes = "1";

    /**
     * Builds the brand filter from the click flags. For example, with three brands whose types are
     * 1, 2 and 3, and the first and third clicked, the builder becomes "1,3,", the trim makes it
     * "1,3", and since 1 < 2 < 3 the header shows the partial-brands label. If every brand is
     * clicked, the all-brands label is shown. If exactly one is clicked, that brand's name is
     * shown. If none is clicked, the header becomes empty and brandTypes is "".
     */
    private void refreshBrandFilter() {
        StringBuilder builder = new StringBuilder();
        int clickedNum = 0;
        String showName = "";
        for (int i = 0; i < brandList.size(); i++) {
            if (brandList.get(i).isClick()) {
                ++clickedNum;
                builder.append(brandList.get(i).getGasBrandType() + ",");
                showName = "" + brandList.get(i).getGasBrandName();
            }
        }
        // Removes the trailing comma; the guard skips the trim when no brand was clicked.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        if (clickedNum > 1 && clickedNum < brandList.size()) {
            oil_title_alllist.setText("部分品牌");
            oil_title_alllist.setTextColor(getResources().getColor(R.color.color_EA335C));
        } else if (clickedNum == brandList.size()) {
            oil_title_alllist.setText("全部品牌");
            oil_title_alllist.setTextColor(getResources().getColor(R.color.color_EA335C));
        } else {
            oil_title_alllist.setText(showName);
            oil_title_alllist.setTextColor(getResources().getColor(R.color.color_EA335C));
        }
        brandTypes = builder.toString();
        Logger.v("====", brandTypes);
        refreshLayout.autoRefresh();
    }

    /**
     * 获取油站品牌信息成功
     */
    @Override
    public void getBrandSuccess(OilBrandVo vo) {
        brandList.clear();
        if (vo.getData().size() > 0) {
            brandList.addAll(vo.getData());
            popupBrandList.addAll(vo.getData());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < brandList.size(); i++) {
                brandSelectedFlags.add("0");
                brandList.get(i).setClick(false);
                builder.append(brandList.get(i).getGasBrandType() + ",");
            }
            builder.delete(builder.length() - 1, builder.length());
            brandTypes = builder.toString();
        } else {
            ToastUtil.showShortlToast("油站品牌列表查询失败");
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void getOilHtmlUrl(String url) {
        webView.addJavascriptInterface(new JsBridge(), "cemOpenH5bridge");//H5调用原生的接口
        webView.loadUrl(AESOperator.decryptECB(url));
    }

    @Override
    public void getOilListFailure() {
        refreshLayout_rel.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getOilListSuccess(OilSelectListVo listVo) {
        if (pageIndex == 1) listAdapter.clear();
        if (listVo != null && listVo.getData() != null && listVo.getData().size() > 0) {
            refreshLayout_rel.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            listAdapter.addItems(R.layout.logis_item_oil_list, listVo.getData())
                    .addOnBind(R.layout.logis_item_oil_list, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ViewHolder holder, Object t, int position, List<Object> payloads) {
                            mPresenter.setList(holder, (OilSelectListVo.DataBean) t, position, payloads, listAdapter);
                        }
                    });
        } else {
            refreshLayout.finishRefresh(true);
            refreshLayout_rel.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            if (pageIndex == 1) listAdapter.clear();
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toNavi(OilSelectListVo.DataBean db) {
        openNavigation(db.getGasAddressLatitude(), db.getGasAddressLongitude(), db.getGasName());
    }

    public class JsBridge {

        @JavascriptInterface //一定要加入这个注解的方法
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void currentUserLocation(String str) {
            // Before Android M there are no runtime permissions, so locating starts at once. From
            // M on, both location permissions must already be granted; otherwise an explanation
            // dialog comes first, then the request, and a denial opens the settings dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startLocating();
                } else {
                    PermissionUtils.showPermissionDialog(activity, getResources().getString(R.string.dialog_permission_title), getResources().getString(R.string.dialog_permission_location), new PermissionUtils.CallBackListener() { //建议告诉用户我们申请该权限的目的的回调 , 有的话执行  ,没有的话就不执行
                        @Override
                        public void callBack() {
                            LocationPermission locationPermission = new LocationPermission();
                            locationPermission.requestLocationPermission(activity, true, new LocationPermission.OnLocationPermissionResultListener() {
                                @Override
                                public void onResult(Boolean result) {
                                    if (result) {
                                        startLocating();
                                    } else {
                                        SettingDialog.createDialog(activity, getResources().getString(R.string.setting_dialog_location));
                                    }
                                }
                            });
                        }
                    }, null);
                }

            } else {
                startLocating();
            }
        }

        @JavascriptInterface //一定要加入这个注解的方法
        public void openMapNavigation(String result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        OilLocationVo locationVo = gson.fromJson(result, OilLocationVo.class);
                        openNavigation(locationVo.getLat(), locationVo.getLng(), locationVo.getAddress());
                    }
                }
            });
        }

        /**
         * Sends each fix to the page by calling pullCurrentLocation with a JSON object that has
         * lat and lng keys.
         */
        private void startLocating() {
            locationClient.init(new LocationTracker.LocationListener() {
                @Override
                public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                    latitude = locationInfo.getLatitude();
                    // The fields are updated on every fix, with the longitude stored as an
                    // absolute value. A fix whose latitude or longitude is zero still overwrites
                    // them but is not sent to the page.
                    longitude = Math.abs(locationInfo.getLongitude());
                    address = locationInfo.getAddress();
                    if (latitude != 0.0 && longitude != 0.0) {
                        JSONObject object = new JSONObject();
                        object.put("lat", latitude);
                        object.put("lng", longitude);
                        String quSrt = "javascript:pullCurrentLocation(" + object.toString() + ")";
                        Logger.e("currentUserLocation", "js调用Android" + object);
                        // evaluateJavascript has to run on the WebView's thread, so it is posted
                        // to the UI thread from the location callback.
                        runOnUiThread(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void run() {
                                //VER 4.4 以上
                                webView.evaluateJavascript(quSrt, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        //此处为 js 返回的结果
                                    }
                                });
                            }
                        });
                    }
                }
            });
            // The listener must be set through init before requestLoc, so that the first result is
            // delivered.
            locationClient.requestLoc(true);
        }
    }

    /**
     * The code popup returns the chosen text itself. "-1" means no choice; any other value becomes
     * codeFilter and the header text, and starts a refresh.
     */
    private void showCodePopup(ArrayList<String> list, int type) {
        String defaultstr = oil_title_code.getText().toString();
        PopuUtil_code.showPopupwindow(this, list, oil_popu_title, defaultstr, new PopuUtil_code.PopuStatus() {
            @Override
            public void popupShow() {
                popu_background.setVisibility(View.VISIBLE);
            }

            @Override
            public void popupDismiss(String rowId) {
                popu_background.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.oil_arrow_icon1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                oil_title_code.setCompoundDrawables(null, null, drawable, null);
                if (!rowId.equals("-1")) {
                    codeFilter = rowId;
                    oil_title_code.setText(rowId);
                    oil_title_code.setTextColor(getResources().getColor(R.color.color_EA335C));
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * 调用导航
     */
    private void openNavigation(final double latitude, final double longitude, final String gsaName) {
        // Offers one entry for each installed map app. If none is installed, a single fallback
        // entry opens a browser map.
        List<String> listNavi = new ArrayList<>();
        if (MapNavigator.isBaiduMapInstalled()) {
            listNavi.add(getResources().getString(R.string.oil_navi_baidu));
        }
        if (MapNavigator.isGdMapInstalled()) {
            listNavi.add(getResources().getString(R.string.oil_navi_amap));
        }

        if (MapNavigator.isTencentMapInstalled()) {
            listNavi.add(getResources().getString(R.string.oil_navi_tencent));
        }
        if (listNavi.size() == 0)
            listNavi.add(getResources().getString(R.string.oil_navi_null));

        // The clicked label is compared with each resource string to pick the launcher. The
        // parameters shadow the fields, so OilActivity.this gives the start point and the
        // parameters give the destination. Any exception is caught so a failed launch cannot crash
        // the screen.
        PopUtils popUtils = new PopUtils();
        popUtils.showBottomPops(activity, listNavi, null, activity.findViewById(android.R.id.content), (ViewGroup) activity.findViewById(android.R.id.content), null, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String str) {
                try {
                    if (str != null && str.equals(getResources().getString(R.string.oil_navi_baidu))) {
                        //打开百度地图导航
                        MapNavigator.openBaiDuNavi(activity, OilActivity.this.latitude, OilActivity.this.longitude, OilActivity.this.address, latitude, longitude, gsaName);
                    } else if (str != null && str.equals(getResources().getString(R.string.oil_navi_amap))) {
                        //打开高德地图导航
                        MapNavigator.openGaoDeNavi(activity, OilActivity.this.latitude, OilActivity.this.longitude, OilActivity.this.address, latitude, longitude, gsaName);
                    } else if (str != null && str.equals(getResources().getString(R.string.oil_navi_tencent))) {
                        //打开腾讯地图导航
                        MapNavigator.openTencentMap(activity, OilActivity.this.latitude, OilActivity.this.longitude, OilActivity.this.address, latitude, longitude, gsaName);
                    } else if (str != null && str.equals(getResources().getString(R.string.oil_navi_null))) {
                        //没有地图应用时打开网页地图导航
                        MapNavigator.openBrowserMap(activity, OilActivity.this.latitude, OilActivity.this.longitude, OilActivity.this.address, latitude, longitude, gsaName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
