/*
 * Holds one page of goods listings as plain data and moves it between Android components through
 * Parcel. GoodVo carries four paging integers and a list of ListBean, and each ListBean bundles a
 * GoodsBean, an OrderStatusBean and a GoodsOfferDetailBean, any of which may be null. Writing runs
 * top down: GoodVo.writeToParcel writes its ints and then the list, the list writes each ListBean,
 * and each ListBean writes its three nested beans. Reading follows the same path through each
 * type's CREATOR and protected Parcel constructor, which must read values in exactly the order
 * they were written. None of the types checks or derives values; setters store and getters return
 * fields as given.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer container for one page of results; it is Parcelable so a whole page can be put into an
 * Intent or Bundle and rebuilt on the other side through CREATOR.
 */
public class GoodVo implements Parcelable {

    /**
     * The four paging counters are plain ints. Nothing here checks them or ties them to the size
     * of list, so a page can report a total that differs from list.size(). An unset counter is 0,
     * never null.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    private int pages;

    /**
     * Entries of the page. The field stays null for an object made with the no-arg constructor
     * until setList is called, but it is always non-null after unparcelling, because the Parcel
     * constructor creates a fresh ArrayList.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing items through it
     * changes this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here, and a null argument is stored as null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Empty constructor for building an instance field by field; all counters start at 0 and list
     * at null.
     */
    public GoodVo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no CONTENTS_FILE_DESCRIPTOR bit is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The write order here is the wire format: four ints, then the list. The Parcel constructor
     * below must read in this same order. For example, with pageNo 2 and pageSize 20 written in
     * that order, swapping the two reads would give pageNo 20 and pageSize 2.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        // writeList writes the element count and then each element through writeValue; since
        // ListBean is Parcelable, each one is written with its class name followed by its own
        // writeToParcel output.
        dest.writeList(this.list);
    }

    /**
     * Rebuilds a page from a Parcel produced by writeToParcel; it is called only through
     * CREATOR.createFromParcel and relies on the read position being at the start of this object's
     * data.
     */
    protected GoodVo(Parcel in) {
        this.total = in.readInt();
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        // A new ArrayList is created first because readList adds into an existing list rather than
        // returning one, so the field is never null after reading.
        this.list = new ArrayList<ListBean>();
        // The ListBean class loader is passed so the Parcel can find the class named in each
        // element's header and use its CREATOR; the loader of the element class is needed when the
        // default loader cannot see app classes.
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Parcel looks up a public static field with exactly this name when it rebuilds a GoodVo, for
     * example from a Bundle or through readParcelable; renaming or removing it breaks reading.
     */
    public static final Parcelable.Creator<GoodVo> CREATOR = new Parcelable.Creator<GoodVo>() {
        @Override
        public GoodVo createFromParcel(Parcel source) {
            return new GoodVo(source);
        }

        @Override
        public GoodVo[] newArray(int size) {
            // Used when a typed array of GoodVo is read from a Parcel; it only allocates the array
            // and leaves every slot null for the Parcel to fill.
            return new GoodVo[size];
        }
    };

    /**
     * One entry of the page, grouping the goods record, its order status and the offer detail.
     * Each part is written and read as a nested Parcelable, so any of the three can be absent.
     */
    public static class ListBean implements Parcelable {

        /**
         * All three references may be null; getters return them unchanged, so callers must check
         * before dereferencing.
         */
        private GoodsBean goods;
        private OrderStatusBean orderStatus;
        private GoodsOfferDetailBean goodsOfferDetail;

        public GoodsBean getGoods() {
            return goods;
        }

        public GoodsOfferDetailBean getGoodsOfferDetail() {
            return goodsOfferDetail;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setGoodsOfferDetail(GoodsOfferDetailBean goodsOfferDetail) {
            this.goodsOfferDetail = goodsOfferDetail;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Returns 0; none of the three nested beans carries file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three nested beans in a fixed order: goods, orderStatus, goodsOfferDetail.
         * The constructor reads them back in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable writes the class name and then the bean's own data, or a null marker
            // when the field is null. The flags value is passed on unchanged so nested beans see
            // the same write context as the entry.
            dest.writeParcelable(this.goods, flags);
            dest.writeParcelable(this.orderStatus, flags);
            dest.writeParcelable(this.goodsOfferDetail, flags);
        }

        /**
         * Empty constructor; all three parts start as null.
         */
        public ListBean() {
        }

        /**
         * Reads the three beans in write order. Each readParcelable returns null when a null
         * marker was written, so an entry without an offer detail comes back with goodsOfferDetail
         * null.
         */
        protected ListBean(Parcel in) {
            // Each read is given the loader of the expected bean class so the class name stored by
            // writeParcelable can be resolved to that bean's CREATOR.
            this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
            this.orderStatus = in.readParcelable(OrderStatusBean.class.getClassLoader());
            this.goodsOfferDetail = in.readParcelable(GoodsOfferDetailBean.class.getClassLoader());
        }

        /**
         * Required by Parcel to rebuild ListBean entries, including when GoodVo.readList meets
         * them inside the list.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Flat record of one goods listing: parties, start and end addresses with region codes and
         * coordinates, cargo, vehicle, prices, payment splits and bidding flags. It uses four
         * kinds of field (String, BigDecimal, boxed Integer and primitives), and each kind goes
         * through a different Parcel call in writeToParcel.
         */
        public static class GoodsBean implements Parcelable {

              /**
               * Most values are kept as strings, including quantities and prices such as amount,
               * price, goodsUnitPrice, loadingPrice and unloadingPrice, so any arithmetic on them
               * needs a parse by the caller. writeString and readString carry null unchanged.
               */
              private String goodsId;
            private String ownerId;
            private String deliveryUser;
            private String deliveryMobile;
            private String startAddress;
            private String startCityName;
            private String startAddressDetail;
            private String startProvinceCode;
            private String startCityCode;
            private String startCountyCode;
            private String endAddress;
            private String endCityName;
            private String endAddressDetail;
            private String endProvinceCode;
            private String endCityCode;
            private String endCountyCode;
            private String createTime;
            private String updateTime;
            private String operatorId;
            private String receiptUser;
            private String receiptMobile;
            private String receiptCompanyName;
            private String goodsName;
            private String amount;
            private String cargo;
            private String goodsUnitPrice;
            private String goodsUnit;
            private String vehicleType;
            private String price;
            /**
             * sumprice is a BigDecimal, unlike the string price fields, and is sent with
             * writeSerializable so both its value and its scale survive.
             */
            private BigDecimal sumprice;
            private String transportRule;
            private BigDecimal conversionRate;
            private BigDecimal estimateLoadTonnage;
            private BigDecimal conversionAmount;
            private String loadingPrice;
            private String unloadingPrice;
            private String remark;
            private String publishTime;
            private String status;
            /**
             * cargoUnit is a boxed Integer so "not given" (null) stays apart from 0; it goes
             * through writeValue and readValue, which keep null.
             */
            private Integer cargoUnit;
            private String ownerName;
            private String ownerCompanyName;
            private String businessType;
            private String startCredentialNo;
            /**
             * insurance is also a boxed Integer and may be null; unboxing it into an int without a
             * check throws a NullPointerException.
             */
            private Integer insurance;
            private BigDecimal freightLimitPerKilometer;
            private BigDecimal mileage;
            private Integer sysSource;
            /**
             * Coordinates are held as strings, not numbers, so the exact text given is kept and
             * must be parsed before any distance or map use.
             */
            private String startAddressLongitude;
            private String startAddressLatitude;
            private String endAddressLongitude;
            private String endAddressLatitude;
            private String mapStartAddress;
            private String mapEndAddress;
            private Integer shortTransportPhotoType;
            /**
             * biddingFlag is boxed and may be null, while biddingGoodsStatus on the next line is a
             * primitive int that defaults to 0 and can never be null.
             */
            private Integer  biddingFlag;
            private int biddingGoodsStatus;
            private String cargoName;
            private String vehicleTypeName;
            private String vehicleLengthName;
            private String loadTimeStart;
            private String loadTimeEnd;
            /**
             * priceCap is a primitive double: it defaults to 0.0, cannot be null, and is sent with
             * writeDouble. A decimal such as 0.1 is held as the nearest binary double, unlike the
             * BigDecimal amounts, which keep exact decimal digits.
             */
            private double priceCap;

            /**
             * Returns 0.0 when no cap was set, since a primitive has no null state.
             */
            public double getPriceCap() {
                return priceCap;
            }

            public void setPriceCap(double priceCap) {
                this.priceCap = priceCap;
            }

            /**
             * The six payment amounts are BigDecimal and may be null. They are declared after the
             * accessors above and are also written last, after priceCap.
             */
            private BigDecimal firstPayment;
            private BigDecimal arrivePayment;
            private BigDecimal  receiptPayment;
            private BigDecimal taxFirstPayment;
            private BigDecimal taxArrivePayment;
            private BigDecimal taxReceiptPayment;

            /**
             * Returns 0 when never set, both before and after a round trip through a Parcel.
             */
            public int getBiddingGoodsStatus() {
                return biddingGoodsStatus;
            }

            public void setBiddingGoodsStatus(int biddingGoodsStatus) {
                this.biddingGoodsStatus = biddingGoodsStatus;
            }

            /**
             * 品名
             * @return
             */
            public String getCargoName() {
                return cargoName;
            }

            /**
             * 品名
             * @param cargoName
             */
            public void setCargoName(String cargoName) {
                this.cargoName = cargoName;
            }

            /**
             * 车型名称
             * @return
             */
            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            /**
             * 车型名称
             * @param vehicleTypeName
             */
            public void setVehicleTypeName(String vehicleTypeName) {
                this.vehicleTypeName = vehicleTypeName;
            }

            /**
             * 车长名称
             * @return
             */
            public String getVehicleLengthName() {
                return vehicleLengthName;
            }

            /**
             * 车长名称
             * @param vehicleLengthName
             */
            public void setVehicleLengthName(String vehicleLengthName) {
                this.vehicleLengthName = vehicleLengthName;
            }

            /**
             * 装货开始时间
             * @return
             */
            public String getLoadTimeStart() {
                return loadTimeStart;
            }

            /**
             * 装货开始时间
             * @param loadTimeStart
             */
            public void setLoadTimeStart(String loadTimeStart) {
                this.loadTimeStart = loadTimeStart;
            }

            /**
             * 装货结束时间
             * @return
             */
            public String getLoadTimeEnd() {
                return loadTimeEnd;
            }

            /**
             * 装货结束时间
             * @param loadTimeEnd
             */
            public void setLoadTimeEnd(String loadTimeEnd) {
                this.loadTimeEnd = loadTimeEnd;
            }

            /**
             * May return null; callers that compare with an int literal through unboxing must
             * check for null first.
             */
            public Integer getBiddingFlag() {
                return biddingFlag;
            }

            public void setBiddingFlag(Integer biddingFlag) {
                this.biddingFlag = biddingFlag;
            }

            /**
             * May return null, as with the other boxed Integer fields.
             */
            public Integer getShortTransportPhotoType() {
                return shortTransportPhotoType;
            }

            public void setShortTransportPhotoType(Integer shortTransportPhotoType) {
                this.shortTransportPhotoType = shortTransportPhotoType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public String getDeliveryUser() {
                return deliveryUser;
            }

            public void setDeliveryUser(String deliveryUser) {
                this.deliveryUser = deliveryUser;
            }

            public String getDeliveryMobile() {
                return deliveryMobile;
            }

            public void setDeliveryMobile(String deliveryMobile) {
                this.deliveryMobile = deliveryMobile;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getStartAddressDetail() {
                return startAddressDetail;
            }

            public void setStartAddressDetail(String startAddressDetail) {
                this.startAddressDetail = startAddressDetail;
            }

            public String getStartProvinceCode() {
                return startProvinceCode;
            }

            public void setStartProvinceCode(String startProvinceCode) {
                this.startProvinceCode = startProvinceCode;
            }

            public String getStartCityCode() {
                return startCityCode;
            }

            public void setStartCityCode(String startCityCode) {
                this.startCityCode = startCityCode;
            }

            public String getStartCountyCode() {
                return startCountyCode;
            }

            public void setStartCountyCode(String startCountyCode) {
                this.startCountyCode = startCountyCode;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }

            public String getEndAddressDetail() {
                return endAddressDetail;
            }

            public void setEndAddressDetail(String endAddressDetail) {
                this.endAddressDetail = endAddressDetail;
            }

            public String getEndProvinceCode() {
                return endProvinceCode;
            }

            public void setEndProvinceCode(String endProvinceCode) {
                this.endProvinceCode = endProvinceCode;
            }

            public String getEndCityCode() {
                return endCityCode;
            }

            public void setEndCityCode(String endCityCode) {
                this.endCityCode = endCityCode;
            }

            public String getEndCountyCode() {
                return endCountyCode;
            }

            public void setEndCountyCode(String endCountyCode) {
                this.endCountyCode = endCountyCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public String getReceiptUser() {
                return receiptUser;
            }

            public void setReceiptUser(String receiptUser) {
                this.receiptUser = receiptUser;
            }

            public String getReceiptMobile() {
                return receiptMobile;
            }

            public void setReceiptMobile(String receiptMobile) {
                this.receiptMobile = receiptMobile;
            }

            public String getReceiptCompanyName() {
                return receiptCompanyName;
            }

            public void setReceiptCompanyName(String receiptCompanyName) {
                this.receiptCompanyName = receiptCompanyName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Returns the raw text; the value may be null or not numeric.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCargo() {
                return cargo;
            }

            public void setCargo(String cargo) {
                this.cargo = cargo;
            }

            public String getGoodsUnitPrice() {
                return goodsUnitPrice;
            }

            public void setGoodsUnitPrice(String goodsUnitPrice) {
                this.goodsUnitPrice = goodsUnitPrice;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * May return null; BigDecimal arithmetic such as add() on a null result throws.
             */
            public BigDecimal getSumprice() {
                return sumprice;
            }

            public void setSumprice(BigDecimal sumprice) {
                this.sumprice = sumprice;
            }

            public String getTransportRule() {
                return transportRule;
            }

            public void setTransportRule(String transportRule) {
                this.transportRule = transportRule;
            }

            /**
             * The conversion values are BigDecimal and may be null; like the other BigDecimal
             * fields they keep their scale through the Parcel.
             */
            public BigDecimal getConversionRate() {
                return conversionRate;
            }

            /**
             * estimateLoadTonnage is read back from the Parcel like the other BigDecimal fields
             * and is null when it was null on the writing side.
             */
            public BigDecimal getEstimateLoadTonnage() {
                return estimateLoadTonnage;
            }

            public void setConversionRate(BigDecimal conversionRate) {
                this.conversionRate = conversionRate;
            }

            public BigDecimal getConversionAmount() {
                return conversionAmount;
            }

            public void setConversionAmount(BigDecimal conversionAmount) {
                this.conversionAmount = conversionAmount;
            }

            public String getLoadingPrice() {
                return loadingPrice;
            }

            public void setLoadingPrice(String loadingPrice) {
                this.loadingPrice = loadingPrice;
            }

            public String getUnloadingPrice() {
                return unloadingPrice;
            }

            public void setUnloadingPrice(String unloadingPrice) {
                this.unloadingPrice = unloadingPrice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the boxed value, null if it was never set or was null when written.
             */
            public Integer getCargoUnit() {
                return cargoUnit;
            }

            public void setCargoUnit(Integer cargoUnit) {
                this.cargoUnit = cargoUnit;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getOwnerCompanyName() {
                return ownerCompanyName;
            }

            public void setOwnerCompanyName(String ownerCompanyName) {
                this.ownerCompanyName = ownerCompanyName;
            }

            /**
             * The payment getters return the stored BigDecimal, or null when absent; nothing here
             * checks that the parts add up to sumprice or to any other total.
             */
            public BigDecimal getFirstPayment() {
                return firstPayment;
            }

            public void setFirstPayment(BigDecimal firstPayment) {
                this.firstPayment = firstPayment;
            }

            public BigDecimal getArrivePayment() {
                return arrivePayment;
            }

            public void setArrivePayment(BigDecimal arrivePayment) {
                this.arrivePayment = arrivePayment;
            }

            public BigDecimal getReceiptPayment() {
                return receiptPayment;
            }

            public void setReceiptPayment(BigDecimal receiptPayment) {
                this.receiptPayment = receiptPayment;
            }

            public BigDecimal getTaxFirstPayment() {
                return taxFirstPayment;
            }

            public void setTaxFirstPayment(BigDecimal taxFirstPayment) {
                this.taxFirstPayment = taxFirstPayment;
            }

            public BigDecimal getTaxArrivePayment() {
                return taxArrivePayment;
            }

            public void setTaxArrivePayment(BigDecimal taxArrivePayment) {
                this.taxArrivePayment = taxArrivePayment;
            }

            public BigDecimal getTaxReceiptPayment() {
                return taxReceiptPayment;
            }

            public void setTaxReceiptPayment(BigDecimal taxReceiptPayment) {
                this.taxReceiptPayment = taxReceiptPayment;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getStartCredentialNo() {
                return startCredentialNo;
            }

            public void setStartCredentialNo(String startCredentialNo) {
                this.startCredentialNo = startCredentialNo;
            }

            public Integer getInsurance() {
                return insurance;
            }

            public void setInsurance(Integer insurance) {
                this.insurance = insurance;
            }

            /**
             * May be null; kept exact as a BigDecimal, so 1.50 stays 1.50 after a round trip
             * instead of becoming 1.5.
             */
            public BigDecimal getFreightLimitPerKilometer() {
                return freightLimitPerKilometer;
            }

            public void setFreightLimitPerKilometer(BigDecimal freightLimitPerKilometer) {
                this.freightLimitPerKilometer = freightLimitPerKilometer;
            }

            public BigDecimal getMileage() {
                return mileage;
            }

            public void setMileage(BigDecimal mileage) {
                this.mileage = mileage;
            }

            /**
             * Boxed Integer, may be null.
             */
            public Integer getSysSource() {
                return sysSource;
            }

            public void setSysSource(Integer sysSource) {
                this.sysSource = sysSource;
            }

            /**
             * The coordinate getters return the raw strings as stored; they are not checked for
             * numeric form or range.
             */
            public String getStartAddressLongitude() {
                return startAddressLongitude;
            }

            public void setStartAddressLongitude(String startAddressLongitude) {
                this.startAddressLongitude = startAddressLongitude;
            }

            public String getStartAddressLatitude() {
                return startAddressLatitude;
            }

            public void setStartAddressLatitude(String startAddressLatitude) {
                this.startAddressLatitude = startAddressLatitude;
            }

            public String getEndAddressLongitude() {
                return endAddressLongitude;
            }

            public void setEndAddressLongitude(String endAddressLongitude) {
                this.endAddressLongitude = endAddressLongitude;
            }

            public String getEndAddressLatitude() {
                return endAddressLatitude;
            }

            public void setEndAddressLatitude(String endAddressLatitude) {
                this.endAddressLatitude = endAddressLatitude;
            }

            public String getMapStartAddress() {
                return mapStartAddress;
            }

            public void setMapStartAddress(String mapStartAddress) {
                this.mapStartAddress = mapStartAddress;
            }

            public String getMapEndAddress() {
                return mapEndAddress;
            }

            public void setMapEndAddress(String mapEndAddress) {
                this.mapEndAddress = mapEndAddress;
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write sequence is a fixed contract with the Parcel constructor below: every
             * value must be read with the matching call, in the same position. Adding a field
             * means adding one write here and one read at the same spot there; otherwise every
             * later read takes the wrong bytes, for example a string read where an int was
             * written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goodsId);
                dest.writeString(this.ownerId);
                dest.writeString(this.deliveryUser);
                dest.writeString(this.deliveryMobile);
                dest.writeString(this.startAddress);
                dest.writeString(this.startCityName);
                dest.writeString(this.startAddressDetail);
                dest.writeString(this.startProvinceCode);
                dest.writeString(this.startCityCode);
                dest.writeString(this.startCountyCode);
                dest.writeString(this.endAddress);
                dest.writeString(this.endCityName);
                dest.writeString(this.endAddressDetail);
                dest.writeString(this.endProvinceCode);
                dest.writeString(this.endCityCode);
                dest.writeString(this.endCountyCode);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeString(this.operatorId);
                dest.writeString(this.receiptUser);
                dest.writeString(this.receiptMobile);
                dest.writeString(this.receiptCompanyName);
                dest.writeString(this.goodsName);
                dest.writeString(this.amount);
                dest.writeString(this.cargo);
                dest.writeString(this.goodsUnitPrice);
                dest.writeString(this.goodsUnit);
                dest.writeString(this.vehicleType);
                dest.writeString(this.price);
                // writeSerializable uses Java serialization for BigDecimal, which keeps the
                // unscaled value and the scale and writes a null marker for null; it is larger and
                // slower than the primitive writes.
                dest.writeSerializable(this.sumprice);
                dest.writeString(this.transportRule);
                dest.writeSerializable(this.conversionRate);
                dest.writeSerializable(this.estimateLoadTonnage);
                dest.writeSerializable(this.conversionAmount);
                dest.writeString(this.loadingPrice);
                dest.writeString(this.unloadingPrice);
                dest.writeString(this.remark);
                dest.writeString(this.publishTime);
                dest.writeString(this.status);
                // writeValue first writes a type tag and then the int, or a null tag, so a null
                // Integer comes back as null instead of failing or turning into 0.
                dest.writeValue(this.cargoUnit);
                dest.writeString(this.ownerName);
                dest.writeString(this.ownerCompanyName);
                dest.writeString(this.businessType);
                dest.writeString(this.startCredentialNo);
                // insurance and sysSource below use the same tagged writeValue form, so their
                // nulls survive.
                dest.writeValue(this.insurance);
                dest.writeSerializable(this.freightLimitPerKilometer);
                dest.writeSerializable(this.mileage);
                dest.writeValue(this.sysSource);
                dest.writeString(this.startAddressLongitude);
                dest.writeString(this.startAddressLatitude);
                dest.writeString(this.endAddressLongitude);
                dest.writeString(this.endAddressLatitude);
                dest.writeString(this.mapStartAddress);
                dest.writeString(this.mapEndAddress);
                // Both boxed fields use writeValue; the next line uses writeInt because
                // biddingGoodsStatus is primitive and needs no null tag.
                dest.writeValue(this.shortTransportPhotoType);
                dest.writeValue(this.biddingFlag);
                dest.writeInt(this.biddingGoodsStatus);
                dest.writeString(this.cargoName);
                dest.writeString(this.vehicleTypeName);
                dest.writeString(this.vehicleLengthName);
                dest.writeString(this.loadTimeStart);
                dest.writeString(this.loadTimeEnd);
                // The double is written raw with no tag; readDouble at the matching position
                // restores the same bit pattern.
                dest.writeDouble(this.priceCap);
                // The six payment fields close the record, so they must stay the last six reads in
                // the constructor.
                dest.writeSerializable(this.firstPayment);
                dest.writeSerializable(this.arrivePayment);
                dest.writeSerializable(this.receiptPayment);
                dest.writeSerializable(this.taxFirstPayment);
                dest.writeSerializable(this.taxArrivePayment);
                dest.writeSerializable(this.taxReceiptPayment);
            }

            /**
             * Empty constructor; strings, BigDecimals and boxed Integers start as null,
             * biddingGoodsStatus as 0 and priceCap as 0.0.
             */
            public GoodsBean() {
            }

            /**
             * Mirrors writeToParcel value by value. Only CREATOR calls it, with the Parcel
             * positioned at this bean's data just after the class name that writeParcelable wrote.
             */
            protected GoodsBean(Parcel in) {
                this.goodsId = in.readString();
                this.ownerId = in.readString();
                this.deliveryUser = in.readString();
                this.deliveryMobile = in.readString();
                this.startAddress = in.readString();
                this.startCityName = in.readString();
                this.startAddressDetail = in.readString();
                this.startProvinceCode = in.readString();
                this.startCityCode = in.readString();
                this.startCountyCode = in.readString();
                this.endAddress = in.readString();
                this.endCityName = in.readString();
                this.endAddressDetail = in.readString();
                this.endProvinceCode = in.readString();
                this.endCityCode = in.readString();
                this.endCountyCode = in.readString();
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.operatorId = in.readString();
                this.receiptUser = in.readString();
                this.receiptMobile = in.readString();
                this.receiptCompanyName = in.readString();
                this.goodsName = in.readString();
                this.amount = in.readString();
                this.cargo = in.readString();
                this.goodsUnitPrice = in.readString();
                this.goodsUnit = in.readString();
                this.vehicleType = in.readString();
                this.price = in.readString();
                // readSerializable returns Object, so a cast is needed; a null marker gives null,
                // and the cast of null does not throw.
                this.sumprice = (BigDecimal) in.readSerializable();
                this.transportRule = in.readString();
                this.conversionRate = (BigDecimal) in.readSerializable();
                this.estimateLoadTonnage = (BigDecimal) in.readSerializable();
                this.conversionAmount = (BigDecimal) in.readSerializable();
                this.loadingPrice = in.readString();
                this.unloadingPrice = in.readString();
                this.remark = in.readString();
                this.publishTime = in.readString();
                this.status = in.readString();
                // readValue needs a class loader in its signature, but a value tagged as an
                // Integer is decoded directly, and a null tag gives null.
                this.cargoUnit = (Integer) in.readValue(Integer.class.getClassLoader());
                this.ownerName = in.readString();
                this.ownerCompanyName = in.readString();
                this.businessType = in.readString();
                this.startCredentialNo = in.readString();
                this.insurance = (Integer) in.readValue(Integer.class.getClassLoader());
                this.freightLimitPerKilometer = (BigDecimal) in.readSerializable();
                this.mileage = (BigDecimal) in.readSerializable();
                this.sysSource = (Integer) in.readValue(Integer.class.getClassLoader());
                this.startAddressLongitude = in.readString();
                this.startAddressLatitude = in.readString();
                this.endAddressLongitude = in.readString();
                this.endAddressLatitude = in.readString();
                this.mapStartAddress = in.readString();
                this.mapEndAddress = in.readString();
                this.shortTransportPhotoType = (Integer) in.readValue(Integer.class.getClassLoader());
                this.biddingFlag = (Integer) in.readValue(Integer.class.getClassLoader());
                // Plain readInt matches the writeInt for the primitive field; using readValue here
                // would misread, because writeInt wrote no type tag.
                this.biddingGoodsStatus = in.readInt();
                this.cargoName = in.readString();
                this.vehicleTypeName = in.readString();
                this.vehicleLengthName = in.readString();
                this.loadTimeStart = in.readString();
                this.loadTimeEnd = in.readString();
                // Reads the raw double at the same position where writeDouble put it, between
                // loadTimeEnd and firstPayment.
                this.priceCap = in.readDouble();
                // The last six reads are the payment BigDecimals, in the same order as the last
                // six writes.
                this.firstPayment = (BigDecimal) in.readSerializable();
                this.arrivePayment = (BigDecimal) in.readSerializable();
                this.receiptPayment = (BigDecimal) in.readSerializable();
                this.taxFirstPayment = (BigDecimal) in.readSerializable();
                this.taxArrivePayment = (BigDecimal) in.readSerializable();
                this.taxReceiptPayment = (BigDecimal) in.readSerializable();
            }

            /**
             * Creator is used without the Parcelable prefix because the nested interface is
             * inherited by any class that implements Parcelable; it is the same type as in the
             * other CREATOR fields.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel source) {
                    return new GoodsBean(source);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    // Allocates an empty typed array for Parcel array reads; the slots stay null
                    // until filled.
                    return new GoodsBean[size];
                }
            };
        }

        /**
         * Small order status pair: an order id string that may be null and a primitive status that
         * defaults to 0.
         */
        public static class OrderStatusBean implements Parcelable {

            private String orderId;
            /**
             * Primitive int, so a missing status and a status of 0 look the same to callers.
             */
            private int status;

            public String getOrderId() {
                return orderId;
            }

            public int getStatus() {
                return status;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns 0; no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes orderId and then status; the constructor must read a string and then an int
             * in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.orderId);
                dest.writeInt(this.status);
            }

            /**
             * Empty constructor; orderId is null and status 0.
             */
            public OrderStatusBean() {
            }

            /**
             * Reads in write order; readString gives null when writeString was given null.
             */
            protected OrderStatusBean(Parcel in) {
                this.orderId = in.readString();
                this.status = in.readInt();
            }

            /**
             * Required by ListBean's readParcelable to rebuild the status part of an entry.
             */
            public static final Parcelable.Creator<OrderStatusBean> CREATOR = new Parcelable.Creator<OrderStatusBean>() {
                @Override
                public OrderStatusBean createFromParcel(Parcel source) {
                    return new OrderStatusBean(source);
                }

                @Override
                public OrderStatusBean[] newArray(int size) {
                    return new OrderStatusBean[size];
                }
            };
        }

        /**
         * One offer made on a goods listing: ids linking it to the goods, order, truck, trailer
         * and driver, the offered price split into payment parts, audit fields and two int flags.
         */
        public static class GoodsOfferDetailBean implements Parcelable {

            private String id;
            private String goodsId;
            private String orderId;
            private String truckId;
            private String truckNo;
            private String driverId;
            /**
             * The offer price and its three payment parts are strings, unlike the BigDecimal
             * payment fields in GoodsBean, so comparing them needs a parse by the caller.
             */
            private String driverOfferPrice;
            private String driverOfferFirstPayment;
            private String driverOfferArrivePayment;
            private String driverOfferReceiptPayment;
            private String createUserId;
            private String createTime;
            private String updateTime;
            private String updateUserId;
            /**
             * status and deleteFlag are primitive ints that default to 0, so "not set" cannot be
             * told apart from 0.
             */
            private int status;
            private int deleteFlag;
            /**
             * Trailer id and number are plain strings and may be null; they are written after the
             * two int flags.
             */
            private String trailerId;
            private String trailerNo;

            public String getTrailerId() {
                return trailerId;
            }

            public void setTrailerId(String trailerId) {
                this.trailerId = trailerId;
            }

            public String getTrailerNo() {
                return trailerNo;
            }

            public void setTrailerNo(String trailerNo) {
                this.trailerNo = trailerNo;
            }

            public String getTruckId() {
                return truckId;
            }

            public void setTruckId(String truckId) {
                this.truckId = truckId;
            }

            public String getTruckNo() {
                return truckNo;
            }

            public void setTruckNo(String truckNo) {
                this.truckNo = truckNo;
            }

            public String getDriverOfferArrivePayment() {
                return driverOfferArrivePayment;
            }

            public void setDriverOfferArrivePayment(String driverOfferArrivePayment) {
                this.driverOfferArrivePayment = driverOfferArrivePayment;
            }

            public String getDriverOfferReceiptPayment() {
                return driverOfferReceiptPayment;
            }

            public void setDriverOfferReceiptPayment(String driverOfferReceiptPayment) {
                this.driverOfferReceiptPayment = driverOfferReceiptPayment;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public String getDriverOfferPrice() {
                return driverOfferPrice;
            }

            public void setDriverOfferPrice(String driverOfferPrice) {
                this.driverOfferPrice = driverOfferPrice;
            }

            public String getDriverOfferFirstPayment() {
                return driverOfferFirstPayment;
            }

            public void setDriverOfferFirstPayment(String driverOfferFirstPayment) {
                this.driverOfferFirstPayment = driverOfferFirstPayment;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            /**
             * Returns 0 when never set.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * These accessors appear before the field they use; Java allows this because field
             * declarations in a class body may come in any order relative to methods.
             */
            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            public void setVehicleTypeName(String vehicleTypeName) {
                this.vehicleTypeName = vehicleTypeName;
            }

            /**
             * Declared after the other fields but written and read last, right after trailerNo;
             * declaration order has no effect on the Parcel layout, only the order of calls does.
             */
            private String vehicleTypeName;

            /**
             * Returns 0; no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Write order: 14 strings, the two ints status and deleteFlag, then trailerId,
             * trailerNo and vehicleTypeName. The constructor below must follow this same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.goodsId);
                dest.writeString(this.orderId);
                dest.writeString(this.truckId);
                dest.writeString(this.truckNo);
                dest.writeString(this.driverId);
                dest.writeString(this.driverOfferPrice);
                dest.writeString(this.driverOfferFirstPayment);
                dest.writeString(this.driverOfferArrivePayment);
                dest.writeString(this.driverOfferReceiptPayment);
                dest.writeString(this.createUserId);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeString(this.updateUserId);
                dest.writeInt(this.status);
                dest.writeInt(this.deleteFlag);
                dest.writeString(this.trailerId);
                dest.writeString(this.trailerNo);
                dest.writeString(this.vehicleTypeName);
            }

            /**
             * Mirrors writeToParcel; with the two readInt calls in their place between
             * updateUserId and trailerId, each readString lines up with a writeString.
             */
            protected GoodsOfferDetailBean(Parcel in) {
                this.id = in.readString();
                this.goodsId = in.readString();
                this.orderId = in.readString();
                this.truckId = in.readString();
                this.truckNo = in.readString();
                this.driverId = in.readString();
                this.driverOfferPrice = in.readString();
                this.driverOfferFirstPayment = in.readString();
                this.driverOfferArrivePayment = in.readString();
                this.driverOfferReceiptPayment = in.readString();
                this.createUserId = in.readString();
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.updateUserId = in.readString();
                this.status = in.readInt();
                this.deleteFlag = in.readInt();
                this.trailerId = in.readString();
                this.trailerNo = in.readString();
                this.vehicleTypeName = in.readString();
            }

            /**
             * Required by ListBean's readParcelable to rebuild the offer detail part of an entry.
             */
            public static final Parcelable.Creator<GoodsOfferDetailBean> CREATOR = new Parcelable.Creator<GoodsOfferDetailBean>() {
                @Override
                public GoodsOfferDetailBean createFromParcel(Parcel source) {
                    return new GoodsOfferDetailBean(source);
                }

                @Override
                public GoodsOfferDetailBean[] newArray(int size) {
                    // Only allocates the array; Parcel fills the slots.
                    return new GoodsOfferDetailBean[size];
                }
            };
        }
    }
}
