/*
 * Builds one household row of an expandable list: the household's title, number and notTemperature
 * count, an expanded flag and its person rows. Its fields are named like the response's household
 * ones but hold no link to a response object, so each stays unset until its setter runs.
 */
package com.elrebex.house.bean.backhomepeople;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrebex.house.adapter.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/** A household row of the face-to-face temperature list (view type 0), with its people as sub items. */
public class TempMeasureFaceToFaceListLeve0 implements MultiItemEntity, ExpandableGroup {
    private String title;
    private String number;
    private int notTemperature;
    private boolean expanded;
    /**
     * Final and created empty, so getSubItems never returns null; the list is returned live and
     * addSubItem appends, keeping duplicates.
     */
    private final List<TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean> subItems = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getNotTemperature() {
        return notTemperature;
    }

    public void setNotTemperature(int notTemperature) {
        this.notTemperature = notTemperature;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean> getSubItems() {
        return subItems;
    }

    public void addSubItem(TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean item) {
        subItems.add(item);
    }
}
