/*
 * Single callback that hands the screen a URL string to set.
 */
package com.weldadex.logisticsdriverszt.view;

import com.winspread.base.BaseView;

public interface WebUrlView extends BaseView {

    void setUrl(String url);
}
