/*
 * Combines an input field, a character counter and a top or bottom divider into one widget
 * inflated from a layout. The constructor reads styled attributes, sets the initial text, limit
 * and look, then attaches a TextWatcher; each later edit passes through that watcher, which trims
 * text over maxLength and calls updateCount. countMode decides whether the counter shows
 * characters left or characters typed out of the limit, and calculateLength defines what counts as
 * a character.
 */
package com.weldadex.logisticsdriverszt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m7.imkfsdk.R;

public class FJEditTextCount extends RelativeLayout {
    /**
     * Only "Singular" and "Percentage" change the counter; updateCount and show leave it as is for
     * any other string.
     */
    private String countMode = "Singular";//count mode
    private int maxLength = 100;//max number
    private int padding = 20;
    private String hint = "请输入内容";
    private int lineColor= Color.BLACK;
    private int textColor= Color.BLACK;
    private String content ="";
    private EditText editText;
    private TextView countView;
    private View lineUp, lineDown;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fj_edittext_count, this, true);
        editText = (EditText) findViewById(R.id.etContent);
        countView = (TextView) findViewById(R.id.tvNum);
        lineUp = findViewById(R.id.vLineUp);
        lineDown = findViewById(R.id.vLineDn);

        // Attributes are read by their index in the FJEditTextCount styleable, so each number
        // below must match that declaration's order.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.ys.logisticsdriverszt.R.styleable.FJEditTextCount);

        if (mTypedArray != null) {

            //输入框的初始文字
            content = mTypedArray.getString(9);
            // The watcher is not attached yet, so this initial text is not trimmed to maxLength.
            editText.setText(content);
            editText.setSelection(editText.getText().length());
            //输入框的prompt string
            hint = mTypedArray.getString(0);
            editText.setHint(hint);
            //输入框的prompt color
            editText.setHintTextColor(mTypedArray.getColor(1, Color.rgb(155, 155, 155)));
            //输入框的高度（不是字符个数！）
            editText.setMinHeight(mTypedArray.getDimensionPixelOffset(4, 200));
            //允许输入的最大长度
            maxLength = mTypedArray.getInt(3, 100);

            //整个组件的内间距
            padding = mTypedArray.getDimensionPixelOffset(5, 20);

            editText.setPadding(padding,padding,padding,padding);

            //下划线的颜色
            lineColor = mTypedArray.getColor(2, Color.BLACK);

            lineDown.setBackgroundColor(lineColor);
            lineUp.setBackgroundColor(lineColor);

            //输入框字体大小
            float textSize = mTypedArray.getDimensionPixelOffset(11, 16);
            // The pixel value is divided by scaledDensity and rounded: 48 px at scaledDensity 3
            // gives 16, which setTextSize takes as sp.
            editText.setTextSize(spToPx(context, textSize));

            textColor = mTypedArray.getColor(10, Color.BLACK);
            editText.setTextColor(textColor);

            //count view的字体大小和颜色
            float countSize = mTypedArray.getDimensionPixelSize(8, 12);
            countView.setTextSize(spToPx(context, countSize));
            countView.setTextColor(mTypedArray.getColor(7, Color.BLACK));

            //输入数字输入模式（已输入数、可输入总数）
            int param = mTypedArray.getInt(12, 0);

            // Any non-zero mode value selects Percentage.
            if (param == 0) {
                countMode = "Singular";//count mode
            } else {
                countMode = "Percentage";
            }

            if (countMode.equals("Singular")) {
                // Placeholder counter text; updateCount at the end of the constructor replaces it
                // with counts from the actual content.
                countView.setText(String.valueOf(maxLength));
            } else if (countMode.equals("Percentage")) {
                countView.setText("0/" + maxLength);
            }

            //输入框的下划线位置，有线上和线下两种布局方式
            if (mTypedArray.getInt(6, 0) == 0) {
                lineDown.setVisibility(VISIBLE);
                lineUp.setVisibility(GONE);
            } else {
                lineUp.setVisibility(VISIBLE);
                lineDown.setVisibility(GONE);
            }
            mTypedArray.recycle();
        }
        editText.addTextChangedListener(textWatcher);
        updateCount();
    }

    private int spToPx(Context context, float f) {
        return (int) (f / context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        // Cursor range captured before trimming; the loop moves it back one per deleted character
        // so it keeps pointing just after the kept text.
        private int selectionStart;
        private int selectionEnd;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            editText.removeTextChangedListener(textWatcher);
            // Removes the character before the cursor until the length fits; with the cursor at
            // the start, the last character is removed instead.
            while (calculateLength(s.toString()) > maxLength) {// 当输入字符个数超过限制的大小时，进行截断操作
                if (selectionStart > 0) {
                    // With maxLength 5 and "abcdef" typed with the cursor after f, one pass
                    // deletes f and the loop stops at length 5.
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                } else {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // Reattached only after trimming so later edits are still limited and counted.
            editText.addTextChangedListener(textWatcher);
            updateCount();
        }
    };

    /**
     * Counts one for every character except the space, whether or not it is ASCII, so "a b中"
     * counts 3; the double and the rounding never change the total.
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            String ss = String.valueOf(c.charAt(i));
            if (tmp > 0 && tmp < 127) {
                if(!ss.equals(" ")){
                    len += 1;
                }
            } else {
                if(!ss.equals(" ")){
                    len += 1;
                }
            }
        }
        return Math.round(len);
    }

    private long getInputCount() {
        return calculateLength(editText.getText().toString());
    }

    /**
     * Returns the field text as typed, spaces included.
     */
    public String getText() {

        return editText.getText().toString();
    }

    @Deprecated
    public FJEditTextCount setEtHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    @Deprecated
    public FJEditTextCount setEtMinHeight(int i) {
        editText.setMinHeight(i);
        return this;
    }

    @Deprecated
    public FJEditTextCount setLength(int length) {
        // Takes effect on the next edit; the counter text is not redrawn until then.
        maxLength = length;
        return this;
    }

    @Deprecated
    public FJEditTextCount setLineColor(String colorString) {
        lineUp.setBackgroundColor(Color.parseColor(colorString));
        lineDown.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    /**
     * The new text passes through the watcher, so it is trimmed to maxLength and the counter
     * refreshes; the cursor then moves to the end.
     */
    public void setText(String s) {
        editText.setText(s);
        editText.setSelection(editText.getText().length());
    }

    @Deprecated
    public FJEditTextCount setType(String type) {
        this.countMode = type;
        return this;
    }

    private void updateCount() {
        if (countMode.equals("Singular")) {
            // Singular shows characters left: limit 100 with 7 counted shows "93"; Percentage
            // shows "7/100".
            countView.setText(String.valueOf(maxLength - getInputCount()));
        } else if (countMode.equals("Percentage")) {
            countView.setText((String.valueOf(maxLength - maxLength + getInputCount()) + "/" + String.valueOf(maxLength)));
        }
    }

    @Deprecated
    public FJEditTextCount show() {
        if (countMode.equals("Singular")) {
            countView.setText(String.valueOf(maxLength));
        } else if (countMode.equals("Percentage")) {
            countView.setText("0/" + maxLength);
        }
        editText.addTextChangedListener(textWatcher);
        return this;
    }
}
