package com.elrebex.house.bean.usersignbean;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to a vehicle check-out paid in cash or found paid; the same answer as ManagerExamineApprovalBean. */
public class HomeCarCheckOutResultResponseBody extends ManagerExamineApprovalBean {
}
