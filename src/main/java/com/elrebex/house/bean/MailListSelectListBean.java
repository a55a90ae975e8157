/*
 * Reads a resident label answer as code, msg and a DataBean holding a list of
 * InhabitantLabelListBean entries, each a labelId and labelName pair. Nothing is copied or
 * checked: the list comes back as the stored reference, null until set. Labels with the same name
 * stay separate entries.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of the organisation's resident labels: code "0" is success. */
public class MailListSelectListBean {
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

    /** The labels. */
    public static class DataBean {
        private List<InhabitantLabelListBean> inhabitantLabelList;

        public List<InhabitantLabelListBean> getInhabitantLabelList() {
            return inhabitantLabelList;
        }

        public void setInhabitantLabelList(List<InhabitantLabelListBean> inhabitantLabelList) {
            this.inhabitantLabelList = inhabitantLabelList;
        }

        /** One label: its id and name. */
        public static class InhabitantLabelListBean {
            /**
             * labelId and labelName are independent Strings; nothing here keeps ids unique or ties
             * a name to a single id.
             */
            private String labelId;
            private String labelName;

            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

        }
    }
}
