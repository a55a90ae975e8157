/*
 * Holds a list of organisations: an int code, msg, and data with one DataBean per organisation
 * giving its companyId and companyName. EnterCommiteeQuaryVillageOrgBean extends it unchanged, so
 * any change here also changes that answer.
 */
package com.elrebex.house.bean.register;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class EnterCouncilSelectOrgBean {
    /**
     * An int here, unlike the String code of EnterHamletSelectCountryBean, whose entries have the
     * same two fields. Because of that difference, the two classes cannot stand in for each other.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyId;
        private String companyName;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
