package com.elrebex.house.bean.workplan;

/**
 * One shift of a user's work plan, as the calendar of WorkPlanViewFragment shows it. The times are
 * "yyyy-MM-dd HH:mm:ss" strings as the server sends them; category "H001" is a day off.
 */
public class UserWorkPlanBean {

    private final String workshiftCategoryId;
    private final String workshiftCategoryName;
    private final String workDate;
    private final String workStartTime;
    private final String workEndTime;

    public UserWorkPlanBean(String workshiftCategoryId, String workshiftCategoryName, String workDate,
                            String workStartTime, String workEndTime) {
        this.workshiftCategoryId = workshiftCategoryId;
        this.workshiftCategoryName = workshiftCategoryName;
        this.workDate = workDate;
        this.workStartTime = workStartTime;
        this.workEndTime = workEndTime;
    }

    public String getWorkshiftCategoryId() {
        return workshiftCategoryId;
    }

    public String getWorkshiftCategoryName() {
        return workshiftCategoryName;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }
}
