/*
 * Holds four int paging counters and a list of ListBean rows, and ListBean turns JSON text into
 * rows with Gson. The one-argument factories pass the text straight to Gson; the two-argument ones
 * first parse it with org.json, read the value stored under a key and pass that to Gson.
 * AdvanceEntity itself has only accessors, so nothing in this file fills it from JSON.
 */
package com.weldadex.network.vo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The counters are stored as given; nothing checks that list.size() matches pageSize or that pages
 * agrees with total.
 */
public class AdvanceEntity {

    private int pageNo;
    private int total;
    private int pages;
    private int pageSize;
    /**
     * Null until setList runs; getList hands back this same list, so changes made through it show
     * up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Gson fills these fields by matching JSON keys to field names, as no annotation renames them,
     * so renaming a field stops its key from being read.
     */
    public static class ListBean {

        /**
         * Fields typed Object take Gson's default mapping: a JSON string becomes a String, a
         * number a Double, an object a map, an array a list, and null stays null, so callers must
         * check the type before casting.
         */
        private Object id;
        private String centerDepartment;
        private Object startTime;
        private Object endTime;
        private Object driverId;
        private Object driverName;
        private Object idCard;
        private Object truckNo;
        private String billingPeriod;
        private Object payAmount;
        private Object bankCard;
        private Object serviceRate;
        private Object serviceAmount;
        private Object estimateLoanDate;
        private Object applicationTime;
        /**
         * Primitive, so a key absent from the JSON leaves 0.0, which cannot be told apart from a
         * real zero.
         */
        private double applicationAmount;
        private String settlementId;
        private Object receiptDate;
        /**
         * An absent key leaves 0; Gson throws if the JSON value here is not a whole number.
         */
        private int stateCode;
        private String state;
        private Object firstTrialRebutCause;
        private Object recheckTrialRebutCause;
        /**
         * These per-row pageNo and pageSize are separate from the int counters on AdvanceEntity
         * and are read untyped like the other Object fields.
         */
        private Object pageNo;
        private Object pageSize;
        private Object reasonsRejection;
        private Object payeeName;
        private Object payeeMobile;
        private String payStatus;

        /**
         * Expects str to be a JSON array of row objects; a null str gives null, while malformed
         * text or a non-array makes Gson throw, and nothing here catches it.
         */
        public static List<ListBean> arrayListBeanFromData(String str) {

            // The anonymous TypeToken subclass keeps the element type at run time; passing a raw
            // List class instead would leave Gson filling the list with maps rather than ListBean
            // rows.
            Type listType = new TypeToken<ArrayList<ListBean>>() {
            }.getType();

            // A fresh Gson is built on every call, so the factories share no state.
            return new Gson().fromJson(str, listType);
        }

        /**
         * Parses str as a single JSON object; a null str gives null and syntax errors reach the
         * caller uncaught.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        /**
         * Example: for {"data":{...}} and key "data", Android's org.json getString returns the
         * inner object as JSON text, which Gson then decodes. Malformed outer text or a missing
         * key raises JSONException, which is printed and turned into a null return; Gson errors on
         * the inner text are not caught.
         */
        public static ListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ListBean.class);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            // Reached only after a JSONException, so callers of the keyed form must handle null.
            return null;
        }

        /**
         * Same keyed lookup, but the value under key must be a JSON array; for example
         * {"rows":[{...},{...}]} with key "rows" yields two rows.
         */
        public static List<ListBean> arrayListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            // On JSONException this returns a new empty list rather than null, unlike the keyed
            // objectFromData, so the result cannot be told apart from a key holding an empty
            // array.
            return new ArrayList();
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getCenterDepartment() {
            return centerDepartment;
        }

        public void setCenterDepartment(String centerDepartment) {
            this.centerDepartment = centerDepartment;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getDriverId() {
            return driverId;
        }

        public void setDriverId(Object driverId) {
            this.driverId = driverId;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getIdCard() {
            return idCard;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public Object getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(Object truckNo) {
            this.truckNo = truckNo;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public void setBillingPeriod(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        public Object getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(Object payAmount) {
            this.payAmount = payAmount;
        }

        public Object getBankCard() {
            return bankCard;
        }

        public void setBankCard(Object bankCard) {
            this.bankCard = bankCard;
        }

        public Object getServiceRate() {
            return serviceRate;
        }

        public void setServiceRate(Object serviceRate) {
            this.serviceRate = serviceRate;
        }

        public Object getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(Object serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public Object getEstimateLoanDate() {
            return estimateLoanDate;
        }

        public void setEstimateLoanDate(Object estimateLoanDate) {
            this.estimateLoanDate = estimateLoanDate;
        }

        public Object getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(Object applicationTime) {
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

        public Object getReceiptDate() {
            return receiptDate;
        }

        public void setReceiptDate(Object receiptDate) {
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

        public Object getFirstTrialRebutCause() {
            return firstTrialRebutCause;
        }

        public void setFirstTrialRebutCause(Object firstTrialRebutCause) {
            this.firstTrialRebutCause = firstTrialRebutCause;
        }

        public Object getRecheckTrialRebutCause() {
            return recheckTrialRebutCause;
        }

        public void setRecheckTrialRebutCause(Object recheckTrialRebutCause) {
            this.recheckTrialRebutCause = recheckTrialRebutCause;
        }

        public Object getPageNo() {
            return pageNo;
        }

        public void setPageNo(Object pageNo) {
            this.pageNo = pageNo;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getReasonsRejection() {
            return reasonsRejection;
        }

        public void setReasonsRejection(Object reasonsRejection) {
            this.reasonsRejection = reasonsRejection;
        }

        public Object getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(Object payeeName) {
            this.payeeName = payeeName;
        }

        public Object getPayeeMobile() {
            return payeeMobile;
        }

        public void setPayeeMobile(Object payeeMobile) {
            this.payeeMobile = payeeMobile;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
