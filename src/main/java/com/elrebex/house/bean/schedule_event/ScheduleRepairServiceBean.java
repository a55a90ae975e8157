package com.elrebex.house.bean.schedule_event;

import com.elrebex.house.bean.repairAreportevent.RepairServiceListBean;

/** Repair orders of the legacy server, as the schedule reads them: the same answer as the repairs list. */
public class ScheduleRepairServiceBean extends RepairServiceListBean {
}
