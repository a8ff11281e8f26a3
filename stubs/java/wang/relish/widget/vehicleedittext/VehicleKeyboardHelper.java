// Stand-in for VehicleEditText (wang.relish.widget:vehicleedittext, not served): a plate-number keyboard in a PopupWindow, replacing the soft keyboard for one EditText.
package wang.relish.widget.vehicleedittext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Arrays;

/**
 * The first character is picked from the province abbreviations, the rest from digits, capital
 * letters and the suffixes of special plates (挂 for trailers). Plates have at most 8 characters.
 */
public class VehicleKeyboardHelper {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String CHARACTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM挂学警港澳领";
    private static final int KEYS_PER_ROW = 10;
    private static final int MAX_LENGTH = 8;
    private static final String DELETE = "删除";
    private static final String DONE = "完成";

    public void bind(final EditText editText) {
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 2);
        filters[filters.length - 2] = new InputFilter.AllCaps();
        filters[filters.length - 1] = new InputFilter.LengthFilter(MAX_LENGTH);
        editText.setFilters(filters);
        editText.setShowSoftInputOnFocus(false);

        final LinearLayout keyboard = new LinearLayout(editText.getContext());
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.parseColor("#D2D5DB"));
        final PopupWindow popup = new PopupWindow(keyboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        final Runnable show = () -> {
            fillKeys(keyboard, editText, popup);
            if (!popup.isShowing() && editText.getWindowToken() != null) {
                popup.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        };
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show.run();
            } else {
                popup.dismiss();
            }
        });
        editText.setOnClickListener(v -> show.run());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (popup.isShowing()) {
                    fillKeys(keyboard, editText, popup);
                }
            }
        });
    }

    /** Provinces while the cursor is at the start, the other characters after it. */
    private static void fillKeys(LinearLayout keyboard, final EditText editText, final PopupWindow popup) {
        keyboard.removeAllViews();
        String keys = Math.max(editText.getSelectionStart(), 0) == 0 ? PROVINCES : CHARACTERS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length() + 2; i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(keyboard.getContext());
                keyboard.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String key = i < keys.length() ? String.valueOf(keys.charAt(i)) : (i == keys.length() ? DELETE : DONE);
            Button button = new Button(keyboard.getContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setOnClickListener(v -> press(editText, popup, key));
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, DELETE.equals(key) || DONE.equals(key) ? 2 : 1));
        }
    }

    private static void press(EditText editText, PopupWindow popup, String key) {
        Editable text = editText.getText();
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        if (DONE.equals(key)) {
            popup.dismiss();
        } else if (DELETE.equals(key)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
