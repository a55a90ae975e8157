package com.elrebex.house.bean.visitorcheckin;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to the check of a scanned visitor pass; the same answer as ManagerExamineApprovalBean. */
public class VisitorVerifyBean extends ManagerExamineApprovalBean {
}
