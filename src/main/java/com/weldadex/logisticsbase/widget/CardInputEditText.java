/*
 * Edit text that shows its content in groups of four characters separated by spaces. A watcher
 * rebuilds the grouping after qualifying edits and repositions the cursor. It detaches itself
 * while it sets the new text, so it is not called again for its own change. getMaxLength reads any
 * length limit, which is used to clamp the cursor, and getTextWithoutSpace returns the content
 * with the spaces removed.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

/**
 * 卡号输入框，支持空格间隔输入，自动对齐
 */
public class CardInputEditText extends AppCompatEditText {

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            // Reformats only for edits before the end, or when an edit at the end leaves the
            // length a multiple of 5. Typing a fifth character into 1234 gives 12345, shown as
            // 1234 5. Deleting that 5 leaves 1234 plus a space, shown as 1234.
            boolean midAdd = start + count < s.length(); //中间加项
            boolean crossAdd = !midAdd && s.length() > 0 && s.length() % 5 == 0; //跨5的倍数处加项
            if (!(midAdd || crossAdd)) {
                return;
            }
            String newStr = s.toString().replace(" ", "");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newStr.length(); i = i + 4) {
                if (i > 0) {
                    builder.append(" ");
                }
                if (i + 4 <= newStr.length()) {
                    builder.append(newStr.substring(i, i + 4));
                } else {
                    builder.append(newStr.substring(i, newStr.length()));
                }
            }
            removeTextChangedListener(textWatcher);
            setText(builder);
            // For a single-character edit in the middle, the cursor position is computed from
            // start, before and count, stepping past the separator when the position lands on a
            // multiple of 5. Other edits put the cursor at the end.
            if (midAdd && count <= 1) {
                if (midAdd) {
                    if (count == 0) {
                        int position = start - before + 1;
                        if (position % 5 == 0) {
                            setSelection(start - before <= 0 ? 0 : start - before);
                        } else {
                            setSelection(position > builder.length() ? builder.length() : position);
                        }
                    } else {
                        if ((start - before + count) % 5 == 0) {
                            int position = start - before + count + 1;
                            setSelection(position >= builder.length() ? builder.length() : position);
                        } else {
                            setSelection(start - before + count);
                        }
                    }
                }
            } else {
                // The length filter can keep the shown text shorter than builder, so the cursor is
                // clamped to the limit.
                if (getMaxLength() > 0 && builder.length() > getMaxLength()) {
                    setSelection(getMaxLength());
                } else {
                    setSelection(builder.length());
                }
            }
            addTextChangedListener(textWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public CardInputEditText(Context context) {
        this(context, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    /**
     * 获取编辑框的最大长度
     * @return 最大长度
     */
    public int getMaxLength() {
        int value = 0;
        try {
            InputFilter[] fArray = getFilters();
            for (InputFilter filter : fArray) {
                Class<?> c = filter.getClass();
                if (c.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] f = c.getDeclaredFields();
                    for (Field field : f) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            value = (Integer) field.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取未进行空格分隔处理的编辑框的文本
     * @return 原始文本
     */
    public String getTextWithoutSpace() {
        String val = super.getText().toString().replace(" ", "");
        return val;
    }
}
