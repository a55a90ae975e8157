package com.elrebex.house.bean;

import com.elrebex.house.bean.register.EnterCouncilSelectOrgBean;

/** The property company that serves a village (code 0, data [{companyId, companyName}]): the same answer as the committees' list. */
public class EnterPropQuaryOrgBean extends EnterCouncilSelectOrgBean {
}
