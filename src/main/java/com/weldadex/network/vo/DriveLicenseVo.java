/*
 * Holds four strings through plain accessors with no logic; each getter returns what its setter
 * last stored, or null.
 */
package com.weldadex.network.vo;

public class DriveLicenseVo {

    /**
     * The start and end values are plain Strings, so nothing here parses them as dates or checks
     * that start comes before end.
     */
    private String drivingLimitEnd;
    private String drivingLimitStart;
    private String issuingAuthority;
    private String quasiDriving;

    public String getDrivingLimitEnd() {
        return drivingLimitEnd;
    }

    public String getDrivingLimitStart() {
        return drivingLimitStart;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getQuasiDriving() {
        return quasiDriving;
    }

    public void setDrivingLimitEnd(String drivingLimitEnd) {
        this.drivingLimitEnd = drivingLimitEnd;
    }

    public void setDrivingLimitStart(String drivingLimitStart) {
        this.drivingLimitStart = drivingLimitStart;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setQuasiDriving(String quasiDriving) {
        this.quasiDriving = quasiDriving;
    }
}
