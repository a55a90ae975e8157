package com.elrebex.house.bean;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to releasing the goods of a release slip; the same answer as ManagerExamineApprovalBean. */
public class UpdateGoodOutNoteStatusBean extends ManagerExamineApprovalBean {
}
