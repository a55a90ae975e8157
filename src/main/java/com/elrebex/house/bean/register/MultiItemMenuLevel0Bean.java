/*
 * Represents one group row in a two-level list: item type 0 against FunctionsBean's 1, a display
 * name, and the group's FunctionsBean rows as subItems. allSelect and expanded are plain flags set
 * by callers. Nothing here keeps allSelect in step with each sub item's selected text, or shows or
 * hides rows when expanded changes.
 */
package com.elrebex.house.bean.register;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrebex.house.adapter.ExpandableGroup;

import java.util.List;

/** A menu group row of MenuAuthorityManagementActivity's list (view type 0), with its function rows as sub items. */
public class MultiItemMenuLevel0Bean implements MultiItemEntity, ExpandableGroup {
    private String function_name;
    private boolean allSelect;
    private boolean expanded;
    /**
     * Held by reference: FunctionsBean objects changed through this list are the same objects seen
     * wherever else they are held.
     */
    private List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> subItems;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getFunction_name() {
        return function_name;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }

    public boolean isAllSelect() {
        return allSelect;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> subItems) {
        this.subItems = subItems;
    }
}
