package com.elrebex.house.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A group row of a multi-item list with its sub items. BRVAH 2.x had expand(position) and collapse(position) on the
 * adapter; 3.0.14 has not. As there, the group at the adapter position puts its sub items in under it or takes them
 * out, and its expanded flag follows.
 */
public interface ExpandableGroup {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<? extends MultiItemEntity> getSubItems();

    static void expand(BaseQuickAdapter<MultiItemEntity, ?> adapter, int position) {
        ExpandableGroup group = (ExpandableGroup) adapter.getData().get(position - adapter.getHeaderLayoutCount());
        int count = 0;
        if (!group.isExpanded() && group.getSubItems() != null) {
            adapter.getData().addAll(position - adapter.getHeaderLayoutCount() + 1, group.getSubItems());
            count = group.getSubItems().size();
        }
        group.setExpanded(true);
        adapter.notifyItemChanged(position);
        adapter.notifyItemRangeInserted(position + 1, count);
    }

    static void collapse(BaseQuickAdapter<MultiItemEntity, ?> adapter, int position) {
        ExpandableGroup group = (ExpandableGroup) adapter.getData().get(position - adapter.getHeaderLayoutCount());
        int count = 0;
        if (group.isExpanded() && group.getSubItems() != null) {
            for (Object subItem : group.getSubItems()) {
                if (adapter.getData().remove(subItem)) count++;
            }
        }
        group.setExpanded(false);
        adapter.notifyItemChanged(position);
        adapter.notifyItemRangeRemoved(position + 1, count);
    }
}
