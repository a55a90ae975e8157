package com.elrebex.house.bean;

import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;

/** Answer to deleting a goods row of a material car; the same answer as ManagerExamineApprovalBean. */
public class MeterialDeleteGoodsResponseBody extends ManagerExamineApprovalBean {
}
