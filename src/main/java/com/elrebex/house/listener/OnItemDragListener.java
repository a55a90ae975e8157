/*
 * Declares the callbacks a RecyclerView drag reports: start and end get the dragged holder and its
 * position, while moves get source and target holders with both positions.
 */
package com.elrebex.house.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    /**
     * 开始拖拽
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 拖拽移动中
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /**
     * 拖拽结束
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
