package com.elrebex.house.bean.schedule_event;

import com.elrebex.house.bean.publicAffair.PublicReportBody;

/** Public reports (公共报事) of the legacy server, as the schedule reads them: the same answer as the reports list. */
public class SchedulePublicAffairBean extends PublicReportBody {
}
