/*
 * Copies the "title" and "pdfUrl" intent extras into the matching fields of BillShowPdfActivity
 * when ARouter injects it; an extra that is absent leaves its field null.
 */
package com.weldadex.logisticsdriverszt.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BillShowPdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillShowPdfActivity substitute = (BillShowPdfActivity)target;
    // Keys must match the ones the caller puts on the intent, as the activity's @Autowired names
    // do.
    substitute.billTitle = substitute.getIntent().getStringExtra("title");
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
