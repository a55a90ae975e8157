/*
 * Carries one person's temperature history: code, then result with a status and a list of entries,
 * each a creation time and a temperature. Every class implements Serializable, and all are plain
 * getter and setter holders.
 */
package com.elrebex.house.bean.backhomepeople;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class TempMeasureFaceToFaceDetailListBean implements Serializable {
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

    public static class ResultBean implements Serializable {
        private List<ListBean> list;
        private int status;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class ListBean implements Serializable {
            private String createTime;
            /**
             * The temperature is a string, so a reading such as 36.5 stays as text; comparing
             * readings takes a parse, and Float.parseFloat throws NumberFormatException on an
             * empty or non-numeric value.
             */
            private String temperature;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }
        }
    }
}
