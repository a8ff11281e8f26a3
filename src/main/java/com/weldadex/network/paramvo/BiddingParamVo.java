/*
 * Holds a bid as strings: the total price and its three payment parts (first, on arrival, on
 * receipt), the goods and order ids, and the truck id, truck number and driver id. Amounts are
 * text, so their number format is whatever the caller sets, and every field has only a setter.
 */
package com.weldadex.network.paramvo;

/**
 * A driver's bid on goods: the price, its payment parts and the truck.
 */
public class BiddingParamVo {

    private String price;
    private String firstPayment;
    private String arrivePayment;
    private String receiptPayment;
    private String goodsId;
    private String orderId;
    private String truckId;
    private String truckNo;
    private String driverId;

    public void setPrice(String price) {
        this.price = price;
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

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
