/*
 * The scanning screens' two repeating timers, one of each kind at a time: the automatic capture
 * (a picture from the latest preview frame every half second) and the camera's auto focus (every
 * two seconds). Creating a timer replaces the one of its kind; both run off the main thread.
 */
package com.baidu.ai.base.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AutoTrigger {
    private static final long AUTO_TAKE_INTERVAL = 500;
    private static final long AUTO_FOCUS_INTERVAL = 2000;

    private static final ScheduledExecutorService TIMER = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "AutoTrigger");
        thread.setDaemon(true);
        return thread;
    });

    private static ScheduledFuture<?> autoTake;
    private static ScheduledFuture<?> autoFocus;

    public static synchronized void createAutoTakeTimerTask(Runnable task) {
        cancelAutoTakeTimer();
        autoTake = TIMER.scheduleWithFixedDelay(guard(task), AUTO_TAKE_INTERVAL, AUTO_TAKE_INTERVAL, TimeUnit.MILLISECONDS);
    }

    public static synchronized void cancelAutoTakeTimer() {
        if (autoTake != null) {
            autoTake.cancel(false);
            autoTake = null;
        }
    }

    public static synchronized void createAutoFocusTimerTask(Runnable task) {
        cancelAutoFocusTimer();
        autoFocus = TIMER.scheduleWithFixedDelay(guard(task), AUTO_FOCUS_INTERVAL, AUTO_FOCUS_INTERVAL, TimeUnit.MILLISECONDS);
    }

    public static synchronized void cancelAutoFocusTimer() {
        if (autoFocus != null) {
            autoFocus.cancel(false);
            autoFocus = null;
        }
    }

    /** A task that throws would end its timer silently; it is logged and the timer goes on. */
    private static Runnable guard(final Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                UILog.error("auto trigger task failed", e);
            }
        };
    }
}
