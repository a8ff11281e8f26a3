/*
 * Wraps an input field with an optional start icon and an eye toggle that switches the field
 * between plain and password input. The constructor binds the child views, applies styled
 * attributes by index and sets the initial visibility; setText marks non-empty text as autofilled,
 * and updatePasswordVisibility clears such text the first time the content is made visible.
 */
package com.weldadex.logisticsdriverszt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys.logisticsdriverszt.R;

public class LoginInputView extends RelativeLayout {
    @BindView(R.id.ivStartIcon)
    ImageView ivStartIcon;
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.ivContentShow)
    ImageView ivContentShow;
    /**
     * Replaced from attribute 0 in the constructor, which defaults to hidden.
     */
    private boolean passwordVisible = true;
    /**
     * Set by setText for any non-empty value and cleared once updatePasswordVisibility wipes that
     * text.
     */
    private boolean autoFill = false;

    public LoginInputView(Context context) {
        this(context, null);
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate with this as root adds the layout here and returns this view, so the fields are
        // bound on it.
        ButterKnife.bind(inflate(context, R.layout.view_login_input, this));
        TypedArray ta = context.obtainStyledAttributes(attrs, com.weldadex.logisticsdriverszt.R.styleable.LoginInputView);

        boolean showContent2 = ta.getBoolean(1, false);
        ivContentShow.setVisibility(showContent2 ? VISIBLE : GONE);
        passwordVisible = ta.getBoolean(0, false);
        updatePasswordVisibility();
        String text = ta.getString(2);
        if (!TextUtils.isEmpty(text)) {
            etText.setHint(text);
        }
        int icon = ta.getResourceId(6, -1);
        if (icon != -1) {
            ivStartIcon.setVisibility(VISIBLE);
            ivStartIcon.setImageResource(icon);
        } else {
            ivStartIcon.setVisibility(GONE);
            // Without an icon the field keeps only a small start padding.
            etText.setPaddingRelative(5, 0, 0, 0);
        }
        int input_type = ta.getInt(3, 0);
        // Zero means no input type given; a non-zero value replaces the one set by
        // updatePasswordVisibility just above.
        if (input_type != 0) {
            etText.setInputType(input_type);
        }
        int text_max_length = ta.getInt(4, -1);
        if (text_max_length != -1) {
            InputFilter[] filters = {new InputFilter.LengthFilter(text_max_length)};
            etText.setFilters(filters);
        }
        int max_lines = ta.getInt(5, -1);
        if (max_lines != -1) {
            etText.setMaxLines(max_lines);
        }
        ta.recycle();
    }

    public EditText getEditText() {
        return etText;
    }

    @OnClick(R.id.ivContentShow)
    public void onPwdShowClick(View view) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables only the inner field.
        etText.setEnabled(enabled);
    }

    private void updatePasswordVisibility() {
        if (passwordVisible) {
            // Example: setText("123456") then a tap on the eye from hidden empties the field
            // instead of revealing it; after that, toggling only swaps the input type.
            if (autoFill) {
                etText.setText("");
                autoFill = false;
            }
            ivContentShow.setImageResource(R.mipmap.login_open);
            etText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            ivContentShow.setImageResource(R.mipmap.login_close);
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public String getText() {
        return etText.getText().toString().trim();
    }

    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            autoFill = false;
        } else {
            autoFill = true;
        }
        etText.setText(text);
    }


    public boolean isAutoFill() {
        return autoFill;
    }
}
