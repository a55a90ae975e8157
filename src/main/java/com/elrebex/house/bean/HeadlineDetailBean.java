/*
 * Holds a detail answer in two levels: the outer code string and a nested DataBean whose only
 * field is the headline's content text. getData returns null until setData is called.
 */
package com.elrebex.house.bean;

/** The body of one headline; code "0" is success. */
public class HeadlineDetailBean {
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
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
