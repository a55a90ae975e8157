/*
 * Wraps the roles of a department: a String code and msg at the top, a DataBean holding the list,
 * and one ListBean per role. Each getter returns its field unchanged, so code, data and list may
 * each be null, and a caller has to check them in that order.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * The roles of a department.
 */
public class PositionListBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One role of the department. */
        public static class ListBean {
            /**
             * Each role carries its own deptId, so a single ListBean still names its department
             * after it has been taken out of the list.
             */
            private String deptId;
            private String roleId;
            private String roleName;

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }
        }
    }

}
