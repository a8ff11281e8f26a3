/*
 * Called when the user leaves automatic scanning for a manual photo ("拍照采集" in the error dialog).
 */
package com.baidu.ai.base.listener;

public interface Detect2TakePhotoListener {
    void detect2TakePhoto();
}
