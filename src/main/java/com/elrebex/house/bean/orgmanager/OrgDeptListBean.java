/*
 * Holds one reply that lists departments: an outer code and message, then a result with status,
 * information and deptList, where each entry has an id, a level, a name and a sys flag. Every
 * level implements Serializable and only stores and returns values, with no checks. Unset object
 * fields are null, unset ints are 0 and the unset boolean is false.
 */
package com.elrebex.house.bean.orgmanager;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class OrgDeptListBean implements Serializable {
    private int code;
    private String message;
    /**
     * Null until it is set, so status and deptList can only be read after checking it.
     */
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

    public static class ResultBean implements Serializable {
        /**
         * The getter returns this very list, not a copy, so edits made through it alter the bean.
         */
        private List<DeptListBean> deptList;
        private String information;
        private int status;

        public List<DeptListBean> getDeptList() {
            return deptList;
        }

        public void setDeptList(List<DeptListBean> deptList) {
            this.deptList = deptList;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class DeptListBean implements Serializable {
            private String dept_id;
            /**
             * An int that is 0 when it is absent; nothing here limits its range.
             */
            private int dept_level;
            private String dept_name;
            /**
             * False when it is absent; its getter is isSys, following the JavaBeans rule for
             * boolean fields.
             */
            private boolean sys;

            public String getDept_id() {
                return dept_id;
            }

            public void setDept_id(String dept_id) {
                this.dept_id = dept_id;
            }

            public int getDept_level() {
                return dept_level;
            }

            public void setDept_level(int dept_level) {
                this.dept_level = dept_level;
            }

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public boolean isSys() {
                return sys;
            }

            public void setSys(boolean sys) {
                this.sys = sys;
            }
        }
    }
}
