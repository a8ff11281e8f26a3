// SmartRefreshLayout 1.x RefreshFooter name (not served) for the served 2.x interface; footers take the 1.x callbacks through InternalClassics.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
