/*
 * A plain alert of the scanning screens: an optional title, a message and one button in the
 * middle (used for the camera permission).
 */
package com.baidu.ai.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ai.base.util.DisplayUtils;

public class BioAlertDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final Button neutral;

    public BioAlertDialog(Activity activity) {
        super(activity);
        // Must come before setContentView at the end of the constructor, because Android rejects
        // window features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels; at density 2 this is 40 px, and pad / 2 gives 20 px between the parts.
        int pad = DisplayUtils.dip2px(activity, 20);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dip2px(activity, 8));
        content.setBackground(background);

        title = new TextView(activity);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        // Stays hidden until setTitleVisible(true); setTitleMsg alone does not show it.
        title.setVisibility(View.GONE);
        content.addView(title);

        message = new TextView(activity);
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setPadding(0, pad / 2, 0, pad / 2);
        content.addView(message);

        neutral = new Button(activity);
        neutral.setBackgroundColor(Color.TRANSPARENT);
        neutral.setTextColor(Color.parseColor("#3c76ff"));
        // Stays hidden until setNeutralBtn gives it text and a listener; without that call the
        // dialog has no button.
        neutral.setVisibility(View.GONE);
        content.addView(neutral, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // A transparent window background lets only the rounded white panel show, so the default
        // dialog frame does not square off its corners.
        getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitleMsg(String msg) {
        title.setText(msg);
    }

    public void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDialogMsg(String msg) {
        message.setText(msg);
    }

    public void setNeutralBtn(String text, View.OnClickListener listener) {
        neutral.setText(text);
        // Replaces any earlier listener. Nothing here dismisses the dialog, so the listener must
        // do that itself.
        neutral.setOnClickListener(listener);
        neutral.setVisibility(View.VISIBLE);
    }
}
