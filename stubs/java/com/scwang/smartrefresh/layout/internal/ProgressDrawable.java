// SmartRefreshLayout 1.x ProgressDrawable name (not served) for the served 2.x spinner (refresh-drawable-paint).
package com.scwang.smartrefresh.layout.internal;

public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {
}
