/*
 * A load-more footer for the refresh layout that inflates its own layout, sizes and fills its
 * arrow and progress icons from ClassicsFooter attributes, and then changes title text, arrow
 * rotation, progress icon and two side lines as the layout reports state changes. Each state's
 * text is taken from the XML attribute first, then from the matching static default, then from a
 * string resource. The noMoreData flag is shared by the callbacks: after setNoMoreData(true) the
 * footer shows nothingText with both lines, and onFinish, onStartAnimator and onStateChanged
 * return early until the flag is cleared.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ys.logisticsdriverszt.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.winspread.base.app.App;
import com.winspread.base.util.ScreenUtils;

public class MyClassicFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    /**
     * Static defaults shared by every instance; the constructor reads them once, so they must be
     * set before the footer is created, and null means the string resource is used.
     */
    static public String defaultPullingText;
    static public String defaultReleaseText;
    static public String defaultLoadingText;
    static public String defaultRefreshingText;
    static public String defaultFinishText;
    static public String defaultFailedText;
    static public String defaultNothingText;
    /**
     * Side lines beside the title, visible only in the no-more-data state.
     */
    protected View lineStart, lineEnd;


    protected String pullingText, releaseText, loadingText, refreshingText, finishText, failedText, nothingText;


    /**
     * Both shorter constructors chain to the three-argument one, so all setup runs in one place.
     */
    public MyClassicFooter(Context context) {
        this(context, null);
    }

    public MyClassicFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyClassicFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before the findViewById calls below, which would otherwise return
        // null.
        View.inflate(context, R.layout.classic_footer, this);

        //<editor-fold desc="View Id">
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        // The views are stored in inherited fields, which the state handlers below use.
        mArrowView = arrowView;
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        mProgressView = progressView;
        mTitleText = findViewById(R.id.srl_classics_title);
        lineStart = findViewById(R.id.lineStart);
        lineEnd = findViewById(R.id.lineEnd);
        //</editor-fold>

        //<editor-fold desc="准备数据">
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        //箭头标识的布局参数
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        // The casts assume the inflated icons sit directly in a RelativeLayout; another parent
        // layout throws ClassCastException here.
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        //Drawable图标的右边距
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, ScreenUtils.dp2px(10.0F));
        // The arrow reuses the progress icon's right margin, so one attribute (default 10dp) sets
        // both.
        lpArrow.rightMargin = lpProgress.rightMargin;
        //箭头样式控制（大小）
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        //Progress进度箭头的样式控制（大小）
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        //整个Icon大小
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        // Without the attribute, the value already held by the superclass is kept.
        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // This assignment replaces whatever spinner style the superclass set, so setPrimaryColors
        // below passes colors on only if the style is later changed to FixedBehind.
        mSpinnerStyle = SpinnerStyle.Translate;

        // Arrow icon order: drawable from the attribute, else any drawable the layout already
        // gave, else a new gray arrow.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(ContextCompat.getColor(context, R.color.darker_gray));
            arrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            // The drawable created here is kept in mProgressDrawable so the Loading and Refreshing
            // states can put it back after onFinish swaps in the success icon.
            mProgressDrawable = new RefreshProgressDrawable();
            progressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // Pixel units are used because getDimensionPixelSize already returns pixels; the 16dp
            // default is never reached, since hasValue was checked.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, ScreenUtils.dp2px(16.0F)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            // The superclass versions are called directly, skipping any override in this class.
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        //</editor-fold>

        //<editor-fold desc="多状态文本">
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            // Same three-step choice as every text below: attribute, then static default, then
            // string resource.
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            if (defaultPullingText != null) {
                pullingText = defaultPullingText;
            } else {
                pullingText = context.getString(R.string.srl_footer_pulling);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            if (defaultReleaseText != null) {
                releaseText = defaultReleaseText;
            } else {
                releaseText = context.getString(R.string.srl_footer_release);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            if (defaultLoadingText != null) {
                loadingText = defaultLoadingText;
            } else {
                loadingText = context.getString(R.string.srl_footer_loading);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            if (defaultRefreshingText != null) {
                refreshingText = defaultRefreshingText;
            } else {
                // Unlike the other texts, the refreshing text has no resource fallback and is
                // empty unless set.
                refreshingText = "";
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            if (defaultFinishText != null) {
                finishText = defaultFinishText;
            } else {
                finishText = context.getString(R.string.srl_footer_finish);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            if (defaultFailedText != null) {
                failedText = defaultFailedText;
            } else {
                failedText = context.getString(R.string.srl_footer_failed);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            if (defaultNothingText != null) {
                nothingText = defaultNothingText;
            } else {
                nothingText = context.getString(R.string.srl_footer_nothing);
            }
        }
        //</editor-fold>

        ta.recycle();

        //<editor-fold desc="应用调整到control上">
        progressView.animate().setInterpolator(new LinearInterpolator());
        // In the layout editor the footer previews its loading look (arrow hidden); at run time it
        // starts in the pulling look with the progress icon hidden.
        mTitleText.setText(isInEditMode() ? loadingText : pullingText);
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
        //</editor-fold>

        lineStart.setVisibility(GONE);
        // Both lines start hidden; only setNoMoreData(true) shows them.
        lineEnd.setVisibility(GONE);
    }
    /**
     * Changed only through setNoMoreData, which also switches the visible text and lines.
     */
    protected boolean noMoreData = false;//没有更多数据

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returning 0 asks for no delay and leaves the no-more-data text untouched.
        if (noMoreData) return 0;
        mTitleText.setText(success ? finishText : failedText);
        // The delay returned by the superclass is passed through unchanged.
        int delay = super.onFinish(layout, success);
        // The progress view is shown with a success icon whatever success is; the next Loading or
        // Refreshing state swaps mProgressDrawable back in.
        mProgressView.setVisibility(VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(App.instance, R.mipmap.refresh_success);
        mProgressView.setImageDrawable(drawable);

        return delay;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {
        // Skipping the superclass start keeps the loading animation from running while no more
        // data is shown.
        if (noMoreData) return;
        super.onStartAnimator(layout, footerHeight, extendHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Ignoring every state here keeps the nothing text and side lines on screen.
        if (noMoreData) return;
        switch (newState) {
            // None also restores the arrow and hides the lines and progress icon left by earlier
            // states, then shares PullUpToLoad's text and rotation.
            case None:
                mArrowView.setVisibility(VISIBLE);
                lineStart.setVisibility(GONE);
                lineEnd.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                // 继续执行 PullUpToLoad 的处理
            case PullUpToLoad:
                mTitleText.setText(pullingText);
                // Animated from the current angle; ReleaseToLoad turns it back to 0, so the arrow
                // flips each time the pull crosses the release point.
                mArrowView.animate().rotation(180);

                mProgressView.setVisibility(GONE);
                break;
            case Loading:
            case LoadReleased:
                // Both loading states hide the arrow and show the loading text.
                mArrowView.setVisibility(GONE);
                mTitleText.setText(loadingText);

                //<editor-fold desc="ClassicsFooter loading重写">
                Drawable background = mProgressView.getBackground();
                // This compares the view's background, not its image, with mProgressDrawable; when
                // they differ the image is reset to mProgressDrawable.
                if (background != mProgressDrawable) {
                    mProgressView.setImageDrawable(mProgressDrawable);
                }
                //</editor-fold>

                lineStart.setVisibility(GONE);
                lineEnd.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                mTitleText.setText(releaseText);
                mArrowView.animate().rotation(0);
                mProgressView.setVisibility(GONE);
                break;
            // Refreshing shows refreshingText, which is empty by default; states not listed in the
            // switch change nothing.
            case Refreshing:
                //<editor-fold desc="ClassicsFooter 添加刷新">
                Drawable background1 = mProgressView.getBackground();
                if (background1 != mProgressDrawable) {
                    mProgressView.setImageDrawable(mProgressDrawable);
                }
                //</editor-fold>

                mTitleText.setText(refreshingText);
                mArrowView.setVisibility(GONE);
                lineStart.setVisibility(GONE);
                lineEnd.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The views change only when the flag actually changes; true is returned either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                mArrowView.setVisibility(GONE);
                lineStart.setVisibility(VISIBLE);
                lineEnd.setVisibility(VISIBLE);

            } else {
                mTitleText.setText(pullingText);
                mArrowView.setVisibility(VISIBLE);
                lineStart.setVisibility(GONE);
                lineEnd.setVisibility(GONE);
            }
            return true;
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Any other spinner style ignores the colors, so the footer keeps the colors it got from
        // its attributes.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
