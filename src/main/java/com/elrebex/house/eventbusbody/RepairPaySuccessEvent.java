/*
 * Plain carrier of a repair payment outcome: the repair id, a result code and a payment mode, set
 * through the constructor and changeable through setters.
 */
package com.elrebex.house.eventbusbody;

public class RepairPaySuccessEvent {
    private String repairId;
    private int payResult;
    private int payMode;
    /**
     * Values meant for payResult; nothing here checks that payResult holds one of them.
     */
    public static final int PAY_SUCCESS = 10;
    public static final int PAY_UNSUCCESS = 20;
    /**
     * Values meant for payMode; the constructor and setPayMode accept any int.
     */
    public static final int PAYMODE_CASH_MONEY = 300;
    public static final int PAYMODE_ALIPAY = 400;
    public static final int PAYMODE_WECHAT = 500;


    public RepairPaySuccessEvent(String repairId, int payResult, int payMode) {
        this.repairId = repairId;
        this.payResult = payResult;
        this.payMode = payMode;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}
