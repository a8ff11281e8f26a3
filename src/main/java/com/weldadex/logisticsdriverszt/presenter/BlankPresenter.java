/*
 * Presenter binding a PlainView2 to a BaseActivity, adding nothing beyond what BasePresenter
 * provides.
 */
package com.weldadex.logisticsdriverszt.presenter;

import com.weldadex.logisticsdriverszt.view.PlainView2;
import com.winspread.base.BaseActivity;
import com.winspread.base.BasePresenter;

public class BlankPresenter extends BasePresenter<PlainView2, BaseActivity> {

}
