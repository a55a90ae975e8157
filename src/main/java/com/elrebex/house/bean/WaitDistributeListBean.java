/*
 * Holds one page of staff members waiting for a department and role: a status code, and a DataBean
 * listing one ListBean per person with id, name, phone number, id card and creation time. Only
 * ListBean implements Serializable, so one person can be passed on alone, but the page cannot. All
 * fields are text and stay null when absent.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the approved staff members that have no department and role yet.
 */
public class WaitDistributeListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The setter stores and the getter returns the same list object, with no copy; null when
         * absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One staff member waiting for a department and role. */
        public static class ListBean implements Serializable {
            /**
             * Entries here are keyed by employeeId, while WaitExamineStaffListBean.ListBean is
             * keyed by employeeAuditId; the two item types share their other fields but cannot be
             * swapped.
             */
            private String employeeId;
            private String employeeName;
            private String phoneNum;
            private String idCard;
            /**
             * The creation time stays as text and is not parsed here.
             */
            private String createTime;

            public String getEmployeeId() {
                return employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }

}
