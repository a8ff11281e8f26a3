/*
 * Holds one waybill's route, vehicle and driver details for LocationOpenApiManager.load, start and
 * stop, which copy them into a ShippingNoteInfo through makeShippingNoteInfo. It has only getters
 * and setters, and every field stays null until its setter is called.
 */
package com.weldadex.logisticsdriverszt.utils.locationOpenApi;

public class LocationParams {
    /**
     * 运单号
     */
    private String waybillId;
    /**
     * 开始城区码
     */
    private String startCountyCode;
    /**
     * 结束城区码
     */
    private String endCountyCode;
    /**
     * 开始城市码
     */
    private String startCityCode;
    /**
     * 结束城市码
     */
    private String endCityCode;
    /**
     * Coordinates are boxed Double, so an unset value is null rather than zero.
     */
    private Double startLongitude;
    private Double startLatitude;
    private Double endLongitude;
    private Double endLatitude;
    /**
     * Free-text start and end descriptions, copied unchanged into the SDK note.
     */
    private String startLocationText;
    private String endLocationText;
    /**
     * 车牌号
     */
    private String vehicleNumber;
    /**
     * 司机名称
     */
    private String driverName;

    /**
     * The driver name and vehicle number are passed as the driver and vehicle arguments of the SDK
     * start and stop calls made for this waybill.
     */
    public String getDriverName() {
        return driverName;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getEndCountyCode() {
        return endCountyCode;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getStartCountyCode() {
        return startCountyCode;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * The waybill id becomes the note number and is also the id that getStops keeps off the stop
     * list.
     */
    public String getWaybillId() {
        return waybillId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public void setEndCountyCode(String endCountyCode) {
        this.endCountyCode = endCountyCode;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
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

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
