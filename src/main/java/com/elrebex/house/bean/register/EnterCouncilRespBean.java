package com.elrebex.house.bean.register;

/** The server's answer to joining a residents' committee: the same as a property company's registration. */
public class EnterCouncilRespBean extends EnterRegistPropRespBean {
}
