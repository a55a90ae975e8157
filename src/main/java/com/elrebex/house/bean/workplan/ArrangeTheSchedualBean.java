/*
 * Holds one shift category shown on the schedule, with its type, its name and how many people are
 * counted for it. The constructor sets all three, and plain getters and setters read or replace
 * them.
 */
package com.elrebex.house.bean.workplan;

/**
 * 排班 展示班次，统计每个班次多少人
 */
public class ArrangeTheSchedualBean {
    private  String WorkshiftCategorytype;
    private  String WorkshiftCategoryName;
    /**
     * Head count for this category; setWorkCount accepts any int, negatives included.
     */
    private  int workCount;

    public ArrangeTheSchedualBean(String workshiftCategorytype, String workshiftCategoryName, int workCount) {
        WorkshiftCategorytype = workshiftCategorytype;
        WorkshiftCategoryName = workshiftCategoryName;
        this.workCount = workCount;
    }


    public String getWorkshiftCategorytype() {
        return WorkshiftCategorytype;
    }

    public void setWorkshiftCategorytype(String workshiftCategorytype) {
        WorkshiftCategorytype = workshiftCategorytype;
    }

    public String getWorkshiftCategoryName() {
        return WorkshiftCategoryName;
    }

    public void setWorkshiftCategoryName(String workshiftCategoryName) {
        WorkshiftCategoryName = workshiftCategoryName;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }
}
