/*
 * Starts location recording through LocationRecorder.start on any broadcast it receives, without
 * checking the intent's action.
 */
package com.weldadex.locationrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 开机启动接收广播，用于恢复定位任务
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LocationRecorder.start(context);
    }
}
