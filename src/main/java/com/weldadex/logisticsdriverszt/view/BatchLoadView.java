/*
 * Callbacks for batch loading: the picture upload results, then the batch results list paired with
 * a BatchWaybillParamVo.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.paramvo.BatchWaybillParamVo;
import com.weldadex.network.vo.BatchResultVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface BatchLoadView extends BaseView {
    void uploadPicSuccess(List<UploadVo> data);

    void batchLoad(List<BatchResultVo> data, BatchWaybillParamVo vo);
}
