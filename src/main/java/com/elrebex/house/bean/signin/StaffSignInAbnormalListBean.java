/*
 * Holds one row of the attendance abnormal list: a staff member's photo, name and department, plus
 * a count kept as a String.
 */
package com.elrebex.house.bean.signin;

/**
 * 考勤异常列表--签到管理
 */
public class StaffSignInAbnormalListBean {
    public String      staffImg;
    public String      staffName;
    public String      staffDepartment;
    public String      count;
}
