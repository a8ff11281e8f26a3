// Stand-in for the hdgq national freight-tracking SDK (not served): answers of send.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfos);

    void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> shippingNoteInfos);
}
