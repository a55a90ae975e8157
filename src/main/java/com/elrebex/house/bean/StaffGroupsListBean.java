/*
 * Carries a text code and message with a flat list of staff groups, each holding an id, a name and
 * a list of strings.
 */
package com.elrebex.house.bean;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class StaffGroupsListBean {
    private String code;
    private String msg;
    /**
     * Sits directly under data, with no wrapper.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupId;
        private String groupName;
        /**
         * A list of plain Strings, returned as held; nothing here checks its entries, and the list
         * can be null or empty.
         */
        private List<String> urls;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }
}
