/*
 * Callback contract for loading waybills: a load result with its index and list entry, uploaded
 * pictures, and the outcomes of opening a WX mini program. Only the check failure carries a
 * LogisStatusVo, while the plain failure and the check success carry no data.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.LoadResultVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface LoadWayBillView extends BaseView {
    void loadSuccess(int index, OrderListVo.ListBean info, LoadResultVo vo);
    void uploadPicSuccess( List<UploadVo> uploadVo);

    void toWXMinProgram(WxUrlVo wxUrlVo);

    void toWXMinProgramCheckFail(LogisStatusVo logisStatusVo);

    void toWXMinProgramFail();

    void toWXMinProgramCheckSuccess();
}
