/*
 * An InputFilter that rebuilds each insertion from its allowed characters. The isChinese test is
 * shared with NoChineseFilter.
 */
package com.weldadex.logisticsdriverszt.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only Chinese characters and the name separator "·" into a name field; anything else typed
 * or pasted is dropped.
 */
public class ChineseNameFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '·' || isChinese(c)) {
                kept.append(c);
            }
        }
        // Null tells Android to insert the source unchanged, keeping its spans. Otherwise the
        // filtered copy replaces it, so pasting "张a三" inserts "张三", and an insertion with no
        // allowed character inserts nothing.
        return kept.length() == end - start ? null : kept.toString();
    }

    static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // The test is made on single chars. A surrogate half of a character outside the Basic
        // Multilingual Plane matches none of these blocks, so such characters are dropped.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }
}
