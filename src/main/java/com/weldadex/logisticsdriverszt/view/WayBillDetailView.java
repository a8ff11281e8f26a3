/*
 * Callback contract for a waybill detail screen: the loaded detail, a modify result, a view
 * refresh, time selection into a TextView, and picture upload. The pos and imgPos pair is carried
 * from the upload request to its success callback.
 */
package com.weldadex.logisticsdriverszt.view;

import android.widget.TextView;

import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;
import com.winspread.base.widget.ProgressImageView;

import java.util.List;

public interface WayBillDetailView extends BaseView {
    void getWayBillDetailSuccess(OrderListDetailVo listVo);

    void modifySuccess();

    void notifyView();

    void uploadPic(ProgressImageView progressImageView, int pos, int imgPos);

    void uploadPicSuccess(List<UploadVo> uploadVo, int pos, int imgPos);

    void selectTime(TextView tvTime);


}
