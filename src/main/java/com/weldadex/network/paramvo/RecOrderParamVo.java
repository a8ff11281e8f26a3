/*
 * Describes one order dispatch: an order id, a dispatch amount kept as text, and a list of
 * WayBillList entries, each holding ids, a source string, a flag and several payment amounts. The
 * outer object and each entry are filled only through setters; no constructor sets values, so
 * references start null and the int flag starts at 0.
 */
package com.weldadex.network.paramvo;

import java.math.BigDecimal;
import java.util.List;

public class RecOrderParamVo {
    private String dispatchAmount;
    private String orderId;
    /**
     * Null until setWayBillList is called; the getter returns this same list object, so changes a
     * caller makes to the returned list show up in this object too.
     */
    private List<WayBillList> wayBillList;

    public String getDispatchAmount() {
        return dispatchAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<WayBillList> getWayBillList() {
        return wayBillList;
    }

    public void setDispatchAmount(String dispatchAmount) {
        this.dispatchAmount = dispatchAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWayBillList(List<WayBillList> wayBillList) {
        this.wayBillList = wayBillList;
    }

    /**
     * Static nested class, so entries can be created with new RecOrderParamVo.WayBillList()
     * without an outer instance.
     */
    public static class WayBillList {
        /**
         * Payments use BigDecimal, which keeps exact decimal values; for example new
         * BigDecimal("0.1") plus new BigDecimal("0.2") gives exactly 0.3, whereas double
         * arithmetic yields 0.30000000000000004. Each payment stays null until set.
         */
        private BigDecimal arrivePayment;
        /**
         * Primitive int, so an entry whose setter is never called carries 0, not null.
         */
        private int automaticClockingFlag;
        private String contractId;
        private String driverId;
        private BigDecimal firstPayment;
        private BigDecimal lngPayment;
        private BigDecimal oilPayment;
        private BigDecimal receiptPayment;
        private String sysSource;
        private String trailerId;
        private String truckId;
        /**
         * Unlike the payment fields, waybillAmount is text, as is the outer dispatchAmount, so
         * callers must convert them before any arithmetic.
         */
        private String waybillAmount;

        public BigDecimal getArrivePayment() {
            return arrivePayment;
        }

        public int getAutomaticClockingFlag() {
            return automaticClockingFlag;
        }

        public String getContractId() {
            return contractId;
        }

        public String getDriverId() {
            return driverId;
        }

        public BigDecimal getFirstPayment() {
            return firstPayment;
        }

        public BigDecimal getLngPayment() {
            return lngPayment;
        }

        public BigDecimal getOilPayment() {
            return oilPayment;
        }

        public BigDecimal getReceiptPayment() {
            return receiptPayment;
        }

        public String getSysSource() {
            return sysSource;
        }

        public String getTrailerId() {
            return trailerId;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getWaybillAmount() {
            return waybillAmount;
        }

        public void setArrivePayment(BigDecimal arrivePayment) {
            this.arrivePayment = arrivePayment;
        }

        public void setAutomaticClockingFlag(int automaticClockingFlag) {
            this.automaticClockingFlag = automaticClockingFlag;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setFirstPayment(BigDecimal firstPayment) {
            this.firstPayment = firstPayment;
        }

        public void setLngPayment(BigDecimal lngPayment) {
            this.lngPayment = lngPayment;
        }

        public void setOilPayment(BigDecimal oilPayment) {
            this.oilPayment = oilPayment;
        }

        public void setReceiptPayment(BigDecimal receiptPayment) {
            this.receiptPayment = receiptPayment;
        }

        public void setSysSource(String sysSource) {
            this.sysSource = sysSource;
        }

        public void setTrailerId(String trailerId) {
            this.trailerId = trailerId;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setWaybillAmount(String waybillAmount) {
            this.waybillAmount = waybillAmount;
        }
    }
}
