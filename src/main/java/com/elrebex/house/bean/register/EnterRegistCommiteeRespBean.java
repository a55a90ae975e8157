package com.elrebex.house.bean.register;

/** The server's answer to a registration in an owners' committee: the same as a property company's registration. */
public class EnterRegistCommiteeRespBean extends EnterRegistPropRespBean {
}
