/*
 * Builds a permission prompt dialog through a fluent builder. Callers chain setters on
 * PermissionBuilder to record the title, message, button texts and listeners, then call create().
 * create() inflates dialog_normal_permission, applies each recorded value to its view and wires
 * clicks back to the stored listeners. Setters only store values, and views are configured inside
 * create(), so texts and visibility are fixed at that point. Click handlers read the listener
 * fields when tapped, and they receive the created dialog as their DialogInterface, so they can
 * dismiss it.
 */
package com.weldadex.logisticsbase.dialog;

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

import com.ys.logisticsdriverszt.R;

/**
 * <p>
 * 类描述：弹框选择框/自定义布局
 */
public class PermissionDialog extends Dialog {

    /**
     * Callback for taps on the sub-title line; create() always attaches a click handler there and
     * calls this only when one was set.
     */
    public interface CallPhoneListener{
        void callPhone();
    }

    public PermissionDialog(Context context) {
        super(context);
    }

    public PermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Stores dialog options in fields until create() reads them; -1 in titleColor or titleSize
     * means keep the layout's own style, and a null title hides the title view.
     */
    public static class PermissionBuilder {
        private Context context;

        private String title;
        /**
         * A color resource id rather than a color value; create() resolves it with
         * ContextCompat.getColor.
         */
        private int titleColor = -1;
        /**
         * Passed to TextView.setTextSize, which reads the number as sp units.
         */
        private int titleSize = -1;
        private String message;
        private String subMessage;

        /**
         * Read in create(): true sets the close icon ivNegativePermission to GONE, and false makes
         * it VISIBLE.
         */
        private boolean negativeShow;
        /**
         * Controls the text button tvNegativePermission: true shows it, false hides it.
         */
        private boolean tvNegativeShow;
        /**
         * Used only when message is null; it then replaces all children of llContentPermission.
         */
        private View contentView;

        /**
         * When true, create() parses message with Html.fromHtml instead of showing it as plain
         * text.
         */
        private boolean htmlMessage;

        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Handler for the close icon; when it is null, tapping the icon simply dismisses the
         * dialog.
         */
        private DialogInterface.OnClickListener closeListener;
        private CallPhoneListener callPhoneListener;


        /**
         * The context serves the resource lookups in the setters and the inflating and theming in
         * create().
         */
        public PermissionBuilder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource right away with the builder's context, so the text is fixed
         * when this is called.
         */
        public PermissionBuilder setTitle(int titleId) {
            title = (String) context.getText(titleId);
            return this;
        }

        public PermissionBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }


        public PermissionBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public PermissionBuilder setLineShow(boolean lineShow) {
            return this;
        }
        public PermissionBuilder setMessage(int messageId) {
            message = (String) context.getText(messageId);
            return this;
        }

        public PermissionBuilder setSubMessage(int subMessageId) {
            subMessage = (String) context.getText(subMessageId);
            return this;
        }

        public PermissionBuilder setSubMessage(String subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        public PermissionBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PermissionBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


        /**
         * With htmlMessage true, create() renders message through Html.fromHtml, so tags in it
         * become styling.
         */
        public PermissionBuilder setMessage(String message, boolean htmlMessage) {
            this.message = message;
            this.htmlMessage = htmlMessage;
            return this;
        }

        public PermissionBuilder setNegativeShow(boolean negativeShow) {
            this.negativeShow = negativeShow;
            return this;
        }

        /**
         * Sets only the close-icon handler, unlike the two-argument overload, which configures the
         * text button.
         */
        public PermissionBuilder setNegative(DialogInterface.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public PermissionBuilder setTvNegativeShow(boolean tvNegativeShow) {
            this.tvNegativeShow = tvNegativeShow;
            return this;
        }

        /**
         * create() ignores this view whenever a message was also set, because message takes
         * priority.
         */
        public PermissionBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        /**
         * The listener is attached only if text is non-null; with null text the button keeps its
         * layout text and gets no handler.
         */
        public PermissionBuilder setPositive(String text,
                                             DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }


        /**
         * Sets the text button's label and handler; create() applies both only when text is
         * non-empty.
         */
        public PermissionBuilder setNegative(String text,
                                             DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }


        public PermissionBuilder setPositive(int textId,
                                             DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Read by the sub-title click handler at tap time, not when create() runs.
         */
        public PermissionBuilder setCallPhoneListener(CallPhoneListener callPhoneListener){
            this.callPhoneListener = callPhoneListener;
            return this;
        }


        public PermissionDialog create() {
            // Each call builds a new dialog themed with R.style.Dialog and a fresh view tree from
            // the layout.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PermissionDialog dialog = new PermissionDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_normal_permission, null);
            // Looked up once because it is used both for the sub-message text and for its click
            // handler.
            TextView tvSubTitlePermission = layout.findViewById(R.id.tvSubTitlePermission);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // With no title, the title view is set to GONE rather than left blank.
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tvTitlePermission))
                        .setText(title);

            } else {
                layout.findViewById(R.id.tvTitlePermission).setVisibility(View.GONE);
            }

            // Color and size are applied even when the title view was hidden above; they then have
            // no visible effect.
            if (titleColor != -1) {
                ((TextView) layout.findViewById(R.id.tvTitlePermission))
                        .setTextColor(ContextCompat.getColor(context, titleColor));
            }
            if (titleSize != -1) {
                ((TextView) layout.findViewById(R.id.tvTitlePermission)).setTextSize(titleSize);
            }

            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tvPositivePermission)).setText(positiveText);
                if (positiveListener != null) {
                    // The captured dialog is passed as the DialogInterface, with BUTTON_POSITIVE
                    // as the which argument.
                    layout.findViewById(R.id.tvPositivePermission).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }


            if (negativeShow) {
                layout.findViewById(R.id.ivNegativePermission).setVisibility(View.GONE);
            }else {
                layout.findViewById(R.id.ivNegativePermission).setVisibility(View.VISIBLE);
            }

            if (tvNegativeShow) {
                layout.findViewById(R.id.tvNegativePermission).setVisibility(View.VISIBLE);

            } else {
                layout.findViewById(R.id.tvNegativePermission).setVisibility(View.GONE);
            }




            // The close icon always gets a handler, whatever its visibility, so a custom
            // closeListener takes the place of the default dismiss.
            layout.findViewById(R.id.ivNegativePermission).setOnClickListener(v -> {
                if (closeListener!=null){
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }else {
                    dialog.dismiss();
                }
            });

            // TextUtils.isEmpty treats null and empty text alike, so an empty negativeText leaves
            // the button with its layout text and no handler.
            if (!TextUtils.isEmpty(negativeText)) {
                ((TextView) layout.findViewById(R.id.tvNegativePermission)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tvNegativePermission).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }else {

                    layout.findViewById(R.id.tvNegativePermission).setOnClickListener(v -> dialog.dismiss());
                }
            }


            // message wins over contentView: the custom view is inserted only when no message was
            // set, and with neither set the layout's own content stays.
            if (message != null) {
                if (htmlMessage) {
                    ((TextView) layout.findViewById(R.id.tvMessagePermission)).setText(Html
                            .fromHtml(message));
                } else {
                    ((TextView) layout.findViewById(R.id.tvMessagePermission)).setText(message);
                }
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.llContentPermission)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llContentPermission)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if(!TextUtils.isEmpty(subMessage)) {
                // Colors by fixed positions: for a ten-character sub-message, indexes 0 to 2 get
                // color_333333, index 3 keeps the default color, and 4 to 9 get color_3D8DFF.
                SpannableStringBuilder style = new SpannableStringBuilder(subMessage);
                //设置文字颜色
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333)), 0,
                        3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3D8DFF)), 4,
                        subMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSubTitlePermission.setText(style);
                tvSubTitlePermission.setVisibility(View.VISIBLE);
            }else {
                tvSubTitlePermission.setVisibility(View.GONE);
            }

            // The handler is set even when the sub-title is hidden; it does nothing without a
            // callPhoneListener.
            tvSubTitlePermission.setOnClickListener(v -> {
                if (callPhoneListener!=null){
                    callPhoneListener.callPhone();
                }
            });
            // Makes layout the dialog's whole content; the dialog is returned unshown, so callers
            // must call show().
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
