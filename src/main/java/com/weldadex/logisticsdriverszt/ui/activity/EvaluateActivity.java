/*
 * Lets the driver rate an order with one to five stars plus a text note and submit it through
 * OrderEvaluatePresenter. The order arrives through ARouter injection and supplies the company
 * name shown at the top. The star bar is resized to the height of the star image and is kept from
 * dropping to zero.
 */
package com.weldadex.logisticsdriverszt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriverszt.presenter.OrderEvaluatePresenter;
import com.weldadex.logisticsdriverszt.view.NoticeView;
import com.weldadex.logisticsdriverszt.widget.FJEditTextCount;
import com.weldadex.network.vo.OrderListVo;
import com.winspread.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverszt.R;

/**
 * 评价界面
 */
@Route(path = "/logis_app/EvaluateActivity")
public class EvaluateActivity extends MBaseActivity<OrderEvaluatePresenter> implements NoticeView {

    /**
     * Set by the ARouter injector from the intent; initView dereferences it without a check, so
     * the activity must be started with this extra.
     */
    @Autowired(name = "orderListVo")
    OrderListVo.ListBean orderListVo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;

    @Override
    public void initPresenter() {
        mPresenter = new OrderEvaluatePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.order_evaluate);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        //动态设置ratingBar高度、宽度为wrap_content
        int height = 0;
        // Reads the height of the selected-star image so the bar can wrap its stars exactly; if
        // decoding fails, height stays 0 and the layout params are left unchanged.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.evaluate_sel);
            height = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (height != 0) {
            // The cast requires the rating bar's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = height;
            ratingBar.setLayoutParams(params);
        }
        tvName.setText(orderListVo.getOwnerCompanyName());

        // The form opens with the full five stars selected.
        ratingBar.setMax(5);
        ratingBar.setRating(5);
        // 评分最低为一颗星
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A change to 0 is pushed back to 1, so the lowest rating that can be submitted is
                // one star.
                if (rating == 0) {
                    ratingBar.setRating(1);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // Sends the order, the current float rating (for example 4.0) and the note text to the
        // presenter.
        mPresenter.evaluate(orderListVo, ratingBar.getRating(), fjEdit.getText());
    }
}
