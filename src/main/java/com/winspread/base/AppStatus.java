/*
 * Process-wide status of the app. It starts at -1 in every new process, so a screen restored after
 * the process was killed in the background sees -1 and can send the user back through login; the
 * splash screen and the login redirect set other values.
 */
package com.winspread.base;

public class AppStatus {

    private static final AppStatus INSTANCE = new AppStatus();

    private int appStatus = -1;

    private AppStatus() {
    }

    public static AppStatus getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
