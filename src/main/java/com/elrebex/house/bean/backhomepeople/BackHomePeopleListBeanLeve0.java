/*
 * Builds one group row of an expandable list: a title, an expanded flag that starts false, and the
 * person rows added under it. setExpanded changes only the flag, and addSubItem only the list.
 */
package com.elrebex.house.bean.backhomepeople;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrebex.house.adapter.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/** A family row of the returning-people list (view type 0), with its people as sub items. */
public class BackHomePeopleListBeanLeve0 implements MultiItemEntity, ExpandableGroup {
    private String title;
    private boolean expanded;
    /**
     * Final and created empty, so getSubItems never returns null; it returns the live list, and
     * addSubItem appends without removing duplicates.
     */
    private final List<BackHomeListRespBean.ResultBean.ListBean.PeopleListBean> subItems = new ArrayList<>();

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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<BackHomeListRespBean.ResultBean.ListBean.PeopleListBean> getSubItems() {
        return subItems;
    }

    public void addSubItem(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean item) {
        subItems.add(item);
    }
}
