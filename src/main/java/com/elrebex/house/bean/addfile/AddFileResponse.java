/*
 * Stores that answer: an int code and message at the top level, and a ResultBean with an int
 * status, information text and groupId. A caller checks code, then status, then reads groupId.
 * Because both checks are ints, a missing field reads 0, so a missing status looks the same as the
 * success value.
 */
package com.elrebex.house.bean.addfile;

import java.io.Serializable;

/**
 * Answer of registering uploaded files as one image group (API.getAddFileURL, parameter url: comma-joined file URLs): code 200, then result.status 0 and the group's id.
 */
public class AddFileResponse implements Serializable {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean implements Serializable {
        private int status;
        private String information;
        /**
         * groupId is text and stays null when absent, even when both checks pass, so a caller
         * checks it before use.
         */
        private String groupId;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public String getGroupId() { return groupId; }
        public void setGroupId(String groupId) { this.groupId = groupId; }
    }
}
