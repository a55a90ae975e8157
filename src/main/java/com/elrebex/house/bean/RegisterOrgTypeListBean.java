/*
 * Carries the organisation types that can be registered under a text code and message, with the
 * list nested one level down in data. Each entry pairs a type code with its name and has a flag
 * for the picker to set.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of the organisation types one can register: code "0" is success. */
public class RegisterOrgTypeListBean {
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
        /**
         * Reached as getData().getList(); either level can be null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One organisation type: its code (property, committee, management, neighborhood, hamlet) and name; isSelect is the chooser's mark.
         */
        public static class ListBean {
            private String orgType;
            private String orgName;
            /**
             * The field is named isSelect, but its accessors are isSelect() and setSelect(), so by
             * JavaBeans rules the property is select; a tool that reads field names sees isSelect
             * instead.
             */
            private boolean isSelect;

            public String getOrgType() {
                return orgType;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
