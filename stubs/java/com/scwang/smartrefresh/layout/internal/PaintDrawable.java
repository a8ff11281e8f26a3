// SmartRefreshLayout 1.x PaintDrawable name (not served) for the served 2.x one (refresh-drawable-paint).
package com.scwang.smartrefresh.layout.internal;

public abstract class PaintDrawable extends com.scwang.smart.drawable.PaintDrawable {
    protected PaintDrawable() {
    }
}
