/*
 * Carries an order with its ids and two nested Parcelable parts, the goods and the publishing
 * company. writeToParcel nests each part with writeParcelable, and the Parcel constructor reads
 * each part back with the class loader of its own class. That part's CREATOR then rebuilds it from
 * the same stream. Every level reads fields positionally, so the write order and read order of
 * each class must match field for field.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * An order of published goods, as taken or bid on by the driver. Parcelable, because it travels
 * as the extra "orderDetailVo".
 */
public class OrderDetailVo implements Parcelable {

    private String orderId;
    private String goodsId;
    /**
     * May be null; writeParcelable records a null marker and readParcelable then returns null.
     */
    private GoodsBean goods;
    private PublishCompanyBean publishCompany;

    public OrderDetailVo() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public PublishCompanyBean getPublishCompany() {
        return publishCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.goodsId);
        // The same flags are passed down so the nested parts are written under the same conditions
        // as this object.
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.publishCompany, flags);
    }

    protected OrderDetailVo(Parcel in) {
        this.orderId = in.readString();
        this.goodsId = in.readString();
        // The class loader lets the framework find GoodsBean's CREATOR by class name when reading
        // the nested part.
        this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
        this.publishCompany = in.readParcelable(PublishCompanyBean.class.getClassLoader());
    }

    public static final Creator<OrderDetailVo> CREATOR = new Creator<OrderDetailVo>() {
        @Override
        public OrderDetailVo createFromParcel(Parcel source) {
            return new OrderDetailVo(source);
        }

        @Override
        public OrderDetailVo[] newArray(int size) {
            return new OrderDetailVo[size];
        }
    };

    /**
     * The goods of the order: addresses, contacts, cargo, prices and the payment parts.
     */
    public static class GoodsBean implements Parcelable {

        /**
         * All descriptive fields are nullable strings, written and read with writeString and
         * readString.
         */
        private String businessType;
        private String deliveryUser;
        private String deliveryMobile;
        private String startAddress;
        private String startAddressDetail;
        private String receiptUser;
        private String receiptMobile;
        private String endAddress;
        private String endAddressDetail;
        private String goodsName;
        private String goodsUnit;
        private String cargo;
        /**
         * Price and the loading and unloading prices are text, while the payment parts below are
         * BigDecimal; mixing them requires parsing the text first.
         */
        private String price;
        private String loadingPrice;
        private String unloadingPrice;
        /**
         * A boxed Integer, so it can be null; writeInt would throw when unboxing a null value,
         * which is why it goes through writeValue.
         */
        private Integer cargoUnit;
        /**
         * BigDecimal keeps amounts exact. Parcel has no BigDecimal writer, so these fields travel
         * through writeSerializable.
         */
        private BigDecimal firstPayment;
        private BigDecimal arrivePayment;
        private BigDecimal receiptPayment;
        private BigDecimal oilPrice;
        private BigDecimal lngPrice;

        public GoodsBean() {
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getDeliveryUser() {
            return deliveryUser;
        }

        public String getDeliveryMobile() {
            return deliveryMobile;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getReceiptUser() {
            return receiptUser;
        }

        public String getReceiptMobile() {
            return receiptMobile;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getCargo() {
            return cargo;
        }

        public String getPrice() {
            return price;
        }

        public String getLoadingPrice() {
            return loadingPrice;
        }

        public String getUnloadingPrice() {
            return unloadingPrice;
        }

        public Integer getCargoUnit() {
            return cargoUnit;
        }

        public BigDecimal getFirstPayment() {
            return firstPayment;
        }

        public BigDecimal getArrivePayment() {
            return arrivePayment;
        }

        public BigDecimal getReceiptPayment() {
            return receiptPayment;
        }

        public BigDecimal getOilPrice() {
            return oilPrice;
        }

        public BigDecimal getLngPrice() {
            return lngPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: fifteen strings, then cargoUnit, then the five BigDecimal values. The
            // Parcel constructor must read them in exactly this sequence.
            dest.writeString(this.businessType);
            dest.writeString(this.deliveryUser);
            dest.writeString(this.deliveryMobile);
            dest.writeString(this.startAddress);
            dest.writeString(this.startAddressDetail);
            dest.writeString(this.receiptUser);
            dest.writeString(this.receiptMobile);
            dest.writeString(this.endAddress);
            dest.writeString(this.endAddressDetail);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsUnit);
            dest.writeString(this.cargo);
            dest.writeString(this.price);
            dest.writeString(this.loadingPrice);
            dest.writeString(this.unloadingPrice);
            // writeValue stores a type tag with the value, so null survives and comes back as
            // null.
            dest.writeValue(this.cargoUnit);
            // writeSerializable also accepts null, and readSerializable returns null for it.
            dest.writeSerializable(this.firstPayment);
            dest.writeSerializable(this.arrivePayment);
            dest.writeSerializable(this.receiptPayment);
            dest.writeSerializable(this.oilPrice);
            dest.writeSerializable(this.lngPrice);
        }

        protected GoodsBean(Parcel in) {
            this.businessType = in.readString();
            this.deliveryUser = in.readString();
            this.deliveryMobile = in.readString();
            this.startAddress = in.readString();
            this.startAddressDetail = in.readString();
            this.receiptUser = in.readString();
            this.receiptMobile = in.readString();
            this.endAddress = in.readString();
            this.endAddressDetail = in.readString();
            this.goodsName = in.readString();
            this.goodsUnit = in.readString();
            this.cargo = in.readString();
            this.price = in.readString();
            this.loadingPrice = in.readString();
            this.unloadingPrice = in.readString();
            // readValue returns Object, so a cast is needed; it yields null when null was written.
            this.cargoUnit = (Integer) in.readValue(Integer.class.getClassLoader());
            // Each BigDecimal is read back by Java serialization and cast; the order must follow
            // the writes.
            this.firstPayment = (BigDecimal) in.readSerializable();
            this.arrivePayment = (BigDecimal) in.readSerializable();
            this.receiptPayment = (BigDecimal) in.readSerializable();
            this.oilPrice = (BigDecimal) in.readSerializable();
            this.lngPrice = (BigDecimal) in.readSerializable();
        }

        /**
         * Used by readParcelable in OrderDetailVo to rebuild the goods part.
         */
        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel source) {
                return new GoodsBean(source);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };
    }

    /**
     * The company that published the goods; freightCycle is its payment period in days.
     */
    public static class PublishCompanyBean implements Parcelable {

        /**
         * A boxed Integer, so it can be null when no payment period is set.
         */
        private Integer freightCycle;

        public PublishCompanyBean() {
        }

        public Integer getFreightCycle() {
            return freightCycle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue rather than writeInt, so a null period does not throw and is restored as
            // null.
            dest.writeValue(this.freightCycle);
        }

        protected PublishCompanyBean(Parcel in) {
            this.freightCycle = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Used by readParcelable in OrderDetailVo to rebuild the company part.
         */
        public static final Creator<PublishCompanyBean> CREATOR = new Creator<PublishCompanyBean>() {
            @Override
            public PublishCompanyBean createFromParcel(Parcel source) {
                return new PublishCompanyBean(source);
            }

            @Override
            public PublishCompanyBean[] newArray(int size) {
                return new PublishCompanyBean[size];
            }
        };
    }
}
