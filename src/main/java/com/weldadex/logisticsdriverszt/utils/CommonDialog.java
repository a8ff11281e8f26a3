/*
 * Builds a themed confirmation dialog from a shared layout that holds a title text view and two
 * text buttons, "yes" and "no". Builder only collects values: title text, color and size, button
 * labels and click callbacks. create() inflates the layout, applies the values that were set,
 * wires the buttons to the new dialog and returns it without showing it. Callers chain the
 * setters, call create(), and then show the dialog themselves.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m7.imkfsdk.R;

public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters only store values and touch no views until create(), so they can be called in any
     * order, and a later call overwrites an earlier one.
     */
    public static class Builder {
        private Context context;
        private String title;
        /**
         * -1 marks the color as unset. Any other value is read as a color resource id and resolved
         * through ContextCompat.getColor in create().
         */
        private int titleColor = -1;
        /**
         * -1 keeps the layout's text size. Any other value goes to TextView.setTextSize, which
         * reads it as scaled pixels (sp).
         */
        private int titleSize = -1;
        private String positiveText;
        private String negativeText;
        private View contentView;
        private OnClickListener positiveClickListener;
        private OnClickListener negativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the dialog title from a resource
         */
        public Builder setTitle(int title) {
            // The string resource is resolved now with the builder's context, so later locale or
            // resource changes do not affect this title.
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the positive button resource and its listener
         */
        public Builder setPositive(int positiveButtonText,
                                   OnClickListener listener) {
            // The label is resolved now. The listener is stored but attached in create() only if
            // the label turns out non-empty.
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            this.positiveClickListener = listener;
            return this;
        }

        public Builder setPositive(String positiveButtonText,
                                   OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveClickListener = listener;
            return this;
        }

        public Builder setLineShow(boolean show) {
            return this;
        }

        /**
         * Set the negative button resource and its listener
         */
        public Builder setNegative(int negativeButtonText,
                                   OnClickListener listener) {
            // The label is resolved now. The listener, if non-null, takes over from the default
            // dismiss behavior of the negative button.
            this.negativeText = (String) context
                    .getText(negativeButtonText);
            this.negativeClickListener = listener;
            return this;
        }

        /**
         * Sets only the label and leaves any listener from setNegative in place. With no listener,
         * tapping the button just dismisses the dialog.
         */
        public Builder setNegativeText(String negativeButtonText) {
            this.negativeText = negativeButtonText;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public CommonDialog create() {
            // The inflater comes from the builder's context, so the layout picks up that context's
            // theme and resources.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommonDialog dialog = new CommonDialog(context,
                    R.style.Dialog);
            // The layout is inflated with a null parent, so its root gets no params from the XML.
            // The next line supplies them: full width, height wrapping the content.
            View layout = inflater.inflate(com.ys.logisticsdriverszt.R.layout.dialog_common, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (title != null) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setText(title);
            } else {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle))
                        .setVisibility(View.GONE);
            }
            // Color and size are applied even when a null title has hidden the view, so the hidden
            // title still carries them.
            if (titleColor != -1) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextColor(ContextCompat.getColor(context, titleColor));
            }
            if (titleSize != -1) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextSize(titleSize);
            }
            // set the confirm button
            if (!TextUtils.isEmpty(positiveText)) {
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvYes))
                        .setText(positiveText);
                // The positive button never dismisses the dialog on its own. The listener receives
                // the dialog and BUTTON_POSITIVE and must call dismiss itself if that is wanted.
                // With an empty label, no handler is attached at all.
                if (positiveClickListener != null) {
                    ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvYes))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    positiveClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }
            // set the cancel button
            if (!TextUtils.isEmpty(negativeText)) {
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNo))
                        .setText(negativeText);
                ((TextView) layout.findViewById(com.ys.logisticsdriverszt.R.id.tvNo))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener field is read at click time. If one is set, it gets
                                // the dialog and BUTTON_NEGATIVE and decides whether to close. If
                                // none is set, the button acts as a plain cancel.
                                if (negativeClickListener != null) {
                                    negativeClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                } else {
                                    dialog.dismiss();
                                }

                            }
                        });
            }
            // The inflated layout becomes the dialog's content before the dialog is returned to
            // the caller.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
