/*
 * Builds a modal dialog from one inflated layout, with a title, a message or custom content view,
 * a positive action, close controls and an optional subtitle. The nested Builder stores each
 * setting in a field and returns itself so calls can be chained. Nothing touches the views until
 * create(), which inflates the layout, applies each stored value to its view and wires click
 * handlers that close over the new dialog. Unset values keep the layout's defaults: a null title
 * hides the title view, -1 leaves colour and size untouched, and a missing negative listener makes
 * the close controls dismiss.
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

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * create() always uses this constructor, passing the Dialog style as the theme.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters may be called in any order and repeated, and the last call wins, because create()
     * reads the fields only once, at the end.
     */
    public static class Builder {
        private Context context;
        private String title;
        /**
         * Holds a colour resource id, not a colour value; -1 means the layout's colour is kept, so
         * create() resolves the id through ContextCompat only when it was changed.
         */
        private int titleColor = -1;
        /**
         * Passed to TextView.setTextSize(float), so it is read as scaled pixels; -1 keeps the
         * layout's size.
         */
        private int titleSize = -1;
        private String positiveText;
        private String subMessage;
        private String negativeText;
        private String message;
        /**
         * isRichText makes create() parse message as HTML; nativeNotShow set to true hides the
         * close icon.
         */
        private boolean isRichText, nativeNotShow;

        private View contentView;
        private DialogInterface.OnClickListener positiveClickListener;
        private DialogInterface.OnClickListener negativeClickListener;
        /**
         * Defaults to false, so the text negative button stays hidden unless it is enabled.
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
            // The resource must be plain text: getText returns a CharSequence, and styled text is
            // not a String, so the cast would throw.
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
         * Leaves isRichText as it was, so an earlier setMessage(text, true) still makes this text
         * parse as HTML.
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
         * Used only when no message is set, because create() checks message first.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The handler is not followed by a dismiss, so the listener must close the dialog itself
         * if it should go away.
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
         * Passing true hides the close icon; the default false shows it.
         */
        public Builder setNegativeShow(boolean show) {
            this.nativeNotShow = show;
            return this;

        }

        public Builder setLineShow(boolean show) {
            return this;
        }

        /**
         * The icon and the text button share this listener; while it is null, both of them just
         * dismiss the dialog.
         */
        public Builder setNegative(OnClickListener listener) {
            this.negativeClickListener = listener;
            return this;
        }

        /**
         * A null or empty value keeps the text the layout already has.
         */
        public Builder setTvNegativeText(String negativeText) {
            this.negativeText = negativeText;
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
         * Resolves settings in a fixed order: title, positive action, negative controls, body,
         * subtitle. It returns the dialog without showing it, so the caller still has to call
         * show().
         */
        public CustomDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(com.ys.logisticsdriverszt.R.layout.dialog_normal, null);
            TextView tvSubTitle = layout.findViewById(com.ys.logisticsdriverszt.R.id.tvSubTitle);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (title != null) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setText(title);
            } else {
                layout.findViewById(com.weldadex.bankselect.R.id.tvTitle).setVisibility(View.GONE);
            }
            // Applied even when the title view is hidden; the id goes through
            // ContextCompat.getColor, so it must name a colour resource.
            if (titleColor != -1) ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextColor(ContextCompat.getColor(context, titleColor));
            if (titleSize != -1) ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextSize(titleSize);
            // Without positive text, no click handler is attached, even if a listener was passed.
            if (positiveText != null) {
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvPositive)).setText(positiveText);
                if (positiveClickListener != null) {
                    layout.findViewById(com.ys.logisticsdriverszt.R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            if (nativeNotShow) layout.findViewById(com.ys.logisticsdriverszt.R.id.ivNegative).setVisibility(View.GONE);
            else layout.findViewById(com.ys.logisticsdriverszt.R.id.ivNegative).setVisibility(View.VISIBLE);
            // For example, setTvNegativeShow(true) with setTvNegativeText("Cancel") shows a
            // "Cancel" button whose tap runs the same handler as the close icon.
            if (tvNegativeShow) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegative).setVisibility(View.VISIBLE);
            else layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegative).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(negativeText))
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegative)).setText(negativeText);
            layout.findViewById(com.ys.logisticsdriverszt.R.id.ivNegative).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (negativeClickListener != null) {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNegative).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (negativeClickListener != null) {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // A non-null message takes precedence, and any contentView is then ignored. Otherwise
            // the content container is emptied and the view is added. That view must not already
            // have a parent, because ViewGroup.addView throws in that case.
            if (message != null) {
                if (isRichText) {
                    ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvMessage)).setText(Html.fromHtml(message));
                } else {
                    ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvMessage)).setText(message);
                }
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(com.ys.logisticsdriverszt.R.id.llContent)).removeAllViews();
                ((LinearLayout) layout.findViewById(com.ys.logisticsdriverszt.R.id.llContent)).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(subMessage)) {
                // first three characters in dark text, the rest from index 4 highlighted
                SpannableStringBuilder builder = new SpannableStringBuilder(subMessage);
                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3D8DFF));
                // The subtitle must have at least three characters, because setSpan rejects bounds
                // past the end of the text. For example, with "123-4567", "123" is dark, "-" keeps
                // the default colour and "4567" is highlighted.
                builder.setSpan(redSpan1, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(redSpan2, 4, subMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSubTitle.setText(builder);
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
            // The handler is attached even when the subtitle is hidden; with no CallPhoneListener
            // set, a tap does nothing.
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
