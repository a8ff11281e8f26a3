// Stand-in for Tiny's FileCallback (not served): receives the compressed file's path on the main thread.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
