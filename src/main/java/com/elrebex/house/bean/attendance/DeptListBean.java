/*
 * Carries a department list answer: code and message at the top, then result with status,
 * information and a list of departments, each an id and a name. All classes are plain getter and
 * setter holders with no checks.
 */
package com.elrebex.house.bean.attendance;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class DeptListBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * getList() returns the stored list itself, so changes a caller makes to it show in this
     * object; it is null until setList is called.
     */
    public static class ResultBean {
        private int status;
        private String information;
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Both id and name are strings; nothing here requires them to be unique or non-empty.
         */
        public static class ListBean {
            private String deptId;
            private String deptName;

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }
        }
    }
}
