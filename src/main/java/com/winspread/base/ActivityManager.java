/*
 * Keeps the stack of live activities, fed by the Application's activity lifecycle callbacks
 * (registered by App). An activity is on the stack from its onCreate until its onDestroy, and moves
 * to the top when it is started or resumed, so getForegroundActivity() is the screen in front, or
 * the one being created.
 */
package com.winspread.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    /**
     * Starts tracking the activities of this application.
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    /**
     * The activity in front, or null when no activity is alive.
     */
    public static Activity getForegroundActivity() {
        synchronized (INSTANCE.activities) {
            List<Activity> list = INSTANCE.activities;
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    /**
     * Finishes every live activity, the one in front first; each leaves the stack in its onDestroy.
     */
    public static void finishAll() {
        List<Activity> list;
        synchronized (INSTANCE.activities) {
            list = new ArrayList<>(INSTANCE.activities);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isFinishing()) {
                list.get(i).finish();
            }
        }
    }

    private void moveToTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }
}
