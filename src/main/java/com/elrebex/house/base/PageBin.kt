/*
 * Wraps one page of a list response with its load kind (first load, refresh or load more) and
 * applies it to a refresh layout and adapter. notifyRefresh first ends the matching animation,
 * then replaces the adapter's list for first loads and refreshes or appends for load more.
 */
package com.elrebex.house.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageBin<T>(var opt: Int = PAGE_NORMAL) {
    var isSuccess: Boolean = false
    var data: List<T>? = null

    fun getDataSize(): Int {
        return data?.size ?: 0
    }

    fun getNoMoreData(): Boolean {
        // An empty or null page counts as the end of the data; a short but non-empty page does
        // not.
        return getDataSize() <= 0
    }

    /**
     * The primary constructor leaves isSuccess false and data null; this one marks the page as
     * successful.
     */
    constructor(opt: Int, newData: List<T>) : this(opt) {
        this.opt = opt
        isSuccess = true
        data = newData

    }

    fun notifyRefresh(refreshLayout: SmartRefreshLayout? = null, mAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null, forceClear: Boolean = true) {
        val optIv = opt
        val noMoreDataIv = getNoMoreData()
        val layoutIv = refreshLayout
        when (optIv) {
            PAGE_LOAD_MORE -> {
                if (noMoreDataIv) {
                    layoutIv?.finishLoadMoreWithNoMoreData()
                } else {
                    layoutIv?.finishLoadMore()
                }
            }
            PAGE_REFRESH -> {
                if (noMoreDataIv) {
                    layoutIv?.finishRefreshWithNoMoreData()
                } else {
                    layoutIv?.finishRefresh()
                }
            }
        }
        // PAGE_NORMAL also replaces the list here, although the switch above finishes no animation
        // for it. Example: load more with an empty page calls finishLoadMoreWithNoMoreData and
        // then appends nothing.
        if (isRefresh(opt)) {
            if (forceClear) {
                mAdapter?.setNewInstance(data?.toMutableList())
            } else {
                // Without forced clearing, only replace the list when there is data
                mAdapter?.setNewInstance(data?.toMutableList() ?: return)
            }
        } else {
            mAdapter?.addData(data ?: return)
        }

    }

}
