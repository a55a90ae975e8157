/*
 * Models a scan-record answer as a code, then a ResultBean with a status and a list of
 * CodeListBean records. Each record gives the scanned code content, the operator's department and
 * name, and the scan time. Every level implements Serializable, so the whole tree can go through
 * Java serialization as long as the list implementation is serializable too. code and status are
 * primitive ints, so an absent value reads as 0, not null.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class HealthCodeScanResponseBody implements Serializable {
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
        /**
         * codeList is null, not empty, until setCodeList is called, so check it before iterating.
         */
        private List<CodeListBean> codeList;
        private int status;

        public List<CodeListBean> getCodeList() {
            return codeList;
        }

        public void setCodeList(List<CodeListBean> codeList) {
            this.codeList = codeList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class CodeListBean implements Serializable {
            private String codeContent;
            private String operatorDeptName;
            private String operatorName;
            /**
             * scanTime is text as received; no parsing or time zone handling happens here.
             */
            private String scanTime;

            public String getCodeContent() {
                return codeContent;
            }

            public void setCodeContent(String codeContent) {
                this.codeContent = codeContent;
            }

            public String getOperatorDeptName() {
                return operatorDeptName;
            }

            public void setOperatorDeptName(String operatorDeptName) {
                this.operatorDeptName = operatorDeptName;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public String getScanTime() {
                return scanTime;
            }

            public void setScanTime(String scanTime) {
                this.scanTime = scanTime;
            }
        }
    }
}
