/*
 * Holds one page of records: the outer object carries four paging numbers and a list, and each
 * ListBean in that list carries plate, audit, size, driver and document fields. Both levels are
 * plain mutable holders whose setters store values without any check. Only ListBean implements
 * Parcelable, and its Parcel form covers a subset of its fields. The Parcel constructor must read
 * exactly the sequence that writeToParcel writes, and every field outside that sequence comes back
 * null after a round trip. The outer page object is not Parcelable, so only its ListBean entries
 * can be written to a Parcel.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Page wrapper whose counters and list are stored independently and read back unchanged; nothing
 * ties them to each other.
 */
public class HandCarVo {

    /**
     * No range check, so zero and negative values are stored as given.
     */
    private int pageNo;
    private int pageSize;
    private int total;
    /**
     * Not derived from total and pageSize. With total 25 and pageSize 10 a caller would expect 3,
     * but whatever value is set is the value kept.
     */
    private int pages;
    /**
     * Null until setList is called, and getList hands out this same reference, so a caller that
     * edits the returned list edits the page itself.
     */
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes made through the
     * caller's reference show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One list entry. CREATOR rebuilds it from a Parcel, but only the fields named in
     * writeToParcel survive the trip.
     */
    public static class ListBean implements Parcelable {

        /**
         * First value in the Parcel sequence, in both writeToParcel and the Parcel constructor.
         */
        private String trailerId;
        /**
         * Object-typed fields like this one hold whatever the setter receives and are never
         * written to the Parcel. A ListBean rebuilt from a Parcel therefore has all of them null.
         */
        private Object createTime;
        private Object updateTime;
        private Object relationId;
        private Object operatorId;
        private Object createUserId;
        /**
         * Parcelled second. Its text counterpart platenoTypeName is parcelled last, and nothing
         * keeps the two in step.
         */
        private String platenoType;
        private String trailerNo;
        private Object trailerType;
        private String trailerNoColor;
        /**
         * Primitive, so it reads 0 when never set. It is the sixth value in the Parcel and the
         * only int there.
         */
        private int auditStatus;
        /**
         * Separate from auditStatus: setting one never changes the other, and both are parcelled
         * on their own.
         */
        private String auditStatusName;
        private Object rejectReason;
        private Object freeze;
        private Object subReportStatus;
        private Object deadWeight;
        private Object axle;
        private Object totalMass;
        /**
         * The only double field. It is parcelled fourth with writeDouble and readDouble, and it is
         * 0.0 when never set.
         */
        private double truckLength;
        private Object truckWide;
        private Object truckHigh;
        private Object vin;
        private Object brandModel;
        private Object vehicleEnergyType;
        private Object usenseVehicleTypeCode;
        private Object usenseFuelType;
        private Object vehicleType;
        private Object vehicleTypeName;
        private Object chasisNo;
        private Object registrationDate;
        private Object drivingLicense;
        private Object engineNo;
        private Object carframeNo;
        private Object licensePlateColor;
        /**
         * Like freeze and isDraft, this is held as Object rather than boolean, so an unset value
         * is null instead of false.
         */
        private Object enable;
        private Object authorityType;
        private Object carModel;
        private Object carEgistrationUnit;
        private Object stopTrans;
        private Object mobile;
        private Object ownerName;
        private Object issuingAuthority;
        private Object issueDate;
        private Object vehicleCode;
        private Object transportDueTime;
        private Object licenceNo;
        private Object trailerLicense;
        private Object trailerDueTime;
        private Object transportLicense;
        private Object licenseDueTime;
        private Object insuranceDueTime;
        private Object gpsNo;
        private Object vehicleNature;
        private Object source;
        private Object sourceId;
        /**
         * Parcelled fifth, whereas driverName, declared near the end of the class, is parcelled
         * ninth.
         */
        private String driverId;
        private Object sourceName;
        private String masterDriverName;
        private String platenoTypeName;
        private Object reportStatus;
        private Object isDraft;

        /**
         * Parcel values carry no names, so the reads must follow exactly the order of the writes
         * in writeToParcel. A new field needs its read and its write at the same position in both
         * methods, or every later value shifts into the wrong field.
         */
        protected ListBean(Parcel in) {
            trailerId = in.readString();
            platenoType = in.readString();
            trailerNo = in.readString();
            // A double occupies this slot, and reading it with any other type would misalign every
            // read after it.
            truckLength = in.readDouble();
            driverId = in.readString();
            // Sixth slot, matching writeInt(auditStatus) in writeToParcel.
            auditStatus = in.readInt();
            trailerNoColor = in.readString();
            auditStatusName = in.readString();
            // Read ninth, even though the field is declared after the accessors; declaration order
            // has no effect on the Parcel order.
            driverName = in.readString();
            masterDriverName = in.readString();
            platenoTypeName = in.readString();
        }

        /**
         * Android recreates ListBean instances from a Parcel through this field, which must be
         * public, static and named CREATOR.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                // Delegates to the protected Parcel constructor, which consumes exactly eleven
                // values.
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null.
                return new ListBean[size];
            }
        };

        public String getTrailerId() {
            return trailerId;
        }

        public void setTrailerId(String trailerId) {
            this.trailerId = trailerId;
        }

        /**
         * Returns null for an entry rebuilt from a Parcel, since this field is not written by
         * writeToParcel.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRelationId() {
            return relationId;
        }

        public void setRelationId(Object relationId) {
            this.relationId = relationId;
        }

        public Object getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(Object operatorId) {
            this.operatorId = operatorId;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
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

        public Object getTrailerType() {
            return trailerType;
        }

        public void setTrailerType(Object trailerType) {
            this.trailerType = trailerType;
        }

        public String getTrailerNoColor() {
            return trailerNoColor;
        }

        public void setTrailerNoColor(String trailerNoColor) {
            this.trailerNoColor = trailerNoColor;
        }

        /**
         * Returns 0 when nothing was set or parcelled, and any other int, including a negative
         * one, unchanged.
         */
        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public Object getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        public Object getFreeze() {
            return freeze;
        }

        public void setFreeze(Object freeze) {
            this.freeze = freeze;
        }

        public Object getSubReportStatus() {
            return subReportStatus;
        }

        public void setSubReportStatus(Object subReportStatus) {
            this.subReportStatus = subReportStatus;
        }

        public Object getDeadWeight() {
            return deadWeight;
        }

        public void setDeadWeight(Object deadWeight) {
            this.deadWeight = deadWeight;
        }

        public Object getAxle() {
            return axle;
        }

        public void setAxle(Object axle) {
            this.axle = axle;
        }

        public Object getTotalMass() {
            return totalMass;
        }

        public void setTotalMass(Object totalMass) {
            this.totalMass = totalMass;
        }

        /**
         * Returns 0.0 when unset; no range is checked on set or get.
         */
        public double getTruckLength() {
            return truckLength;
        }

        public void setTruckLength(double truckLength) {
            this.truckLength = truckLength;
        }

        public Object getTruckWide() {
            return truckWide;
        }

        public void setTruckWide(Object truckWide) {
            this.truckWide = truckWide;
        }

        public Object getTruckHigh() {
            return truckHigh;
        }

        public void setTruckHigh(Object truckHigh) {
            this.truckHigh = truckHigh;
        }

        /**
         * Declared as Object, so callers must cast it or call toString to use it. An entry rebuilt
         * from a Parcel returns null here.
         */
        public Object getVin() {
            return vin;
        }

        public void setVin(Object vin) {
            this.vin = vin;
        }

        public Object getBrandModel() {
            return brandModel;
        }

        public void setBrandModel(Object brandModel) {
            this.brandModel = brandModel;
        }

        public Object getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public void setVehicleEnergyType(Object vehicleEnergyType) {
            this.vehicleEnergyType = vehicleEnergyType;
        }

        public Object getUsenseVehicleTypeCode() {
            return usenseVehicleTypeCode;
        }

        public void setUsenseVehicleTypeCode(Object usenseVehicleTypeCode) {
            this.usenseVehicleTypeCode = usenseVehicleTypeCode;
        }

        public Object getUsenseFuelType() {
            return usenseFuelType;
        }

        public void setUsenseFuelType(Object usenseFuelType) {
            this.usenseFuelType = usenseFuelType;
        }

        public Object getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(Object vehicleType) {
            this.vehicleType = vehicleType;
        }

        public Object getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(Object vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public Object getChasisNo() {
            return chasisNo;
        }

        public void setChasisNo(Object chasisNo) {
            this.chasisNo = chasisNo;
        }

        public Object getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(Object registrationDate) {
            this.registrationDate = registrationDate;
        }

        public Object getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(Object drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public Object getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(Object engineNo) {
            this.engineNo = engineNo;
        }

        public Object getCarframeNo() {
            return carframeNo;
        }

        public void setCarframeNo(Object carframeNo) {
            this.carframeNo = carframeNo;
        }

        public Object getLicensePlateColor() {
            return licensePlateColor;
        }

        public void setLicensePlateColor(Object licensePlateColor) {
            this.licensePlateColor = licensePlateColor;
        }

        public Object getEnable() {
            return enable;
        }

        public void setEnable(Object enable) {
            this.enable = enable;
        }

        public Object getAuthorityType() {
            return authorityType;
        }

        public void setAuthorityType(Object authorityType) {
            this.authorityType = authorityType;
        }

        public Object getCarModel() {
            return carModel;
        }

        public void setCarModel(Object carModel) {
            this.carModel = carModel;
        }

        public Object getCarEgistrationUnit() {
            return carEgistrationUnit;
        }

        public void setCarEgistrationUnit(Object carEgistrationUnit) {
            this.carEgistrationUnit = carEgistrationUnit;
        }

        public Object getStopTrans() {
            return stopTrans;
        }

        public void setStopTrans(Object stopTrans) {
            this.stopTrans = stopTrans;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(Object ownerName) {
            this.ownerName = ownerName;
        }

        public Object getIssuingAuthority() {
            return issuingAuthority;
        }

        public void setIssuingAuthority(Object issuingAuthority) {
            this.issuingAuthority = issuingAuthority;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public Object getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(Object vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public Object getTransportDueTime() {
            return transportDueTime;
        }

        public void setTransportDueTime(Object transportDueTime) {
            this.transportDueTime = transportDueTime;
        }

        public Object getLicenceNo() {
            return licenceNo;
        }

        public void setLicenceNo(Object licenceNo) {
            this.licenceNo = licenceNo;
        }

        public Object getTrailerLicense() {
            return trailerLicense;
        }

        public void setTrailerLicense(Object trailerLicense) {
            this.trailerLicense = trailerLicense;
        }

        public Object getTrailerDueTime() {
            return trailerDueTime;
        }

        public void setTrailerDueTime(Object trailerDueTime) {
            this.trailerDueTime = trailerDueTime;
        }

        public Object getTransportLicense() {
            return transportLicense;
        }

        public void setTransportLicense(Object transportLicense) {
            this.transportLicense = transportLicense;
        }

        public Object getLicenseDueTime() {
            return licenseDueTime;
        }

        public void setLicenseDueTime(Object licenseDueTime) {
            this.licenseDueTime = licenseDueTime;
        }

        public Object getInsuranceDueTime() {
            return insuranceDueTime;
        }

        public void setInsuranceDueTime(Object insuranceDueTime) {
            this.insuranceDueTime = insuranceDueTime;
        }

        public Object getGpsNo() {
            return gpsNo;
        }

        public void setGpsNo(Object gpsNo) {
            this.gpsNo = gpsNo;
        }

        public Object getVehicleNature() {
            return vehicleNature;
        }

        public void setVehicleNature(Object vehicleNature) {
            this.vehicleNature = vehicleNature;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public Object getSourceId() {
            return sourceId;
        }

        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        /**
         * Backed by the field declared just above describeContents; because it is parcelled ninth,
         * its value survives a round trip.
         */
        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public Object getSourceName() {
            return sourceName;
        }

        public void setSourceName(Object sourceName) {
            this.sourceName = sourceName;
        }

        public String getMasterDriverName() {
            return masterDriverName;
        }

        public void setMasterDriverName(String masterDriverName) {
            this.masterDriverName = masterDriverName;
        }

        public String getPlatenoTypeName() {
            return platenoTypeName;
        }

        public void setPlatenoTypeName(String platenoTypeName) {
            this.platenoTypeName = platenoTypeName;
        }

        public Object getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(Object reportStatus) {
            this.reportStatus = reportStatus;
        }

        public Object getIsDraft() {
            return isDraft;
        }

        public void setIsDraft(Object isDraft) {
            this.isDraft = isDraft;
        }

        /**
         * Its place in the class does not matter; only its ninth slot in the Parcel sequence does.
         */
        private String driverName;

        /**
         * Returns 0 because no field holds a file descriptor, which is the case the
         * CONTENTS_FILE_DESCRIPTOR bit would report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eleven values in a fixed order that the Parcel constructor reads back one by one.
         * The flags argument i is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Strings may be null, because writeString records a null and readString returns null
            // again.
            parcel.writeString(trailerId);
            parcel.writeString(platenoType);
            parcel.writeString(trailerNo);
            // For example, a truckLength of 12.5 goes out here as the fourth value and comes back
            // as 12.5 from readDouble in the constructor.
            parcel.writeDouble(truckLength);
            parcel.writeString(driverId);
            // Sits between driverId and trailerNoColor. Moving it without moving the matching
            // readInt in the constructor would misalign every later read.
            parcel.writeInt(auditStatus);
            parcel.writeString(trailerNoColor);
            parcel.writeString(auditStatusName);
            // driverName, masterDriverName and platenoTypeName end the sequence. Getters for the
            // fields missing from this list return null after unparcelling.
            parcel.writeString(driverName);
            parcel.writeString(masterDriverName);
            parcel.writeString(platenoTypeName);
        }
    }
}
