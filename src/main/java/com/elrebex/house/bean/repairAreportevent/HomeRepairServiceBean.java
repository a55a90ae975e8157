/*
 * Holds the answer to a repair bill request in two levels: code and message at the top, and a
 * nested ResultBean with status, information, bill id and signed order text. Both levels implement
 * Serializable, so the whole object can be written with Java serialization.
 */
package com.elrebex.house.bean.repairAreportevent;

import java.io.Serializable;

/** The bill of a repair paid by QR code: its id and the signed order text the QR code carries. */
public class HomeRepairServiceBean implements Serializable {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public ResultBean getResult() { return result; }

    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean implements Serializable {
        private String information;
        /**
         * An int, so it reads 0 when never set, the same as an explicit 0.
         */
        private int status;
        private String serviceBillId;
        /**
         * Kept exactly as the setter received it; nothing in this class parses or checks it.
         */
        private String singedOrderInfo;

        public String getInformation() { return information; }

        public void setInformation(String information) { this.information = information; }

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }

        public String getServiceBillId() { return serviceBillId; }

        public void setServiceBillId(String serviceBillId) { this.serviceBillId = serviceBillId; }

        public String getSingedOrderInfo() { return singedOrderInfo; }

        public void setSingedOrderInfo(String singedOrderInfo) { this.singedOrderInfo = singedOrderInfo; }
    }
}
