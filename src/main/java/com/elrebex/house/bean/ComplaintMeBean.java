package com.elrebex.house.bean;

/** Complaints about me, of the legacy server: the same answer as the complaints list. */
public class ComplaintMeBean extends AllComplainBean {
}
