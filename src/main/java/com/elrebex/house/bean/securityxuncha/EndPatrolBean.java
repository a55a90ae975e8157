package com.elrebex.house.bean.securityxuncha;

import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;

/** Answer of ending a security patrol (API.getSecurityPatrolEndUrl) or a planned patrol (API.getPlanPatrolEndUrl): code 200, then result.status 0; the same answer as PublicAffairAssignBean. */
public class EndPatrolBean extends PublicAffairAssignBean {
}
