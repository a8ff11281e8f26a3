/*
 * Declares nothing beyond BaseView, so a screen bound to it needs only the base callbacks.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface HintView extends BaseView {

}
