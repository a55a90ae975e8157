package com.elrebex.house.bean.houseselect;


/** One row of the building/unit/floor/house picker: shown name, id, description and whether it is the one picked. */
public class HouseSelectBean {
    private String name;
    private String id;
    private String desc;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public HouseSelectBean(String name, String id, String desc, boolean select) {
        this.name = name;
        this.id = id;
        this.desc = desc;
        this.select = select;
    }

}
