/*
 * Maps a JSON response holding an int code, a msg string and a list of brand entries, using Gson.
 * Every static helper parses either the whole string or, in the two-argument forms, the value
 * stored under one top-level key. Each helper returns either a single object or an ArrayList. The
 * nested DataBean holds loosely typed brand fields plus a UI selection flag.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilBrandVo {
    private int code;
    private List<DataBean> data;
    private String msg;

    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<OilBrandVo> at runtime.
     * Without it Gson would fill the list with generic maps instead of OilBrandVo objects.
     */
    public static List<OilBrandVo> arrayOilBrandVoFromData(String str) {
        return (List) new Gson().fromJson(str, new TypeToken<ArrayList<OilBrandVo>>() {
        }.getType());
    }

    public static OilBrandVo objectFromData(String str) {
        return new Gson().fromJson(str, OilBrandVo.class);
    }

    public int getCode() {
        return this.code;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Parcelable {
        /**
         * Both brand fields are typed Object, so Gson keeps whatever JSON type arrives. A string
         * becomes a String, a number becomes a Double, and an object becomes a map. Callers must
         * check the type before casting.
         */
        private Object gasBrandName;
        private Object gasBrandType;
        /**
         * DataBean has no no-argument constructor, so Gson allocates instances without running
         * field initializers. Parsed beans therefore have click false unless the JSON contains it.
         * Only instances built through a constructor start with true.
         */
        private boolean click = true;

        public static List<DataBean> arrayDataBeanFromData(String str) {
            return (List) new Gson().fromJson(str, new TypeToken<ArrayList<DataBean>>() {
            }.getType());
        }

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public int describeContents() {
            return 0;
        }

        public Object getGasBrandName() {
            return this.gasBrandName;
        }

        public Object getGasBrandType() {
            return this.gasBrandType;
        }

        public boolean isClick() {
            return this.click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setGasBrandName(Object gasBrandName) {
            this.gasBrandName = gasBrandName;
        }

        public void setGasBrandType(Object gasBrandType) {
            this.gasBrandType = gasBrandType;
        }

        public void writeToParcel(Parcel dest, int flags) {
        }

        protected DataBean(Parcel in) {
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * getString returns the value under key as text, and for a nested object or array that
         * text is its JSON form, which Gson then parses. A missing key or a malformed string
         * raises JSONException, and the method returns null. Gson syntax errors are not caught and
         * propagate to the caller.
         */
        public static DataBean objectFromData(String str, String key) {
            try {
                return new Gson().fromJson(new JSONObject(str).getString(key),
                        DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Works like the single-object variant, but on JSONException it returns an empty ArrayList
         * instead of null.
         */
        public static List<DataBean> arrayDataBeanFromData(String str, String key) {
            try {
                return (List) new Gson().fromJson(new JSONObject(str).getString(key),
                        new TypeToken<ArrayList<DataBean>>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList();
            }
        }
    }

    public static OilBrandVo objectFromData(String str, String key) {
        try {
            // A missing key or malformed outer JSON leads to null.
            return new Gson().fromJson(new JSONObject(str).getString(key), OilBrandVo.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<OilBrandVo> arrayOilBrandVoFromData(String str, String key) {
        try {
            // The key's value must be a JSON array, and an empty ArrayList is returned on
            // JSONException.
            return (List) new Gson().fromJson(new JSONObject(str).getString(key),
                    new TypeToken<ArrayList<OilBrandVo>>() {
                    }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }
}
