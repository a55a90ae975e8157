/*
 * Holds a shared int constant; ADMIN is 1.
 */
package com.elrebex.house.constant;

public class ConstantValue {
    public static final int ADMIN = 1; //管理员

}
