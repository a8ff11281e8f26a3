/*
 * What the caller of OCRManager.accessService receives: the scan's events (start, retry, cancel)
 * and, once, its result map (for bank cards the Base64 JPEGs "smallImage" and "originImage").
 */
package com.baidu.ai.base.api;

import java.util.Map;

public interface ServiceCallBack {
    void onEvent(String name, String msg);

    void onResult(Map<String, String> result, String log);
}
