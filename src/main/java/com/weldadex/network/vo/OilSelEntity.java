/*
 * Holds flat order figures that Gson parses from a single JSON object: an order number, a litre
 * amount and several money values, with no nested types. The one-argument factories parse the
 * whole text. The two-argument ones read it as a JSONObject, take the value under key and parse
 * that alone.
 */
package com.weldadex.network.vo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilSelEntity {

    private double amountPay;
    private double priceOfficial;
    private String orderNo;
    private double amountDiscountCzb;
    private double litre;
    /**
     * An int, unlike the other amounts: a JSON value with a fraction such as 300.5 makes Gson
     * throw rather than round.
     */
    private int amountGun;

    public static List<OilSelEntity> arrayOilSelEntityFromData(String str) {
        Type listType = new TypeToken<ArrayList<OilSelEntity>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static OilSelEntity objectFromData(String str) {

        return new Gson().fromJson(str, OilSelEntity.class);
    }

    public double getAmountDiscountCzb() {
        return amountDiscountCzb;
    }

    public int getAmountGun() {
        return amountGun;
    }

    public double getAmountPay() {
        return amountPay;
    }

    public double getLitre() {
        return litre;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPriceOfficial() {
        return priceOfficial;
    }

    public void setAmountDiscountCzb(double amountDiscountCzb) {
        this.amountDiscountCzb = amountDiscountCzb;
    }

    public void setAmountGun(int amountGun) {
        this.amountGun = amountGun;
    }

    public void setAmountPay(double amountPay) {
        this.amountPay = amountPay;
    }

    public void setLitre(double litre) {
        this.litre = litre;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPriceOfficial(double priceOfficial) {
        this.priceOfficial = priceOfficial;
    }

    /**
     * Returns null, after printing the trace, when str is not a JSON object or has no key; Gson
     * errors are not caught.
     */
    public static OilSelEntity objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), OilSelEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new empty list, not null, in the same JSONException cases; a value under key that
     * is not a JSON array makes Gson throw.
     */
    public static List<OilSelEntity> arrayOilSelEntityFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<OilSelEntity>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();


    }
}
