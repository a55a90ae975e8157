package com.elrebex.house.bean;

/** The address answer of the server: the same as the address package's bean of this name. */
public class AddressResposeBean extends com.elrebex.house.bean.address.AddressResposeBean {
}
