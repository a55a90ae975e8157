package com.elrebex.house.bean;

import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;

/** An answer of the legacy server: code 200 and result.status 0 on success, else result.information says why; the same answer as PublicAffairAssignBean. */
public class RepairSetPriceResponseBody extends PublicAffairAssignBean {
}
