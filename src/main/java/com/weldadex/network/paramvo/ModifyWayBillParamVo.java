/*
 * Holds the changes to one waybill: loading and unloading times and amounts, three payment parts
 * as strings, two driver prices as BigDecimal, load and unload photo lists, the short-transport
 * list and an int type. Times, amounts, photo lists and the short-transport list have getters, so
 * they can be read after being set; the waybill id, the payments, the prices and the type can only
 * be set.
 */
package com.weldadex.network.paramvo;

import com.weldadex.network.vo.OrderListDetailVo;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Changes to a waybill: times, amounts, payments, photos and its short transports.
 */
public class ModifyWayBillParamVo {

    private String waybillId;
    private String loadingTime;
    private String unloadTime;
    private String loadingAmount;
    private String unloadAmount;
    private String firstPayment;
    private String arrivePayment;
    private String receiptPayment;
    /**
     * These two prices use BigDecimal rather than the strings used for the other amounts, so they
     * keep exact decimals; e.g. 7.35 stays 7.35 with no binary rounding.
     */
    private BigDecimal realDriverOilPrice;
    private BigDecimal realDriverLNGPrice;
    /**
     * The getters return these same list objects, so changes made through them reach this object.
     */
    private List<Object> loadPhotos;
    private List<Object> unloadPhotos;
    /**
     * Declared as ArrayList rather than List, so callers must pass an ArrayList of
     * OrderListDetailVo.WlWaybillShortTransportVosBean.
     */
    private ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> wlWaybillShortTransportVos;
    /**
     * A primitive int, so type reads 0 until set.
     */
    private int type;

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getLoadingAmount() {
        return loadingAmount;
    }

    public void setLoadingAmount(String loadingAmount) {
        this.loadingAmount = loadingAmount;
    }

    public String getUnloadAmount() {
        return unloadAmount;
    }

    public void setUnloadAmount(String unloadAmount) {
        this.unloadAmount = unloadAmount;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setArrivePayment(String arrivePayment) {
        this.arrivePayment = arrivePayment;
    }

    public void setReceiptPayment(String receiptPayment) {
        this.receiptPayment = receiptPayment;
    }

    public void setRealDriverOilPrice(BigDecimal realDriverOilPrice) {
        this.realDriverOilPrice = realDriverOilPrice;
    }

    public void setRealDriverLNGPrice(BigDecimal realDriverLNGPrice) {
        this.realDriverLNGPrice = realDriverLNGPrice;
    }

    public List<Object> getLoadPhotos() {
        return loadPhotos;
    }

    public void setLoadPhotos(List<Object> loadPhotos) {
        this.loadPhotos = loadPhotos;
    }

    public List<Object> getUnloadPhotos() {
        return unloadPhotos;
    }

    public void setUnloadPhotos(List<Object> unloadPhotos) {
        this.unloadPhotos = unloadPhotos;
    }

    public ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> getWlWaybillShortTransportVos() {
        return wlWaybillShortTransportVos;
    }

    public void setWlWaybillShortTransportVos(ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> wlWaybillShortTransportVos) {
        this.wlWaybillShortTransportVos = wlWaybillShortTransportVos;
    }

    public void setType(int type) {
        this.type = type;
    }
}
