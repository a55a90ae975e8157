/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationQualityReport), a plain
 * stand-in: how well the device could locate, with an advice message when GPS was not usable.
 */
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;
    public static final int GPS_STATUS_NOGPSPROVIDER = 1;
    public static final int GPS_STATUS_OFF = 2;
    public static final int GPS_STATUS_NOGPSPERMISSION = 4;

    private int gpsStatus = GPS_STATUS_OK;
    private int gpsSatellites;
    private String adviseMessage = "";

    public int getGPSStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /** Satellites used for the fix, 0 when unknown. */
    public int getGPSSatellites() {
        return gpsSatellites;
    }

    public void setGPSSatellites(int gpsSatellites) {
        this.gpsSatellites = gpsSatellites;
    }

    /** What the user could do for a better fix; empty when nothing. */
    public String getAdviseMessage() {
        return adviseMessage;
    }

    public void setAdviseMessage(String adviseMessage) {
        this.adviseMessage = adviseMessage;
    }
}
