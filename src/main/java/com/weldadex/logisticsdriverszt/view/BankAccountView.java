/*
 * Success-only callbacks for a bank account flow. They cover driver detail, picture upload
 * results, bank card OCR, bank binding, account status checks, payee binding and signing, code
 * checks, and payee lookup by ID number. No failure callbacks are declared here.
 */
package com.weldadex.logisticsdriverszt.view;

import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.CheckAcctStatusVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.SignPayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.winspread.base.BaseView;

import java.util.List;

public interface BankAccountView extends BaseView {
    void detailSuccess(DriverDetailVo data);

    void uploadPicSuccess(List<UploadVo> data);

    void ocrBankCardSuccess(OcrBankCardVo ocrBankCardVo);

    void bindBankSuccess(String bankNum);

    void checkAcctSuccess(CheckAcctStatusVo checkAcctStatusVo);

    void bindPayeeSuccess(AddPayeeVo vo);

    void signPayeeSuccess(SignPayeeVo signPayeeVo);

    void checkCodeSuccess();

    void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfo);
}
