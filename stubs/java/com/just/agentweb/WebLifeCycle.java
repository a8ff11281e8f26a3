// Stand-in for AgentWeb's WebLifeCycle (not served): releases the WebView when the screen is destroyed.
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
