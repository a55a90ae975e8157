/*
 * Records one health-code scan: the code read, a local id, the scan time and a confirmation status
 * that starts unconfirmed.
 */
package com.elrebex.house.bean;

public class ScanHealthCodeResultBean {
    /**
     * Confirmed is "0" and unconfirmed "1", so status checks should use these constants rather
     * than assume "1" means yes.
     */
    public static final String STATUS_CONFIRM = "0";//已确认
    public static final String STATUS_NOT_CONFIRM = "1";//未确认

    private String scanResultCode;
    private String scanResultLocalId;
    private String scanTime;
    /**
     * Each new bean starts unconfirmed; setScanStatus accepts any string, not only these two
     * constants.
     */
    private String scanStatus = STATUS_NOT_CONFIRM;

    public String getScanResultCode() {
        return scanResultCode;
    }

    public void setScanResultCode(String scanResultCode) {
        this.scanResultCode = scanResultCode;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(String scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getScanResultLocalId() {
        return scanResultLocalId;
    }

    public void setScanResultLocalId(String scanResultLocalId) {
        this.scanResultLocalId = scanResultLocalId;
    }
}
