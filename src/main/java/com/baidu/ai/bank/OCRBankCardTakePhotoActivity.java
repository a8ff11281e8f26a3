/*
 * Manual bank-card capture screen opened from OCRBankCardActivity. It loads no model and accepts
 * the first frame handed to onPictureProcess as it is. That frame is stored as frontBitmap and
 * frontOrigin and delivered through callBackResult, which also finishes the screen.
 */
package com.baidu.ai.bank;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.ai.base.activity.BankCardActivity;

import java.util.concurrent.locks.ReentrantLock;

public class OCRBankCardTakePhotoActivity extends BankCardActivity {
    public static final int CARD_NORMAL = 0;
    public static final int CARD_WRONG_LOCATION = 1;
    public static final int CARD_BLURRED = 2;
    public static final int CARD_OVER_EXPOSURE = 3;
    public static final int CARD_OTHER_TYPE = 4;
    public static final int CARD_MOVING = 5;
    public static final int CARD_TOO_SMALL = 6;
    public static final int CARD_INCOMPLETE = 7;
    private static ReentrantLock lock = new ReentrantLock();
    private int retCode = 0;

    @Override
    protected void initMode() {

    }

    @Override
    protected View getCustomizedTopView() {
        return View.inflate(mContext, com.baidu.ai.base.R.layout.bank_photo_top_bar_views, null);
    }

    @Override
    protected void onDispatchCreate(@Nullable Bundle savedInstanceState) {
        super.onDispatchCreate(savedInstanceState);
    }

    @Override
    protected synchronized void onPictureProcess(Bitmap bitmapNew, Bitmap originBitmap, boolean authenticate) {
        if (collectFinishFlag) {
            return;
        }
        frontBitmap = bitmapNew;
        frontOrigin = originBitmap;
        callBackResult();
    }
}
