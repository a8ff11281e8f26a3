/*
 * Collects ten strings named for a driver offer: ids of the driver, goods, offer detail, truck and
 * trailer, the truck number, the offer price and three payment amounts. Nothing ties the fields
 * together, so the class keeps no invariant between them, and each setter simply stores its
 * argument, null included.
 */
package com.weldadex.network.paramvo;

public class QuotedPriceParamVo {
    private String driverId;
    private String driverOfferArrivePayment;
    private String driverOfferFirstPayment;
    /**
     * The price and the three payment fields are text with no numeric check, and nothing in this
     * class relates the payments to the price.
     */
    private String driverOfferPrice;
    private String driverOfferReceiptPayment;
    private String goodOfferDetailId;
    private String goodsId;
    /**
     * truckId and truckNo are stored separately; setting one never updates or checks the other.
     */
    private String trailerId;
    private String truckId;
    private String truckNo;


    public String getDriverId() {
        return driverId;
    }

    public String getDriverOfferArrivePayment() {
        return driverOfferArrivePayment;
    }

    public String getDriverOfferFirstPayment() {
        return driverOfferFirstPayment;
    }

    public String getDriverOfferPrice() {
        return driverOfferPrice;
    }

    public String getDriverOfferReceiptPayment() {
        return driverOfferReceiptPayment;
    }

    public String getGoodOfferDetailId() {
        return goodOfferDetailId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public String getTruckId() {
        return truckId;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverOfferArrivePayment(String driverOfferArrivePayment) {
        this.driverOfferArrivePayment = driverOfferArrivePayment;
    }

    public void setDriverOfferFirstPayment(String driverOfferFirstPayment) {
        this.driverOfferFirstPayment = driverOfferFirstPayment;
    }

    public void setDriverOfferPrice(String driverOfferPrice) {
        this.driverOfferPrice = driverOfferPrice;
    }

    public void setDriverOfferReceiptPayment(String driverOfferReceiptPayment) {
        this.driverOfferReceiptPayment = driverOfferReceiptPayment;
    }

    public void setGoodOfferDetailId(String goodOfferDetailId) {
        this.goodOfferDetailId = goodOfferDetailId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }
}
