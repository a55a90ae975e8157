/*
 * Summarises the parking charges of a period as a car count and a total cost, plus one
 * StatResultBean for each charge type with that type's cost. The values are read only through
 * getters.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Parking fee statistics of a period by way of payment. */
public class CarPayAllMsg {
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
        private int carCount;
        /**
         * A double, so sums of fees can carry binary rounding error; round it to two places before
         * showing it.
         */
        private double totalCost;
        /**
         * Null or empty when there is no breakdown; nothing here checks that the entries' costs
         * add up to totalCost.
         */
        private List<StatResultBean> statResult;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public int getCarCount() {
            return carCount;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public List<StatResultBean> getStatResult() {
            return statResult;
        }

        public static class StatResultBean {
            /**
             * A numeric code for the way of payment, compared as an int.
             */
            private int chargeType;
            private double cost;

            public int getChargeType() {
                return chargeType;
            }

            public double getCost() {
                return cost;
            }

        }

    }

}
