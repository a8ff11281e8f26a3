// SmartRefreshLayout 1.x RefreshHeader (not served): the 2.x header whose callbacks take the 1.x layout, kernel and state types.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The 2.x callbacks are turned into the 1.x ones below (the layout is a 1.x SmartRefreshLayout). */
public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
    /**
     * The 1.x layout calls this with its own kernel. In this stub the layout reaches it through
     * the 2.x override below, whose cast throws ClassCastException for a kernel that is not a 1.x
     * RefreshKernel.
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    @Override
    default void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
        onInitialized((RefreshKernel) kernel, height, maxDragHeight);
    }

    @Override
    default void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
        onReleased((RefreshLayout) refreshLayout, height, maxDragHeight);
    }

    @Override
    default void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
        onStartAnimator((RefreshLayout) refreshLayout, height, maxDragHeight);
    }

    @Override
    default int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        return onFinish((RefreshLayout) refreshLayout, success);
    }

    @Override
    default void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        onStateChanged((RefreshLayout) refreshLayout, RefreshState.of(oldState), RefreshState.of(newState));
    }
}
