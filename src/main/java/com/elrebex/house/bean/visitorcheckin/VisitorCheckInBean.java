package com.elrebex.house.bean.visitorcheckin;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to a visitor check-in: code 200, then result status 0 when stored, else the information shown; the same answer as ManagerExamineApprovalBean. */
public class VisitorCheckInBean extends ManagerExamineApprovalBean {
}
