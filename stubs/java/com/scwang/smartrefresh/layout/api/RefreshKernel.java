// SmartRefreshLayout 1.x RefreshKernel name (not served) for the served 2.x interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel extends com.scwang.smart.refresh.layout.api.RefreshKernel {
}
