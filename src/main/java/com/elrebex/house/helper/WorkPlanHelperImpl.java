package com.elrebex.house.helper;

import com.elrebex.house.bean.workplan.UserWorkPlanBean;

import java.util.List;

/**
 * Turns a screen's own work-plan data into the shifts WorkPlanViewFragment shows.
 */
public interface WorkPlanHelperImpl {

    List<UserWorkPlanBean> convertWorkPlanList();
}
