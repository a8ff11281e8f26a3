/*
 * The options of one scanning screen, read from the "extra" bundle that OCRManager (or the screen
 * that hands over to manual capture) puts into the intent: capture type (0 automatic, 1 manual
 * shutter), mask type (0 both ID card sides, 1 front, 2 back, 3 bank card), the flags, the licence
 * keys of each card kind, where the result image goes, and the tip drawn in the scan frame.
 */
package com.baidu.ai.base.parameter;

public class BaseParameter {
    /** Height over width of a card (85.6 mm x 54 mm), the shape of the scan frame. */
    private static final float CARD_RATIO = 0.631f;

    private int type;
    private int maskType;
    private int noEdit;
    private int noInput;
    private int noPhoto;
    private int needComplete;
    private String method;
    private String bankCardKey;
    private String idCardKey;
    private String idCardFigureKey;
    private String permitCardKey;
    private String driverCardKey;
    private String idCardQualityKey;
    private String resultImagePath;
    private String defaultTip;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public int getNoEdit() {
        return noEdit;
    }

    public void setNoEdit(int noEdit) {
        this.noEdit = noEdit;
    }

    public void setNoInput(int noInput) {
        this.noInput = noInput;
    }

    public int getNoPhoto() {
        return noPhoto;
    }

    public void setNoPhoto(int noPhoto) {
        this.noPhoto = noPhoto;
    }

    public void setNeedComplete(int needComplete) {
        this.needComplete = needComplete;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getBankCardKey() {
        return bankCardKey;
    }

    public void setBankCardKey(String bankCardKey) {
        this.bankCardKey = bankCardKey;
    }

    public void setIdCardKey(String idCardKey) {
        this.idCardKey = idCardKey;
    }

    public void setIdCardFigureKey(String idCardFigureKey) {
        this.idCardFigureKey = idCardFigureKey;
    }

    public void setPermitCardKey(String permitCardKey) {
        this.permitCardKey = permitCardKey;
    }

    public void setDriverCardKey(String driverCardKey) {
        this.driverCardKey = driverCardKey;
    }

    public void setIdCardQualityKey(String idCardQualityKey) {
        this.idCardQualityKey = idCardQualityKey;
    }

    public void setResultImagePath(String resultImagePath) {
        this.resultImagePath = resultImagePath;
    }

    public String getDefaultTip() {
        return defaultTip;
    }

    public void setDefaultTip(String defaultTip) {
        this.defaultTip = defaultTip;
    }

    /** Height over width of the scan frame. */
    public float getRatio() {
        return CARD_RATIO;
    }
}
