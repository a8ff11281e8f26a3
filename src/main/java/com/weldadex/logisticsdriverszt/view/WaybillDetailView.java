/*
 * Callbacks for a waybill detail screen: the loaded OrderListDetailVo, picture uploads tagged with
 * an int position, and modification success.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface WaybillDetailView extends BaseView {
    void getWayBillDetailSuccess(OrderListDetailVo vo);

    void uploadPicSuccess(List<UploadVo> data, int position);

    void modifySuccess();
}
