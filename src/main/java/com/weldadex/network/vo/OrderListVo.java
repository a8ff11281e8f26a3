/*
 * Carries one page of order records: paging counters on the outer object and a list of ListBean
 * entries, each holding one order's addresses, parties, truck, times, amounts, status flags and
 * coordinates. Only ListBean implements Parcelable, so single entries can be put into Android
 * Parcels and rebuilt through CREATOR, but the outer page object cannot. Serialization relies on a
 * fixed field order: writeToParcel writes the fields in one sequence, and both the Parcel
 * constructor and readFromParcel read that same sequence back. The two readers repeat each other
 * line for line and must be changed together. Every other member is a plain getter or setter with
 * no validation.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderListVo {

    /**
     * The paging counters are set independently. Nothing here derives pages from total and
     * pageSize or checks that they agree: total 25 with pageSize 10 leaves pages at whatever value
     * was set, not necessarily 3.
     */
    private int pageNo;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * The list reference is stored and returned as is and stays null until setList runs, so
     * callers that iterate it must guard against null.
     */
    private List<ListBean> list;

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
     * One order record. Primitive int and double fields default to 0 when never set, while boxed
     * Integer and Double fields stay null. The parcel code keeps that difference by sending
     * primitives with writeInt/writeDouble and boxed values with writeValue.
     */
    public static class ListBean implements Parcelable {
        /**
         * This selection state is kept alongside the order data and is written to the parcel last
         * as a single byte, so it survives a parcel round trip together with the record.
         */
        private boolean isChecked;
        private String orderId;
        private String waybillId;
        private String startAddress;
        private String startCityName;
        private String startAddressDetail;
        private String endAddress;
        private String endCityName;
        private String endAddressDetail;
        private String goodsName;
        private String deliveryUser;
        private String ownerCompanyName;
        private String deliveryMobile;
        private String driverName;
        private String driverMobile;
        private String truckNo;
        private String dispatchTime;
        private String loadingTime;
        private String unloadTime;
        /**
         * This is the only amount held as a double; the loading and unload amounts and the prices
         * below are Strings, so they are parcelled as text and never checked for being numeric.
         */
        private double waybillAmount;
        private String loadingAmount;
        private String unloadAmount;
        /**
         * status is an int and reads 0 when unset, while auditStatus is a String that reads null,
         * so code checking both must treat their absent values differently.
         */
        private int status;
        private String auditStatus;
        private String realCargo;
        private String ownerCompanyId;
        private String ownerAccountId;
        private String driverId;
        private String truckId;
        private String price;
        private String isRisk;
        private String goodsUnit;
        /**
         * This is a boxed Integer, so null means no value; writeValue carries that null through a
         * parcel instead of turning it into 0.
         */
        private Integer cargoUnit;
        private String realTotalPrice;
        private Integer driverEvaluateStatus;
        /**
         * Each end of the trip has province, city and county code Strings alongside the city name
         * and address strings; nothing here checks that codes and names agree.
         */
        private String startProvinceCode;
        private String startCityCode;
        private String startCountyCode;
        private String endProvinceCode;
        private String endCityCode;
        private String endCountyCode;
        private int settlementStatus;
        private String settlementId;
        /**
         * insurance, insuranceBuy, umInsurance and payBatch are ints that default to 0, and
         * nothing here restricts their range.
         */
        private int insurance;
        private int insuranceBuy;
        private int umInsurance;
        private int payBatch;
        private String sysSource;
        private String businessType;
        /**
         * These Integer fields, together with automaticClockingFlag below, are nullable; each goes
         * through writeValue and readValue, so null survives the round trip.
         */
        private Integer shortTransportPhotoType;
        private Integer truckInfoFlag;
        private Integer automaticClockingFlag;
        private String driverTotalPrice;
        private String bindingPrice;
        private String biddingFlag;

        /**
         * The accessors for loadingGraspTime sit above the field's declaration, which Java allows.
         * In the parcel the field is written between biddingFlag and payCompanyType.
         */
        public String getLoadingGraspTime() {
            return loadingGraspTime;
        }

        public void setLoadingGraspTime(String loadingGraspTime) {
            this.loadingGraspTime = loadingGraspTime;
        }

        private String loadingGraspTime;
        private int payCompanyType;

        public int getPayCompanyType() {
            return payCompanyType;
        }

        public void setPayCompanyType(int payCompanyType) {
            this.payCompanyType = payCompanyType;
        }

        public String getBiddingFlag() {
            return biddingFlag;
        }

        public void setBiddingFlag(String biddingFlag) {
            this.biddingFlag = biddingFlag;
        }

        /**
         * The boolean pair follows the isX/setX pattern, so the getter is isChecked() and the
         * setter is setChecked(boolean), both backed by the isChecked field.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getBindingPrice() {
            return bindingPrice;
        }

        public void setBindingPrice(String bindingPrice) {
            this.bindingPrice = bindingPrice;
        }

        public String getDriverTotalPrice() {
            return driverTotalPrice;
        }

        public void setDriverTotalPrice(String driverTotalPrice) {
            this.driverTotalPrice = driverTotalPrice;
        }

        public Integer getAutomaticClockingFlag() {
            return automaticClockingFlag;
        }

        public void setAutomaticClockingFlag(Integer automaticClockingFlag) {
            this.automaticClockingFlag = automaticClockingFlag;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getDeliveryUser() {
            return deliveryUser;
        }

        public String getOwnerCompanyName() {
            return ownerCompanyName;
        }

        public String getDeliveryMobile() {
            return deliveryMobile;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public double getWaybillAmount() {
            return waybillAmount;
        }

        public String getLoadingAmount() {
            return loadingAmount;
        }

        public String getUnloadAmount() {
            return unloadAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getRealCargo() {
            return realCargo;
        }

        public String getOwnerCompanyId() {
            return ownerCompanyId;
        }

        public String getOwnerAccountId() {
            return ownerAccountId;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getPrice() {
            return price;
        }

        public String getIsRisk() {
            return isRisk;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public Integer getCargoUnit() {
            return cargoUnit;
        }

        public String getRealTotalPrice() {
            return realTotalPrice;
        }

        public Integer getDriverEvaluateStatus() {
            return driverEvaluateStatus;
        }

        public String getStartProvinceCode() {
            return startProvinceCode;
        }

        public String getStartCityCode() {
            return startCityCode;
        }

        public String getStartCountyCode() {
            return startCountyCode;
        }

        public String getEndProvinceCode() {
            return endProvinceCode;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public String getEndCountyCode() {
            return endCountyCode;
        }

        public int getSettlementStatus() {
            return settlementStatus;
        }

        public String getSettlementId() {
            return settlementId;
        }

        public int getInsurance() {
            return insurance;
        }

        public int getInsuranceBuy() {
            return insuranceBuy;
        }

        public int getUmInsurance() {
            return umInsurance;
        }

        public int getPayBatch() {
            return payBatch;
        }

        public String getSysSource() {
            return sysSource;
        }

        public String getBusinessType() {
            return businessType;
        }

        public Integer getShortTransportPhotoType() {
            return shortTransportPhotoType;
        }

        public Integer getTruckInfoFlag() {
            return truckInfoFlag;
        }

        /**
         * Setters only assign. None of them validates or trims, so an empty string and null are
         * stored exactly as given.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public void setEndAddressDetail(String endAddressDetail) {
            this.endAddressDetail = endAddressDetail;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setDeliveryUser(String deliveryUser) {
            this.deliveryUser = deliveryUser;
        }

        public void setOwnerCompanyName(String ownerCompanyName) {
            this.ownerCompanyName = ownerCompanyName;
        }

        public void setDeliveryMobile(String deliveryMobile) {
            this.deliveryMobile = deliveryMobile;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        public void setWaybillAmount(double waybillAmount) {
            this.waybillAmount = waybillAmount;
        }

        public void setLoadingAmount(String loadingAmount) {
            this.loadingAmount = loadingAmount;
        }

        public void setUnloadAmount(String unloadAmount) {
            this.unloadAmount = unloadAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setRealCargo(String realCargo) {
            this.realCargo = realCargo;
        }

        public void setOwnerCompanyId(String ownerCompanyId) {
            this.ownerCompanyId = ownerCompanyId;
        }

        public void setOwnerAccountId(String ownerAccountId) {
            this.ownerAccountId = ownerAccountId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setIsRisk(String isRisk) {
            this.isRisk = isRisk;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public void setCargoUnit(Integer cargoUnit) {
            this.cargoUnit = cargoUnit;
        }

        public void setRealTotalPrice(String realTotalPrice) {
            this.realTotalPrice = realTotalPrice;
        }

        public void setDriverEvaluateStatus(Integer driverEvaluateStatus) {
            this.driverEvaluateStatus = driverEvaluateStatus;
        }

        public void setStartProvinceCode(String startProvinceCode) {
            this.startProvinceCode = startProvinceCode;
        }

        public void setStartCityCode(String startCityCode) {
            this.startCityCode = startCityCode;
        }

        public void setStartCountyCode(String startCountyCode) {
            this.startCountyCode = startCountyCode;
        }

        public void setEndProvinceCode(String endProvinceCode) {
            this.endProvinceCode = endProvinceCode;
        }

        public void setEndCityCode(String endCityCode) {
            this.endCityCode = endCityCode;
        }

        public void setEndCountyCode(String endCountyCode) {
            this.endCountyCode = endCountyCode;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public void setSettlementId(String settlementId) {
            this.settlementId = settlementId;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public void setInsuranceBuy(int insuranceBuy) {
            this.insuranceBuy = insuranceBuy;
        }

        public void setUmInsurance(int umInsurance) {
            this.umInsurance = umInsurance;
        }

        public void setPayBatch(int payBatch) {
            this.payBatch = payBatch;
        }

        public void setSysSource(String sysSource) {
            this.sysSource = sysSource;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setShortTransportPhotoType(Integer shortTransportPhotoType) {
            this.shortTransportPhotoType = shortTransportPhotoType;
        }

        public void setTruckInfoFlag(Integer truckInfoFlag) {
            this.truckInfoFlag = truckInfoFlag;
        }
        /**
         * deadWeight is a String, and in the parcel order it comes right after payCompanyType and
         * before the four coordinates.
         */
        private String deadWeight;

        public Double getStartLongitude() {
            return startLongitude;
        }

        public void setStartLongitude(Double startLongitude) {
            this.startLongitude = startLongitude;
        }

        public Double getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(Double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public Double getEndLongitude() {
            return endLongitude;
        }

        public void setEndLongitude(Double endLongitude) {
            this.endLongitude = endLongitude;
        }

        public Double getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(Double endLatitude) {
            this.endLatitude = endLatitude;
        }

        /**
         * The coordinates are boxed Doubles, so an order with no position keeps null rather than
         * 0.0, and writeValue/readValue carry that null through a parcel.
         */
        private Double startLongitude;
        private Double startLatitude;
        private Double endLongitude;
        private Double endLatitude;

        public String getDeadWeight() {
            return deadWeight;
        }

        public void setDeadWeight(String deadWeight) {
            this.deadWeight = deadWeight;
        }

        /**
         * Returns 0 because no field is a file descriptor, which is the only content this flag
         * marks.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor and readFromParcel
            // repeat read for read. Adding, removing or reordering a field here without the same
            // change in both readers shifts every later value; for example, an extra writeString
            // before waybillAmount would make readDouble consume string bytes.
            dest.writeString(this.orderId);
            dest.writeString(this.waybillId);
            dest.writeString(this.startAddress);
            dest.writeString(this.startCityName);
            dest.writeString(this.startAddressDetail);
            dest.writeString(this.endAddress);
            dest.writeString(this.endCityName);
            dest.writeString(this.endAddressDetail);
            dest.writeString(this.goodsName);
            dest.writeString(this.deliveryUser);
            dest.writeString(this.ownerCompanyName);
            dest.writeString(this.deliveryMobile);
            dest.writeString(this.driverName);
            dest.writeString(this.driverMobile);
            dest.writeString(this.truckNo);
            dest.writeString(this.dispatchTime);
            dest.writeString(this.loadingTime);
            dest.writeString(this.unloadTime);
            // waybillAmount is written with writeDouble as the nineteenth value, so the readers
            // must call readDouble at exactly that position.
            dest.writeDouble(this.waybillAmount);
            dest.writeString(this.loadingAmount);
            dest.writeString(this.unloadAmount);
            dest.writeInt(this.status);
            dest.writeString(this.auditStatus);
            dest.writeString(this.realCargo);
            dest.writeString(this.ownerCompanyId);
            dest.writeString(this.ownerAccountId);
            dest.writeString(this.driverId);
            dest.writeString(this.truckId);
            dest.writeString(this.price);
            dest.writeString(this.isRisk);
            dest.writeString(this.goodsUnit);
            // writeValue writes a type tag before the value, so a null cargoUnit is recorded as
            // null; the readers must use readValue here, not readInt.
            dest.writeValue(this.cargoUnit);
            dest.writeString(this.realTotalPrice);
            dest.writeValue(this.driverEvaluateStatus);
            dest.writeString(this.startProvinceCode);
            dest.writeString(this.startCityCode);
            dest.writeString(this.startCountyCode);
            dest.writeString(this.endProvinceCode);
            dest.writeString(this.endCityCode);
            dest.writeString(this.endCountyCode);
            // These int fields use writeInt and arrive as 0 if they were never set, since
            // primitives cannot hold null.
            dest.writeInt(this.settlementStatus);
            dest.writeString(this.settlementId);
            dest.writeInt(this.insurance);
            dest.writeInt(this.insuranceBuy);
            dest.writeInt(this.umInsurance);
            dest.writeInt(this.payBatch);
            dest.writeString(this.sysSource);
            dest.writeString(this.businessType);
            dest.writeValue(this.shortTransportPhotoType);
            dest.writeValue(this.truckInfoFlag);
            dest.writeValue(this.automaticClockingFlag);
            dest.writeString(this.driverTotalPrice);
            dest.writeString(this.bindingPrice);
            dest.writeString(this.biddingFlag);
            dest.writeString(this.loadingGraspTime);
            dest.writeInt(this.payCompanyType);
            dest.writeString(this.deadWeight);
            // The coordinates go through writeValue, so a missing position is still null after
            // reading.
            dest.writeValue(this.startLongitude);
            dest.writeValue(this.startLatitude);
            dest.writeValue(this.endLongitude);
            dest.writeValue(this.endLatitude);
            // isChecked is written last as one byte: 1 for true and 0 for false.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills an existing instance from a parcel positioned at the start of a ListBean's data,
         * in the same read order as the Parcel constructor. It overwrites every parcelled field,
         * and when it returns, the parcel's position is past this record, so the next read gets
         * whatever was written after it.
         */
        public void readFromParcel(Parcel source) {
            this.orderId = source.readString();
            this.waybillId = source.readString();
            this.startAddress = source.readString();
            this.startCityName = source.readString();
            this.startAddressDetail = source.readString();
            this.endAddress = source.readString();
            this.endCityName = source.readString();
            this.endAddressDetail = source.readString();
            this.goodsName = source.readString();
            this.deliveryUser = source.readString();
            this.ownerCompanyName = source.readString();
            this.deliveryMobile = source.readString();
            this.driverName = source.readString();
            this.driverMobile = source.readString();
            this.truckNo = source.readString();
            this.dispatchTime = source.readString();
            this.loadingTime = source.readString();
            this.unloadTime = source.readString();
            // This must stay readDouble to match the writeDouble for waybillAmount; the Parcel
            // constructor repeats this same step.
            this.waybillAmount = source.readDouble();
            this.loadingAmount = source.readString();
            this.unloadAmount = source.readString();
            this.status = source.readInt();
            this.auditStatus = source.readString();
            this.realCargo = source.readString();
            this.ownerCompanyId = source.readString();
            this.ownerAccountId = source.readString();
            this.driverId = source.readString();
            this.truckId = source.readString();
            this.price = source.readString();
            this.isRisk = source.readString();
            this.goodsUnit = source.readString();
            // The cast matches the Integer that writeValue tagged; if a null was recorded,
            // readValue returns null and the cast keeps it null.
            this.cargoUnit = (Integer) source.readValue(Integer.class.getClassLoader());
            this.realTotalPrice = source.readString();
            this.driverEvaluateStatus = (Integer) source.readValue(Integer.class.getClassLoader());
            this.startProvinceCode = source.readString();
            this.startCityCode = source.readString();
            this.startCountyCode = source.readString();
            this.endProvinceCode = source.readString();
            this.endCityCode = source.readString();
            this.endCountyCode = source.readString();
            this.settlementStatus = source.readInt();
            this.settlementId = source.readString();
            this.insurance = source.readInt();
            this.insuranceBuy = source.readInt();
            this.umInsurance = source.readInt();
            this.payBatch = source.readInt();
            this.sysSource = source.readString();
            this.businessType = source.readString();
            this.shortTransportPhotoType = (Integer) source.readValue(Integer.class.getClassLoader());
            this.truckInfoFlag = (Integer) source.readValue(Integer.class.getClassLoader());
            this.automaticClockingFlag = (Integer) source.readValue(Integer.class.getClassLoader());
            this.driverTotalPrice = source.readString();
            this.bindingPrice = source.readString();
            this.biddingFlag = source.readString();
            this.loadingGraspTime = source.readString();
            this.payCompanyType = source.readInt();
            this.deadWeight = source.readString();
            this.startLongitude = (Double) source.readValue(Double.class.getClassLoader());
            this.startLatitude = (Double) source.readValue(Double.class.getClassLoader());
            this.endLongitude = (Double) source.readValue(Double.class.getClassLoader());
            this.endLatitude = (Double) source.readValue(Double.class.getClassLoader());
            // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            this.isChecked = source.readByte() != 0;
        }

        /**
         * Leaves every String and boxed field null and every primitive 0 or false until setters or
         * readFromParcel fill them.
         */
        public ListBean() {
        }

        /**
         * Rebuilds a ListBean from a parcel, reading fields in exactly writeToParcel's order;
         * CREATOR calls it. Because it is protected, outside code uses CREATOR, or the no-argument
         * constructor followed by readFromParcel.
         */
        protected ListBean(Parcel in) {
            this.orderId = in.readString();
            this.waybillId = in.readString();
            this.startAddress = in.readString();
            this.startCityName = in.readString();
            this.startAddressDetail = in.readString();
            this.endAddress = in.readString();
            this.endCityName = in.readString();
            this.endAddressDetail = in.readString();
            this.goodsName = in.readString();
            this.deliveryUser = in.readString();
            this.ownerCompanyName = in.readString();
            this.deliveryMobile = in.readString();
            this.driverName = in.readString();
            this.driverMobile = in.readString();
            this.truckNo = in.readString();
            this.dispatchTime = in.readString();
            this.loadingTime = in.readString();
            this.unloadTime = in.readString();
            // readDouble at the nineteenth position matches writeDouble(waybillAmount); reading a
            // String here would misalign every later field.
            this.waybillAmount = in.readDouble();
            this.loadingAmount = in.readString();
            this.unloadAmount = in.readString();
            this.status = in.readInt();
            this.auditStatus = in.readString();
            this.realCargo = in.readString();
            this.ownerCompanyId = in.readString();
            this.ownerAccountId = in.readString();
            this.driverId = in.readString();
            this.truckId = in.readString();
            this.price = in.readString();
            this.isRisk = in.readString();
            this.goodsUnit = in.readString();
            this.cargoUnit = (Integer) in.readValue(Integer.class.getClassLoader());
            this.realTotalPrice = in.readString();
            this.driverEvaluateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startProvinceCode = in.readString();
            this.startCityCode = in.readString();
            this.startCountyCode = in.readString();
            this.endProvinceCode = in.readString();
            this.endCityCode = in.readString();
            this.endCountyCode = in.readString();
            this.settlementStatus = in.readInt();
            this.settlementId = in.readString();
            this.insurance = in.readInt();
            this.insuranceBuy = in.readInt();
            this.umInsurance = in.readInt();
            this.payBatch = in.readInt();
            this.sysSource = in.readString();
            this.businessType = in.readString();
            this.shortTransportPhotoType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.truckInfoFlag = (Integer) in.readValue(Integer.class.getClassLoader());
            this.automaticClockingFlag = (Integer) in.readValue(Integer.class.getClassLoader());
            this.driverTotalPrice = in.readString();
            this.bindingPrice = in.readString();
            this.biddingFlag = in.readString();
            this.loadingGraspTime = in.readString();
            this.payCompanyType = in.readInt();
            this.deadWeight = in.readString();
            this.startLongitude = (Double) in.readValue(Double.class.getClassLoader());
            this.startLatitude = (Double) in.readValue(Double.class.getClassLoader());
            this.endLongitude = (Double) in.readValue(Double.class.getClassLoader());
            this.endLatitude = (Double) in.readValue(Double.class.getClassLoader());
            // Reads the final byte; in a parcel written by writeToParcel, this ListBean's data
            // ends here.
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Android rebuilds ListBean objects from a Parcel through this public static field named
         * CREATOR, which the Parcelable contract requires.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for Parcel to fill
                // when it reads a typed array of ListBean.
                return new ListBean[size];
            }
        };
    }
}
