/*
 * Process-wide holder for a bank card's image strings, kept so that another screen can read them.
 * It is filled through chainable setters and emptied by clearDataCache.
 */
package com.baidu.ai.base.datacache;

public class BankCardDataCache {
    private String bankCardImage;
    private String bankCardOrigin;

    private BankCardDataCache() {}

    public static BankCardDataCache getInstance() {
        return Holder.instance;
    }

    public String getBankCardImage() {
        return bankCardImage;
    }

    public String getBankCardOrigin() {
        return bankCardOrigin;
    }

    /**
     * Returns the single instance so that calls can be chained, for example
     * setBankCardImage(a).setBankCardOrigin(b).
     */
    public BankCardDataCache setBankCardImage(String bankCardImage) {
        this.bankCardImage = bankCardImage;
        return Holder.instance;
    }

    public BankCardDataCache setBankCardOrigin(String bankCardOrigin) {
        this.bankCardOrigin = bankCardOrigin;
        return Holder.instance;
    }

    public void clearDataCache() {
        this.bankCardImage = null;
        this.bankCardOrigin = null;
    }

    /**
     * The JVM creates the instance when Holder is first used, which is the first getInstance call.
     */
    private static final class Holder {
        private static final BankCardDataCache instance = new BankCardDataCache();
    }
}
