package com.weldadex.logisticsdriverszt.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Plate numbers never hold the letters I and O (they read as 1 and 0): both are dropped, in either
 * case, from what is typed or pasted.
 */
public class NoIOFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != 'I' && c != 'i' && c != 'O' && c != 'o') {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    }
}
