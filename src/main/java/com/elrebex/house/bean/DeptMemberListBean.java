/*
 * Holds the answer for one page of a department's staff: a string code and a data block whose list
 * carries each member as a tree row without children.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * One page of the staff members of a department.
 */
public class DeptMemberListBean {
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
         * Stays null unless it is set or filled, so check it before iterating.
         */
        private List<DeptMemberListBin> list;

        public List<DeptMemberListBin> getList() {
            return list;
        }

        public void setList(List<DeptMemberListBin> list) {
            this.list = list;
        }
    }

}
