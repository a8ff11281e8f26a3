/*
 * A CommonDialogBase dialog whose content is one text view holding the message returned by
 * RimGlobalUtils.getMsg. It uses the base's default positive button.
 */
package com.baidu.ai.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.ai.base.R;
import com.baidu.ai.base.util.DisplayUtils;
import com.baidu.ai.base.util.RimGlobalUtils;

public class PromptDialog extends CommonDialogBase{

    public PromptDialog(Context context) {
        super(context, R.style.RimThemeLoadingDialog);
    }

    public PromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected View generateContent() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getResources().getColor(R.color.rim_dialog_text_999999));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.rim_base_level16Font));
        // Converts 15 dp for each side and 30 dp for the bottom to pixels; there is no top
        // padding.
        int padding_side = DisplayUtils.dip2px(getContext(), 15.0f);
        int padding_bottom = DisplayUtils.dip2px(getContext(), 30.0f);
        textView.setPadding(padding_side, 0, padding_side, padding_bottom);
        // Read once per onCreate, so a message that changes later does not appear in a dialog that
        // is already built. A null or empty message leaves the text blank.
        String msg = RimGlobalUtils.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        return textView;
    }


}
