/*
 * Holds the menu rights answer in four levels: code and message; a ResultBean with information,
 * status and appMenus; one AppMenusBean per menu group with its group_name and functions; and one
 * FunctionsBean per function with its id, name, remark and selected. FunctionsBean also serves as
 * a list row through MultiItemEntity, with MultiItemMenuLevel0Bean as the matching group row.
 * Every level is Serializable, so serializing a filled-in answer also writes each nested object.
 */
package com.elrebex.house.bean.register;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class MenuAuthorityManagerListBean implements Serializable {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private List<AppMenusBean> appMenus;
        private String information;
        private int status;

        public List<AppMenusBean> getAppMenus() {
            return appMenus;
        }

        public void setAppMenus(List<AppMenusBean> appMenus) {
            this.appMenus = appMenus;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class AppMenusBean implements Serializable {
            private List<FunctionsBean> functions;
            /**
             * group_name and the FunctionsBean fields keep their underscores, and their accessors
             * follow them, as in getGroup_name. A rename must keep the field and both accessors in
             * step.
             */
            private String group_name;

            public List<FunctionsBean> getFunctions() {
                return functions;
            }

            public void setFunctions(List<FunctionsBean> functions) {
                this.functions = functions;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            /**
             * Both a serializable part of the answer and a list row. Its item type must differ
             * from MultiItemMenuLevel0Bean's 0 so that a multi-type adapter keeps group rows and
             * function rows apart.
             */
            public static class FunctionsBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
                /** A function row of the menu list: view type 1. */
                @Override
                public int getItemType() {
                    return 1;
                }

                private String function_id;
                private String function_name;
                private String remark;
                /**
                 * A String, not a boolean, so tests must compare its text with equals. Null,
                 * meaning unset, is a further state alongside whatever values are sent.
                 */
                private String selected;

                public String getFunction_id() {
                    return function_id;
                }

                public void setFunction_id(String function_id) {
                    this.function_id = function_id;
                }

                public String getFunction_name() {
                    return function_name;
                }

                public void setFunction_name(String function_name) {
                    this.function_name = function_name;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getSelected() {
                    return selected;
                }

                public void setSelected(String selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
