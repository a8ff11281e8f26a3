/*
 * Builds an agreement-style dialog through SignBuilder. The setters record the title, message,
 * button texts and listeners, and create() inflates dialog_normal_sign, applies them to its views
 * and wires clicks back to the stored listeners. Unless HTML is requested, the passage from the
 * last 《 to the last 》 in the message becomes a colored link. Tapping that link
 * dismisses the dialog and then notifies the ResultListener. Views are configured only inside
 * create(), so all setters should run before it.
 */
package com.weldadex.logisticsbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ys.logisticsdriverszt.R;

/**
 * <p>
 * 类描述：弹框选择框/自定义布局
 */
public class SignDialog extends Dialog {

    /**
     * Notified after the link span in the message is tapped and the dialog has been dismissed.
     */
    public interface ResultListener{
        void result();
    }

    public SignDialog(Context context) {
        super(context);
    }

    public SignDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class SignBuilder {
        private Context context;

        private String title;
        /**
         * -1 means unset; any other value is a color resource id resolved in create().
         */
        private int titleColor = -1;
        /**
         * Applied with TextView.setTextSize, which reads the value as sp.
         */
        private int titleSize = -1;
        private String message;
        /**
         * true makes create() hide the close icon ivNegativeSign; false shows it.
         */
        private boolean negativeShow;
        /**
         * true shows the text button tvNegativeSign; false hides it.
         */
        private boolean tvNegativeShow;
        /**
         * Inserted into llContentSign only when message is null.
         */
        private View contentView;

        /**
         * true selects Html.fromHtml for the message; false runs the link-marking path instead.
         */
        private boolean htmlMessage;

        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Close-icon handler; when it is null, the icon dismisses the dialog directly.
         */
        private DialogInterface.OnClickListener closeListener;
        /**
         * Stored here and called from the clickable span that create() builds.
         */
        private ResultListener  resultListener;


        /**
         * The context serves the resource lookups in the setters and the inflating and theming in
         * create().
         */
        public SignBuilder(Context context) {
            this.context = context;
        }

        public SignBuilder setTitle(int titleId) {
            title = (String) context.getText(titleId);
            return this;
        }

        public SignBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }


        public SignBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public SignBuilder setLineShow(boolean lineShow) {
            return this;
        }
        public SignBuilder setMessage(int messageId) {
            message = (String) context.getText(messageId);
            return this;
        }

        public SignBuilder setSubMessage(int subMessageId) {
            String subMessage = (String) context.getText(subMessageId);
            return this;
        }

        public SignBuilder setSubMessage(String subMessage) {
            return this;
        }

        public SignBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SignBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


        public SignBuilder setMessage(String message, boolean htmlMessage) {
            this.message = message;
            this.htmlMessage = htmlMessage;
            return this;
        }

        public SignBuilder setNegativeShow(boolean negativeShow) {
            this.negativeShow = negativeShow;
            return this;
        }

        /**
         * Sets only the close-icon handler; the two-argument overload targets the text button.
         */
        public SignBuilder setNegative(DialogInterface.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public SignBuilder setTvNegativeShow(boolean tvNegativeShow) {
            this.tvNegativeShow = tvNegativeShow;
            return this;
        }

        public SignBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        /**
         * The listener is wired only if text is non-null.
         */
        public SignBuilder setPositive(String text,
                                             DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }


        public SignBuilder setNegative(String text,
                                             DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }


        /**
         * Resolves textId immediately through the builder's context.
         */
        public SignBuilder setPositive(int textId,
                                             DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public SignBuilder setResultListener(ResultListener resultListener) {
            this.resultListener = resultListener;
            return this;
        }


        public SignDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new dialog and view tree are built on each call, and the dialog is themed with
            // R.style.Dialog.
            SignDialog dialog = new SignDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_normal_sign, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A null title hides the title view with GONE.
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tvTitleSign))
                        .setText(title);

            } else {
                layout.findViewById(R.id.tvTitleSign).setVisibility(View.GONE);
            }

            // Applied even if the title was hidden, in which case it has no visible effect.
            if (titleColor != -1) {
                ((TextView) layout.findViewById(R.id.tvTitleSign))
                        .setTextColor(ContextCompat.getColor(context, titleColor));
            }
            if (titleSize != -1) {
                ((TextView) layout.findViewById(R.id.tvTitleSign)).setTextSize(titleSize);
            }

            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tvPositiveSign)).setText(positiveText);
                if (positiveListener != null) {
                    // Passes the dialog and BUTTON_POSITIVE to the stored listener, so the
                    // listener can dismiss the dialog itself.
                    layout.findViewById(R.id.tvPositiveSign).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }


            if (negativeShow) {
                layout.findViewById(R.id.ivNegativeSign).setVisibility(View.GONE);
            }else {
                layout.findViewById(R.id.ivNegativeSign).setVisibility(View.VISIBLE);
            }

            if (tvNegativeShow) {
                layout.findViewById(R.id.tvNegativeSign).setVisibility(View.VISIBLE);

            } else {
                layout.findViewById(R.id.tvNegativeSign).setVisibility(View.GONE);
            }




            // Always wired, whatever the icon's visibility; a custom closeListener replaces the
            // default dismiss.
            layout.findViewById(R.id.ivNegativeSign).setOnClickListener(v -> {
                if (closeListener!=null){
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }else {
                    dialog.dismiss();
                }
            });

            // TextUtils.isEmpty treats null and empty text the same, so the text button then keeps
            // its layout text and gets no handler.
            if (!TextUtils.isEmpty(negativeText)) {
                ((TextView) layout.findViewById(R.id.tvNegativeSign)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tvNegativeSign).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }else {

                    layout.findViewById(R.id.tvNegativeSign).setOnClickListener(v -> dialog.dismiss());
                }
            }


            // message takes priority; contentView is used only when message is null.
            if (message != null) {
                TextView textView = ((TextView) layout.findViewById(R.id.tvMessageSign));
                if (htmlMessage) {
                    textView.setText(Html
                            .fromHtml(message));
                } else {
                    textView.setText(message);
                    // 将消息文字中最后一个《…》标记为可点击链接
                    int agreement_start = textView.getText().toString().lastIndexOf("《");
                    int agreement_end = textView.getText().toString().lastIndexOf("》");
                    // Worked example: for the text ab《cd》, agreement_start is 2 and agreement_end
                    // is 5. Span ends are exclusive, so agreement_end+1 gives 6 and both brackets
                    // fall inside the link.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(textView.getText().toString());
                    // LinkMovementMethod lets the TextView deliver taps to the ClickableSpan;
                    // without it the link is drawn but does nothing when tapped.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // The dialog is closed before resultListener runs, so the callback
                            // starts after the dialog has been dismissed.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (resultListener!=null){
                                resultListener.result();
                            }

                        }

                    }, agreement_start, agreement_end+1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Gives the same range as the link, brackets included, the color_3d8dff color.
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3d8dff)),
                            agreement_start, agreement_end+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                    textView.setText(ssb);
                }
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.llContentSign)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llContentSign)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }



            // Makes layout the dialog's whole content; the dialog is returned unshown, so callers
            // must call show().
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
