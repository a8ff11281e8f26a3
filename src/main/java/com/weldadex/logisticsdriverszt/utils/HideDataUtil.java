package com.weldadex.logisticsdriverszt.utils;

import android.text.TextUtils;

/**
 * Masks personal data for display. Null or empty input is given back as it is.
 */
public class HideDataUtil {

    /**
     * 手机号: the first 3 and the last 4 digits stay, the ones between become "*"
     * (13812345678 → 138****5678). A number of 7 digits or fewer is shown as it is.
     */
    public static String hidePhoneNo(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() <= 7) {
            return phone;
        }
        return phone.substring(0, 3) + stars(phone.length() - 7) + phone.substring(phone.length() - 4);
    }

    /**
     * 姓名: a two-character name keeps its first character (张*), a longer one its first and last
     * (欧**锋); a single character is shown as it is.
     */
    public static String hideName(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        return name.charAt(0) + stars(name.length() - 2) + name.charAt(name.length() - 1);
    }

    /**
     * 卡号、证件号: only the last 4 characters stay, the others become "*", so the length is kept.
     */
    public static String hideCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 4) {
            return cardNo;
        }
        return stars(cardNo.length() - 4) + cardNo.substring(cardNo.length() - 4);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
