package com.weldadex.logisticsbase.widget;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.winspread.base.app.App;
import com.ys.logisticsdriverszt.R;

/**
 * The spinning progress icon of MyClassicHeader and MyClassicFooter. It is drawn in the same gray
 * as their arrows and titles; start() and stop() run the spin.
 */
public class RefreshProgressDrawable extends ProgressDrawable {
    public RefreshProgressDrawable() {
        setColor(ContextCompat.getColor(App.instance, R.color.darker_gray));
    }
}
