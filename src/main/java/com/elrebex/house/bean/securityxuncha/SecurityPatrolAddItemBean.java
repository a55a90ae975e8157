package com.elrebex.house.bean.securityxuncha;

import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;

/** Answer of adding a finding to a patrol (API.getSecurityPatrolAddItemUrl, API.getPlanPatrolAddItemUrl): code 200, then result.status 0; the same answer as PublicAffairAssignBean. */
public class SecurityPatrolAddItemBean extends PublicAffairAssignBean {
}
