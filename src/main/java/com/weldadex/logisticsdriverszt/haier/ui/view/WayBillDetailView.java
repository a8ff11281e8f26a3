/*
 * Callbacks for a waybill detail screen: the loaded HaierOrderListDetailVo, uploaded pictures as
 * UploadVo with the caller's type code, and a modify success with no data.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface WayBillDetailView extends BaseView {
    void getWayBillDetailSuccess(HaierOrderListDetailVo vo);

    void uploadPicSuccess(List<UploadVo> urlList, int type);

    void modifySuccess();
}
