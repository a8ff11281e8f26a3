/*
 * Loads a web page in an AgentWeb view placed inside llContainer, with the title and URL taken
 * from route extras. onDestroy clears the web cache and ends the web view's lifecycle.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

@Route(path = "/logis_app/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends MBaseActivity {
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Kept as a field so onDestroy can reach the AgentWeb instance.
     */
    AgentWeb agentWeb;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "url")
    String url;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The separator depends on whether url already has a query. Example: "policy" becomes
     * "policy?time=<millis>", while "policy?a=1" becomes "policy?a=1&time=<millis>".
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The time parameter keeps the page from being served from cache
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url + (url.contains("?") ? "&" : "?") + "time=" + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is null if initView never ran.
        if (agentWeb != null) {
            // Clearing the cache at exit works together with the time parameter so that the next
            // visit loads fresh content.
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
