/*
 * Maps a code, msg and data response onto this bean with Gson, either from the whole string or
 * from the string stored under one key of an outer JSON object, as a single object or as a list.
 */
package com.weldadex.network.vo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceAomuntEntity {

    /**
     * code : 200
     * msg : success
     * data : 东港市运费1180元
     */

    private int code;
    private String msg;
    private String data;

    /**
     * 对象类型字符串转成一个对象
     */
    public static PriceAomuntEntity objectFromData(String str) {

        // Gson parse errors are unchecked and pass straight to the caller.
        return new Gson().fromJson(str, PriceAomuntEntity.class);
    }

    public static PriceAomuntEntity objectFromData(String str, String key) {

        // A missing key or malformed outer JSON throws JSONException, which is printed and turned
        // into a null result; Gson errors from the inner parse are not caught here.
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), PriceAomuntEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<PriceAomuntEntity> arrayPriceAomuntEntityFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList element type, which a plain class
        // literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<PriceAomuntEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<PriceAomuntEntity> arrayPriceAomuntEntityFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<PriceAomuntEntity>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object variant, a JSONException here yields an empty list rather than
        // null.
        return new ArrayList<>();
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
