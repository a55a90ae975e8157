/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation), a plain stand-in: an
 * Android Location with AMap's error code and message, address, location type and quality report.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** Neither GPS nor network location has a fix. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String address = "";
    private AMapLocationQualityReport locationQualityReport = new AMapLocationQualityReport();

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    /** 0 when the fix succeeded. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** Where the fix came from: LOCATION_TYPE_GPS or LOCATION_TYPE_WIFI (network). */
    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /** The street address of the fix, "" when it could not be looked up. */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** AMap's city code of the fix: Android's Geocoder gives none, so always "". */
    public String getCityCode() {
        return "";
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return locationQualityReport;
    }

    public void setLocationQualityReport(AMapLocationQualityReport locationQualityReport) {
        this.locationQualityReport = locationQualityReport;
    }
}
