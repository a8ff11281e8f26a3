/*
 * Models a response with an integer code, a text msg and one DataBean payload, all filled by Gson
 * from JSON. DataBean keeps a pair of prices of each kind: the old values are read as doubles and
 * the new ones as strings. The factory pairs mirror each other. One-argument versions parse the
 * whole text, and two-argument versions first pull the value under key out of a JSONObject and
 * parse only that.
 */
package com.weldadex.network.vo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilPayEntity {

    /**
     * Reads as 0 when the JSON has no code key, just as msg and data read as null when their keys
     * are absent.
     */
    private int code;
    /**
     * A single object, not a list: a JSON array under data makes Gson throw instead of filling
     * this field.
     */
    private DataBean data;
    private String msg;

    public static List<OilPayEntity> arrayOilPayEntityFromData(String str) {
        // The TypeToken subclass keeps ArrayList<OilPayEntity> as the runtime type, so the
        // elements come out typed rather than as maps.
        Type listType = new TypeToken<ArrayList<OilPayEntity>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static OilPayEntity objectFromData(String str) {

        return new Gson().fromJson(str, OilPayEntity.class);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * On a missing key or input that is not a JSON object, the JSONException is printed and null
     * is returned; Gson syntax errors are unchecked and pass through.
     */
    public static OilPayEntity objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), OilPayEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the object variant, the JSONException path yields a new empty ArrayList.
     */
    public static List<OilPayEntity> arrayOilPayEntityFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<OilPayEntity>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    public static class DataBean {

        /**
         * Old prices are doubles, so a missing value reads as 0.0. The new ones are strings and
         * read as null when missing; Gson also accepts a JSON number for them and keeps its
         * literal text, so 7.25 becomes "7.25".
         */
        private double oldPriceGun;
        private double oldGroupOilPrice;
        private double oldPlatformPrice;
        private String newPriceGun;
        private String newGroupOilPrice;
        private String newPlatformPrice;

        public static List<DataBean> arrayDataBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getNewGroupOilPrice() {
            return newGroupOilPrice;
        }

        public String getNewPlatformPrice() {
            return newPlatformPrice;
        }

        public String getNewPriceGun() {
            return newPriceGun;
        }

        public double getOldGroupOilPrice() {
            return oldGroupOilPrice;
        }

        public double getOldPlatformPrice() {
            return oldPlatformPrice;
        }

        public double getOldPriceGun() {
            return oldPriceGun;
        }

        public void setNewGroupOilPrice(String newGroupOilPrice) {
            this.newGroupOilPrice = newGroupOilPrice;
        }

        public void setNewPlatformPrice(String newPlatformPrice) {
            this.newPlatformPrice = newPlatformPrice;
        }

        public void setNewPriceGun(String newPriceGun) {
            this.newPriceGun = newPriceGun;
        }

        public void setOldGroupOilPrice(double oldGroupOilPrice) {
            this.oldGroupOilPrice = oldGroupOilPrice;
        }

        public void setOldPlatformPrice(double oldPlatformPrice) {
            this.oldPlatformPrice = oldPlatformPrice;
        }

        public void setOldPriceGun(double oldPriceGun) {
            this.oldPriceGun = oldPriceGun;
        }

        /**
         * Same key unwrapping as the outer class, returning null on JSONException.
         */
        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns a new empty list on JSONException; a value under key that is not an array makes
         * Gson throw.
         */
        public static List<DataBean> arrayDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();


        }
    }
}
