/*
 * Holds an answer with a string code, a msg text and a data block carrying one employee id.
 */
package com.elrebex.house.bean;

/**
 * Answer to approving a join application: the staff member it made.
 */
public class ExamineStuffResultBean {
    private String code;
    /**
     * Text from the answer, held as given; nothing here checks it against code.
     */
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
         * Null until set; read it only after checking that getData() is not null.
         */
        private String employeeId;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }
    }

}
