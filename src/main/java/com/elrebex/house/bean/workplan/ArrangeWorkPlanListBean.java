/*
 * Holds the data for one day cell of a work plan: the day label and number, the shift name, the
 * shift category id and name, the start and end times, and two display flags. Every field is read
 * and written through plain accessors, with no checks between them.
 */
package com.elrebex.house.bean.workplan;

public class ArrangeWorkPlanListBean {

    String dayName;//周几
    String dayNum;//12
    String workName;//早班
    /**
     * These fields have package access, so code in this package can set them without the setters.
     */
    String WorkshiftCategoryId;
    String WorkshiftCategoryName;
    /**
     * Start and end times stay as strings; nothing here parses them or checks that start comes
     * before end.
     */
    String workStartTime;
    String workEndTime;
    boolean  isSelect; //是否选择 false
    boolean selectUseAllRed;//选择使用所有日历及内部元素的颜色，背景色除外

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkshiftCategoryId() {
        return WorkshiftCategoryId;
    }

    public void setWorkshiftCategoryId(String workshiftCategoryId) {
        WorkshiftCategoryId = workshiftCategoryId;
    }

    public String getWorkshiftCategoryName() {
        return WorkshiftCategoryName;
    }

    public void setWorkshiftCategoryName(String workshiftCategoryName) {
        WorkshiftCategoryName = workshiftCategoryName;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Writes the isSelect field; a new instance starts unselected because boolean fields default
     * to false.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelectUseAllRed() {
        return selectUseAllRed;
    }

    public void setSelectUseAllRed(boolean selectUseAllRed) {
        this.selectUseAllRed = selectUseAllRed;
    }
}
