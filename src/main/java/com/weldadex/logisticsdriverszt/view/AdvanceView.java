/*
 * Paired success and failure callbacks for applying, cancelling and loading advance records. Both
 * load successes deliver an AdvanceApplyEntity, and every failure callback takes no arguments.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.AdvanceApplyEntity;
import com.winspread.base.BaseView;

public interface AdvanceView extends BaseView {
    void toApplySuccess();

    void toApplyFailure();

    void getDetailSuccess(AdvanceApplyEntity vo);

    void getDetailFailure();

    void toCancelSuccess();

    void toCancelFailure();

    void getApplySuccess(AdvanceApplyEntity vo);

    void getApplytFailure();
}
