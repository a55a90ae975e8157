package com.elrebex.house.adapter;

/**
 * 适配器
 */
public class AttendanceDailyExpandableItemAdapter {

    /**
     * Item type values for the two levels.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private int staffMax;


    public void setStaffMax(int max) {
        staffMax = max;
    }

}
