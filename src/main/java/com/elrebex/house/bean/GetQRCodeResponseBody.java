package com.elrebex.house.bean;


/** A payment order for the parking fee: its bill id and the signed order the pay QR code shows. */
public class GetQRCodeResponseBody {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String information;
        private int status;
        private String parkingBillId;
        private String singedOrderInfo;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public String getParkingBillId() {
            return parkingBillId;
        }

        public String getSingedOrderInfo() {
            return singedOrderInfo;
        }

    }

}
