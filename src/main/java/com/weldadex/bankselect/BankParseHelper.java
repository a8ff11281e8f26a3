package com.weldadex.bankselect;

import com.weldadex.network.vo.BankCodeVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells the bank of a card number. The server's bank dictionary (loaded at start-up through
 * parseData) gives each bank its code; the issuer prefix (BIN) at the start of the card number
 * gives the bank's name, which is looked up in that dictionary.
 */
public class BankParseHelper {

    /**
     * The dictionary last loaded; empty until the first load.
     */
    private static List<BankCodeVo> bankCodes = new ArrayList<>();

    /**
     * Issuer prefix → bank name, as the dictionary names the bank.
     */
    private static final Map<String, String> BIN_BANKS = new HashMap<>();

    private static final int MAX_BIN_LENGTH = 6;
    private static final int MIN_BIN_LENGTH = 5;

    static {
        bins("中国工商银行", "622202", "622203", "622208", "622230", "621225", "621226", "620200", "955880");
        bins("中国农业银行", "622848", "622845", "622846", "622849", "622840", "622841", "95599");
        bins("中国银行", "621661", "621660", "621785", "621790", "456351", "601382", "622760");
        bins("中国建设银行", "621700", "622700", "622280", "622166", "623668", "436742", "436745");
        bins("交通银行", "622260", "622262", "622258", "405512", "601428");
        bins("招商银行", "622588", "622609", "622575", "622580", "621483", "621486", "410062", "95555");
        bins("中国邮政储蓄银行", "621799", "622188", "621098", "620062", "622150", "955100");
        bins("中信银行", "622690", "622691", "622696", "621768", "433670");
        bins("中国光大银行", "622660", "622662", "622663", "622666", "406254");
        bins("华夏银行", "622630", "622631", "622632", "539867");
        bins("中国民生银行", "622622", "622615", "622617", "415599", "421870");
        bins("广发银行", "622568", "622555", "622556", "625809");
        bins("平安银行", "622155", "622156", "622986", "623058", "621626");
        bins("兴业银行", "622909", "622908", "438588", "438589", "966666");
        bins("上海浦东发展银行", "622521", "622518", "622516", "622517", "456418", "84301");
    }

    private static void bins(String bankName, String... prefixes) {
        for (String prefix : prefixes) {
            BIN_BANKS.put(prefix, bankName);
        }
    }

    /**
     * Keeps the bank dictionary; a null list empties it.
     */
    public static void parseData(List<BankCodeVo> data) {
        bankCodes = data == null ? new ArrayList<BankCodeVo>() : new ArrayList<>(data);
    }

    /**
     * The dictionary's entry for the bank of this card number (digits only), or null when the
     * prefix is not known yet (too few digits typed, or an unknown issuer) or the bank is not in
     * the dictionary.
     */
    public static BankCodeVo getBankCodesBean(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        for (int length = Math.min(MAX_BIN_LENGTH, cardNo.length()); length >= MIN_BIN_LENGTH; length--) {
            String bankName = BIN_BANKS.get(cardNo.substring(0, length));
            if (bankName != null) {
                return BankCodeVo.findBank(bankCodes, bankName);
            }
        }
        return null;
    }
}
