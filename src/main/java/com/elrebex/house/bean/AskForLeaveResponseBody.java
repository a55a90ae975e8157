package com.elrebex.house.bean;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** An answer of the legacy server (code, message, result.status and information): the same answer as ManagerExamineApprovalBean. */
public class AskForLeaveResponseBody extends ManagerExamineApprovalBean {
}
