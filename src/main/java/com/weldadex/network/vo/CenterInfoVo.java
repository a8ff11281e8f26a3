/*
 * Pairs one distance value with a list of RiShunCenterInfoListBean entries, each holding an addr
 * string and two doubles. Neither class computes anything, so distance is not derived from the
 * entries.
 */
package com.weldadex.network.vo;

import java.util.List;

public class CenterInfoVo {

    /**
     * A primitive double, so it reads 0.0 when never set rather than null.
     */
    private double distance;
    /**
     * Null until set; the setter stores the given list reference as is, and the getter returns
     * that same reference.
     */
    private List<RiShunCenterInfoListBean> riShunCenterInfoList;

    public double getDistance() {
        return distance;
    }

    public List<RiShunCenterInfoListBean> getRiShunCenterInfoList() {
        return riShunCenterInfoList;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setRiShunCenterInfoList(List<RiShunCenterInfoListBean> riShunCenterInfoList) {
        this.riShunCenterInfoList = riShunCenterInfoList;
    }

    public static class RiShunCenterInfoListBean {

        private String addr;
        private double smx;
        private double smy;

        public String getAddr() {
            return addr;
        }

        public double getSmx() {
            return smx;
        }

        public double getSmy() {
            return smy;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setSmx(double smx) {
            this.smx = smx;
        }

        public void setSmy(double smy) {
            this.smy = smy;
        }
    }
}
