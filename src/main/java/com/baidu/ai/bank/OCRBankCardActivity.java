/*
 * Live bank-card scanning screen that scores each camera frame with a quality model and delivers
 * the first frame that passes every check. onCreate calls initMode, which creates the predictor
 * and loads its license and model on a background thread. Until the wrapper exists, or when no key
 * is configured, onPictureProcess drops every frame. Each scored frame produces a guidance message
 * shown under the preview. On success the frame is stored as frontBitmap/frontOrigin and handed to
 * callBackResult. When the base class fires detect2TakePhoto, the listener opens
 * OCRBankCardTakePhotoActivity and closes this screen.
 */
package com.baidu.ai.bank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.ai.base.activity.BankCardActivity;
import com.baidu.ai.base.api.PredictorWrapper;
import com.baidu.ai.base.listener.Detect2TakePhotoListener;
import com.baidu.ai.base.util.LogUtil;
import com.baidu.vis.qualitybankid.QualityResponse;

import java.nio.ByteBuffer;

public class OCRBankCardActivity extends BankCardActivity {
    /**
     * Null until initMode's thread creates it; it stays null when the bank card key is empty,
     * which makes onPictureProcess ignore every frame.
     */
    private PredictorWrapper predictorWrapper = null;

    @Override
    protected View getCustomizedTopView() {
        return View.inflate(mContext, com.baidu.ai.base.R.layout.bank_top_bar_views, null);
    }

    @Override
    protected void initMode() {
        // Runs on a new thread so license and model loading stay off the UI thread. The field is
        // set before initLicense and initModel run, so a non-null wrapper does not by itself mean
        // initialization has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String bankCardKey = parameter.getBankCardKey();
                if (TextUtils.isEmpty(bankCardKey)) {
                    LogUtil.error("bank quality apikey is null");
                    return;
                }
                if (predictorWrapper == null) {
                    predictorWrapper = new PredictorWrapper();
                }

                // A failed license check ends the thread without loading the model, but the
                // wrapper stays assigned.
                if (!predictorWrapper.initLicense(OCRBankCardActivity.this, bankCardKey)) {
                    return;
                }
                if (!predictorWrapper.initModel(OCRBankCardActivity.this)) {
                    LogUtil.error("bank quality model init failed");
                    synchronized (OCRBankCardActivity.this) {
                        PredictorWrapper failedWrapper = predictorWrapper;
                        predictorWrapper = null;
                        failedWrapper.unint();
                    }
                    setTextOnUiThread("模型加载失败");
                }
            }
        }).start();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (predictorWrapper != null) {
            // Releases the predictor only if the worker thread got as far as creating it.
            predictorWrapper.unint();
        }
    }

    @Override
    protected void onDispatchCreate(@Nullable Bundle savedInstanceState) {
        // Calls BankCardActivity first, so the layout, tips and BankCardParameter are set before
        // the listener is installed.
        super.onDispatchCreate(savedInstanceState);

        // Installs the default listener only when none is set yet, so a listener that is already
        // assigned is kept.
        detect2TakePhotoListener = detect2TakePhotoListener == null ? new Detect2TakePhotoListener() {
            @Override
            public void detect2TakePhoto() {
                try {
                    // Hands over to manual capture. The photo screen gets take_picture_type 1,
                    // noInput 1, the same key and noEdit, and then this screen finishes.
                    Intent intent = new Intent(mContext, OCRBankCardTakePhotoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bankCardKey", parameter.getBankCardKey());
                    bundle.putInt("take_picture_type", 1);
                    bundle.putInt("mask_type", 3);
                    bundle.putInt("noInput", 1);
                    bundle.putInt("noEdit", parameter.getNoEdit());
                    intent.putExtra("extra", bundle);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } : detect2TakePhotoListener;
    }

    @Override
    protected synchronized void onPictureProcess(Bitmap bitmapNew, Bitmap originBitmap, boolean authenticate) {
        if (predictorWrapper == null) {
            return;
        }
        // Once a frame has passed and been delivered, later frames are ignored.
        if (collectFinishFlag) {
            return;
        }
        String message = "";
        try {
            // Copies the raw pixels (getByteCount bytes in the bitmap's own format) into a heap
            // buffer, so its backing array can be passed to the model along with the frame width
            // and height.
            ByteBuffer buf = ByteBuffer.allocate(bitmapNew.getByteCount());
            bitmapNew.copyPixelsToBuffer(buf);
            QualityResponse qualityResponse = predictorWrapper.processQualitybankid(buf.array(), 10, bitmapNew.getWidth(), bitmapNew.getHeight(), 0);

            if (qualityResponse != null) {
                // quadrilateral area of the detected card corners (shoelace formula)
                float area = (qualityResponse.coords[0] * qualityResponse.coords[3] + qualityResponse.coords[2] * qualityResponse.coords[5] +
                        qualityResponse.coords[4] * qualityResponse.coords[7] + qualityResponse.coords[6] * qualityResponse.coords[1]
                        - (qualityResponse.coords[0] * qualityResponse.coords[7] + qualityResponse.coords[2] * qualityResponse.coords[1] +
                        qualityResponse.coords[4] * qualityResponse.coords[3] + qualityResponse.coords[6] * qualityResponse.coords[5]))
                        * (float) 0.5;
                // The absolute value is taken because the sign depends on corner order. Example:
                // corners (0,0),(100,0),(100,50),(0,50) give coords [0,0,100,0,100,50,0,50]. The
                // first sum is 0+5000+5000+0 and the second is 0, so area = 10000 × 0.5 = 5000,
                // which equals 100 × 50.
                if (area < 0) {
                    area = -area;
                }
                // Checks run in a fixed order and only the first failure sets the message. types
                // must equal 6, then clearConfidence must reach 0.8, then the card must cover half
                // the frame, then intConfidence and coverConfidence must both reach 0.8.
                if (qualityResponse.types != 6) {
                    message = "请将银行卡移入框内";
                } else {
                    if (qualityResponse.clearConfidence < 0.8f) {
                        message = "对准焦点，避免出现模糊";
                    } else {
                        // For a 640×480 frame the threshold is 640 × 480 × 0.5 = 153600, so a
                        // detected area of 5000 fails here.
                        if (area < (bitmapNew.getHeight() * bitmapNew.getWidth() * 0.5f)) {
                            message = "请将银行卡边缘对齐扫描框";
                        } else {
                            if (qualityResponse.intConfidence < 0.8f || qualityResponse.coverConfidence < 0.8f) {
                                message = "请将银行卡边缘对齐扫描框";
                            } else {
                                // Set before callBackResult, so any frame waiting on the monitor
                                // returns early at the flag check.
                                collectFinishFlag = true;
                                frontOrigin = originBitmap;
                                frontBitmap = bitmapNew;
                                //result callBack
                                callBackResult();
                            }
                        }

                    }
                }
                // On success the message stays empty and clears the tip; the text goes through
                // setTextOnUiThread because the view must be updated on the UI thread.
                setTextOnUiThread(message);
                Log.e("bank-tag", "response.types:" + qualityResponse.types);
            }

        } catch (Exception e) {
            // Any failure while scoring is only printed; the frame is dropped without changing the
            // tip.
            e.printStackTrace();
        }

    }


}
