/*
 * Helpers for paged lists on a SmartRefreshLayout: codes for the kind of load, finishing the
 * animation that matches a load, turning pull-to-refresh and load-more on only when a listener is
 * given, and showing the empty or error state of a status view.
 */
package com.elrebex.house.base

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView

/**
 * Only PAGE_REFRESH and PAGE_LOAD_MORE have an animation to finish; PAGE_IDLE and PAGE_NORMAL pass
 * through onReqFinish without effect.
 */
public const val PAGE_IDLE = 0
public const val PAGE_NORMAL = 1
public const val PAGE_REFRESH = 2
public const val PAGE_LOAD_MORE = 3

fun SmartRefreshLayout?.onReqFinish(opt: Int, noMoreData: Boolean = false) {
    when (opt) {

        PAGE_LOAD_MORE -> {
            if (noMoreData) {
                this?.finishLoadMoreWithNoMoreData()
            } else {
                this?.finishLoadMore()
            }
        }
        PAGE_REFRESH -> {
            if (noMoreData) {
                this?.finishRefreshWithNoMoreData()
            } else {
                this?.finishRefresh()
            }
        }
    }
}

/**
 * A first load (PAGE_NORMAL) counts as a refresh, so callers reset paging and replace the list
 * contents for both.
 */
fun isRefresh(opera: Int): Boolean {
    return PAGE_REFRESH == opera || PAGE_NORMAL == opera
}

/**
 * Passing no listener turns the gesture off; with one, the given header or a default classic
 * header is installed.
 */
fun SmartRefreshLayout.refreshListener(refreshListener: OnRefreshListener? = null, header: RefreshHeader? = null) {
    if (null == refreshListener) {
        setEnableRefresh(false)
    } else {
        setEnableRefresh(true)
        setRefreshHeader(header ?: ClassicsHeader(context))
        setOnRefreshListener(refreshListener)
    }
}

fun SmartRefreshLayout.loadMoreListener(loadMoreListener: OnLoadMoreListener? = null, footer: RefreshFooter? = null) {
    if (null == loadMoreListener) {
        setEnableLoadMore(false)
    } else {
        setEnableLoadMore(true)
        setRefreshFooter(footer ?: ClassicsFooter(context))
        setOnLoadMoreListener(loadMoreListener) // 加载更多的回调
    }
}

/**
 * Applies both setups at once, following the same rules as refreshListener and loadMoreListener.
 */
fun SmartRefreshLayout.initRefreshStyle(refreshListener: OnRefreshListener? = null, loadMoreListener: OnLoadMoreListener? = null, header: RefreshHeader? = null, footer: RefreshFooter? = null) {
    if (null == refreshListener) {
        setEnableRefresh(false)
    } else {
        setEnableRefresh(true)
        setRefreshHeader(header ?: ClassicsHeader(context))
        setOnRefreshListener(refreshListener)
    }
    if (null == loadMoreListener) {
        setEnableLoadMore(false)
    } else {
        setEnableLoadMore(true)
        setRefreshFooter(footer ?: ClassicsFooter(context))
        setOnLoadMoreListener(loadMoreListener) // 加载更多的回调
    }
}

/**
 * Acts only when the list is empty: success shows the no-data view and failure shows the error
 * view. With isEmpty false, the status view is left as it is.
 */
fun CustomPageStatusView?.notifyState(isSuccess: Boolean, isEmpty: Boolean = true) {
    if (isEmpty) {
        if (isSuccess) {
            this?.showNoData()
        } else {
            this?.showLoadOrNetworkError()
        }
    }
}
