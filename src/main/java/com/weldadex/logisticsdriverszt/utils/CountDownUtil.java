/*
 * Runs 60-second resend countdowns for verification codes, with one independent timer for each
 * flow. Each flow keeps three pieces of static state: the running timer, the single listener that
 * receives formatted ticks, and a public finished flag other code can read. Starting a flow while
 * its timer runs only swaps the listener, so a screen can reattach to a countdown already in
 * progress. unRegist() detaches every listener without stopping any timer, while resetAll() stops
 * all running timers and marks every flow finished.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.os.CountDownTimer;

import com.winspread.base.app.App;
import com.winspread.base.util.Logger;
import com.ys.logisticsdriverszt.R;

/**
 * Shared verification-code countdown timers, one per use case.
 */
public class CountDownUtil {
    /**
     * Each timer field is non-null only while its flow's countdown runs. Both onFinish and
     * resetAll set it back to null, so the next start call builds and starts a fresh timer.
     */
    private static CountDownTimer registCountDownTimer;
    private static CountDownTimer withDrawalCountDownTimer;
    private static CountDownTimer findPwdCountDownTimer;
    private static CountDownTimer authCountDownTimer;
    private static CountDownTimer modifyPhoneCountDownTimer;
    private static CountDownTimer modifyPhone2CountDownTimer;
    private static CountDownTimer bindCountDownTimer;
    /**
     * Only the listener from the most recent start call for a flow receives callbacks. Earlier
     * listeners are replaced, not kept alongside it.
     */
    private static OnCountDownListener registCountDownListener;
    private static OnCountDownListener withDrawalCountDownListener;
    private static OnCountDownListener findPwdCountDownListener;
    private static OnCountDownListener authCountDownListener;
    private static OnCountDownListener modifyPhoneCountDownListener;
    private static OnCountDownListener modifyPhone2CountDownListener;
    private static OnCountDownListener bindCountDownListener;
    /**
     * True while no countdown runs for the flow. It becomes false when a timer is created and true
     * again on finish or reset. These flags are public and writable, so outside code can also
     * change them.
     */
    public static boolean isRegistFinish = true;
    public static boolean isWithDrawalFinish = true;
    public static boolean isFindPwdFinish = true;
    public static boolean isAuthFinish = true;
    public static boolean isModifyPhoneFinish = true;
    public static boolean isModifyPhone2Finish = true;
    public static boolean isBindFinish = true;

    /**
     * registCountDown
     *
     * @param listener OnCountDownListener
     * @return CountDownTimer
     */
    public static CountDownTimer registCountDown(OnCountDownListener listener) {
        // The listener is replaced before the null check. A repeat call while the timer runs
        // therefore redirects ticks to the new listener without restarting the count.
        registCountDownListener = listener;
        if (registCountDownTimer == null) {
            isRegistFinish = false;
            // The countdown lasts 60,000 ms with a tick every 100 ms. The listener is called about
            // ten times a second and sees the same rounded second several times in a row.
            registCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining time is rounded to the nearest whole second and formatted into the
                    // check_code_resend_time string: 59,950 ms shows as 60, and 1,499 ms shows as
                    // 1.
                    if (registCountDownListener != null)
                        registCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    // The listener is notified before the flag and the timer field are reset. A
                    // listener that reads isRegistFinish inside onFinish still sees false.
                    if (registCountDownListener != null)
                        registCountDownListener.onFinish();
                    isRegistFinish = true;
                    registCountDownTimer = null;
                }
            };
            registCountDownTimer.start();
        }
        // Returns the running timer, either the one just started or the one already in progress.
        return registCountDownTimer;
    }

    /**
     * resetAll
     */
    public static void resetAll() {
        // cancel() stops further ticks and also suppresses onFinish, so listeners get no finish
        // callback from a reset. That is why each block sets its flag to true here itself. Each
        // block acts only on a timer that is currently running.
        if (registCountDownTimer != null) {
            registCountDownTimer.cancel();
            registCountDownTimer = null;
            isRegistFinish = true;
        }
        if (withDrawalCountDownTimer != null) {
            withDrawalCountDownTimer.cancel();
            withDrawalCountDownTimer = null;
            isWithDrawalFinish = true;
        }
        if (findPwdCountDownTimer != null) {
            findPwdCountDownTimer.cancel();
            findPwdCountDownTimer = null;
            isFindPwdFinish = true;
        }
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
            authCountDownTimer = null;
            isAuthFinish = true;
        }

        if (modifyPhoneCountDownTimer != null) {
            modifyPhoneCountDownTimer.cancel();
            modifyPhoneCountDownTimer = null;
            isModifyPhoneFinish = true;
        }
        if (modifyPhone2CountDownTimer != null) {
            modifyPhone2CountDownTimer.cancel();
            modifyPhone2CountDownTimer = null;
            isModifyPhone2Finish = true;
        }
        if (bindCountDownTimer != null) {
            bindCountDownTimer.cancel();
            bindCountDownTimer = null;
            isBindFinish = true;
        }

    }


    /**
     * unRegist
     */
    public static void unRegist() {
        // Timers keep running after this call. Their ticks are dropped, but their finish still
        // resets the flags and timer fields. A start call during the remaining time rejoins the
        // same countdown with the new listener.
        registCountDownListener = null;
        withDrawalCountDownListener = null;
        findPwdCountDownListener = null;
        authCountDownListener = null;
        modifyPhoneCountDownListener = null;
        modifyPhone2CountDownListener = null;
        bindCountDownListener = null;
    }

    /**
     * withDrawalCountDown
     *
     * @param listener listener
     * @return CountDownTimer
     */
    public static CountDownTimer withDrawalCountDown(OnCountDownListener listener) {
        // Follows the same pattern as registCountDown: replace the listener, and create and start
        // a timer only if none is running.
        withDrawalCountDownListener = listener;
        if (withDrawalCountDownTimer == null) {
            isWithDrawalFinish = false;
            withDrawalCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Logs the raw remaining milliseconds on every tick, about ten lines a second.
                    // Among these flows, only the withdrawal flow logs.
                    Logger.d("millisUntilFinished::" + millisUntilFinished);
                    if (withDrawalCountDownListener != null)
                        withDrawalCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    if (withDrawalCountDownListener != null)
                        withDrawalCountDownListener.onFinish();
                    // The withdrawal flag and timer are cleared only after the listener's onFinish
                    // returns.
                    isWithDrawalFinish = true;
                    withDrawalCountDownTimer = null;
                }
            };
            withDrawalCountDownTimer.start();
        }
        return withDrawalCountDownTimer;
    }

    /**
     * findPwdCountDown
     *
     * @param listener listener
     * @return CountDownTimer
     */
    public static CountDownTimer findPwdCountDown(OnCountDownListener listener) {
        // Replaces the password-recovery listener first, then starts a 60-second timer only if
        // none is running.
        findPwdCountDownListener = listener;
        if (findPwdCountDownTimer == null) {
            isFindPwdFinish = false;
            findPwdCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (findPwdCountDownListener != null)
                        findPwdCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    if (findPwdCountDownListener != null)
                        findPwdCountDownListener.onFinish();
                    // The flag and timer field reset here after a natural finish, so the next
                    // findPwdCountDown call starts a new minute.
                    isFindPwdFinish = true;
                    findPwdCountDownTimer = null;
                }
            };
            findPwdCountDownTimer.start();
        }
        return findPwdCountDownTimer;
    }

    /**
     * authCountDown
     *
     * @param listener listener
     * @return CountDownTimer
     */
    public static CountDownTimer authCountDown(OnCountDownListener listener) {
        // The auth countdown follows the same replace-listener, start-if-idle rule and shares no
        // state with the other flows.
        authCountDownListener = listener;
        if (authCountDownTimer == null) {
            isAuthFinish = false;
            authCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (authCountDownListener != null)
                        authCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    if (authCountDownListener != null)
                        authCountDownListener.onFinish();
                    isAuthFinish = true;
                    authCountDownTimer = null;
                }
            };
            authCountDownTimer.start();
        }
        return authCountDownTimer;
    }

    /**
     * modifyPhoneCountDown
     *
     * @param listener listener
     * @return CountDownTimer
     */
    public static CountDownTimer modifyPhoneCountDown(OnCountDownListener listener) {
        // The first phone-change step has its own timer, listener and flag, independent of the
        // second step below.
        modifyPhoneCountDownListener = listener;
        if (modifyPhoneCountDownTimer == null) {
            isModifyPhoneFinish = false;
            modifyPhoneCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (modifyPhoneCountDownListener != null)
                        modifyPhoneCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    if (modifyPhoneCountDownListener != null)
                        modifyPhoneCountDownListener.onFinish();
                    isModifyPhoneFinish = true;
                    modifyPhoneCountDownTimer = null;
                }
            };
            modifyPhoneCountDownTimer.start();
        }
        return modifyPhoneCountDownTimer;
    }

    /**
     * modifyPhone2CountDown
     *
     * @param listener listener
     * @return CountDownTimer
     */
    public static CountDownTimer modifyPhone2CountDown(OnCountDownListener listener) {
        // The second phone-change step runs separately, so both steps can count down at the same
        // time without affecting each other.
        modifyPhone2CountDownListener = listener;
        if (modifyPhone2CountDownTimer == null) {
            isModifyPhone2Finish = false;
            modifyPhone2CountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (modifyPhone2CountDownListener != null)
                        modifyPhone2CountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    if (modifyPhone2CountDownListener != null)
                        modifyPhone2CountDownListener.onFinish();
                    isModifyPhone2Finish = true;
                    modifyPhone2CountDownTimer = null;
                }
            };
            modifyPhone2CountDownTimer.start();
        }
        return modifyPhone2CountDownTimer;
    }

    /**
     * bindCountDown
     *
     * @param listener listener
     * @return CountDownTimer
     */
    public static CountDownTimer bindCountDown(OnCountDownListener listener) {
        // The binding countdown uses the same rules: the latest listener wins, and a running timer
        // is reused rather than restarted.
        bindCountDownListener = listener;
        if (bindCountDownTimer == null) {
            isBindFinish = false;
            bindCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (bindCountDownListener != null)
                        bindCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000.0)));
                }

                @Override
                public void onFinish() {
                    if (bindCountDownListener != null)
                        bindCountDownListener.onFinish();
                    // The flag becomes true only after the listener's onFinish has run, the same
                    // order as in every other flow.
                    isBindFinish = true;
                    bindCountDownTimer = null;
                }
            };
            bindCountDownTimer.start();
        }
        return bindCountDownTimer;
    }

    /**
     * Receives countdown progress and completion.
     */
    public interface OnCountDownListener {
        /**
         * Called when the countdown has finished.
         */
        void onFinish();

        /**
         * Called on each tick with the formatted remaining time.
         */
        void onTick(String seconds);
    }
}
