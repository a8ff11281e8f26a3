// SmartRefreshLayout 1.x name (not served) over the served 2.x layout (io.github.scwang90:refresh-layout-kernel, com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The 2.x layout hands itself and its kernel to listeners, headers and footers; as the 1.x types
 * they are this layout and the kernel wrapped below, so the 1.x interfaces can take them back.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    static {
        // 1.x gave every layout a header and a footer of its own; 2.x's kernel has none, and
        // without a header autoRefresh() never reaches the refresh listener.
        setDefaultRefreshHeaderCreator((context, layout) -> new com.scwang.smart.refresh.header.ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new com.scwang.smart.refresh.footer.ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKernel = new Kernel(mKernel);
    }

    /** The 2.x kernel under the 1.x kernel name. */
    private static class Kernel implements RefreshKernel {
        private final com.scwang.smart.refresh.layout.api.RefreshKernel kernel;

        Kernel(com.scwang.smart.refresh.layout.api.RefreshKernel kernel) {
            this.kernel = kernel;
        }

        @NonNull
        @Override
        public com.scwang.smart.refresh.layout.api.RefreshLayout getRefreshLayout() {
            return kernel.getRefreshLayout();
        }

        @NonNull
        @Override
        public RefreshContent getRefreshContent() {
            return kernel.getRefreshContent();
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            kernel.setState(state);
            return this;
        }

        @Override
        public RefreshKernel startTwoLevel(boolean open) {
            kernel.startTwoLevel(open);
            return this;
        }

        @Override
        public RefreshKernel finishTwoLevel() {
            kernel.finishTwoLevel();
            return this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            kernel.moveSpinner(spinner, isDragging);
            return this;
        }

        @Override
        public ValueAnimator animSpinner(int endSpinner) {
            return kernel.animSpinner(endSpinner);
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(@NonNull RefreshComponent internal, int backgroundColor) {
            kernel.requestDrawBackgroundFor(internal, backgroundColor);
            return this;
        }

        @Override
        public RefreshKernel requestNeedTouchEventFor(@NonNull RefreshComponent internal, boolean request) {
            kernel.requestNeedTouchEventFor(internal, request);
            return this;
        }

        @Override
        public RefreshKernel requestDefaultTranslationContentFor(@NonNull RefreshComponent internal, boolean translation) {
            kernel.requestDefaultTranslationContentFor(internal, translation);
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(@NonNull RefreshComponent internal) {
            kernel.requestRemeasureHeightFor(internal);
            return this;
        }

        @Override
        public RefreshKernel requestFloorDuration(int duration) {
            kernel.requestFloorDuration(duration);
            return this;
        }

        @Override
        public RefreshKernel requestFloorBottomPullUpToCloseRate(float rate) {
            kernel.requestFloorBottomPullUpToCloseRate(rate);
            return this;
        }
    }
}
