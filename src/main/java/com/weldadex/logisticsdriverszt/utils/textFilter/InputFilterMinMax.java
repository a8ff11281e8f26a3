package com.weldadex.logisticsdriverszt.utils.textFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field within [min, max] with at most {@code decimals} digits after the point
 * (0: whole numbers only). An edit is refused when the text it would leave is not such a number.
 * Text still being typed is let through while it can still become one: an empty field, a lone
 * point, or a value below min that has room left for more digits (so 0.01 can be typed as 0, 0.,
 * 0.0, 0.01).
 */
public class InputFilterMinMax implements InputFilter {

    private final double min;
    private final double max;
    private final int decimals;

    public InputFilterMinMax(double min, double max, int decimals) {
        this.min = min;
        this.max = max;
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return isAcceptable(result) ? null : "";
    }

    private boolean isAcceptable(String text) {
        if (text.isEmpty()) {
            return true;
        }
        int point = text.indexOf('.');
        if (point >= 0) {
            if (decimals == 0 || text.indexOf('.', point + 1) >= 0 || text.length() - point - 1 > decimals) {
                return false;
            }
            if (text.equals(".")) {
                return true;
            }
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return false;
            }
        }
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return false;
        }
        if (value > max) {
            return false;
        }
        if (value < min) {
            // Below min is fine only while more digits can still be added.
            return point < 0 || text.length() - point - 1 < decimals;
        }
        return true;
    }
}
