/*
 * Shared base for the bank-card screens. It sets the bank-card layout, tips and parameter, posts
 * guidance text to the UI thread, and turns the captured frontBitmap and frontOrigin into the
 * result map sent to OCRManager.
 */
package com.baidu.ai.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.ai.base.R;
import com.baidu.ai.base.api.OCRManager;
import com.baidu.ai.base.parameter.BankCardParameter;
import com.baidu.ai.base.parameter.BaseParameter;
import com.baidu.ai.base.util.BitmapUtils;

import java.util.HashMap;

public abstract class BankCardActivity extends BaseActivity {

    protected static final String TAG = "bank-card-tag";

    /**
     * Both bitmaps go through BitmapUtils.bitmapToJpegBase64 with 100 as the quality argument.
     * They are keyed smallImage and originImage and passed with log to OCRManager, which forwards
     * them once to the registered callback. finish() is requested right after posting, and the
     * isFinishing guard turns any later call into a no-op.
     */
    protected void callBackResult() {
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> data = new HashMap<String, String>();
                    String small = BitmapUtils.bitmapToJpegBase64(frontBitmap, 100);
                    String origin = BitmapUtils.bitmapToJpegBase64(frontOrigin, 100);

                    data.put("smallImage", small);
                    data.put("originImage", origin);
                    OCRManager.getInstance().onResult(data, log);
                }
            });
            finish();
        }
    }

    @Override
    protected void onDispatchCreate(@Nullable Bundle savedInstanceState) {
        layoutId = R.layout.camera_view_bankcard;
        tips = getResources().getStringArray(R.array.bank_card_tips);
        BaseParameter baseParameter = new BankCardParameter();
        baseParameter.setDefaultTip("将银行卡正面置于此区域，扫描卡片");
        setParameter(baseParameter);
    }

    protected void setTextOnUiThread(final String txt) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvSideTipBottom.setText(txt);
            }
        });
    }
}
