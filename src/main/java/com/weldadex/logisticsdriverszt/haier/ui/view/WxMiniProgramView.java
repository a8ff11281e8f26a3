/*
 * Callbacks that deliver a WxUrlVo or its failure, the outcome of a check (success, or a
 * LogisStatusVo on failure), a reloaded order list entry with its position, and a list of uploaded
 * pictures.
 */
package com.weldadex.logisticsdriverszt.haier.ui.view;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WxUrlVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface WxMiniProgramView extends BaseView {
    void toWXMinProgram(WxUrlVo vo);

    void toWXMinProgramCheckSuccess();

    void toWXMinProgramCheckFail(LogisStatusVo vo);

    void toWXMinProgramFail();

    void loadSuccess(int pos, HaierOrderListVo.ListBean vo);

    void uploadPicSuccess(List<UploadVo> voList);

}
