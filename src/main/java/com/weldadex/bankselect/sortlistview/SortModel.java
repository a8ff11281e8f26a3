package com.weldadex.bankselect.sortlistview;

import com.weldadex.bankselect.utils.PinYinUtils;
import com.weldadex.network.vo.BankCodeVo;

import java.util.Locale;

/**
 * A bank of the bank list with its index letter: the first letter of the pinyin of its name
 * (upper case), or "#" when the name does not start with a letter or a Chinese character.
 */
public class SortModel {

    private final BankCodeVo bank;
    private final String sortLetters;

    public SortModel(BankCodeVo bank) {
        this.bank = bank;
        String name = bank.getBankName();
        String letter = "#";
        if (name != null && !name.isEmpty()) {
            char first = name.charAt(0);
            String pinyin = null;
            if (Character.UnicodeScript.of(first) == Character.UnicodeScript.HAN) {
                pinyin = new PinYinUtils().getCharPinYin(first);
            } else if (first < 128) {
                pinyin = String.valueOf(first);
            }
            if (pinyin != null && !pinyin.isEmpty()) {
                String initial = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                if (initial.matches("[A-Z]")) {
                    letter = initial;
                }
            }
        }
        this.sortLetters = letter;
    }

    public BankCodeVo getBank() {
        return bank;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
