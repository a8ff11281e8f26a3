/*
 * Builds a modal dialog from one inflated layout, with a title, a message or custom content view,
 * a positive action, two negative controls and an optional subtitle. The nested Builder stores
 * each setting in a field and returns itself for chaining. create() then inflates the layout,
 * pushes each value into its view and wires click handlers that close over the new dialog. The
 * close icon and the negative text button take separate listeners, and the text button gets a
 * handler only when negative text is supplied. Subtitle colouring clamps its span bounds to the
 * text, so a subtitle of any length is accepted.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m7.imkfsdk.R;

public class CustomDialogNew extends Dialog {
    public CustomDialogNew(Context context) {
        super(context);
    }

    /**
     * create() always builds through this constructor, using the Dialog style as the theme.
     */
    public CustomDialogNew(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters can be called in any order and repeated, with the last value winning, because
     * create() reads every field only once.
     */
    public static class Builder {
        private Context context;
        private String title;
        /**
         * Holds a colour resource id, resolved by ContextCompat in create(); -1 keeps the layout's
         * colour.
         */
        private int titleColor = -1;
        /**
         * Handed to TextView.setTextSize(float), so the value is taken as scaled pixels; -1 keeps
         * the layout size.
         */
        private int titleSize = -1;
        private String positiveText;
        private String subMessage;
        private String negativeText;
        private String message;
        /**
         * isRichText routes message through Html.fromHtml; nativeNotShow set to true hides the
         * close icon.
         */
        private boolean isRichText, nativeNotShow;

        private View contentView;
        /**
         * negativeCLoseClickListener serves only the close icon, and negativeClickListener serves
         * only the negative text button, so each control can act differently.
         */
        private DialogInterface.OnClickListener positiveClickListener, negativeCLoseClickListener;
        private DialogInterface.OnClickListener negativeClickListener;
        /**
         * Defaults to false, so the negative text button stays hidden until it is enabled.
         */
        private boolean tvNegativeShow;
        // 拨打电话
        private CallPhoneListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // The resource must hold unstyled text, since getText can return a styled CharSequence
            // that is not a String and would make the cast throw.
            this.title = (String) context.getText(titleId);
            return this;
        }

        public Builder setTitleColor(int titleColorId) {
            this.titleColor = titleColorId;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * Does not reset isRichText, so an earlier setMessage(text, true) still applies HTML
         * parsing to this text.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message, boolean isRichText) {
            this.message = message;
            this.isRichText = isRichText;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setSubMessage(String message) {
            this.subMessage = message;
            return this;
        }

        public Builder setSubMessage(int messageId) {
            this.subMessage = (String) context.getText(messageId);
            return this;
        }

        /**
         * Takes effect only while message is null, since create() prefers the message.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * No dismiss follows the listener call, so the listener must close the dialog itself when
         * needed.
         */
        public Builder setPositive(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveClickListener = listener;
            return this;
        }

        public Builder setPositive(int positiveTextId, OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveTextId);
            this.positiveClickListener = listener;
            return this;
        }

        /**
         * Passing true hides the close icon; the default false keeps it visible.
         */
        public Builder setNegativeShow(boolean show) {
            this.nativeNotShow = show;
            return this;
        }

        public Builder setLineShow(boolean show) {
            return this;
        }

        /**
         * Sets only the close icon's action; a null listener leaves the icon dismissing the
         * dialog.
         */
        public Builder setNegative(OnClickListener listener) {
            this.negativeCLoseClickListener = listener;
            return this;
        }

        /**
         * The text must be non-empty for the text button to get any click handler at all; with a
         * null listener, that handler just dismisses.
         */
        public Builder setNegative(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeClickListener = listener;
            return this;
        }

        public Builder setTvNegativeShow(boolean show) {
            this.tvNegativeShow = show;
            return this;
        }

        public Builder setCallPhoneListener(CallPhoneListener callPhoneListener) {
            this.listener = callPhoneListener;
            return this;
        }

        /**
         * Applies the stored settings in order: title, positive action, negative controls, body,
         * subtitle. The dialog is returned unshown, so the caller must still call show().
         */
        public CustomDialogNew create() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialogNew dialog = new CustomDialogNew(context, R.style.Dialog);
            View layout = inflater.inflate(com.ys.logisticsdriverszt.R.layout.dialog_normal_new, null);
            TextView tvSubTitle = layout.findViewById(com.ys.logisticsdriverszt.R.id.tvSubTitleNew);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (title != null) {
                // The title is made visible explicitly, so it shows whatever visibility the layout
                // declares.
                layout.findViewById(com.ys.logisticsdriverszt.R.id.tvTitleNew).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvTitleNew)).setText(title);
            } else {
                layout.findViewById(com.ys.logisticsdriverszt.R.id.tvTitleNew).setVisibility(View.GONE);
            }
            // Runs even when the title is hidden; the value must be a colour resource id.
            if (titleColor != -1)
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvTitleNew)).setTextColor(ContextCompat.getColor(context, titleColor));
            if (titleSize != -1) ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvTitleNew)).setTextSize(titleSize);
            // With no positive text, no handler is attached, even if a listener was given.
            if (positiveText != null) {
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvPositiveNew)).setText(positiveText);
                if (positiveClickListener != null) {
                    layout.findViewById(com.ys.logisticsdriverszt.R.id.tvPositiveNew).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            if (nativeNotShow) layout.findViewById(com.ys.logisticsdriverszt.R.id.ivNegativeNew).setVisibility(View.GONE);
            else layout.findViewById(com.ys.logisticsdriverszt.R.id.ivNegativeNew).setVisibility(View.VISIBLE);
            // Visibility and behaviour are set separately: setTvNegativeShow(true) without text
            // shows the layout's default text, and that button has no handler.
            if (tvNegativeShow) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegativeNew).setVisibility(View.VISIBLE);
            else layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegativeNew).setVisibility(View.GONE);
            layout.findViewById(com.ys.logisticsdriverszt.R.id.ivNegativeNew).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (negativeCLoseClickListener != null) {
                        negativeCLoseClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // For example, setNegative("Cancel", null) with setTvNegativeShow(true) shows
            // "Cancel", and tapping it dismisses the dialog.
            if (!TextUtils.isEmpty(negativeText)) {
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegativeNew)).setText(negativeText);
                layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegativeNew).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (negativeClickListener != null) {
                            negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }

            // A non-null message wins and contentView is ignored. Otherwise the container is
            // emptied before the view is added, and that view must not already belong to another
            // parent.
            if (message != null) {
                if (isRichText) {
                    ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvMessageNew)).setText(Html.fromHtml(message));
                } else {
                    ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvMessageNew)).setText(message);
                }
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(com.ys.logisticsdriverszt.R.id.llContentNew)).removeAllViews();
                ((LinearLayout) layout.findViewById(com.ys.logisticsdriverszt.R.id.llContentNew)).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(subMessage)) {
                // first three characters in dark text, the rest from index 4 highlighted
                SpannableStringBuilder builder = new SpannableStringBuilder(subMessage);
                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3D8DFF));
                // Span bounds are kept within the text, so a short subMessage is coloured as far
                // as it reaches.
                builder.setSpan(redSpan1, 0, Math.min(3, subMessage.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For example, with "AB" the dark span covers 0 to 2 and this span is the empty
                // range 2 to 2. With "ABCDE" the dark span covers 0 to 3 and this one covers 4 to
                // 5, leaving the character at index 3 in the default colour.
                builder.setSpan(redSpan2, Math.min(4, subMessage.length()), subMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSubTitle.setText(builder);
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
            // Attached whether or not the subtitle is visible; without a CallPhoneListener a tap
            // does nothing.
            tvSubTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.callPhone();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }

    public interface CallPhoneListener {
        void callPhone();
    }
}
