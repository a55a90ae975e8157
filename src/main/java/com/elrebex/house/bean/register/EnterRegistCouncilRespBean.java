package com.elrebex.house.bean.register;

/** The server's answer to registering a new residents' committee: the same as a property company's registration. */
public class EnterRegistCouncilRespBean extends EnterRegistPropRespBean {
}
