package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class PasswordChangeResponseBody implements Serializable {

}
