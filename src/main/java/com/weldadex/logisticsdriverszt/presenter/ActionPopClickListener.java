/*
 * Opens a bottom pop-up listing one waybill row's action labels when that row's operator view is
 * tapped. PopItemClickListener gets the chosen label and reads the presenter and row bean back
 * through this object's fields.
 */
package com.weldadex.logisticsdriverszt.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.weldadex.logisticsdriverszt.utils.PopUtils;
import com.weldadex.network.vo.OrderListVo;

import java.util.List;

class ActionPopClickListener implements View.OnClickListener {
    final OrderListPresenter presenter;
    final List list;
    final OrderListVo.ListBean bean;

    ActionPopClickListener(OrderListPresenter presenter,
                           List list,
                           OrderListVo.ListBean bean) {
        this.presenter = presenter;
        this.list = list;
        this.bean = bean;
    }

    public void onClick(View v) {
        PopUtils popUtils = new PopUtils();
        // The activity's content root is passed both as the anchor view and as the parent group.
        popUtils.showBottomPops(presenter.activity, list, null, presenter.activity.findViewById(android.R.id.content),
                (ViewGroup) presenter.activity.findViewById(android.R.id.content), null,
                new PopItemClickListener(this));
    }
}
