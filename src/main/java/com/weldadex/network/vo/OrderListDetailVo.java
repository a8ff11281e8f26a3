/*
 * Holds one waybill's detail record and lets it travel between Android components as a Parcelable.
 * The record covers identifiers, prices, cargo amounts, times, addresses, coordinates, payment,
 * insurance and contract states, plus nested truck, driver, audit, photo and short-transport
 * beans. writeToParcel flattens every field into the Parcel in one fixed sequence. The Parcel
 * constructor, reached through CREATOR, and readFromParcel read the same sequence back, so the
 * three lists must change together. Nested beans serialize their own fields the same way and are
 * reached through writeParcelable/readParcelable or typed lists. Nullable wrapper fields keep null
 * across a round trip, while primitive fields come back as 0 or 0.0.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Apart from the parcel code, every method is a plain getter or setter with no validation, so any
 * value, including null, can be stored. The fields are declared further down, after the accessors;
 * Java allows this, and the declaration order does not decide the parcel layout. The order of
 * calls in writeToParcel does.
 */
public class OrderListDetailVo implements Parcelable {
    /**
     * These four identifiers open the parcel layout. writeToParcel emits waybillId, orderId,
     * driverId and truckId first, and both readers consume them first.
     */
    private String waybillId;
    private String orderId;
    private String driverId;
    private String truckId;

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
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

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    /**
     * Prices and amounts are held as String rather than numbers, so callers must parse them before
     * any arithmetic and must handle null or non-numeric text themselves. Nothing in this class
     * converts or checks them.
     */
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsUnitPrice() {
        return goodsUnitPrice;
    }

    public void setGoodsUnitPrice(String goodsUnitPrice) {
        this.goodsUnitPrice = goodsUnitPrice;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    /**
     * cargoUnit is a primitive int beside the String goodsUnit further down; an instance that
     * never had it set reports 0.
     */
    public int getCargoUnit() {
        return cargoUnit;
    }

    public void setCargoUnit(int cargoUnit) {
        this.cargoUnit = cargoUnit;
    }

    public String getRealCargo() {
        return realCargo;
    }

    public void setRealCargo(String realCargo) {
        this.realCargo = realCargo;
    }

    /**
     * loadingAmount and unloadAmount are separate Strings for the waybill as a whole. Each
     * WlWaybillShortTransportVosBean in wlWaybillShortTransportVos carries its own pair with the
     * same names.
     */
    public String getLoadingAmount() {
        return loadingAmount;
    }

    public void setLoadingAmount(String loadingAmount) {
        this.loadingAmount = loadingAmount;
    }

    public String getUnloadAmount() {
        return unloadAmount;
    }

    public void setUnloadAmount(String unloadAmount) {
        this.unloadAmount = unloadAmount;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getDeliveryUserId() {
        return deliveryUserId;
    }

    public void setDeliveryUserId(String deliveryUserId) {
        this.deliveryUserId = deliveryUserId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * status is a primitive int, so "not provided" and an explicit 0 cannot be told apart. After a
     * parcel round trip it is whatever int was written, 0 by default.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWaybillAmount() {
        return waybillAmount;
    }

    public void setWaybillAmount(String waybillAmount) {
        this.waybillAmount = waybillAmount;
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
     * Returns the nested bean object itself, not a copy, so setters called on the result change
     * this record too. The same holds for getDriver and getWlWaybillAudit.
     */
    public TruckBean getTruck() {
        return truck;
    }

    public void setTruck(TruckBean truck) {
        this.truck = truck;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRealTotalPrice() {
        return realTotalPrice;
    }

    public void setRealTotalPrice(String realTotalPrice) {
        this.realTotalPrice = realTotalPrice;
    }

    public WlWaybillAudit getWlWaybillAudit() {
        return wlWaybillAudit;
    }

    public void setWlWaybillAudit(WlWaybillAudit wlWaybillAudit) {
        this.wlWaybillAudit = wlWaybillAudit;
    }

    public String getTransportRule() {
        return transportRule;
    }

    public void setTransportRule(String transportRule) {
        this.transportRule = transportRule;
    }

    public String getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(String ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }

    public String getOwnerCompanyId() {
        return ownerCompanyId;
    }

    public void setOwnerCompanyId(String ownerCompanyId) {
        this.ownerCompanyId = ownerCompanyId;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    /**
     * Returns the stored list reference directly and may be null; a caller that adds or removes
     * photos changes this object's list. writeToParcel writes null as an absent list, and the
     * readers restore it as null.
     */
    public ArrayList<LoadingPhoto> getLoadingPhotos() {
        return loadingPhotos;
    }

    public void setLoadingPhotos(ArrayList<LoadingPhoto> loadingPhotos) {
        this.loadingPhotos = loadingPhotos;
    }

    public ArrayList<UnloadPhoto> getUnloadPhotos() {
        return unloadPhotos;
    }

    public void setUnloadPhotos(ArrayList<UnloadPhoto> unloadPhotos) {
        this.unloadPhotos = unloadPhotos;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    /**
     * The three payment status fields are primitive ints paired with String payment amounts. A
     * status of 0 is also what an unset instance reports.
     */
    public int getFirstPaymentStatus() {
        return firstPaymentStatus;
    }

    public void setFirstPaymentStatus(int firstPaymentStatus) {
        this.firstPaymentStatus = firstPaymentStatus;
    }

    public String getArrivePayment() {
        return arrivePayment;
    }

    public void setArrivePayment(String arrivePayment) {
        this.arrivePayment = arrivePayment;
    }

    public int getArrivePaymentStatus() {
        return arrivePaymentStatus;
    }

    public void setArrivePaymentStatus(int arrivePaymentStatus) {
        this.arrivePaymentStatus = arrivePaymentStatus;
    }

    public String getReceiptPayment() {
        return receiptPayment;
    }

    public void setReceiptPayment(String receiptPayment) {
        this.receiptPayment = receiptPayment;
    }

    public int getReceiptPaymentStatus() {
        return receiptPaymentStatus;
    }

    public void setReceiptPaymentStatus(int receiptPaymentStatus) {
        this.receiptPaymentStatus = receiptPaymentStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * The getter keeps the field's lower-case spelling contractid, and this field is parcelled
     * immediately after businessType.
     */
    public String getContractid() {
        return contractid;
    }

    public void setContractid(String contractid) {
        this.contractid = contractid;
    }

    public String getRealDriverCashPrice() {
        return realDriverCashPrice;
    }

    public void setRealDriverCashPrice(String realDriverCashPrice) {
        this.realDriverCashPrice = realDriverCashPrice;
    }

    public String getRealDriverOilPrice() {
        return realDriverOilPrice;
    }

    public void setRealDriverOilPrice(String realDriverOilPrice) {
        this.realDriverOilPrice = realDriverOilPrice;
    }

    public String getRealDriverLNGPrice() {
        return realDriverLNGPrice;
    }

    public void setRealDriverLNGPrice(String realDriverLNGPrice) {
        this.realDriverLNGPrice = realDriverLNGPrice;
    }

    /**
     * Returns a primitive int, 0 when never set. insuranceStatus further down carries the same
     * legend but is a separate field, read and written separately.
     */
    public int getInsuranceBuy() {
        return insuranceBuy;
    }

    public void setInsuranceBuy(int insuranceBuy) {
        this.insuranceBuy = insuranceBuy;
    }

    public String getPolicyVoucherUrl() {
        return policyVoucherUrl;
    }

    public void setPolicyVoucherUrl(String policyVoucherUrl) {
        this.policyVoucherUrl = policyVoucherUrl;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * May return null. The list is parcelled with writeTypedList, so each element must be a
     * WlWaybillShortTransportVosBean; the reader rebuilds elements through that class's CREATOR.
     */
    public ArrayList<WlWaybillShortTransportVosBean> getWlWaybillShortTransportVos() {
        return wlWaybillShortTransportVos;
    }

    public void setWlWaybillShortTransportVos(ArrayList<WlWaybillShortTransportVosBean> wlWaybillShortTransportVos) {
        this.wlWaybillShortTransportVos = wlWaybillShortTransportVos;
    }

    /**
     * Returns an Integer that may be null. Assigning the result to an int unboxes it and throws
     * NullPointerException when no value is present.
     */
    public Integer getShortTransportPhotoType() {
        return shortTransportPhotoType;
    }

    public void setShortTransportPhotoType(Integer shortTransportPhotoType) {
        this.shortTransportPhotoType = shortTransportPhotoType;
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

    /**
     * biddingFlag is Integer, not int, so null survives both setters and the parcel round trip;
     * callers comparing it must null-check before unboxing.
     */
    public Integer getBiddingFlag() {
        return biddingFlag;
    }

    public void setBiddingFlag(Integer biddingFlag) {
        this.biddingFlag = biddingFlag;
    }

    /**
     * freightCycle is a nullable Integer; its legend includes negative codes, which the boxed int
     * holds without any mapping.
     */
    public Integer getFreightCycle() {
        return freightCycle;
    }

    public void setFreightCycle(Integer freightCycle) {
        this.freightCycle = freightCycle;
    }

    public String getDriverTotalPrice() {
        return driverTotalPrice;
    }

    public void setDriverTotalPrice(String driverTotalPrice) {
        this.driverTotalPrice = driverTotalPrice;
    }

    /**
     * bindingPrice is a String holding numeric codes. A comparison must use the text, for example
     * "1".equals(getBindingPrice()), not an int.
     */
    public String getBindingPrice() {
        return bindingPrice;
    }

    public void setBindingPrice(String bindingPrice) {
        this.bindingPrice = bindingPrice;
    }

    /**
     * These BigDecimal amounts may be null, and getters return the stored instance. BigDecimal is
     * immutable, so sharing it is harmless.
     */
    public BigDecimal getOilPayment() {
        return oilPayment;
    }

    public void setOilPayment(BigDecimal oilPayment) {
        this.oilPayment = oilPayment;
    }

    public BigDecimal getTaxOilPayment() {
        return taxOilPayment;
    }

    public void setTaxOilPayment(BigDecimal taxOilPayment) {
        this.taxOilPayment = taxOilPayment;
    }

    public BigDecimal getLngPayment() {
        return lngPayment;
    }

    public void setLngPayment(BigDecimal lngPayment) {
        this.lngPayment = lngPayment;
    }

    public BigDecimal getTaxLngPayment() {
        return taxLngPayment;
    }

    public void setTaxLngPayment(BigDecimal taxLngPayment) {
        this.taxLngPayment = taxLngPayment;
    }

    public int getOilPaymentStatus() {
        return oilPaymentStatus;
    }

    public void setOilPaymentStatus(int oilPaymentStatus) {
        this.oilPaymentStatus = oilPaymentStatus;
    }

    public int getLngPaymentStatus() {
        return lngPaymentStatus;
    }

    public void setLngPaymentStatus(int lngPaymentStatus) {
        this.lngPaymentStatus = lngPaymentStatus;
    }

    /**
     * The start/end longitude and latitude here are nullable Double. The startAddress/endAddress
     * coordinates below are primitive double, and the loading/unload coordinates are String. Each
     * form round-trips differently: Double may be null, double falls back to 0.0, and String may
     * be null or any text.
     */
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
     * Primitive double, so a missing coordinate reads as 0.0, which is also a valid point on the
     * globe. Callers cannot distinguish "absent" from a real zero through this getter.
     */
    public double getStartAddressLongitude() {
        return startAddressLongitude;
    }

    public void setStartAddressLongitude(double startAddressLongitude) {
        this.startAddressLongitude = startAddressLongitude;
    }

    public double getStartAddressLatitude() {
        return startAddressLatitude;
    }

    public void setStartAddressLatitude(double startAddressLatitude) {
        this.startAddressLatitude = startAddressLatitude;
    }

    public double getEndAddressLongitude() {
        return endAddressLongitude;
    }

    public void setEndAddressLongitude(double endAddressLongitude) {
        this.endAddressLongitude = endAddressLongitude;
    }

    public double getEndAddressLatitude() {
        return endAddressLatitude;
    }

    public void setEndAddressLatitude(double endAddressLatitude) {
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
     * punchRange is a primitive double, 0.0 until set; nothing here constrains its sign or units.
     */
    public double getPunchRange() {
        return punchRange;
    }

    public void setPunchRange(double punchRange) {
        this.punchRange = punchRange;
    }

    /**
     * Coordinates held as String need parsing before use; Double.parseDouble on null or
     * non-numeric text throws.
     */
    public String getLoadingLongitude() {
        return loadingLongitude;
    }

    public void setLoadingLongitude(String loadingLongitude) {
        this.loadingLongitude = loadingLongitude;
    }

    public String getLoadingLatitude() {
        return loadingLatitude;
    }

    public void setLoadingLatitude(String loadingLatitude) {
        this.loadingLatitude = loadingLatitude;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    /**
     * Primitive int; an unset instance reports 0, which the field's legend assigns to one of its
     * two categories. A missing value therefore looks like a real choice.
     */
    public int getPayCompanyType() {
        return payCompanyType;
    }

    public void setPayCompanyType(int payCompanyType) {
        this.payCompanyType = payCompanyType;
    }

    /**
     * Nullable Integer, so three states survive parcelling: null, 0 and 1.
     */
    public Integer getAutoGenerateWeightNote() {
        return autoGenerateWeightNote;
    }

    public void setAutoGenerateWeightNote(Integer autoGenerateWeightNote) {
        this.autoGenerateWeightNote = autoGenerateWeightNote;
    }

    /**
     * vehiclePressingFee is a String while vehiclePressingSumPrice is a BigDecimal. They are
     * independent fields that are set and parcelled separately.
     */
    public String getVehiclePressingFee() {
        return vehiclePressingFee;
    }

    public void setVehiclePressingFee(String vehiclePressingFee) {
        this.vehiclePressingFee = vehiclePressingFee;
    }

    /**
     * sysSource holds its codes as text, so equality checks need string comparison such as
     * "0".equals(getSysSource()).
     */
    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public BigDecimal getVehiclePressingSumPrice() {
        return vehiclePressingSumPrice;
    }

    public void setVehiclePressingSumPrice(BigDecimal vehiclePressingSumPrice) {
        this.vehiclePressingSumPrice = vehiclePressingSumPrice;
    }

    public BigDecimal getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(BigDecimal insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public int getInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(int insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    /**
     * contractType and isSign are nullable Integers; unboxing either without a null check throws
     * NullPointerException.
     */
    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public Integer getIsSign() {
        return isSign;
    }

    public void setIsSign(Integer isSign) {
        this.isSign = isSign;
    }

    public String getMsgSign() {
        return msgSign;
    }

    public void setMsgSign(String msgSign) {
        this.msgSign = msgSign;
    }

    /**
     * pdfUrl is the last value written and read in the parcel layout.
     */
    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * Field declarations start here. Their order in source is irrelevant to parcelling; only the
     * sequence of reads and writes in the parcel methods matters.
     */
    private String loadingPrice;
    private String unloadingPrice;
    private String price;
    private String goodsUnitPrice;
    private String cargo;
    /**
     * Primitive int written with writeInt and read with readInt; the same ints-versus-strings
     * pattern appears for status and the payment statuses.
     */
    private int  cargoUnit;
    private String realCargo;
    private String loadingAmount;
    private String unloadAmount;
    private String loadingTime;
    private String unloadTime;
    private String deliveryUserId;
    private String deliveryTime;
    private String deliveryRemark;
    private String auditTime;
    private String auditUserId;
    private String auditRemark;
    private String auditStatus;
    /**
     * Written between auditStatus and createUserId. Swapping it with a neighbouring String in only
     * one of the parcel methods would misalign every value read after it.
     */
    private int status;
    private String createUserId;
    private String createTime;
    private String updateUserId;
    private String updateTime;
    private String waybillAmount;
    private String startAddress;
    private String startCityName;
    private String startAddressDetail;
    private String endAddress;
    private String endCityName;
    private String endAddressDetail;
    private String deliveryUser;
    private String deliveryMobile;
    private String receiptUser;
    private String receiptMobile;
    private String receiptCompanyName;
    private String goodsName;
    /**
     * The nested beans are parcelled with writeParcelable, which records the concrete class name
     * before the bean's own fields. The reader then needs a class loader able to find that class.
     */
    private TruckBean truck;
    private DriverBean driver;
    private String totalPrice;
    private String realTotalPrice;
    private WlWaybillAudit wlWaybillAudit;
    private String transportRule;
    private String ownerAccountId;
    private String ownerCompanyId;
    private String invoiceStatus;
    /**
     * Two photo lists using element types with identical layouts but distinct classes. Each list
     * is rebuilt with its own CREATOR, so the element types stay separate after unparcelling.
     */
    private ArrayList<LoadingPhoto> loadingPhotos;
    private ArrayList<UnloadPhoto> unloadPhotos;
    private String goodsUnit;
    private String truckNo;
    private String firstPayment;
    /**
     * Each payment status is a primitive int placed directly after its String amount in the
     * parcel, giving alternating string/int pairs.
     */
    private int firstPaymentStatus;
    private String arrivePayment;
    private int arrivePaymentStatus;
    private String receiptPayment;
    private int receiptPaymentStatus;
    private String businessType;
    private  String contractid;
    private  String realDriverCashPrice;
    private  String realDriverOilPrice;
    private  String realDriverLNGPrice;
    /**
     * Primitive int, so an instance that never received this value reports 0, the legend's first
     * state.
     */
    private  int insuranceBuy; //	保险标识（0未购买，1已购买，2保单下载中）

    private  String policyVoucherUrl;
    private  String policyNo;
    /**
     * Short-transport legs, each with its own loading and unloading amounts, times, photos and
     * price, parcelled as a typed list.
     */
    private ArrayList<WlWaybillShortTransportVosBean> wlWaybillShortTransportVos;
    private Integer shortTransportPhotoType;
    private  String startProvinceCode;
    private  String startCityCode;
    private  String startCountyCode;
    private  String endProvinceCode;
    private  String endCityCode;
    private  String endCountyCode;

    /**
     * Nullable wrapper so that a missing flag stays null instead of collapsing into the legend's 0
     * value.
     */
    private Integer biddingFlag; //竞价标识（0正常竞价 1抢单竞价）
    private Integer  freightCycle;  //运费约定状（0.按运单结算 -1 周期结算 月结 -2磅单结算）
    private  String driverTotalPrice;//货主实时总价
    private  String bindingPrice; //议价约束（0不捆绑，1强制接单，2隐私保护）

    /**
     * The four oil and LNG amounts are BigDecimal and parcelled with writeSerializable, which uses
     * Java serialization rather than Parcel's native number writes.
     */
    private BigDecimal oilPayment;// 油款
    private BigDecimal  taxOilPayment;// 油款进项税额
    private BigDecimal  lngPayment;
    private BigDecimal  taxLngPayment;
    /**
     * Primitive ints written with writeInt; 0 when unset.
     */
    private  int oilPaymentStatus;
    private  int lngPaymentStatus;
    /**
     * Written with writeValue, which prefixes a type tag so a null Double can be restored as null.
     */
    private Double startLongitude;
    private Double startLatitude;
    private Double endLongitude;
    private Double endLatitude;

    /**
     * Written with writeDouble, which has no null form; this is why these fields are primitive
     * rather than Double.
     */
    private double startAddressLongitude;
    private double startAddressLatitude ;
    private double endAddressLongitude;
    private double endAddressLatitude;

    private  String  mapStartAddress;
    private  String mapEndAddress;
    /**
     * Primitive double, parcelled between the two map address Strings and the String loading
     * coordinates.
     */
    private  double punchRange;
    /**
     * String coordinates parcelled with writeString; null stays null after a round trip.
     */
    private String loadingLongitude;
    private String loadingLatitude;
    private String unloadLongitude;
    private String unloadLatitude;
    private int payCompanyType;//0 个人 1 企业

    private Integer autoGenerateWeightNote;//0关闭自动生成 1开启自动生成

    /** 吊车费用 **/ private String vehiclePressingFee;
    private String sysSource; // 来源 0,"自营",1,"代下"
    /**
     * BigDecimal and parcelled with writeSerializable, like insurancePrice on the next line.
     */
    private BigDecimal vehiclePressingSumPrice; //吊车费用
    private BigDecimal  insurancePrice; //保费
    /**
     * A separate primitive int from insuranceBuy above; it is parcelled near the end of the
     * layout, after insurancePrice.
     */
    private  int  insuranceStatus; //	保险标识（0未购买，1已购买，2保单下载中）
    /**
     * Nullable Integers written with writeValue, so null and each code survive the round trip.
     */
    private Integer contractType; // 合同类型(0.云签合同 1.线下合同)
    private Integer isSign; // 是否签署(0代签 1已签批)
    private String msgSign; // 更新签署后的图片
    private String pdfUrl; // 更新签署后的pdf


    /**
     * Leaves every field at its Java default: null for references, including lists and
     * BigDecimals, 0 for ints and 0.0 for doubles. Callers then fill the fields through setters.
     */
    public OrderListDetailVo() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them, since a Parcel has one read
     * cursor and no field names. If a reader skipped or reordered one call, every later value
     * would shift. For example, a readInt placed where a String was written returns that String's
     * length prefix, so a stored cargo of "12" would turn into an int 2 and misalign the rest.
     */
    protected OrderListDetailVo(Parcel in) {
        waybillId = in.readString();
        orderId = in.readString();
        driverId = in.readString();
        truckId = in.readString();
        loadingPrice = in.readString();
        unloadingPrice = in.readString();
        price = in.readString();
        goodsUnitPrice = in.readString();
        cargo = in.readString();
        // readInt pairs with writeInt(cargoUnit); it must be neither readString nor readValue,
        // because each Parcel method consumes a different byte shape.
        cargoUnit =in.readInt();
        realCargo = in.readString();
        loadingAmount = in.readString();
        unloadAmount = in.readString();
        loadingTime = in.readString();
        unloadTime = in.readString();
        deliveryUserId = in.readString();
        deliveryTime = in.readString();
        deliveryRemark = in.readString();
        auditTime = in.readString();
        auditUserId = in.readString();
        auditRemark = in.readString();
        auditStatus = in.readString();
        status = in.readInt();
        createUserId = in.readString();
        createTime = in.readString();
        updateUserId = in.readString();
        updateTime = in.readString();
        waybillAmount = in.readString();
        startAddress = in.readString();
        startCityName = in.readString();
        startAddressDetail = in.readString();
        endAddress = in.readString();
        endCityName = in.readString();
        endAddressDetail = in.readString();
        deliveryUser = in.readString();
        deliveryMobile = in.readString();
        receiptUser = in.readString();
        receiptMobile = in.readString();
        receiptCompanyName = in.readString();
        goodsName = in.readString();
        // readParcelable first reads the class name that writeParcelable stored, then loads that
        // class through the supplied loader and calls its CREATOR. A null name means the bean was
        // null on the writing side, and null is returned.
        truck = in.readParcelable(TruckBean.class.getClassLoader());
        driver = in.readParcelable(DriverBean.class.getClassLoader());
        totalPrice = in.readString();
        realTotalPrice = in.readString();
        wlWaybillAudit = in.readParcelable(WlWaybillAudit.class.getClassLoader());
        transportRule = in.readString();
        ownerAccountId = in.readString();
        ownerCompanyId = in.readString();
        invoiceStatus = in.readString();
        // createTypedArrayList reads the element count first; a count of -1, written for a null
        // list, yields null. Otherwise it builds each element through the given CREATOR, with a
        // per-element presence marker allowing null entries.
        loadingPhotos = in.createTypedArrayList(LoadingPhoto.CREATOR);
        unloadPhotos = in.createTypedArrayList(UnloadPhoto.CREATOR);
        goodsUnit = in.readString();
        truckNo = in.readString();
        firstPayment = in.readString();
        firstPaymentStatus = in.readInt();
        arrivePayment = in.readString();
        arrivePaymentStatus = in.readInt();
        receiptPayment = in.readString();
        receiptPaymentStatus = in.readInt();
        businessType = in.readString();
        contractid = in.readString();
        realDriverCashPrice = in.readString();
        realDriverOilPrice = in.readString();
        realDriverLNGPrice = in.readString();
        insuranceBuy = in.readInt();
        policyVoucherUrl = in.readString();
        policyNo = in.readString();
        wlWaybillShortTransportVos = in.createTypedArrayList(WlWaybillShortTransportVosBean.CREATOR);
        // readValue reads the type tag written by writeValue and returns a boxed Integer, or null
        // for the null tag; the cast only narrows the Object it returns.
        shortTransportPhotoType = (Integer) in.readValue(Integer.class.getClassLoader());
        startProvinceCode = in.readString();
        startCityCode = in.readString();
        startCountyCode = in.readString();
        endProvinceCode = in.readString();
        endCityCode = in.readString();
        endCountyCode = in.readString();
        biddingFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        freightCycle = (Integer) in.readValue(Integer.class.getClassLoader());
        driverTotalPrice = in.readString();
        bindingPrice = in.readString();
        // readSerializable returns null when the writer stored null, otherwise a deserialized
        // BigDecimal equal to the original value.
        oilPayment = (BigDecimal) in.readSerializable();
        taxOilPayment = (BigDecimal) in.readSerializable();
        lngPayment = (BigDecimal) in.readSerializable();
        taxLngPayment = (BigDecimal) in.readSerializable();
        oilPaymentStatus = in.readInt();
        lngPaymentStatus = in.readInt();
        // readValue here must pair with writeValue on the writing side; using readDouble instead
        // would consume the type tag as part of the number.
        startLongitude = (Double) in.readValue(Double.class.getClassLoader());
        startLatitude = (Double) in.readValue(Double.class.getClassLoader());
        endLongitude = (Double) in.readValue(Double.class.getClassLoader());
        endLatitude = (Double) in.readValue(Double.class.getClassLoader());
        // Primitive doubles carry no tag, so these reads consume exactly the 8-byte values written
        // by writeDouble.
        startAddressLongitude = in.readDouble();
        startAddressLatitude = in.readDouble();
        endAddressLongitude = in.readDouble();
        endAddressLatitude = in.readDouble();
        mapStartAddress = in.readString();
        mapEndAddress = in.readString();
        punchRange = in.readDouble();
        loadingLongitude = in.readString();
        loadingLatitude = in.readString();
        unloadLongitude = in.readString();
        unloadLatitude = in.readString();
        // payCompanyType uses readInt while the next field uses readValue; the mix of call kinds
        // must match writeToParcel call for call.
        payCompanyType=in.readInt();
        autoGenerateWeightNote=(Integer) in.readValue(Integer.class.getClassLoader());
        vehiclePressingFee = in.readString();
        sysSource = in.readString();
        vehiclePressingSumPrice = (BigDecimal) in.readSerializable();
        insurancePrice = (BigDecimal) in.readSerializable();
        insuranceStatus  = in.readInt();
        // These reads close the layout, and pdfUrl is the final value. New fields are safest
        // appended after it in all three parcel methods at once.
        contractType = (Integer) in.readValue(Integer.class.getClassLoader());
        isSign = (Integer) in.readValue(Integer.class.getClassLoader());
        msgSign = in.readString();
        pdfUrl = in.readString();
    }

    /**
     * Repeats the Parcel constructor's sequence to refill an existing instance instead of creating
     * one. Every field is reassigned, so no earlier value survives. The sequence is a third copy
     * of the layout, and any change to writeToParcel must be mirrored here and in the constructor.
     */
    public void readFromParcel(Parcel in) {
        waybillId = in.readString();
        orderId = in.readString();
        driverId = in.readString();
        truckId = in.readString();
        loadingPrice = in.readString();
        unloadingPrice = in.readString();
        price = in.readString();
        goodsUnitPrice = in.readString();
        cargo = in.readString();
        // Must stay aligned with the constructor's cargoUnit read.
        cargoUnit = in.readInt();
        realCargo = in.readString();
        loadingAmount = in.readString();
        unloadAmount = in.readString();
        loadingTime = in.readString();
        unloadTime = in.readString();
        deliveryUserId = in.readString();
        deliveryTime = in.readString();
        deliveryRemark = in.readString();
        auditTime = in.readString();
        auditUserId = in.readString();
        auditRemark = in.readString();
        auditStatus = in.readString();
        status = in.readInt();
        createUserId = in.readString();
        createTime = in.readString();
        updateUserId = in.readString();
        updateTime = in.readString();
        waybillAmount = in.readString();
        startAddress = in.readString();
        startCityName = in.readString();
        startAddressDetail = in.readString();
        endAddress = in.readString();
        endCityName = in.readString();
        endAddressDetail = in.readString();
        deliveryUser = in.readString();
        deliveryMobile = in.readString();
        receiptUser = in.readString();
        receiptMobile = in.readString();
        receiptCompanyName = in.readString();
        goodsName = in.readString();
        // Same class-loader-based lookup as the constructor; null beans come back as null.
        truck = in.readParcelable(TruckBean.class.getClassLoader());
        driver = in.readParcelable(DriverBean.class.getClassLoader());
        totalPrice = in.readString();
        realTotalPrice = in.readString();
        wlWaybillAudit = in.readParcelable(WlWaybillAudit.class.getClassLoader());
        transportRule = in.readString();
        ownerAccountId = in.readString();
        ownerCompanyId = in.readString();
        invoiceStatus = in.readString();
        // Rebuilds fresh lists, replacing any lists this instance held before the call.
        loadingPhotos = in.createTypedArrayList(LoadingPhoto.CREATOR);
        unloadPhotos = in.createTypedArrayList(UnloadPhoto.CREATOR);
        goodsUnit = in.readString();
        truckNo = in.readString();
        firstPayment = in.readString();
        firstPaymentStatus = in.readInt();
        arrivePayment = in.readString();
        arrivePaymentStatus = in.readInt();
        receiptPayment = in.readString();
        receiptPaymentStatus = in.readInt();
        businessType = in.readString();
        contractid = in.readString();
        realDriverCashPrice = in.readString();
        realDriverOilPrice = in.readString();
        realDriverLNGPrice = in.readString();
        insuranceBuy = in.readInt();
        policyVoucherUrl = in.readString();
        policyNo = in.readString();
        // Rebuilt through WlWaybillShortTransportVosBean.CREATOR, so the instance ends up with a
        // new list object.
        wlWaybillShortTransportVos = in.createTypedArrayList(WlWaybillShortTransportVosBean.CREATOR);
        shortTransportPhotoType = (Integer) in.readValue(Integer.class.getClassLoader());
        startProvinceCode = in.readString();
        startCityCode = in.readString();
        startCountyCode = in.readString();
        endProvinceCode = in.readString();
        endCityCode = in.readString();
        endCountyCode = in.readString();
        biddingFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        freightCycle = (Integer) in.readValue(Integer.class.getClassLoader());
        driverTotalPrice = in.readString();
        bindingPrice = in.readString();
        // BigDecimal amounts restored from Java serialization; each may be null.
        oilPayment = (BigDecimal) in.readSerializable();
        taxOilPayment = (BigDecimal) in.readSerializable();
        lngPayment = (BigDecimal) in.readSerializable();
        taxLngPayment = (BigDecimal) in.readSerializable();
        oilPaymentStatus = in.readInt();
        lngPaymentStatus = in.readInt();
        // Boxed coordinates restored through type-tagged values, preserving null.
        startLongitude = (Double) in.readValue(Double.class.getClassLoader());
        startLatitude = (Double) in.readValue(Double.class.getClassLoader());
        endLongitude = (Double) in.readValue(Double.class.getClassLoader());
        endLatitude = (Double) in.readValue(Double.class.getClassLoader());
        startAddressLongitude = in.readDouble();
        startAddressLatitude = in.readDouble();
        endAddressLongitude = in.readDouble();
        endAddressLatitude = in.readDouble();
        mapStartAddress = in.readString();
        mapEndAddress = in.readString();
        punchRange = in.readDouble();
        loadingLongitude = in.readString();
        loadingLatitude = in.readString();
        unloadLongitude = in.readString();
        unloadLatitude = in.readString();
        payCompanyType = in.readInt();
        // Integer restored with readValue, matching writeValue in writeToParcel.
        autoGenerateWeightNote = (Integer) in.readValue(Integer.class.getClassLoader());
        vehiclePressingFee = in.readString();
        sysSource = in.readString();
        vehiclePressingSumPrice = (BigDecimal) in.readSerializable();
        insurancePrice = (BigDecimal) in.readSerializable();
        insuranceStatus = in.readInt();
        contractType = (Integer) in.readValue(Integer.class.getClassLoader());
        isSign = (Integer) in.readValue(Integer.class.getClassLoader());
        msgSign = in.readString();
        // The last read, matching the last write in writeToParcel.
        pdfUrl = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR when unparcelling an OrderListDetailVo, so it
     * must stay public, static and final under that exact name.
     */
    public static final Creator<OrderListDetailVo> CREATOR = new Creator<OrderListDetailVo>() {
        @Override
        public OrderListDetailVo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's full layout from
            // the current Parcel position.
            return new OrderListDetailVo(in);
        }

        @Override
        public OrderListDetailVo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the framework fills the
            // slots.
            return new OrderListDetailVo[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are written; the nested beans also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the single parcel layout that both readers mirror. Strings go through writeString,
     * which also stores null, and ints and doubles through their primitive writers. Nullable boxes
     * use writeValue, BigDecimals writeSerializable, beans writeParcelable and lists
     * writeTypedList. flags is passed through to the nested beans, whose writeToParcel methods
     * ignore it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records a length, with null recorded as absent, followed by the characters,
        // so null Strings round-trip as null.
        dest.writeString(waybillId);
        dest.writeString(orderId);
        dest.writeString(driverId);
        dest.writeString(truckId);
        dest.writeString(loadingPrice);
        dest.writeString(unloadingPrice);
        dest.writeString(price);
        dest.writeString(goodsUnitPrice);
        dest.writeString(cargo);
        // The first primitive in the layout; it sits between the cargo and realCargo Strings and
        // must be read with readInt at the same point.
        dest.writeInt(cargoUnit);
        dest.writeString(realCargo);
        dest.writeString(loadingAmount);
        dest.writeString(unloadAmount);
        dest.writeString(loadingTime);
        dest.writeString(unloadTime);
        dest.writeString(deliveryUserId);
        dest.writeString(deliveryTime);
        dest.writeString(deliveryRemark);
        dest.writeString(auditTime);
        dest.writeString(auditUserId);
        dest.writeString(auditRemark);
        dest.writeString(auditStatus);
        dest.writeInt(status);
        dest.writeString(createUserId);
        dest.writeString(createTime);
        dest.writeString(updateUserId);
        dest.writeString(updateTime);
        dest.writeString(waybillAmount);
        dest.writeString(startAddress);
        dest.writeString(startCityName);
        dest.writeString(startAddressDetail);
        dest.writeString(endAddress);
        dest.writeString(endCityName);
        dest.writeString(endAddressDetail);
        dest.writeString(deliveryUser);
        dest.writeString(deliveryMobile);
        dest.writeString(receiptUser);
        dest.writeString(receiptMobile);
        dest.writeString(receiptCompanyName);
        dest.writeString(goodsName);
        // Writes the bean's class name and then calls its writeToParcel; a null bean writes only a
        // null name, which readParcelable turns back into null.
        dest.writeParcelable(truck, flags);
        dest.writeParcelable(driver, flags);
        dest.writeString(totalPrice);
        dest.writeString(realTotalPrice);
        dest.writeParcelable(wlWaybillAudit, flags);
        dest.writeString(transportRule);
        dest.writeString(ownerAccountId);
        dest.writeString(ownerCompanyId);
        dest.writeString(invoiceStatus);
        // Writes the list size, or -1 for a null list, then for each element a presence marker and
        // that element's fields. No class name is stored, so every element must be exactly the
        // type the reader's CREATOR builds.
        dest.writeTypedList(loadingPhotos);
        dest.writeTypedList(unloadPhotos);
        dest.writeString(goodsUnit);
        dest.writeString(truckNo);
        dest.writeString(firstPayment);
        dest.writeInt(firstPaymentStatus);
        dest.writeString(arrivePayment);
        dest.writeInt(arrivePaymentStatus);
        dest.writeString(receiptPayment);
        dest.writeInt(receiptPaymentStatus);
        dest.writeString(businessType);
        dest.writeString(contractid);
        dest.writeString(realDriverCashPrice);
        dest.writeString(realDriverOilPrice);
        dest.writeString(realDriverLNGPrice);
        dest.writeInt(insuranceBuy);
        dest.writeString(policyVoucherUrl);
        dest.writeString(policyNo);
        dest.writeTypedList(wlWaybillShortTransportVos);
        // writeValue adds a type tag before the int, or writes a null tag, which lets the reader
        // tell null from a real value.
        dest.writeValue(shortTransportPhotoType);
        dest.writeString(startProvinceCode);
        dest.writeString(startCityCode);
        dest.writeString(startCountyCode);
        dest.writeString(endProvinceCode);
        dest.writeString(endCityCode);
        dest.writeString(endCountyCode);
        dest.writeValue(biddingFlag);
        dest.writeValue(freightCycle);
        dest.writeString(driverTotalPrice);
        dest.writeString(bindingPrice);
        // writeSerializable writes a class name and Java-serialized bytes, or a null marker when
        // the amount is null.
        dest.writeSerializable(oilPayment);
        dest.writeSerializable(taxOilPayment);
        dest.writeSerializable(lngPayment);
        dest.writeSerializable(taxLngPayment);
        dest.writeInt(oilPaymentStatus);
        dest.writeInt(lngPaymentStatus);
        // Boxed Doubles go through writeValue so that a null coordinate stays null.
        dest.writeValue(startLongitude);
        dest.writeValue(startLatitude);
        dest.writeValue(endLongitude);
        dest.writeValue(endLatitude);
        // Primitive doubles are written bare; 0.0 is written for any coordinate never set.
        dest.writeDouble(startAddressLongitude);
        dest.writeDouble(startAddressLatitude);
        dest.writeDouble(endAddressLongitude);
        dest.writeDouble(endAddressLatitude);
        dest.writeString(mapStartAddress);
        dest.writeString(mapEndAddress);
        dest.writeDouble(punchRange);
        dest.writeString(loadingLongitude);
        dest.writeString(loadingLatitude);
        dest.writeString(unloadLongitude);
        dest.writeString(unloadLatitude);
        // Primitive int followed by the tagged Integer autoGenerateWeightNote, the same mix the
        // readers follow.
        dest.writeInt(payCompanyType);
        dest.writeValue(autoGenerateWeightNote);
        dest.writeString(vehiclePressingFee);
        dest.writeString(sysSource);
        // Two BigDecimals in a row through Java serialization, matching the two readSerializable
        // calls in each reader.
        dest.writeSerializable(vehiclePressingSumPrice);
        dest.writeSerializable(insurancePrice);
        dest.writeInt(insuranceStatus);
        // Nullable Integers through writeValue, followed by the two final Strings.
        dest.writeValue(contractType);
        dest.writeValue(isSign);
        dest.writeString(msgSign);
        // Last write of the layout; fields added later belong after this line and after the
        // matching final reads.
        dest.writeString(pdfUrl);
    }

    /**
     * Nested truck description in which every field is a String, parcelled in the order the fields
     * are declared. The outer record writes it with writeParcelable, so its class name is stored
     * too, and reading relies on TruckBean's class loader and CREATOR.
     */
    public static class TruckBean implements Parcelable{

        /**
         * Every truck field is a String, so each is parcelled with writeString/readString and null
         * survives the round trip.
         */
        private String truckId;
        private String truckNo;
        private String platenoType;
        private String trailerNo;
        private String trailerType;
        private String ownerName;
        private String relationId;
        private String truckLength;
        private String driverId;
        private String transportLicense;
        private String engineNo;
        private String carframeNo;
        private String truckStatus;
        private String auditStatus;
        private String createTime;
        private String updateTime;
        private String operatorId;
        private String axle;
        private String deadWeight;
        private String drivingLicense;
        private String vehicleCode;
        private String vehicleType;
        private String authorityType;
        private String enable;
        private String chasisNo;
        private String licenseDueTime;
        private String trailerDueTime;
        private String trailerLicense;
        private String licenceNo;
        private String isDraft;
        private String transportDueTime;
        private String insuranceDueTime;
        private String rejectReason;
        private String createUserId;
        private String gpsno;

        /**
         * Leaves every field null; used when a truck is built through setters rather than from a
         * Parcel.
         */
        public TruckBean() {
        }

        /**
         * Reads the fields in the same order as writeToParcel below. Adding a field means adding
         * the read here and the write there at the same position.
         */
        protected TruckBean(Parcel in) {
            truckId = in.readString();
            truckNo = in.readString();
            platenoType = in.readString();
            trailerNo = in.readString();
            trailerType = in.readString();
            ownerName = in.readString();
            relationId = in.readString();
            truckLength = in.readString();
            driverId = in.readString();
            transportLicense = in.readString();
            engineNo = in.readString();
            carframeNo = in.readString();
            truckStatus = in.readString();
            auditStatus = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            operatorId = in.readString();
            axle = in.readString();
            deadWeight = in.readString();
            drivingLicense = in.readString();
            vehicleCode = in.readString();
            vehicleType = in.readString();
            authorityType = in.readString();
            enable = in.readString();
            chasisNo = in.readString();
            licenseDueTime = in.readString();
            trailerDueTime = in.readString();
            trailerLicense = in.readString();
            licenceNo = in.readString();
            isDraft = in.readString();
            transportDueTime = in.readString();
            insuranceDueTime = in.readString();
            rejectReason = in.readString();
            createUserId = in.readString();
            gpsno = in.readString();
        }

        /**
         * Found by name when the outer readParcelable resolves the TruckBean class;
         * createFromParcel consumes exactly the fields writeToParcel wrote.
         */
        public static final Creator<TruckBean> CREATOR = new Creator<TruckBean>() {
            @Override
            public TruckBean createFromParcel(Parcel in) {
                return new TruckBean(in);
            }

            @Override
            public TruckBean[] newArray(int size) {
                return new TruckBean[size];
            }
        };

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

        public String getPlatenoType() {
            return platenoType;
        }

        public void setPlatenoType(String platenoType) {
            this.platenoType = platenoType;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public String getTrailerType() {
            return trailerType;
        }

        public void setTrailerType(String trailerType) {
            this.trailerType = trailerType;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getTruckLength() {
            return truckLength;
        }

        public void setTruckLength(String truckLength) {
            this.truckLength = truckLength;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getTransportLicense() {
            return transportLicense;
        }

        public void setTransportLicense(String transportLicense) {
            this.transportLicense = transportLicense;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public String getCarframeNo() {
            return carframeNo;
        }

        public void setCarframeNo(String carframeNo) {
            this.carframeNo = carframeNo;
        }

        public String getTruckStatus() {
            return truckStatus;
        }

        public void setTruckStatus(String truckStatus) {
            this.truckStatus = truckStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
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

        public String getAxle() {
            return axle;
        }

        public void setAxle(String axle) {
            this.axle = axle;
        }

        public String getDeadWeight() {
            return deadWeight;
        }

        public void setDeadWeight(String deadWeight) {
            this.deadWeight = deadWeight;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(String vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getAuthorityType() {
            return authorityType;
        }

        public void setAuthorityType(String authorityType) {
            this.authorityType = authorityType;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getChasisNo() {
            return chasisNo;
        }

        public void setChasisNo(String chasisNo) {
            this.chasisNo = chasisNo;
        }

        public String getLicenseDueTime() {
            return licenseDueTime;
        }

        public void setLicenseDueTime(String licenseDueTime) {
            this.licenseDueTime = licenseDueTime;
        }

        public String getTrailerDueTime() {
            return trailerDueTime;
        }

        public void setTrailerDueTime(String trailerDueTime) {
            this.trailerDueTime = trailerDueTime;
        }

        public String getTrailerLicense() {
            return trailerLicense;
        }

        public void setTrailerLicense(String trailerLicense) {
            this.trailerLicense = trailerLicense;
        }

        public String getLicenceNo() {
            return licenceNo;
        }

        public void setLicenceNo(String licenceNo) {
            this.licenceNo = licenceNo;
        }

        public String getIsDraft() {
            return isDraft;
        }

        public void setIsDraft(String isDraft) {
            this.isDraft = isDraft;
        }

        public String getTransportDueTime() {
            return transportDueTime;
        }

        public void setTransportDueTime(String transportDueTime) {
            this.transportDueTime = transportDueTime;
        }

        public String getInsuranceDueTime() {
            return insuranceDueTime;
        }

        public void setInsuranceDueTime(String insuranceDueTime) {
            this.insuranceDueTime = insuranceDueTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getGpsno() {
            return gpsno;
        }

        public void setGpsno(String gpsno) {
            this.gpsno = gpsno;
        }

        /**
         * No file descriptors are written by this bean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all truck fields as Strings in declaration order. flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(truckId);
            dest.writeString(truckNo);
            dest.writeString(platenoType);
            dest.writeString(trailerNo);
            dest.writeString(trailerType);
            dest.writeString(ownerName);
            dest.writeString(relationId);
            dest.writeString(truckLength);
            dest.writeString(driverId);
            dest.writeString(transportLicense);
            dest.writeString(engineNo);
            dest.writeString(carframeNo);
            dest.writeString(truckStatus);
            dest.writeString(auditStatus);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(operatorId);
            dest.writeString(axle);
            dest.writeString(deadWeight);
            dest.writeString(drivingLicense);
            dest.writeString(vehicleCode);
            dest.writeString(vehicleType);
            dest.writeString(authorityType);
            dest.writeString(enable);
            dest.writeString(chasisNo);
            dest.writeString(licenseDueTime);
            dest.writeString(trailerDueTime);
            dest.writeString(trailerLicense);
            dest.writeString(licenceNo);
            dest.writeString(isDraft);
            dest.writeString(transportDueTime);
            dest.writeString(insuranceDueTime);
            dest.writeString(rejectReason);
            dest.writeString(createUserId);
            dest.writeString(gpsno);
        }
    }

    /**
     * Nested driver description; like TruckBean, every field is a String, and it is parcelled
     * through the outer writeParcelable/readParcelable pair.
     */
    public static class DriverBean implements Parcelable{

        /**
         * Every driver field is a String, so the parcel layout is one writeString per field in
         * this order.
         */
        private String driverId;
        private String accountId;
        private String realName;
        private String mobile;
        private String sex;
        private String identityCard;
        private String drivingCard;
        private String drivingLimit;
        private String createTime;
        private String updateTime;
        private String operatorId;
        private String enable;
        private String qualificationNo;
        private String isDraft;
        private String auditStatus;
        private String rejectReason;
        private String createUserId;
        private String pushStatus;

        /**
         * Creates a driver with all fields null, for filling through setters.
         */
        public DriverBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them; the order must be kept
         * identical in both places.
         */
        protected DriverBean(Parcel in) {
            driverId = in.readString();
            accountId = in.readString();
            realName = in.readString();
            mobile = in.readString();
            sex = in.readString();
            identityCard = in.readString();
            drivingCard = in.readString();
            drivingLimit = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            operatorId = in.readString();
            enable = in.readString();
            qualificationNo = in.readString();
            isDraft = in.readString();
            auditStatus = in.readString();
            rejectReason = in.readString();
            createUserId = in.readString();
            pushStatus = in.readString();
        }

        /**
         * Used by readParcelable after it reads the DriverBean class name from the Parcel.
         */
        public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
            @Override
            public DriverBean createFromParcel(Parcel in) {
                return new DriverBean(in);
            }

            @Override
            public DriverBean[] newArray(int size) {
                return new DriverBean[size];
            }
        };

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getDrivingCard() {
            return drivingCard;
        }

        public void setDrivingCard(String drivingCard) {
            this.drivingCard = drivingCard;
        }

        public String getDrivingLimit() {
            return drivingLimit;
        }

        public void setDrivingLimit(String drivingLimit) {
            this.drivingLimit = drivingLimit;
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

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getQualificationNo() {
            return qualificationNo;
        }

        public void setQualificationNo(String qualificationNo) {
            this.qualificationNo = qualificationNo;
        }

        public String getIsDraft() {
            return isDraft;
        }

        public void setIsDraft(String isDraft) {
            this.isDraft = isDraft;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every driver field as a String; the sequence must match the Parcel constructor
         * above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(driverId);
            dest.writeString(accountId);
            dest.writeString(realName);
            dest.writeString(mobile);
            dest.writeString(sex);
            dest.writeString(identityCard);
            dest.writeString(drivingCard);
            dest.writeString(drivingLimit);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(operatorId);
            dest.writeString(enable);
            dest.writeString(qualificationNo);
            dest.writeString(isDraft);
            dest.writeString(auditStatus);
            dest.writeString(rejectReason);
            dest.writeString(createUserId);
            dest.writeString(pushStatus);
        }
    }

    /**
     * One loading photo entry: an id, a path, the owning waybillId, a photoType and a createTime,
     * all Strings. Lists of it are parcelled with writeTypedList, so no class name is written per
     * element.
     */
    public static class  LoadingPhoto implements Parcelable{

        private String id;
        private String path;
        private String waybillId;
        private String photoType;
        private String createTime;

        /**
         * Reads the five Strings in the same order writeToParcel writes them.
         */
        protected LoadingPhoto(Parcel in) {
            id = in.readString();
            path = in.readString();
            waybillId = in.readString();
            photoType = in.readString();
            createTime = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer record; it builds one LoadingPhoto per list
         * slot, consuming five Strings each.
         */
        public static final Creator<LoadingPhoto> CREATOR = new Creator<LoadingPhoto>() {
            @Override
            public LoadingPhoto createFromParcel(Parcel in) {
                return new LoadingPhoto(in);
            }

            @Override
            public LoadingPhoto[] newArray(int size) {
                return new LoadingPhoto[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The no-arg constructor appears after the accessors here; it leaves all five fields null.
         */
        public LoadingPhoto() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five Strings; any change must be mirrored in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(path);
            dest.writeString(waybillId);
            dest.writeString(photoType);
            dest.writeString(createTime);
        }
    }


    /**
     * Same five String fields and parcel layout as LoadingPhoto, but a distinct class used for the
     * unloading photo list. The bytes would read back identically with either CREATOR, yet each
     * list is rebuilt with its own so the element types stay apart.
     */
    public static class  UnloadPhoto implements Parcelable{

        private String id;
        private String path;
        private String waybillId;
        private String photoType;
        private String createTime;

        /**
         * Reads the five Strings in write order.
         */
        protected UnloadPhoto(Parcel in) {
            id = in.readString();
            path = in.readString();
            waybillId = in.readString();
            photoType = in.readString();
            createTime = in.readString();
        }

        /**
         * Passed to createTypedArrayList for the unloadPhotos list.
         */
        public static final Creator<UnloadPhoto> CREATOR = new Creator<UnloadPhoto>() {
            @Override
            public UnloadPhoto createFromParcel(Parcel in) {
                return new UnloadPhoto(in);
            }

            @Override
            public UnloadPhoto[] newArray(int size) {
                return new UnloadPhoto[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Creates an entry with all fields null.
         */
        public UnloadPhoto() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five Strings in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(path);
            dest.writeString(waybillId);
            dest.writeString(photoType);
            dest.writeString(createTime);
        }
    }


    /**
     * Nested audit record with every field a String, including the flag-like fields, which hold
     * text rather than booleans. It is parcelled through the outer writeParcelable/readParcelable
     * pair.
     */
    public static class WlWaybillAudit implements Parcelable{

        /**
         * Every field is a String; flag-like values must be compared as text.
         */
        private String waybillAuditId;
        private String waybillId;
        private String mapDis;
        private String mapValid;
        private String loadingValid;
        private String unloadValid;
        private String createTime;
        private String auditUser;
        private String isAutoAudit;
        private String auditRemark;
        private String isRisk;

        /**
         * Creates an audit record with all fields null.
         */
        public WlWaybillAudit() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected WlWaybillAudit(Parcel in) {
            waybillAuditId = in.readString();
            waybillId = in.readString();
            mapDis = in.readString();
            mapValid = in.readString();
            loadingValid = in.readString();
            unloadValid = in.readString();
            createTime = in.readString();
            auditUser = in.readString();
            isAutoAudit = in.readString();
            auditRemark = in.readString();
            isRisk = in.readString();
        }

        /**
         * Resolved by readParcelable after it reads the WlWaybillAudit class name.
         */
        public static final Creator<WlWaybillAudit> CREATOR = new Creator<WlWaybillAudit>() {
            @Override
            public WlWaybillAudit createFromParcel(Parcel in) {
                return new WlWaybillAudit(in);
            }

            @Override
            public WlWaybillAudit[] newArray(int size) {
                return new WlWaybillAudit[size];
            }
        };

        public String getWaybillAuditId() {
            return waybillAuditId;
        }

        public void setWaybillAuditId(String waybillAuditId) {
            this.waybillAuditId = waybillAuditId;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public String getMapDis() {
            return mapDis;
        }

        public void setMapDis(String mapDis) {
            this.mapDis = mapDis;
        }

        public String getMapValid() {
            return mapValid;
        }

        public void setMapValid(String mapValid) {
            this.mapValid = mapValid;
        }

        public String getLoadingValid() {
            return loadingValid;
        }

        public void setLoadingValid(String loadingValid) {
            this.loadingValid = loadingValid;
        }

        public String getUnloadValid() {
            return unloadValid;
        }

        public void setUnloadValid(String unloadValid) {
            this.unloadValid = unloadValid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAuditUser() {
            return auditUser;
        }

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public String getIsAutoAudit() {
            return isAutoAudit;
        }

        public void setIsAutoAudit(String isAutoAudit) {
            this.isAutoAudit = isAutoAudit;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getIsRisk() {
            return isRisk;
        }

        public void setIsRisk(String isRisk) {
            this.isRisk = isRisk;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all fields as Strings; the order must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(waybillAuditId);
            dest.writeString(waybillId);
            dest.writeString(mapDis);
            dest.writeString(mapValid);
            dest.writeString(loadingValid);
            dest.writeString(unloadValid);
            dest.writeString(createTime);
            dest.writeString(auditUser);
            dest.writeString(isAutoAudit);
            dest.writeString(auditRemark);
            dest.writeString(isRisk);
        }
    }


    /**
     * One short-transport leg with its own loading and unloading amounts, times, single photo
     * Strings and totalPrice, all Strings. The outer record parcels a list of these with
     * writeTypedList.
     */
    public static class WlWaybillShortTransportVosBean implements Parcelable{

        /**
         * All fields are Strings, including amounts and totalPrice, so callers parse them as
         * needed.
         */
        private String id;
        private String waybillId;
        private String loadingAmount;
        private String unloadAmount;
        private String loadingTime;
        private String unloadTime;
        private String loadingPhoto;
        private String unloadPhoto;
        private String totalPrice;

        /**
         * Creates a leg with all fields null.
         */
        public WlWaybillShortTransportVosBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them; totalPrice is last in both.
         */
        protected WlWaybillShortTransportVosBean(Parcel in) {
            id = in.readString();
            waybillId = in.readString();
            loadingAmount = in.readString();
            unloadAmount = in.readString();
            loadingTime = in.readString();
            unloadTime = in.readString();
            loadingPhoto = in.readString();
            unloadPhoto = in.readString();
            totalPrice = in.readString();
        }

        /**
         * Passed to createTypedArrayList by both outer readers when rebuilding
         * wlWaybillShortTransportVos.
         */
        public static final Creator<WlWaybillShortTransportVosBean> CREATOR = new Creator<WlWaybillShortTransportVosBean>() {
            @Override
            public WlWaybillShortTransportVosBean createFromParcel(Parcel in) {
                return new WlWaybillShortTransportVosBean(in);
            }

            @Override
            public WlWaybillShortTransportVosBean[] newArray(int size) {
                return new WlWaybillShortTransportVosBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }

        public String getLoadingAmount() {
            return loadingAmount;
        }

        public void setLoadingAmount(String loadingAmount) {
            this.loadingAmount = loadingAmount;
        }

        public String getUnloadAmount() {
            return unloadAmount;
        }

        public void setUnloadAmount(String unloadAmount) {
            this.unloadAmount = unloadAmount;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        public String getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(String unloadTime) {
            this.unloadTime = unloadTime;
        }

        public String getLoadingPhoto() {
            return loadingPhoto;
        }

        public void setLoadingPhoto(String loadingPhoto) {
            this.loadingPhoto = loadingPhoto;
        }

        public String getUnloadPhoto() {
            return unloadPhoto;
        }

        public void setUnloadPhoto(String unloadPhoto) {
            this.unloadPhoto = unloadPhoto;
        }

        /**
         * Returns the leg's own totalPrice String, separate from the outer record's totalPrice.
         */
        public String getTotalPrice() { return totalPrice; }

        public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them; fields added later
         * belong after totalPrice in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(waybillId);
            dest.writeString(loadingAmount);
            dest.writeString(unloadAmount);
            dest.writeString(loadingTime);
            dest.writeString(unloadTime);
            dest.writeString(loadingPhoto);
            dest.writeString(unloadPhoto);
            dest.writeString(totalPrice);
        }
    }

}
