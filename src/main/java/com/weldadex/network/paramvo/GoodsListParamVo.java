/*
 * Holds the hall filter: start and end codes, goods name, vehicle type and pay type as strings,
 * pageNo and pageSize, the ints orderStatus and biddingFlag, and a list of business types. Every
 * field has only a setter.
 */
package com.weldadex.network.paramvo;

import java.util.List;

/**
 * Filter and page of the goods hall.
 */
public class GoodsListParamVo {

    private String startCode;
    private String endCode;
    private String goodsName;
    private String vehicleType;
    private String payType;
    private int pageNo;
    private int pageSize;
    /**
     * orderStatus and biddingFlag are primitives, so a caller that never sets them leaves 0, not
     * an absent value.
     */
    private int orderStatus;
    private int biddingFlag;
    /**
     * The list is stored by reference as passed, and a null list stays null.
     */
    private List<String> businessTypes;

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setBiddingFlag(int biddingFlag) {
        this.biddingFlag = biddingFlag;
    }

    public void setBusinessTypes(List<String> businessTypes) {
        this.businessTypes = businessTypes;
    }
}
