/*
 * Progress of an upload body (Releasable), called on the thread that writes the request.
 */
package com.winspread.base.rx.subscriber;

public interface ProgressListener {

    /**
     * @param current bytes written so far
     * @param total   the body's length, -1 when unknown
     */
    void onProgress(long current, long total);
}
