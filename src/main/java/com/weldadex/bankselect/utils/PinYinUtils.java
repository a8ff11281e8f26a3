/*
 * Turns Chinese text into toneless pinyin with pinyin4j: getStringPinYin walks the string and asks
 * getCharPinYin for each char, keeping any char that has no reading as it is. The latest lookup's
 * readings stay in the shared pinyin field between calls.
 */
package com.weldadex.bankselect.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音的工具类
 */
public class PinYinUtils {
    // HanyuPinyinOutputFormat类型，
    // 是一个重要的输出描述类，通过这个类来确定以汉语拼音输出汉字，并且还可以指定其大小写及声调的输出格式
    private HanyuPinyinOutputFormat format = null;
    private String[] pinyin;

    public PinYinUtils() {
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyin = null;
    }

    // 将汉字转换为全拼
    public String getCharPinYin(char src) {
        // 用于获取字符串的拼音
        try {
            pinyin = PinyinHelper.toHanyuPinyinStringArray(src, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // 返回处理后的第一个拼音，非汉字时返回null
        if (pinyin == null) return null;
        // A character with several readings gives several entries, and only the first one is used.
        return pinyin[0];
    }

    // 将字符串转换成拼音
    public String getStringPinYin(String src) {
        StringBuffer sb = new StringBuffer();
        char[] srcStr = src.toCharArray();
        for (int i = 0; i < srcStr.length; i++) {
            String strPinYin = getCharPinYin(srcStr[i]);
            // Chars without a reading, such as Latin letters or digits, are copied unchanged, so
            // "A中1" becomes "Azhong1".
            if (strPinYin == null) {
                sb.append(srcStr[i]);
            } else {
                sb.append(strPinYin);
            }
        }
        return sb.toString();

    }

}
