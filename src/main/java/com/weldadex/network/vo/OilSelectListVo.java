/*
 * Models a response of code, msg and a list of DataBean entries, each carrying names, logo
 * strings, address coordinates, region codes, distance and price fields; Gson fills both classes
 * through the static factories. Both classes also implement Parcelable so instances can travel
 * inside an Android Bundle or Intent. writeToParcel writes fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR is the entry point
 * Android calls to rebuild an instance, and the outer class hands its list to DataBean's writer
 * and CREATOR.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilSelectListVo implements Parcelable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public static List<OilSelectListVo> arrayOilSelectListVoFromData(String str) {
        // The TypeToken subclass keeps the generic element type at runtime so Gson builds
        // OilSelectListVo items instead of maps.
        Type listType = new TypeToken<ArrayList<OilSelectListVo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static OilSelectListVo objectFromData(String str) {

        return new Gson().fromJson(str, OilSelectListVo.class);
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    /**
     * Unwraps key first and returns null when str is not a JSON object or lacks key; Gson syntax
     * errors are not caught.
     */
    public static OilSelectListVo objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), OilSelectListVo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new empty list on JSONException instead of null.
     */
    public static List<OilSelectListVo> arrayOilSelectListVoFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<OilSelectListVo>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (code, then msg, then data) must match the reads in the Parcel
        // constructor exactly; a parcel has no field names, so swapping two lines would shift
        // every later value.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // Each entry is written by DataBean.writeToParcel without a class name, which is why the
        // reader needs DataBean.CREATOR; a null list is written as length -1 and read back as
        // null.
        dest.writeTypedList(this.data);
    }

    /**
     * Called by CREATOR. Because this is the only constructor, Gson cannot call a no-argument
     * constructor and allocates instances without running any constructor.
     */
    protected OilSelectListVo(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // Rebuilds each element through DataBean.CREATOR into a new ArrayList.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so the
     * name must stay; newArray backs creation of typed arrays.
     */
    public static final Parcelable.Creator<OilSelectListVo> CREATOR = new Parcelable.Creator<OilSelectListVo>() {
        @Override
        public OilSelectListVo createFromParcel(Parcel source) {
            return new OilSelectListVo(source);
        }

        @Override
        public OilSelectListVo[] newArray(int size) {
            return new OilSelectListVo[size];
        }
    };

    /**
     * One entry of data, filled by Gson from JSON and carried between Android components as a
     * Parcelable.
     */
    public static class DataBean implements Parcelable {

        // platformPrice, seq and status are not written to the parcel
        private Object platformPrice;
        private int provinceCode;
        private int cityCode;
        private int countyCode;
        private String gasLogoSmall;
        private String gasLogoBig;
        private String gasAddress;
        private double gasAddressLongitude;
        private double gasAddressLatitude;
        private int gasType;
        private double distance;
        /**
         * Prices arrive as strings while discountAmount and distance are doubles, so these must be
         * parsed before any arithmetic; Gson keeps a JSON number here as its literal text.
         */
        private String priceGun;
        private String priceYfq;
        private String priceOfficial;
        private double discountAmount;
        private String id;
        private String gasId;
        private String gasName;
        private int oilType;
        private String oilName;
        private String oilNo;
        /**
         * Gson matches the JSON key isInvoice to this field by its name; the getter is
         * isIsInvoice, following the bean pattern for booleans.
         */
        private boolean isInvoice;
        /**
         * These Object fields take whatever JSON type arrives: null, a String, a Double for
         * numbers or a map for objects.
         */
        private Object seq;
        private Object status;

        public static List<DataBean> arrayDataBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getCityCode() {
            return cityCode;
        }

        public int getCountyCode() {
            return countyCode;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getDistance() {
            return distance;
        }

        public String getGasAddress() {
            return gasAddress;
        }

        public double getGasAddressLatitude() {
            return gasAddressLatitude;
        }

        public double getGasAddressLongitude() {
            return gasAddressLongitude;
        }

        public String getGasId() {
            return gasId;
        }

        public String getGasLogoBig() {
            return gasLogoBig;
        }

        public String getGasLogoSmall() {
            return gasLogoSmall;
        }

        public String getGasName() {
            return gasName;
        }

        public int getGasType() {
            return gasType;
        }

        public String getId() {
            return id;
        }

        public String getOilName() {
            return oilName;
        }

        public String getOilNo() {
            return oilNo;
        }

        public int getOilType() {
            return oilType;
        }

        public Object getPlatformPrice() {
            return platformPrice;
        }

        public String getPriceGun() {
            return priceGun;
        }

        public String getPriceOfficial() {
            return priceOfficial;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public Object getSeq() {
            return seq;
        }

        public Object getStatus() {
            return status;
        }

        public boolean isIsInvoice() {
            return isInvoice;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public void setCountyCode(int countyCode) {
            this.countyCode = countyCode;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setGasAddress(String gasAddress) {
            this.gasAddress = gasAddress;
        }

        public void setGasAddressLatitude(double gasAddressLatitude) {
            this.gasAddressLatitude = gasAddressLatitude;
        }

        public void setGasAddressLongitude(double gasAddressLongitude) {
            this.gasAddressLongitude = gasAddressLongitude;
        }

        public void setGasId(String gasId) {
            this.gasId = gasId;
        }

        public void setGasLogoBig(String gasLogoBig) {
            this.gasLogoBig = gasLogoBig;
        }

        public void setGasLogoSmall(String gasLogoSmall) {
            this.gasLogoSmall = gasLogoSmall;
        }

        public void setGasName(String gasName) {
            this.gasName = gasName;
        }

        public void setGasType(int gasType) {
            this.gasType = gasType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsInvoice(boolean isInvoice) {
            this.isInvoice = isInvoice;
        }

        public void setOilName(String oilName) {
            this.oilName = oilName;
        }

        public void setOilNo(String oilNo) {
            this.oilNo = oilNo;
        }

        public void setOilType(int oilType) {
            this.oilType = oilType;
        }

        public void setPlatformPrice(Object platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setPriceGun(String priceGun) {
            this.priceGun = priceGun;
        }

        public void setPriceOfficial(String priceOfficial) {
            this.priceOfficial = priceOfficial;
        }

        public void setPriceYfq(String priceYfq) {
            this.priceYfq = priceYfq;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        /**
         * Returns null on JSONException, for example when str is not a JSON object or key is
         * missing.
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
         * Returns an empty list on JSONException; Gson throws if the value under key is not an
         * array.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes is the wire format. The Parcel constructor must read the same 21
            // values in the same order and with the same types; reading gasType with readDouble,
            // for example, would misalign everything after it.
            dest.writeString(this.id);
            dest.writeString(this.gasId);
            dest.writeString(this.gasName);
            dest.writeInt(this.provinceCode);
            dest.writeInt(this.cityCode);
            dest.writeInt(this.countyCode);
            dest.writeString(this.gasLogoSmall);
            dest.writeString(this.gasLogoBig);
            dest.writeString(this.gasAddress);
            dest.writeDouble(this.gasAddressLongitude);
            dest.writeDouble(this.gasAddressLatitude);
            dest.writeInt(this.gasType);
            // The boolean is stored as a byte, 1 for true and 0 for false, and the reader turns
            // any non-zero byte back into true.
            dest.writeByte(this.isInvoice ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.distance);
            dest.writeString(this.priceGun);
            dest.writeString(this.priceYfq);
            dest.writeString(this.priceOfficial);
            dest.writeDouble(this.discountAmount);
            dest.writeInt(this.oilType);
            dest.writeString(this.oilName);
            dest.writeString(this.oilNo);
        }

        /**
         * Reads in the exact order writeToParcel wrote. platformPrice, seq and status are not
         * read, so they stay null in a rebuilt entry.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.gasId = in.readString();
            this.gasName = in.readString();
            this.provinceCode = in.readInt();
            this.cityCode = in.readInt();
            this.countyCode = in.readInt();
            this.gasLogoSmall = in.readString();
            this.gasLogoBig = in.readString();
            this.gasAddress = in.readString();
            this.gasAddressLongitude = in.readDouble();
            this.gasAddressLatitude = in.readDouble();
            this.gasType = in.readInt();
            this.isInvoice = in.readByte() != 0;
            this.distance = in.readDouble();
            this.priceGun = in.readString();
            this.priceYfq = in.readString();
            this.priceOfficial = in.readString();
            this.discountAmount = in.readDouble();
            this.oilType = in.readInt();
            this.oilName = in.readString();
            this.oilNo = in.readString();
        }

        /**
         * Android requires this exact name, and the outer class passes it to createTypedArrayList
         * to rebuild the list.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
