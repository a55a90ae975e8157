package com.elrebex.house.bean.express;


/** A tab of the parcel list: the status number it asks for and its title. */
public class TitleBean {
    private int titleNum;
    private String titleName;

    public int getTitleNum() {
        return titleNum;
    }

    public String getTitleName() {
        return titleName;
    }

    public TitleBean(int titleNum, String titleName) {
        this.titleNum = titleNum;
        this.titleName = titleName;
    }

}
