/*
 * Holds one page of vehicle summaries: page counters and a list of ListBean rows. The outer class
 * is a plain bean and is not Parcelable. Each ListBean implements Parcelable, so a single row can
 * be passed through an Android Parcel. ListBean's writeToParcel writes its sixteen fields in a
 * fixed order, and its Parcel constructor, which CREATOR calls, reads them back in that same
 * order. That shared order is what lets a row survive the round trip intact.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VehicleVo {

    /**
     * The counters are stored as given and unset ones read as 0. pages is not computed from total
     * and pageSize here, and nothing checks that the three agree.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    private int pages;
    /**
     * list starts null. getList returns the same List object that was set, so changes a caller
     * makes to it are seen through every reference to this VehicleVo.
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
     * Summary row for one vehicle: a subset of the detail fields plus masterDriverName. Its
     * setters store values unchanged, like those of the outer class.
     */
    public static class ListBean  implements Parcelable {

        private int auditStatus;
        private String auditStatusName;
        private String truckNo;
        private String vehicleType;
        private String driverId;
        private String driverName;
        private String transportLicense;
        private String platenoType;
        private String platenoTypeName;
        private String deadWeight;
        private String vehicleTypeName;
        private String truckId;
        private String rejectReason;
        private String masterDriverName;
        private String trailerId;
        private String trailerNo;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public String getDeadWeight() {
            return deadWeight;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getMasterDriverName() {
            return masterDriverName;
        }

        public String getPlatenoType() {
            return platenoType;
        }

        public String getPlatenoTypeName() {
            return platenoTypeName;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public String getTrailerId() {
            return trailerId;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public String getTransportLicense() {
            return transportLicense;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public void setDeadWeight(String deadWeight) {
            this.deadWeight = deadWeight;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setMasterDriverName(String masterDriverName) {
            this.masterDriverName = masterDriverName;
        }

        public void setPlatenoType(String platenoType) {
            this.platenoType = platenoType;
        }

        public void setPlatenoTypeName(String platenoTypeName) {
            this.platenoTypeName = platenoTypeName;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setTrailerId(String trailerId) {
            this.trailerId = trailerId;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public void setTransportLicense(String transportLicense) {
            this.transportLicense = transportLicense;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }


        /**
         * Returns 0 because no field is a file descriptor, which is the special content
         * describeContents exists to report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order, with truckId first. It must
            // match the reads in ListBean(Parcel) exactly: one String, then one int, then fourteen
            // Strings. A field added, removed or moved here must change at the same point in the
            // constructor, or every later value lands in the wrong field.
            dest.writeString( truckId);
            dest.writeInt(auditStatus);
            dest.writeString(auditStatusName);
            dest.writeString(truckNo);
            dest.writeString(vehicleType);
            dest.writeString(driverId);
            dest.writeString(driverName);
            dest.writeString(transportLicense);
            dest.writeString(platenoType);
            dest.writeString(platenoTypeName);
            dest.writeString(deadWeight);
            dest.writeString(vehicleTypeName);
            dest.writeString(rejectReason);
            dest.writeString(masterDriverName);
            dest.writeString(trailerId);
            dest.writeString(trailerNo);
        }

        /**
         * Public no-argument constructor for building rows through setters; it leaves every String
         * null and auditStatus at 0.
         */
        public ListBean() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them. Parcel reads are positional
         * and carry no field names, so any mismatch in order shifts values into the wrong fields.
         */
        protected ListBean(Parcel in) {
            this.truckId = in.readString();
            // The only int in the sequence, read second to match dest.writeInt(auditStatus).
            this.auditStatus = in.readInt();
            this.auditStatusName = in.readString();
            this.truckNo = in.readString();
            this.vehicleType = in.readString();
            this.driverId = in.readString();
            this.driverName = in.readString();
            this.transportLicense = in.readString();
            this.platenoType = in.readString();
            this.platenoTypeName = in.readString();
            this.deadWeight = in.readString();
            this.vehicleTypeName = in.readString();
            this.rejectReason = in.readString();

            this.masterDriverName = in.readString();
            this.trailerId = in.readString();
            this.trailerNo = in.readString();
        }

        /**
         * Android uses this public static CREATOR field to rebuild ListBean objects from a Parcel.
         * createFromParcel hands the Parcel to the protected constructor. newArray returns a
         * ListBean array of the requested size with every slot null.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };


    }
}
