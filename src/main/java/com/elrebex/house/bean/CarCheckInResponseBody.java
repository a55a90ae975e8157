/*
 * Wraps a vehicle check-in answer in a code, a message and a result whose parkingLease object
 * holds the lease owner's telephone number; every accessor is a getter.
 */
package com.elrebex.house.bean;


/** Answer to a vehicle check-in; for a monthly car the lease it parks on. */
public class CarCheckInResponseBody {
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
        /**
         * Null when the answer holds no lease, so guard it before calling getOwnerTel().
         */
        private ParkingLeaseBean parkingLease;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public ParkingLeaseBean getParkingLease() {
            return parkingLease;
        }

        public static class ParkingLeaseBean {
            /**
             * Kept as a String, so any leading zeros or symbols in the number are preserved.
             */
            private String ownerTel;

            public String getOwnerTel() {
                return ownerTel;
            }

        }

    }

}
