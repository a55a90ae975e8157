package com.elrebex.house.bean;

/** Answer to the query of a join application: code "0" approved, "1" query failed, "2" in review, "3" rejected (msg is the reason), "4" disabled; the same answer as AddBuildingResultBean. */
public class StaffCheckStatusBean extends AddBuildingResultBean {
}
