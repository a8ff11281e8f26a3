// SmartRefreshLayout 1.x RefreshState (not served): the 2.x states under the 1.x name (an enum cannot be extended, so they are mirrored by name).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish;

    public static RefreshState of(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return valueOf(state.name());
    }

    public com.scwang.smart.refresh.layout.constant.RefreshState toSmart() {
        return com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(name());
    }
}
