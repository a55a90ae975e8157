package com.elrebex.house.bean;

import java.util.List;

/**
 * A dictionary list from the server (roles, leave types, departments, car brands...): code 200
 * when answered, and the items with their code and name. select marks the item picked on screen.
 */
public class CharacterBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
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
            private boolean select;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
