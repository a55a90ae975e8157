/*
 * Holds a titled group with two int counts. The three-argument constructor takes itemNum before
 * count, so the argument order differs from the field order.
 */
package com.elrebex.house.bean.signin;

public class StaffSignInGroupBean {
    public String title;
    public int count;
    public int itemNum;

    public StaffSignInGroupBean() {

    }

    public StaffSignInGroupBean(String title, int itemNum, int count) {
        this.title = title;
        this.count = count;
        this.itemNum = itemNum;
    }
}
