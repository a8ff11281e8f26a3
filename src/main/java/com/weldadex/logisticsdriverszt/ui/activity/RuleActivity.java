/*
 * Shows the rules screen as two four-column grids, one for clause pages and one for rule pages,
 * each built from a list of Tool entries that pair a string resource with an icon. Each grid uses
 * an ItemDataSource inside an ItemAdapter. Its bind method clears the source, adds the tools with
 * an item layout and a bind callback, then notifies the adapter. A tap on an item switches on the
 * tool's string resource id to open RuleWebviewActivity with a title and a page URL. initView
 * fills both tool lists before building the grids, because binding reads those lists.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.vo.Tool;
import com.winspread.base.app.App;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/RuleActivity")
public class RuleActivity extends MBaseActivity {
    /**
     * Each grid owns a data source, an adapter created in its init method, and the Tool list it
     * displays.
     */
    private ItemDataSource ruleItems = new ItemDataSource();
    private ItemAdapter ruleAdapter;
    List<Tool> ruleTools = new ArrayList<>();

    private ItemDataSource clauseItems = new ItemDataSource();
    private ItemAdapter clauseAdapter;
    List<Tool> clauseTools = new ArrayList<>();

    @BindView(R.id.rcViewClause)
    EmptyRecyclerView rcViewClause;
    @BindView(R.id.rcViewRule)
    EmptyRecyclerView rcViewRule;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_rule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_rule);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // The order of these adds sets the order of the clause grid, left to right.
        clauseTools.add(new Tool(R.string.account_agreement, R.mipmap.icon_clause));
        clauseTools.add(new Tool(R.string.account_privacy_policy, R.mipmap.icon_clause));
        clauseTools.add(new Tool(R.string.me_auth, R.mipmap.icon_clause));
        clauseTools.add(new Tool(R.string.third_party_list, R.mipmap.icon_clause));


        ruleTools.add(new Tool(R.string.rule_driver_in, R.mipmap.icon_driver_in));
        ruleTools.add(new Tool(R.string.rule_car_in, R.mipmap.icon_car_in));
        ruleTools.add(new Tool(R.string.rule_money, R.mipmap.icon_money_rule));

        // Must run after the lists are filled; the bind methods copy whatever the lists hold at
        // that moment.
        initClauseList();
        initRuleList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initRuleList() {
        // Four columns with vertical scrolling turned off: the three rule items fit in one row, as
        // do the four clause items.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewRule.setLayoutManager(layoutManager);
        ruleAdapter = new ItemAdapter(this, ruleItems);
        rcViewRule.setAdapter(ruleAdapter);
        bindRuleItems();
    }

    private void bindRuleItems() {

        // Clearing first stops a repeat call from adding the tools twice.
        ruleItems.clear();
        // The layout id links each added item to this bind callback, which runs for every item as
        // it is shown.
        ruleItems.addItems(R.layout.logis_item_tools, ruleTools).addOnBind(R.layout.logis_item_tools, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                Tool tool = (Tool) data;
                // tool.name holds a string resource id, not text, so it is resolved here and used
                // again as the switch key below.
                holder.setText(R.id.tvName, getResources().getString(tool.name));
                ((ImageView) holder.getChildView(R.id.ivIcon)).setBackgroundResource(tool.icon);

                View view = holder.getChildView(R.id.llContent);
                com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the three rule ids open a page; a Tool whose name matches no case
                        // does nothing when tapped.
                        switch (tool.name) {
                            case R.string.rule_driver_in:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.rule_driver_in))
                                        .withString("url", "https://platform.freight.example/driver_access.html")
                                        .navigation();
                                break;
                            case R.string.rule_car_in:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.rule_car_in))
                                        .withString("url", "https://platform.freight.example/vehicle_access.html")
                                        .navigation();
                                break;
                            case R.string.rule_money:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.rule_money))
                                        .withString("url", "https://platform.freight.example/billing_rules.html")
                                        .navigation();
                                break;
                        }
                    }
                });

            }
        });
        // The data source changed outside the adapter, so the adapter must be told to redraw.
        ruleAdapter.notifyDataSetChanged();
    }

    private void initClauseList() {
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewClause.setLayoutManager(layoutManager);
        clauseAdapter = new ItemAdapter(this, clauseItems);
        rcViewClause.setAdapter(clauseAdapter);
        bindClauseItems();
    }

    private void bindClauseItems() {
        clauseItems.clear();
        clauseItems.addItems(R.layout.logis_item_tools, clauseTools).addOnBind(R.layout.logis_item_tools, new OnBindListener() {
            @Override
            public void onBindChildViewData(ViewHolder holder, Object data, int position, List<Object> payloads) {
                Tool tool = (Tool) data;
                holder.setText(R.id.tvName, getResources().getString(tool.name));
                ((ImageView) holder.getChildView(R.id.ivIcon)).setBackgroundResource(tool.icon);

                View view = holder.getChildView(R.id.llContent);
                com.liys.doubleclicklibrary.ViewDoubleHelper.hookView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same id-based dispatch as the rule grid, covering the four clause pages;
                        // an unmatched id does nothing.
                        switch (tool.name) {
                            case R.string.account_agreement:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.account_agreement))
                                        .withString("url", "https://platform.freight.example/driver_agreement.html")
                                        .navigation();
                                break;
                            case R.string.account_privacy_policy:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.account_privacy_policy))
                                        .withString("url", "https://platform.freight.example/secret_right.html")
                                        .navigation();
                                break;
                            case R.string.me_auth:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.me_auth))
                                        .withString("url", "https://platform.freight.example/face_detect.html")
                                        .navigation();
                                break;
                            case R.string.third_party_list:
                                ARouter.getInstance().build("/logis_app/RuleWebviewActivity")
                                        .withString("title", getString(R.string.third_party_list))
                                        .withString("url", "https://platform.freight.example/third_privacy.html")
                                        .navigation();
                                break;
                        }
                    }
                });
            }
        });
        clauseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.imgbtnBack)
    public void onViewClicked() {
        finish();
    }
}
