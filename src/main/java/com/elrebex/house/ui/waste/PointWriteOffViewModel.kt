/*
 * Loads one page of write-off goods for an inhabitant in the current precinct and publishes the
 * outcome through Ld holders. req posts a JSON body whose page number comes from reaPage. On
 * success or error it records the result in reaPage and posts a PageBin tagged with the same opt,
 * so observers can tell which kind of request produced it.
 */
package com.elrebex.house.ui.waste

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.elrebex.house.base.BaseViewModel
import com.elrebex.house.base.Ld
import com.elrebex.house.base.PageBin
import com.elrebex.house.base.ReqPageBin
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

class PointWriteOffViewModel : BaseViewModel() {
	val reaPage = ReqPageBin<WriteOffBin>()
	val ldPage = Ld<PageBin<WriteOffBin>>()
	val ldLoading = Ld<Pair<Int,Boolean>>()


	fun req(opt:Int = 1,inhabitantId:String?) {
		// checkOpt runs before the body is built, so pageNum already reflects the page chosen for
		// this opt.
		reaPage.checkOpt(opt)
		OkGo.post<WriteOffBean>(APIACCOUNT.writeOffGoodList)
			.tag(this)
			.retryCount(3)
			.upJson(JSONObject().apply {
				try {
					put("inhabitantId", inhabitantId)
					put("precinctId", AccountManager.getCurrentPrecinctId())
					put("pageNum", reaPage.page)
					// Page size is fixed at 10 rows per request.
					put("pageCount", 10)
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			})
			.execute(object : JsonCallback<WriteOffBean>(WriteOffBean::class.java) {
				override fun onSuccess(response: Response<WriteOffBean>?) {
					// Both callbacks clear the loading flag first, so the indicator stops whether
					// or not data arrived.
					ldLoading.postValue(0 to false)
					val req = response?.body()?.data?.userWaitGetGoodsVo
					reaPage.reqSuccess(opt, req)
					// A null list becomes an empty one, so observers get a non-null list on
					// success.
					ldPage.postValue(PageBin(opt,req.orEmpty()))
				}

				override fun onError(response: Response<WriteOffBean>?) {
					super.onError(response)
					ldLoading.postValue(0 to false)
					reaPage.reqError(opt)
					// The error path posts a PageBin built only from opt, after reqError has
					// recorded the failure for this opt.
					ldPage.postValue(PageBin(opt))
				}
			})
	}

}
