/*
 * Rebuilds each insertion without its white space, returning null when nothing was removed.
 */
package com.weldadex.logisticsdriverszt.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops spaces and other white space from what is typed or pasted.
 */
public class NoSpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Both tests are needed. isWhitespace misses the no-break space, which isSpaceChar
            // catches, and isSpaceChar misses tabs and line breaks, which isWhitespace catches.
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    }
}
