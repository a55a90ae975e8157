/*
 * Holds the category list answer in three nested levels: code, message and result at the top;
 * ResultBean with information, status and the category list; and one AffairCategoryListBean per
 * category with its id and name. Every level is Serializable, because serializing a filled-in
 * outer bean also writes each nested object, and a nested class without the interface would make
 * that throw NotSerializableException.
 */
package com.elrebex.house.bean.publicAffair;

import java.io.Serializable;
import java.util.List;

/** Public report categories of the legacy server. */
public class PublicAffairTypeBean implements Serializable {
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
        private String information;
        private int status;
        /**
         * Null until set. An empty list and a missing list are different cases, so callers that
         * loop over it must check for null first.
         */
        private List<AffairCategoryListBean> affairCategoryList;

        public String getInformation() { return information; }

        public void setInformation(String information) { this.information = information; }

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }

        public List<AffairCategoryListBean> getAffairCategoryList() { return affairCategoryList; }

        public void setAffairCategoryList(List<AffairCategoryListBean> affairCategoryList) { this.affairCategoryList = affairCategoryList; }

        public static class AffairCategoryListBean implements Serializable {
            private String categoryId;
            private String categoryName;

            public String getCategoryId() { return categoryId; }

            public void setCategoryId(String categoryId) { this.categoryId = categoryId; }

            public String getCategoryName() { return categoryName; }

            public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
        }
    }
}
