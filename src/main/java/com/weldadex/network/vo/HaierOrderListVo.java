/*
 * Holds one page of a paged list of shipment records: paging counters kept as text, plus the
 * records as a list of nested items. The outer class is a plain bean with getters and setters and
 * no logic. It does not implement Parcelable, so only the individual items can be written into an
 * Android Parcel. Each item has 69 fields covering shipment, party, vehicle, bank and location
 * data. An item's writeToParcel method and its Parcel constructor form a pair: a Parcel stores
 * values by position, not by name, so both must list the fields in the same order with matching
 * write and read calls.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HaierOrderListVo {

    /**
     * The paging counters are held as strings exactly as they were set. Nothing here parses or
     * checks them, so a caller that needs numbers must convert them and handle null or non-numeric
     * text itself.
     */
    private String pageNo;
    private String pageSize;
    private String total;
    private String pages;
    /**
     * Holds the records of the current page. It stays null until setList is called, so code that
     * iterates it must guard against null as well as against an empty list.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, not a copy, so any change made through the
     * returned list is visible through this object as well.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    /**
     * Returns only what setPages stored. This class never derives the page count from total and
     * pageSize: with total "45" and pageSize "20", pages reads "3" only if a caller set it to "3".
     */
    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Keeps the given list reference as it is, so a later change to the caller's list also shows
     * up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One record of the page. It implements Parcelable so that a single record can be written into
     * a Parcel, for example inside an Intent or a Bundle. The public no-argument constructor
     * builds a record field by field through the setters. The protected constructor rebuilds a
     * record from a Parcel.
     */
    public static class ListBean implements Parcelable {

        /**
         * Android looks up this public static field by name when it reads a ListBean from a
         * Parcel; without it, unparceling fails at runtime. createFromParcel passes straight to
         * the protected Parcel constructor, which must read values in the same order that
         * writeToParcel wrote them.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested length filled with nulls. Android fills it in
                // when it reads a typed array of items.
                return new ListBean[size];
            }
        };
        /**
         * Almost every field is a String, including amounts, weights, counts and timestamps.
         * Values therefore keep whatever text format they arrived in, and this class does no
         * arithmetic, number parsing or date handling on them.
         */
        private String actualCarrierBusinessLicense;
        private String actualCarrierId;
        private String actualCarrierName;
        private String bankCard;
        private String bankCity;
        private String bankCityName;
        private String bankCode;
        private String businessTypeCode;
        private String cargoTypeClassificationCode;
        private String carrier;
        private String consignee;
        private String consigneeId;
        private String consignmentDateTime;
        private String consignor;
        private String consignorId;
        private String createTime;
        private String cube;
        private String descriptionOfGoods;
        private String despatchActualDateTime;
        private String documentNumber;
        private String driverId;
        private String driverMobile;
        private String driverName;
        private String drivingLicense;
        /**
         * This is a primitive int, so it is 0 until set and can never be null. It goes through the
         * Parcel with writeInt and readInt rather than as a string.
         */
        private int electricFenceFlag;
        private String endAddress;
        private String endAddressDetail;
        private String endCityCode;
        private String endCountyCode;
        /**
         * The coordinates are boxed Double rather than double, so a missing position can be null.
         * That is why they are written with writeValue and read with readValue: writeDouble takes
         * an unboxed double and cannot carry a null.
         */
        private Double endLatitude;
        private Double endLongitude;
        private String fundFlowReportTime;
        private String goodsItemGrossWeight;
        private String goodsReceiptDateTime;
        private String goodsReceiptPlace;
        private String idCard;
        private String insuranceCompanyCode;
        private String loadingCountrySubdivisionCode;
        private String mobile;
        private String payeeId;
        private String payeeName;
        private String permitNumber;
        private String placeOfLoading;
        private String policyNumber;
        private String receiptCountrySubdivisionCode;
        private String remark;
        /**
         * These two id fields are separate strings parceled at different positions: one is written
         * second, the other right after electricFenceFlag. Swapping them in either method would
         * exchange their values silently, because both sides read and write plain strings.
         */
        private String ririshunWaybillId;
        private String ririshunWaybillIdSrc;
        private String startAddress;
        private String startAddressDetail;
        private String startCityCode;
        private String startCountyCode;
        private Double startLatitude;
        private Double startLongitude;
        /**
         * Like the fence flag, status is a primitive int that defaults to 0 and is parceled with
         * writeInt.
         */
        private int status;
        private String totalMonetaryAmount;
        private String totalNumberOfPackages;
        private String transportTypeCode;
        /**
         * truckNo and vehicleNumber are separate fields written at different positions in the
         * Parcel. Nothing in this class keeps them consistent with each other.
         */
        private String truckNo;
        private String unifiedSocialCreditIdentifier;
        private String updateTime;
        private String updateUserId;
        private String vehicleAmount;
        private String vehicleId;
        private String vehicleNumber;
        private String vehiclePlateColorCode;
        private String waybillId;
        private String waybillReportFlag;
        private String waybillReportTime;

        /**
         * Leaves every String and Double field null and both int fields at 0. Values come from the
         * setters afterwards.
         */
        public ListBean() {
        }

        public String getActualCarrierBusinessLicense() {
            return actualCarrierBusinessLicense;
        }

        public String getActualCarrierId() {
            return actualCarrierId;
        }

        public String getActualCarrierName() {
            return actualCarrierName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankCityName() {
            return bankCityName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBusinessTypeCode() {
            return businessTypeCode;
        }

        public String getCargoTypeClassificationCode() {
            return cargoTypeClassificationCode;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeId() {
            return consigneeId;
        }

        public String getConsignmentDateTime() {
            return consignmentDateTime;
        }

        public String getConsignor() {
            return consignor;
        }

        public String getConsignorId() {
            return consignorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCube() {
            return cube;
        }

        public String getDescriptionOfGoods() {
            return descriptionOfGoods;
        }

        public String getDespatchActualDateTime() {
            return despatchActualDateTime;
        }

        public String getDocumentNumber() {
            return documentNumber;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public int getElectricFenceFlag() {
            return electricFenceFlag;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndAddressDetail() {
            return endAddressDetail;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public String getEndCountyCode() {
            return endCountyCode;
        }

        /**
         * May return null if no end position was set or if the Parcel held a null here. Unboxing
         * the result into a double without a null check throws NullPointerException.
         */
        public Double getEndLatitude() {
            return endLatitude;
        }

        public Double getEndLongitude() {
            return endLongitude;
        }

        public String getFundFlowReportTime() {
            return fundFlowReportTime;
        }

        public String getGoodsItemGrossWeight() {
            return goodsItemGrossWeight;
        }

        public String getGoodsReceiptDateTime() {
            return goodsReceiptDateTime;
        }

        public String getGoodsReceiptPlace() {
            return goodsReceiptPlace;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getInsuranceCompanyCode() {
            return insuranceCompanyCode;
        }

        public String getLoadingCountrySubdivisionCode() {
            return loadingCountrySubdivisionCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public String getPermitNumber() {
            return permitNumber;
        }

        public String getPlaceOfLoading() {
            return placeOfLoading;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getReceiptCountrySubdivisionCode() {
            return receiptCountrySubdivisionCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getRirishunWaybillId() {
            return ririshunWaybillId;
        }

        public String getRirishunWaybillIdSrc() {
            return ririshunWaybillIdSrc;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getStartCityCode() {
            return startCityCode;
        }

        public String getStartCountyCode() {
            return startCountyCode;
        }

        /**
         * Follows the same null rule as the end coordinates. A null here is written as a
         * null-tagged value in writeToParcel and comes back as null.
         */
        public Double getStartLatitude() {
            return startLatitude;
        }

        public Double getStartLongitude() {
            return startLongitude;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalMonetaryAmount() {
            return totalMonetaryAmount;
        }

        public String getTotalNumberOfPackages() {
            return totalNumberOfPackages;
        }

        public String getTransportTypeCode() {
            return transportTypeCode;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public String getUnifiedSocialCreditIdentifier() {
            return unifiedSocialCreditIdentifier;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public String getVehicleAmount() {
            return vehicleAmount;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getVehiclePlateColorCode() {
            return vehiclePlateColorCode;
        }

        /**
         * Returns null for a record built with the no-argument constructor until setWaybillId is
         * called.
         */
        public String getWaybillId() {
            return waybillId;
        }

        public String getWaybillReportFlag() {
            return waybillReportFlag;
        }

        public String getWaybillReportTime() {
            return waybillReportTime;
        }

        public void setActualCarrierBusinessLicense(String actualCarrierBusinessLicense) {
            this.actualCarrierBusinessLicense = actualCarrierBusinessLicense;
        }

        public void setActualCarrierId(String actualCarrierId) {
            this.actualCarrierId = actualCarrierId;
        }

        public void setActualCarrierName(String actualCarrierName) {
            this.actualCarrierName = actualCarrierName;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public void setBankCityName(String bankCityName) {
            this.bankCityName = bankCityName;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBusinessTypeCode(String businessTypeCode) {
            this.businessTypeCode = businessTypeCode;
        }

        public void setCargoTypeClassificationCode(String cargoTypeClassificationCode) {
            this.cargoTypeClassificationCode = cargoTypeClassificationCode;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public void setConsignmentDateTime(String consignmentDateTime) {
            this.consignmentDateTime = consignmentDateTime;
        }

        public void setConsignor(String consignor) {
            this.consignor = consignor;
        }

        public void setConsignorId(String consignorId) {
            this.consignorId = consignorId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCube(String cube) {
            this.cube = cube;
        }

        public void setDescriptionOfGoods(String descriptionOfGoods) {
            this.descriptionOfGoods = descriptionOfGoods;
        }

        public void setDespatchActualDateTime(String despatchActualDateTime) {
            this.despatchActualDateTime = despatchActualDateTime;
        }

        public void setDocumentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        /**
         * Accepts any int; no range or set of allowed values is enforced here.
         */
        public void setElectricFenceFlag(int electricFenceFlag) {
            this.electricFenceFlag = electricFenceFlag;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndAddressDetail(String endAddressDetail) {
            this.endAddressDetail = endAddressDetail;
        }

        public void setEndCityCode(String endCityCode) {
            this.endCityCode = endCityCode;
        }

        public void setEndCountyCode(String endCountyCode) {
            this.endCountyCode = endCountyCode;
        }

        /**
         * Accepts null, and a null survives a round trip through the Parcel.
         */
        public void setEndLatitude(Double endLatitude) {
            this.endLatitude = endLatitude;
        }

        public void setEndLongitude(Double endLongitude) {
            this.endLongitude = endLongitude;
        }

        public void setFundFlowReportTime(String fundFlowReportTime) {
            this.fundFlowReportTime = fundFlowReportTime;
        }

        public void setGoodsItemGrossWeight(String goodsItemGrossWeight) {
            this.goodsItemGrossWeight = goodsItemGrossWeight;
        }

        public void setGoodsReceiptDateTime(String goodsReceiptDateTime) {
            this.goodsReceiptDateTime = goodsReceiptDateTime;
        }

        public void setGoodsReceiptPlace(String goodsReceiptPlace) {
            this.goodsReceiptPlace = goodsReceiptPlace;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setInsuranceCompanyCode(String insuranceCompanyCode) {
            this.insuranceCompanyCode = insuranceCompanyCode;
        }

        public void setLoadingCountrySubdivisionCode(String loadingCountrySubdivisionCode) {
            this.loadingCountrySubdivisionCode = loadingCountrySubdivisionCode;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPayeeId(String payeeId) {
            this.payeeId = payeeId;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public void setPermitNumber(String permitNumber) {
            this.permitNumber = permitNumber;
        }

        public void setPlaceOfLoading(String placeOfLoading) {
            this.placeOfLoading = placeOfLoading;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public void setReceiptCountrySubdivisionCode(String receiptCountrySubdivisionCode) {
            this.receiptCountrySubdivisionCode = receiptCountrySubdivisionCode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRirishunWaybillId(String ririshunWaybillId) {
            this.ririshunWaybillId = ririshunWaybillId;
        }

        public void setRirishunWaybillIdSrc(String ririshunWaybillIdSrc) {
            this.ririshunWaybillIdSrc = ririshunWaybillIdSrc;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public void setStartCityCode(String startCityCode) {
            this.startCityCode = startCityCode;
        }

        public void setStartCountyCode(String startCountyCode) {
            this.startCountyCode = startCountyCode;
        }

        public void setStartLatitude(Double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public void setStartLongitude(Double startLongitude) {
            this.startLongitude = startLongitude;
        }

        /**
         * Stores any int unchecked; no range or set of allowed values is enforced here.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMonetaryAmount(String totalMonetaryAmount) {
            this.totalMonetaryAmount = totalMonetaryAmount;
        }

        public void setTotalNumberOfPackages(String totalNumberOfPackages) {
            this.totalNumberOfPackages = totalNumberOfPackages;
        }

        public void setTransportTypeCode(String transportTypeCode) {
            this.transportTypeCode = transportTypeCode;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public void setUnifiedSocialCreditIdentifier(String unifiedSocialCreditIdentifier) {
            this.unifiedSocialCreditIdentifier = unifiedSocialCreditIdentifier;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setVehicleAmount(String vehicleAmount) {
            this.vehicleAmount = vehicleAmount;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public void setVehiclePlateColorCode(String vehiclePlateColorCode) {
            this.vehiclePlateColorCode = vehiclePlateColorCode;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public void setWaybillReportFlag(String waybillReportFlag) {
            this.waybillReportFlag = waybillReportFlag;
        }

        public void setWaybillReportTime(String waybillReportTime) {
            this.waybillReportTime = waybillReportTime;
        }

        /**
         * Returns 0 because no field holds a file descriptor. The CONTENTS_FILE_DESCRIPTOR flag
         * would be needed only if such a field were added.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order that differs from the declaration order, and the
         * Parcel constructor reads them back strictly by position. The flags argument i is not
         * used. A field added here must also be added to the constructor at the same position with
         * the matching read call. Otherwise every later value shifts: a string inserted after
         * waybillId only here would land in the second id field, that id would land in driverId,
         * and so on, until the readInt for status lands on string data.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeString accepts null and writes a null marker, so a null field comes back as
            // null from readString rather than as an empty string.
            parcel.writeString(this.waybillId);
            parcel.writeString(this.ririshunWaybillId);
            parcel.writeString(this.driverId);
            parcel.writeString(this.vehicleId);
            parcel.writeString(this.vehicleNumber);
            parcel.writeString(this.despatchActualDateTime);
            parcel.writeString(this.goodsReceiptDateTime);
            // status is the first of the two ints, written eighth, between the receipt date and
            // createTime. The readInt in the constructor must stay at that same eighth position.
            parcel.writeInt(this.status);
            parcel.writeString(this.createTime);
            parcel.writeString(this.updateUserId);
            parcel.writeString(this.updateTime);
            parcel.writeString(this.placeOfLoading);
            parcel.writeString(this.goodsReceiptPlace);
            parcel.writeString(this.descriptionOfGoods);
            parcel.writeString(this.cargoTypeClassificationCode);
            parcel.writeString(this.goodsItemGrossWeight);
            parcel.writeString(this.cube);
            parcel.writeString(this.totalNumberOfPackages);
            parcel.writeString(this.totalMonetaryAmount);
            parcel.writeString(this.waybillReportFlag);
            parcel.writeString(this.waybillReportTime);
            parcel.writeString(this.fundFlowReportTime);
            parcel.writeString(this.vehicleAmount);
            parcel.writeString(this.transportTypeCode);
            parcel.writeString(this.carrier);
            parcel.writeString(this.unifiedSocialCreditIdentifier);
            parcel.writeString(this.consignmentDateTime);
            parcel.writeString(this.permitNumber);
            parcel.writeString(this.businessTypeCode);
            parcel.writeString(this.consignor);
            parcel.writeString(this.consignorId);
            parcel.writeString(this.loadingCountrySubdivisionCode);
            parcel.writeString(this.consignee);
            parcel.writeString(this.consigneeId);
            parcel.writeString(this.receiptCountrySubdivisionCode);
            parcel.writeString(this.vehiclePlateColorCode);
            parcel.writeString(this.driverName);
            parcel.writeString(this.drivingLicense);
            parcel.writeString(this.actualCarrierName);
            parcel.writeString(this.actualCarrierBusinessLicense);
            parcel.writeString(this.actualCarrierId);
            parcel.writeString(this.policyNumber);
            parcel.writeString(this.insuranceCompanyCode);
            parcel.writeString(this.remark);
            parcel.writeString(this.driverMobile);
            parcel.writeString(this.payeeId);
            parcel.writeString(this.payeeName);
            parcel.writeString(this.mobile);
            parcel.writeString(this.idCard);
            parcel.writeString(this.bankCard);
            parcel.writeString(this.bankCode);
            parcel.writeString(this.bankCity);
            parcel.writeString(this.truckNo);
            parcel.writeString(this.documentNumber);
            parcel.writeString(this.bankCityName);
            // The second int comes right after bankCityName. Its place in the sequence must match
            // the readInt in the constructor.
            parcel.writeInt(this.electricFenceFlag);
            parcel.writeString(this.ririshunWaybillIdSrc);
            parcel.writeString(this.startCityCode);
            parcel.writeString(this.endCityCode);
            parcel.writeString(this.startCountyCode);
            parcel.writeString(this.endCountyCode);
            parcel.writeString(this.startAddress);
            parcel.writeString(this.startAddressDetail);
            parcel.writeString(this.endAddress);
            parcel.writeString(this.endAddressDetail);
            // The four coordinates go last, through writeValue, in the order start longitude,
            // start latitude, end longitude, end latitude. writeValue puts a type tag before each
            // value, so a null Double is stored as a null tag instead of failing on unboxing.
            parcel.writeValue(this.startLongitude);
            parcel.writeValue(this.startLatitude);
            parcel.writeValue(this.endLongitude);
            parcel.writeValue(this.endLatitude);
        }

        /**
         * Rebuilds a record from a Parcel that writeToParcel filled, reading each value at the
         * position where it was written. createFromParcel in CREATOR calls it. Each coordinate
         * pair is read longitude before latitude, the reverse of the order the fields are declared
         * in, and both methods must keep that order.
         */
        protected ListBean(Parcel in) {
            this.waybillId = in.readString();
            this.ririshunWaybillId = in.readString();
            this.driverId = in.readString();
            this.vehicleId = in.readString();
            this.vehicleNumber = in.readString();
            this.despatchActualDateTime = in.readString();
            this.goodsReceiptDateTime = in.readString();
            // Read as an int at the eighth position, mirroring writeInt(status).
            this.status = in.readInt();
            this.createTime = in.readString();
            this.updateUserId = in.readString();
            this.updateTime = in.readString();
            this.placeOfLoading = in.readString();
            this.goodsReceiptPlace = in.readString();
            this.descriptionOfGoods = in.readString();
            this.cargoTypeClassificationCode = in.readString();
            this.goodsItemGrossWeight = in.readString();
            this.cube = in.readString();
            this.totalNumberOfPackages = in.readString();
            this.totalMonetaryAmount = in.readString();
            this.waybillReportFlag = in.readString();
            this.waybillReportTime = in.readString();
            this.fundFlowReportTime = in.readString();
            this.vehicleAmount = in.readString();
            this.transportTypeCode = in.readString();
            this.carrier = in.readString();
            this.unifiedSocialCreditIdentifier = in.readString();
            this.consignmentDateTime = in.readString();
            this.permitNumber = in.readString();
            this.businessTypeCode = in.readString();
            this.consignor = in.readString();
            this.consignorId = in.readString();
            this.loadingCountrySubdivisionCode = in.readString();
            this.consignee = in.readString();
            this.consigneeId = in.readString();
            this.receiptCountrySubdivisionCode = in.readString();
            this.vehiclePlateColorCode = in.readString();
            this.driverName = in.readString();
            this.drivingLicense = in.readString();
            this.actualCarrierName = in.readString();
            this.actualCarrierBusinessLicense = in.readString();
            this.actualCarrierId = in.readString();
            this.policyNumber = in.readString();
            this.insuranceCompanyCode = in.readString();
            this.remark = in.readString();
            this.driverMobile = in.readString();
            this.payeeId = in.readString();
            this.payeeName = in.readString();
            this.mobile = in.readString();
            this.idCard = in.readString();
            this.bankCard = in.readString();
            this.bankCode = in.readString();
            this.bankCity = in.readString();
            this.truckNo = in.readString();
            this.documentNumber = in.readString();
            this.bankCityName = in.readString();
            // Mirrors writeInt(electricFenceFlag). Reading a String here instead would misalign
            // every value after it.
            this.electricFenceFlag = in.readInt();
            this.ririshunWaybillIdSrc = in.readString();
            this.startCityCode = in.readString();
            this.endCityCode = in.readString();
            this.startCountyCode = in.readString();
            this.endCountyCode = in.readString();
            this.startAddress = in.readString();
            this.startAddressDetail = in.readString();
            this.endAddress = in.readString();
            this.endAddressDetail = in.readString();
            // readValue returns the object its type tag describes, or null for a null tag. The
            // cast to Double depends on writeToParcel having stored a Double at this position. The
            // class loader is passed because readValue takes one to resolve the class.
            this.startLongitude = (Double) in.readValue(Double.class.getClassLoader());
            this.startLatitude = (Double) in.readValue(Double.class.getClassLoader());
            this.endLongitude = (Double) in.readValue(Double.class.getClassLoader());
            // This is the last read and must consume the last value written, endLatitude. That
            // leaves the Parcel aligned for whatever follows this record, such as the next item of
            // an array.
            this.endLatitude = (Double) in.readValue(Double.class.getClassLoader());
        }

    }

}
