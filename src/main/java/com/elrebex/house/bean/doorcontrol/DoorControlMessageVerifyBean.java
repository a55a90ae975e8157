package com.elrebex.house.bean.doorcontrol;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to the check of a scanned door-access code; the same answer as ManagerExamineApprovalBean. */
public class DoorControlMessageVerifyBean extends ManagerExamineApprovalBean {
}
