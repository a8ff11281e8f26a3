/*
 * Keeps every typed or pasted character except ideographs that ChineseNameFilter.isChinese accepts
 * and characters in the CJK punctuation and full-width blocks.
 */
package com.weldadex.logisticsdriverszt.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops Chinese characters and full-width Chinese punctuation from what is typed or pasted.
 */
public class NoChineseFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            // HALFWIDTH_AND_FULLWIDTH_FORMS also holds full-width Latin letters and digits, so
            // "Ａ１" is dropped as well.
            if (!ChineseNameFilter.isChinese(c)
                    && block != Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    && block != Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                kept.append(c);
            }
        }
        // Null keeps the source as typed; a shorter string replaces it.
        return kept.length() == end - start ? null : kept.toString();
    }
}
