package com.elrebex.house.bean;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Whether the parking bill is paid: status 0 when paid; the same answer as ManagerExamineApprovalBean. */
public class CheckIsPayedBean extends ManagerExamineApprovalBean {
}
