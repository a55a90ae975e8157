/*
 * Holds one list of filter choices: only result, with no code, message or status, and a ResultBean
 * holding dictItemList. Each choice has a name and nameId, a select flag, a progress-bar flag and
 * two ints for read and total meters. The booleans default to false and the counts to 0, so a new
 * entry is neither picked nor showing progress until set.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of a filter list in the meter-reading and returning-people pop-ups (building, unit, floor, or a dictionary item), with its reading progress when shown.
 */
public class MesterReadingSelectBean implements Serializable {
    private ResultBean result;

    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean implements Serializable {
        /**
         * Null, not empty, when no list was set.
         */
        private List<DictItemListBean> dictItemList;

        public List<DictItemListBean> getDictItemList() { return dictItemList; }
        public void setDictItemList(List<DictItemListBean> dictItemList) { this.dictItemList = dictItemList; }

        public static class DictItemListBean implements Serializable {
            private String name;
            private String nameId;
            /**
             * Plain flag; nothing here clears the other entries when one is set, so a caller
             * keeping one choice must do that.
             */
            private boolean select;
            /**
             * Only says whether to show progress; the counts keep their values either way.
             */
            private boolean showProgressBar;
            /**
             * Read meters over total meters, for example 3 of 10; nothing here keeps the first at
             * or below the second.
             */
            private int readMeterCount;
            private int totalMeterCount;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }

            public String getNameId() { return nameId; }
            public void setNameId(String nameId) { this.nameId = nameId; }

            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }

            public boolean isShowProgressBar() { return showProgressBar; }
            public void setShowProgressBar(boolean showProgressBar) { this.showProgressBar = showProgressBar; }

            public int getReadMeterCount() { return readMeterCount; }
            public void setReadMeterCount(int readMeterCount) { this.readMeterCount = readMeterCount; }

            public int getTotalMeterCount() { return totalMeterCount; }
            public void setTotalMeterCount(int totalMeterCount) { this.totalMeterCount = totalMeterCount; }
        }
    }
}
