/*
 * Holds one record of named values, mostly strings plus three double amounts and two ints, each
 * behind a plain getter and setter. No method validates, converts or derives anything: every
 * getter returns exactly what its setter last stored, and no field is computed from another.
 * Numbers and dates are kept in the shapes shown, so date parsing and any agreement between
 * related fields belong to whatever code fills and reads the object.
 */
package com.weldadex.network.vo;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String field null
 * and every number zero until its setter runs.
 */
public class AdvanceApplyEntity {

    private String id;
    private String centerDepartment;
    private String driverId;
    private String driverName;
    private String driverMobile;
    /**
     * Stored apart from idCard below; setting either one leaves the other unchanged, so the two
     * can hold different values.
     */
    private String driverIdentityCard;
    private String idCard;
    private String truckNo;
    private String billingPeriod;
    /**
     * A primitive double, so a value never set reads 0.0 and cannot be told apart from a stored
     * zero; the same holds for serviceAmount and applicationAmount.
     */
    private double payAmount;
    private String bankCard;
    /**
     * An int, so it holds whole numbers only, and this class applies no unit or scale to it.
     */
    private int serviceRate;
    /**
     * Stored as given: nothing here computes it from serviceRate or any amount, so keeping them in
     * agreement is up to the caller.
     */
    private double serviceAmount;
    /**
     * Dates and times are plain strings with no format check here; comparing them or doing
     * arithmetic on them needs parsing first.
     */
    private String estimateLoanDate;
    private String applicationTime;
    private double applicationAmount;
    private String settlementId;
    private String receiptDate;
    /**
     * stateCode and state are independent: setStateCode does not touch state, nor the reverse, so
     * a caller changing one must set the other to keep them matched.
     */
    private int stateCode;
    private String state;
    /**
     * The two rebut causes and reasonsRejection are three separate fields; setting one never
     * clears the others.
     */
    private String firstTrialRebutCause;
    private String recheckTrialRebutCause;
    /**
     * Only the path string is kept; nothing here checks that a file exists there.
     */
    private String pdfPath;
    private String reasonsRejection;
    private String signServiceId;
    private String bankName;
    /**
     * The payee fields are separate from driverName and driverMobile and may differ from them; no
     * setter copies one into the other.
     */
    private String payeeName;
    private String payeeMobile;

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverIdentityCard() {
        return driverIdentityCard;
    }

    public void setDriverIdentityCard(String driverIdentityCard) {
        this.driverIdentityCard = driverIdentityCard;
    }

    public String getReasonsRejection() {
        return reasonsRejection;
    }

    public void setReasonsRejection(String reasonsRejection) {
        this.reasonsRejection = reasonsRejection;
    }

    public String getSignServiceId() {
        return signServiceId;
    }

    public void setSignServiceId(String signServiceId) {
        this.signServiceId = signServiceId;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCenterDepartment() {
        return centerDepartment;
    }

    public void setCenterDepartment(String centerDepartment) {
        this.centerDepartment = centerDepartment;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public void setBillingPeriod(String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public int getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(int serviceRate) {
        this.serviceRate = serviceRate;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getEstimateLoanDate() {
        return estimateLoanDate;
    }

    public void setEstimateLoanDate(String estimateLoanDate) {
        this.estimateLoanDate = estimateLoanDate;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public double getApplicationAmount() {
        return applicationAmount;
    }

    public void setApplicationAmount(double applicationAmount) {
        this.applicationAmount = applicationAmount;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFirstTrialRebutCause() {
        return firstTrialRebutCause;
    }

    public void setFirstTrialRebutCause(String firstTrialRebutCause) {
        this.firstTrialRebutCause = firstTrialRebutCause;
    }

    public String getRecheckTrialRebutCause() {
        return recheckTrialRebutCause;
    }

    public void setRecheckTrialRebutCause(String recheckTrialRebutCause) {
        this.recheckTrialRebutCause = recheckTrialRebutCause;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeMobile() {
        return payeeMobile;
    }

    public void setPayeeMobile(String payeeMobile) {
        this.payeeMobile = payeeMobile;
    }
}
