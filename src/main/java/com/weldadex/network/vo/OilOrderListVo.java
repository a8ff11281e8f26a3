/*
 * Holds one page of order entries parsed from JSON by Gson: list carries the entries as ListBean
 * objects, with pageNo and total beside it. Every static factory builds a fresh Gson, so calls
 * share no state. The one-argument factories parse the whole text, while the two-argument ones
 * first read it as a JSONObject, take the value under key and parse only that. This lets a caller
 * unwrap one field of a larger response. ListBean offers the same four factories for a single
 * entry.
 */
package com.weldadex.network.vo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilOrderListVo {

    /**
     * Gson fills this from the JSON array of the same name; it stays null, not empty, when the
     * JSON has no list key.
     */
    private List<ListBean> list;
    /**
     * Both ints read as 0 when the JSON omits them, because Gson leaves absent primitive fields at
     * their defaults.
     */
    private int pageNo;
    private int total;

    public static List<OilOrderListVo> arrayOilOrderListVoFromData(String str) {
        // The anonymous TypeToken subclass keeps ArrayList<OilOrderListVo> as a runtime type; with
        // a raw ArrayList Gson would fill the list with maps instead of typed items.
        Type listType = new TypeToken<ArrayList<OilOrderListVo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static OilOrderListVo objectFromData(String str) {

        // Gson parse errors are unchecked and are not caught here, so malformed text reaches the
        // caller as an exception.
        return new Gson().fromJson(str, OilOrderListVo.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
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

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Unwraps one field first. For str {"data":{"pageNo":2,"total":15,"list":[]}} and key "data",
     * getString yields the inner object as text, and the result has pageNo 2, total 15 and an
     * empty list. A missing key or text that is not a JSON object raises JSONException, which is
     * printed and turns into null.
     */
    public static OilOrderListVo objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), OilOrderListVo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The value under key must be a JSON array; on JSONException this returns a new empty
     * ArrayList rather than null.
     */
    public static List<OilOrderListVo> arrayOilOrderListVoFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<OilOrderListVo>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();


    }

    /**
     * One order entry, mapped by Gson from each element of list; absent fields stay null for
     * strings and objects and 0 for numbers.
     */
    public static class ListBean {

        private int payStatus;
        private double litre;
        private int gunNo;
        private String gasLogoSmall;
        private String gasName;
        private double makeupPrice;
        private String orderId;
        private String oilProductName;
        private String createTime;
        private double oilPrice;
        private String oilName;
        private String id;
        private double groupOilPrice;
        /**
         * As an Object, this takes whatever JSON type arrives: null stays null, text becomes a
         * String, a number a Double and an object a map.
         */
        private Object driverName;
        private String driverPhone;
        private String idd;

        public static List<ListBean> arrayListBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ListBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getGasLogoSmall() {
            return gasLogoSmall;
        }

        public String getGasName() {
            return gasName;
        }

        public double getGroupOilPrice() {
            return groupOilPrice;
        }

        public int getGunNo() {
            return gunNo;
        }

        public String getId() {
            return id;
        }

        public String getIdd() {
            return idd;
        }

        public double getLitre() {
            return litre;
        }

        public double getMakeupPrice() {
            return makeupPrice;
        }

        public String getOilName() {
            return oilName;
        }

        public double getOilPrice() {
            return oilPrice;
        }

        public String getOilProductName() {
            return oilProductName;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public void setGasLogoSmall(String gasLogoSmall) {
            this.gasLogoSmall = gasLogoSmall;
        }

        public void setGasName(String gasName) {
            this.gasName = gasName;
        }

        public void setGroupOilPrice(double groupOilPrice) {
            this.groupOilPrice = groupOilPrice;
        }

        public void setGunNo(int gunNo) {
            this.gunNo = gunNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdd(String idd) {
            this.idd = idd;
        }

        public void setLitre(double litre) {
            this.litre = litre;
        }

        public void setMakeupPrice(double makeupPrice) {
            this.makeupPrice = makeupPrice;
        }

        public void setOilName(String oilName) {
            this.oilName = oilName;
        }

        public void setOilPrice(double oilPrice) {
            this.oilPrice = oilPrice;
        }

        public void setOilProductName(String oilProductName) {
            this.oilProductName = oilProductName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        /**
         * Returns null, after printing the trace, when str is not a JSON object or lacks key.
         */
        public static ListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns a new empty list instead of null in the same JSONException cases.
         */
        public static List<ListBean> arrayListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();


        }
    }
}
