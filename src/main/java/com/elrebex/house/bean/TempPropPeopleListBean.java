/*
 * Carries an int code and a result holding an int status and a list of readings, each a time
 * string and a numeric temperature.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class TempPropPeopleListBean implements Serializable {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializable at every level, since Java serialization fails on any reachable object that is
     * not, and the list held must also be a serializable implementation. No serialVersionUID is
     * declared, so one is computed from the class shape, and changing the fields stops old
     * serialized copies from being read.
     */
    public static class ResultBean implements Serializable {
        private int status;
        private List<TemperaturesBean> temperatures;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<TemperaturesBean> getTemperatures() {
            return temperatures;
        }

        public void setTemperatures(List<TemperaturesBean> temperatures) {
            this.temperatures = temperatures;
        }

        public static class TemperaturesBean implements Serializable {
            private String createTime;
            /**
             * A double, so a reading that was never set reads 0.0.
             */
            private double temperatureNum;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getTemperatureNum() {
                return temperatureNum;
            }

            public void setTemperatureNum(double temperatureNum) {
                this.temperatureNum = temperatureNum;
            }
        }
    }
}
