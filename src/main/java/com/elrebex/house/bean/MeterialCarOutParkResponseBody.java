package com.elrebex.house.bean;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to a vehicle check-out; the same answer as ManagerExamineApprovalBean. */
public class MeterialCarOutParkResponseBody extends ManagerExamineApprovalBean {
}
