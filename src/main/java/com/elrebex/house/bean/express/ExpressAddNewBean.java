package com.elrebex.house.bean.express;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to taking in a parcel; the same answer as ManagerExamineApprovalBean. */
public class ExpressAddNewBean extends ManagerExamineApprovalBean {
}
