package com.elrebex.house.bean.visitorcheckin;

import java.util.List;

/**
 * A dictionary list from the server for the pickers of the legacy forms (visit types, verify
 * types, buildings, units, floors...): code 200 when answered, the server's message, and the
 * items. nameId is the id of the record an item stands for; select marks the item picked.
 */
public class VisitTypySelectBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DictItemListBean> dictItemList;

        public List<DictItemListBean> getDictItemList() {
            return dictItemList;
        }

        public static class DictItemListBean {

            private String code;
            private String name;
            private String nameId;
            private boolean select;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNameId() {
                return nameId;
            }

            public void setNameId(String nameId) {
                this.nameId = nameId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
