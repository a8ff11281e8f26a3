/*
 * Shows the logged-in driver's evaluation summary: score fields, avatar, name, a star rating
 * derived from the total score, and a list of evaluation entries. initData reads the login record.
 * initView sends the request by driver id when that record is present, and sets up the list over a
 * shared item data source. The presenter answers through evaluateGetSuccess, which fills the text
 * views, sets the stars and registers the list rows. The adapter then refreshes.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.EvaluatePresenter;
import com.weldadex.logisticsdriverszt.view.EvaluateView;
import com.weldadex.logisticsdriverszt.user.LoginManager;
import com.weldadex.logisticsdriverszt.utils.ImageLoadUtil;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.LoginVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.winspread.base.widget.EmptyRecyclerView;
import com.winspread.base.widget.ProgressImageView;
import com.winspread.base.widget.recycler.ItemAdapter;
import com.winspread.base.widget.recycler.ItemDataSource;
import com.winspread.base.widget.recycler.OnBindListener;
import com.winspread.base.widget.recycler.ViewHolder;
import com.ys.logisticsdriverszt.R;

import java.util.List;

/**
 * 评价详情界面
 */
@Route(path = "/logis_app/EvaluateDetailActivity")
public class EvaluateDetailActivity extends MBaseActivity<EvaluatePresenter> implements EvaluateView {

    @BindView(R.id.ivAvatars)
    ProgressImageView ivAvatars;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSignScore)
    TextView tvSignScore;
    @BindView(R.id.tvTrailScore)
    TextView tvTrailScore;
    @BindView(R.id.tvTransportCount)
    TextView tvTransportCount;
    @BindView(R.id.tvEvaluateOwner)
    TextView tvEvaluateOwner;
    @BindView(R.id.tvCarrierQualificationScore)
    TextView tvCarrierQualificationScore;
    @BindView(R.id.tvCarScore)
    TextView tvCarScore;
    @BindView(R.id.tvTotalScore)
    TextView tvTotalScore;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.srcollview)
    NestedScrollView srcollview;
    @BindView(com.weldadex.bankselect.R.id.tvTitle)
    TextView tvTitle;

    /**
     * Shared by the adapter and evaluateGetSuccess; rows registered here appear only after the
     * adapter is notified.
     */
    private ItemDataSource itemBuilder = new ItemDataSource();
    private ItemAdapter adapter;
    private LoginVo loginVo;

    @Override
    public void initPresenter() {
        mPresenter = new EvaluatePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.evaluate_detail_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The request is sent only if loginVo is already set at this point and has a driver;
        // otherwise the page stays unfilled.
        if (loginVo != null && loginVo.getDriver() != null) {
            mPresenter.driverEvalutateGet(loginVo.getDriver().getDriverId());
        }
        adapter = new ItemAdapter(this, itemBuilder);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusableInTouchMode(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the cached login record; both the request in initView and the avatar load depend
        // on it.
        loginVo = LoginManager.getInstance().getLoginVo();
    }

    @Override
    public void evaluateGetSuccess(EvaluateVo evaluateVo) {
        if (evaluateVo != null) {
            tvCarrierQualificationScore.setText(String.valueOf(evaluateVo.getSijishenhefen()));
            tvCarScore.setText(String.valueOf(evaluateVo.getCheliangshenhefen()));
            tvSignScore.setText(String.valueOf(evaluateVo.getDakaguifanfen()));
            tvTrailScore.setText(String.valueOf(evaluateVo.getGuijiguifanfen()));
            tvTransportCount.setText(String.valueOf(evaluateVo.getYunshucishu()));
            tvEvaluateOwner.setText(String.valueOf(evaluateVo.getHuozhupingjia()));
            tvTotalScore.setText(String.valueOf(evaluateVo.getZongfen()));
            if (loginVo != null && loginVo.getAccount() != null) {
                // The avatar comes from the login account, not from the evaluation response, with
                // avatar_bg as the placeholder.
                ImageLoadUtil.loadCircle(loginVo.getAccount().getUserLogo(), ivAvatars, R.mipmap.avatar_bg);
            }
            if (!TextUtils.isEmpty(evaluateVo.getRealName())) {
                tvName.setText(evaluateVo.getRealName());
            }
            // Total score buckets map to stars: 60–70 gives 2, 71–80 gives 3, 81–90 gives 4,
            // 91–100 gives 5, and anything else, below 60 or above 100, gives 0; for example 85
            // shows four stars.
            if (evaluateVo.getZongfen() >= 60 && evaluateVo.getZongfen() <= 70) {
                ratingBar.setRating(2);
            } else if (evaluateVo.getZongfen() >= 71 && evaluateVo.getZongfen() <= 80) {
                ratingBar.setRating(3);
            } else if (evaluateVo.getZongfen() >= 81 && evaluateVo.getZongfen() <= 90) {
                ratingBar.setRating(4);
            } else if (evaluateVo.getZongfen() >= 91 && evaluateVo.getZongfen() <= 100) {
                ratingBar.setRating(5);
            } else {
                ratingBar.setRating(0);
            }
            // Rows are registered only for a non-empty list; each uses the item_evaluate layout
            // and the binder below.
            if (evaluateVo.getWlEvaluateList() != null && evaluateVo.getWlEvaluateList().size() > 0) {
                itemBuilder.addItems(R.layout.item_evaluate, evaluateVo.getWlEvaluateList())
                        .addOnBind(R.layout.item_evaluate, new OnBindListener() {
                            @Override
                            public void onBindChildViewData(ViewHolder viewHolder, Object o, int position, List<Object> extraDataList) {
                                EvaluateVo.WlEvaluateListBean listBean = (EvaluateVo.WlEvaluateListBean) o;
                                // Empty fields leave the row's text unchanged rather than clearing
                                // it.
                                if (!TextUtils.isEmpty(listBean.getCompanyName())) {
                                    viewHolder.setText(com.weldadex.bankselect.R.id.tvTitle, listBean.getCompanyName());
                                }
                                if (!TextUtils.isEmpty(listBean.getEvaluateInfo())) {
                                    viewHolder.setText(R.id.tvContent, listBean.getEvaluateInfo());
                                }
                                if (!TextUtils.isEmpty(listBean.getEvaluateTime())) {
                                    // Keeps the text before the first "T", so an ISO timestamp
                                    // shows only its date part.
                                    if (listBean.getEvaluateTime().split("T") != null && listBean.getEvaluateTime().split("T").length > 0) {
                                        viewHolder.setText(R.id.tvDate, listBean.getEvaluateTime().split("T")[0]);
                                    }
                                }
                            }
                        });
            }
            // Runs even when no rows were added, so the list redraws with whatever the data source
            // holds.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the ivBack click handler on this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        // The back icon just closes this screen.
        this.finish();
    }
}
