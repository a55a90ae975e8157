// Stand-in for CityPickerView (com.lljjcoder): a district as the picker offers it.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String id;
    private final String name;
    private final String upid;

    /** id: the division code; upid: the code of the division it belongs to. */
    public DistrictBean(String id, String name, String upid) {
        this.id = id;
        this.name = name;
        this.upid = upid;
    }

    public String getName() {
        return name;
    }

    public String getUpid() {
        return upid;
    }

    @Override
    public String toString() {
        return name;
    }
}
