/*
 * Keeps paging state for a request: checkOpt restarts at page 1 with an empty list on a refresh or
 * first load, and each success advances the page and appends the results.
 */
package com.elrebex.house.base

class ReqPageBin<T> {
    var page = 1
    var pageCount = 10
    val dataList = arrayListOf<T>()
    fun checkOpt(opt: Int) {
        if (isRefresh(opt)) {
            dataList.clear()
            page = 1
        }
    }
    fun reqSuccess(opt: Int, resp: List<T>?) {
        page++
        resp?.let {
            if (it.isNotEmpty()) {
                dataList.addAll(it)
            }
        }
    }
    fun reqError(opt: Int) {
    }

}
