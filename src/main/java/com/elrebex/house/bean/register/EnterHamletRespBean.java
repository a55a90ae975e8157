package com.elrebex.house.bean.register;

/** The server's answer to a registration in a village committee: the same as a property company's registration. */
public class EnterHamletRespBean extends EnterRegistPropRespBean {
}
