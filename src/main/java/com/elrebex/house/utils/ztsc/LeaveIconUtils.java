package com.elrebex.house.utils.ztsc;

import com.elrebex.house.R;

/**
 * The icon of a leave type, by the type's code in the leave-type dictionary (dictType "leaveTypeId"),
 * as the leave lists show it beside each request.
 */
public class LeaveIconUtils {

    private LeaveIconUtils() {
    }

    public static int getLeaveType(String leaveTypeId) {
        if (leaveTypeId == null) {
            return R.drawable.ic_leave_type_other;
        }
        switch (leaveTypeId) {
            case "1"://事假
                return R.drawable.ic_leave_type_shijia;
            case "2"://病假
                return R.drawable.ic_leave_type_bingjia;
            case "3"://年假
                return R.drawable.ic_leave_type_nianjia;
            case "4"://调休
                return R.drawable.ic_leave_type_tiaoxiu;
            case "5"://婚假
                return R.drawable.ic_leave_type_hunjia;
            case "6"://产假
                return R.drawable.ic_leave_type_chanjia;
            case "7"://丧假
                return R.drawable.ic_leave_type_sangjia;
            default:
                return R.drawable.ic_leave_type_other;
        }
    }
}
