/*
 * A request body that reports its upload progress: it writes the wrapped body and tells the
 * listener the bytes written so far after each chunk. release() stops the reports (the presenter
 * releases its bodies when its view goes away).
 */
package com.winspread.base.rx.subscriber;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class Releasable extends RequestBody {

    private final RequestBody body;
    private volatile ProgressListener listener;

    public Releasable(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                ProgressListener current = listener;
                if (current != null) {
                    current.onProgress(written, total);
                }
            }
        });
        body.writeTo(counting);
        counting.flush();
    }

    public void release() {
        listener = null;
    }
}
