/*
 * Adds nothing to BaseView, for screens that need only the base view methods.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface PlainView2 extends BaseView {

}
