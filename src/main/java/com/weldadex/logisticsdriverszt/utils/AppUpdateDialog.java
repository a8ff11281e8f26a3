/*
 * Builder gathers texts, listeners and a delay, and create() inflates dialog_normal, fills or
 * hides its views, wires both buttons and returns a new dialog on each call. A delayed positive
 * button starts its countdown only when the dialog is shown. The timer is stored in the dialog
 * itself so that dismiss can stop it.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.logisticsdriverszt.R;

/**
 * Confirmation dialog on the dialog_normal layout: a title, a message or a content view, and a
 * positive button with an optional negative one. The positive button can be held back for a few
 * seconds (shown as "text(3s)") so a warning is read before it is confirmed. A null negative text
 * leaves no way out but the positive button (a forced update).
 */
public class AppUpdateDialog extends Dialog {

    /**
     * Set by the show listener in create only when a delay was asked for; null otherwise and after
     * dismiss.
     */
    private CountDownTimer countDownTimer;

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // Cancelling here keeps onTick and onFinish from changing the button of a dialog that is
        // already gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveText;
        private int positiveDelaySeconds;
        private DialogInterface.OnClickListener positiveClickListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            // The id is resolved at once through the context, so a bad id throws at this call, not
            // in create.
            this.message = context.getString(messageId);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The layout always draws the line above the buttons, so the flag has nothing to change.
         */
        public Builder setLineShow(boolean show) {
            return this;
        }

        public Builder setPositive(String positiveText, DialogInterface.OnClickListener listener) {
            // A delay of 0 means no countdown: the button is enabled from the start.
            return setPositive(positiveText, 0, listener);
        }

        /**
         * The button stays disabled for delaySeconds after the dialog shows, counting down.
         */
        public Builder setPositive(String positiveText, int delaySeconds, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            // Any value of 0 or below counts as no delay, since create counts down only when it is
            // above 0.
            this.positiveDelaySeconds = delaySeconds;
            this.positiveClickListener = listener;
            return this;
        }

        /**
         * A null text hides the negative button.
         */
        public Builder setNegative(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeClickListener = listener;
            return this;
        }

        public AppUpdateDialog create() {
            final AppUpdateDialog dialog = new AppUpdateDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
            TextView tvTitle = layout.findViewById(R.id.tvTitle);
            // Only null hides the title; an empty string keeps the view shown but blank.
            if (title != null) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // The close icon and subtitle of the shared layout are always hidden here.
            layout.findViewById(R.id.ivNegative).setVisibility(View.GONE);
            layout.findViewById(R.id.tvSubTitle).setVisibility(View.GONE);
            // A message wins over a content view: when both are set, contentView is ignored; when
            // neither is, tvMessage keeps the layout's own text.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tvMessage)).setText(message);
            } else if (contentView != null) {
                LinearLayout llContent = layout.findViewById(R.id.llContent);
                // Drops whatever llContent holds in the layout so that only the caller's view is
                // shown.
                llContent.removeAllViews();
                llContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final TextView tvPositive = layout.findViewById(R.id.tvPositive);
            // With no positive text the button keeps the layout's default label.
            if (positiveText != null) {
                tvPositive.setText(positiveText);
            }
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the dialog stays open unless the listener dismisses it;
                    // without one a click only dismisses.
                    if (positiveClickListener != null) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            if (positiveDelaySeconds > 0) {
                // Read after setText so the seconds suffix is added to the chosen label, and
                // restored from it later.
                final String text = tvPositive.getText().toString();
                tvPositive.setEnabled(false);
                tvPositive.setText(text + "(" + positiveDelaySeconds + "s)");
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        // Created on show, not in create, so the count starts when the user can
                        // see the dialog; 3 seconds gives a 3000 ms timer ticking every 1000 ms.
                        dialog.countDownTimer = new CountDownTimer(positiveDelaySeconds * 1000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Rounds up: 2990 ms left gives (2990 + 999) / 1000 = 3, so the
                                // label reads "text(3s)" and never shows 0s before onFinish.
                                tvPositive.setText(text + "(" + ((millisUntilFinished + 999) / 1000) + "s)");
                            }

                            @Override
                            public void onFinish() {
                                // Puts back the plain label and lets the button be pressed.
                                tvPositive.setText(text);
                                tvPositive.setEnabled(true);
                            }
                        }.start();
                    }
                });
            }

            TextView tvNegative = layout.findViewById(R.id.tvNegative);
            if (negativeText != null) {
                tvNegative.setText(negativeText);
                tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the positive button: a listener decides whether to dismiss.
                        if (negativeClickListener != null) {
                            negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                tvNegative.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
