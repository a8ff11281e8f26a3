/*
 * A pull-down refresh header built entirely in code as a centered LinearLayout holding, left to
 * right, a progress icon, an arrow icon, a spacer and a title. Each constructor calls initView, so
 * all views exist before any callback. onStateChanged changes text, arrow angle and which icon
 * shows; onStartAnimator starts the progress drawable, and onFinish stops it, shows a success icon
 * and returns how long the layout waits before springing back. Texts are hard-coded, and the
 * color, drag and move callbacks do nothing.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ys.logisticsdriverszt.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.PaintDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.winspread.base.app.App;
import com.winspread.base.util.ScreenUtils;

public class MyClassicHeader extends LinearLayout implements RefreshHeader {
    protected ImageView arrowView;
    /**
     * Holds the arrow drawable created in initView.
     */
    protected PaintDrawable arrowDrawable;
    private TextView titleView;
    private ImageView progressView;

    /**
     * Started in onStartAnimator, stopped in onFinish and put back on the progress view when
     * Refreshing begins.
     */
    private ProgressDrawable progressDrawable;

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The animation is stopped before its drawable is replaced by the success icon.
        progressDrawable.stop();

        // The application instance serves as the context here, so App.instance must be set before
        // a refresh finishes.
        Drawable drawable = ContextCompat.getDrawable(App.instance, R.mipmap.refresh_success);
        progressView.setImageDrawable(drawable);

        if (success) {
            titleView.setText("刷新成功");
            return 500; //延迟500毫秒之后再弹回
        } else {
            titleView.setText("刷新失败");
            // A failed refresh returns 0, so the header retracts at once with the failure text.
            return 0;
        }
    }

    /**
     * 实现 RefreshHeader 接口，传入刷新的状态
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share a reset: arrow visible at 0 degrees, progress hidden,
        // undoing the Refreshing and finish looks.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText("下拉开始刷新");
                arrowView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                //<editor-fold desc="ClassicsHeader 添加刷新">
                Drawable background1 = progressView.getBackground();
                // The background, not the image, is compared, so the success icon set in onFinish
                // is replaced by progressDrawable when the view's background is not that drawable.
                if (background1 != progressDrawable) {
                    progressView.setImageDrawable(progressDrawable);
                }

                //</editor-fold>

                titleView.setText("正在刷新...");
                progressView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                break;
            // Only the text and arrow angle change; visibility stays as PullDownToRefresh left it,
            // and unlisted states change nothing.
            case ReleaseToRefresh:
                titleView.setText("释放立即刷新");
                arrowView.animate().rotation(180);
                break;
        }
    }

    /**
     * @return 此实现代表不支持水平拖动，固定返回false
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * @param percentX 此参数代表x轴拖动的百分比
     * @param offsetX  代表x轴移动的距离
     * @param offsetMax 代表x轴最大移动的距离
     */
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * @return 返回SpinnerStyle类对象，代表显示样式
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always Translate; this header has no color or style handling.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }


    /**
     * @param primaryColors 当前整体主题的颜色
     */
    @Override
    public void setPrimaryColors(@ColorInt int... primaryColors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }


    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Only the drawable animates here; the progress view itself is made visible in the
        // Refreshing state.
        progressDrawable.start();//开始动画
    }

    public MyClassicHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyClassicHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyClassicHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     */
    private void initView(Context context) {
        //设置内容居中显示
        setGravity(Gravity.CENTER);
        //采用代码的方式作为下拉刷新的动画View

        //创建一个文字提示的view对象
        titleView = new TextView(context);
        // Same gray as the arrow so icon and text match.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.darker_gray));

        //创建一个旋转的Drawable
        progressDrawable = new RefreshProgressDrawable();
        //创建一个箭头图标
        arrowDrawable = new com.scwang.smartrefresh.layout.internal.ArrowDrawable();
        arrowDrawable.setColor(ContextCompat.getColor(context, R.color.darker_gray));
        //创建一个箭头ImageView，然后拿刚刚创建好的箭头Drawable作为图标
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrowDrawable);
        //创建一个旋转的ImageView，然后拿刚刚创建好的旋转Drawable作为图标
        progressView = new ImageView(context);
        progressView.setImageDrawable(progressDrawable);

        //把ProgressView添加到当前View中
        addView(progressView, ScreenUtils.dp2px(16.0F), ScreenUtils.dp2px(16.0F));
        //把ArrowView添加到当前View中
        addView(arrowView, ScreenUtils.dp2px(14.0F), ScreenUtils.dp2px(14.0F));

        //图标与文字之间的间隔
        View view = new View(context);
        // A blank 10dp view keeps the icons apart from the title.
        addView(view, ScreenUtils.dp2px(10.0F), ScreenUtils.dp2px(10.0F));

        // Added last, so the title sits to the right of the icons in the horizontal row.
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        //设置最小高度为60dp
        setMinimumHeight(ScreenUtils.dp2px(60.0F));
    }
}
