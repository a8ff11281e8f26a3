/*
 * Application class whose startup only runs the inherited base App setup.
 */
package com.weldadex.logisticsbase.app;

public class App extends com.winspread.base.app.App {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
