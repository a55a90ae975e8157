package com.elrebex.house.bean.register;

/** The owners' committee of a village (code 0, data [{companyId, companyName}]): the same answer as the committees' list. */
public class EnterCommiteeQuaryVillageOrgBean extends EnterCouncilSelectOrgBean {
}
