/*
 * Lists villages from a paged search request and lets the user pick one, either by keyword or,
 * when the keyword is empty, by nearness to the device's location. The location permissions are
 * asked for first; then a fix from onLocationChanged or an already known position starts the first
 * search. Each search request is tagged with loadGeneration so that replies to superseded
 * first-page loads are dropped. The paging state pageNum and isLoadMore is shared by the refresh,
 * load-more, retry and button paths, and a successful reply advances it. Picking a village either
 * opens CreatePrecinctAndAddBuildingActivity for a result or posts an OnVillageListMsgChangeEvent
 * and closes the screen.
 */
package com.elrebex.house.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zbc.mvp.impl.BaseMvpActivity
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatusControl
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.commonutils.maputils.GISUtil
import com.elrebex.commonutils.stringutils.StringUtils
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SearchVillageResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.entity.evententities.OnVillageListMsgChangeEvent
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.presenter.AddDeptmentSelectVillagePresenter

import kotlinx.android.synthetic.main.activity_adddeptment_select_village.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 添加部门时选择小区
 */
class AddDeptmentSelectVillageActivity : BaseMvpActivity<AddDeptmentSelectVillagePresenter>(),
    AMapLocationListener, OnRefreshLoadMoreListener {
    /**
     * Built in initListener, so searchVillage and the item binding rely on initListener having run
     * first.
     */
    private lateinit var myAdapter: BaseQuickAdapter<SearchVillageResultBean.DataBean.VillageListBean, BaseViewHolder>
    /**
     * Page size sent as pageCount in every request.
     */
    private val pageCount = 20
    /**
     * Next page to request; reset to 1 for a fresh load and incremented only after a reply with
     * code "0".
     */
    private var pageNum = 1
    /**
     * Chooses between appending and replacing the list, and whether the request starts a new
     * generation; a successful reply sets it back to false.
     */
    private var isLoadMore = false
    /**
     * Stays 0.0 until a location fix arrives; location-driven searches start only when both
     * latitude and longitude are positive.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var cityCode = "110000000000"
    /**
     * Bumped by every fresh load; a request captures its value, so if a refresh starts generation
     * 4 while generation 3 is still in flight, the reply to 3 is ignored.
     */
    private var loadGeneration = 0
    private var empty: CustomPageStatusView? = null
    /**
     * Creates the status view once and returns the same instance afterwards, so the adapter's
     * empty view and the retry listener share one object.
     */
    fun getEmpty(): CustomPageStatusView? {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty
    }

    var rxPermissions: RxPermissions = RxPermissions(this)
    /**
     * Both location permissions are requested together, and one combined result is handled.
     */
    val permissionsGroup = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun getContentView(): Int = R.layout.activity_adddeptment_select_village

    override fun initListener() {
        addClick(this@AddDeptmentSelectVillageActivity, rl_back, btn_more)
        initRefreshStyle(this, m_refresh_layout)
        myAdapter =
            object : BaseQuickAdapter<SearchVillageResultBean.DataBean.VillageListBean, BaseViewHolder>(
                R.layout.item_add_deptment_select_village,
                null
            ) {
                // The keyword is read from et_key_word when a row is bound, so the distance field
                // shows or hides only as rows are rebound.
                override fun convert(holder: BaseViewHolder, item: SearchVillageResultBean.DataBean.VillageListBean) {
                    holder.setText(R.id.tv_village_name, item.villageName)
                    holder.setText(R.id.tv_village_alias, item.alias)
                    holder.getView<View>(R.id.tv_village_alias)
                        .setVisibility(if (StringUtils.isEmpty(item.alias)) View.GONE else View.VISIBLE)
                    val keyword = et_key_word.text.toString().trim()
                    holder.getView<View>(R.id.tv_village_distance).setVisibility(if (keyword.isEmpty()) View.VISIBLE else View.GONE)
                    if (keyword.isEmpty()) {
                        // Distance in km between the village's coordinates and the current device
                        // coordinates, shown as plain toString text.
                        holder.setText(
                            R.id.tv_village_distance,
                            GISUtil.point2distanceKm(
                                item.longitude,
                                item.latitude,
                                this@AddDeptmentSelectVillageActivity.longitude,
                                this@AddDeptmentSelectVillageActivity.latitude
                            ).toString()
                        )
                    } else {
                    }
                    holder.setText(R.id.tv_village_address, item.address)
                }
            }
        // Rows with isVillage == 1 go on to the next screen; all other rows are returned through
        // EventBus.
        myAdapter.setOnItemClickListener { adapter, v, position ->
            val bean = adapter.data[position] as SearchVillageResultBean.DataBean.VillageListBean
            if (bean.isVillage == 1) {
                // Request code 200; onActivityResult closes this screen too when that screen
                // reports RESULT_OK.
                startActForResult(
                    bundle.put("villageId", bean.villageId)
                        .put("villageName", bean.villageName)
                        .put("isVillage", bean.isVillage)
                        .put("precinctId", intent.extras?.get("precinctId") as String),
                    CreatePrecinctAndAddBuildingActivity::class.java,
                    200
                )
            } else {
                // Carries the chosen village and the precinctId received from the caller to
                // subscribers, then reports RESULT_OK and closes.
                val onBuildingCreateEvent = OnVillageListMsgChangeEvent()
                onBuildingCreateEvent.villageId = bean.villageId
                onBuildingCreateEvent.isVillage = bean.isVillage
                onBuildingCreateEvent.villageName = bean.villageName
                onBuildingCreateEvent.precinctId = intent.extras?.get("precinctId") as String
                EventBus.getDefault().post(onBuildingCreateEvent)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = myAdapter
        //小区数量 隐藏
        tv_result_count.visibility = View.GONE
        // The list shows the shared status view whenever it has no items.
        getEmpty()?.let { myAdapter.setEmptyView(it) }
        //空界面 点击重试
        getEmpty()?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun initData() {
        requsetLoaction()
    }

    /**
     * The combined permission is granted only if every requested permission is granted. A denial
     * does nothing, so the list stays empty.
     */
    fun requsetLoaction() {
        rxPermissions.requestEachCombined(*permissionsGroup).subscribe { permission: Permission ->
            if (permission.granted) {
                presenter.initAmap()
                // Searches at once if a positive position is already known; otherwise the first
                // search waits for onLocationChanged.
                if (latitude > 0 && longitude > 0) {
                    pageNum = 1
                    isLoadMore = false
                    searchVillage()
                }
            } else if (!permission.shouldShowRequestPermissionRationale) {

            }
        }
    }

    //依据关键字获取小区网络接口
    fun searchVillage() {
        // A load-more request reuses the current generation, so a later refresh makes its reply
        // stale as well.
        val generation = if (isLoadMore) loadGeneration else ++loadGeneration
        val `object` = JSONObject()
        val keyword = et_key_word.text.toString().trim()
        try {
            `object`.put("villageName", keyword)
            `object`.put("pageCount", pageCount)
            `object`.put("pageNum", pageNum)
            // Coordinates and an empty cityCode are sent only for a blank keyword; a keyword
            // search sends only the name and paging fields.
            if (keyword.isNullOrBlank()) {
                `object`.put("latitude", latitude.toString())
                `object`.put("longitude", longitude.toString())
                `object`.put("cityCode", "")
            } else {
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SearchVillageResultBean>(APIACCOUNT.queryVillageUrl).tag(this).retryCount(3)
            .upJson(`object`.toString())
            .execute(object : JsonCallback<SearchVillageResultBean>(SearchVillageResultBean::class.java) {
                // Shows the loading state only on an empty list, so existing rows stay visible
                // during a refresh or load-more.
                override fun onStart(request: Request<SearchVillageResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                // Ends both the refresh and the load-more indicators, whichever one started the
                // request.
                override fun onFinish() {
                    super.onFinish()
                    m_refresh_layout.finishRefresh()
                    m_refresh_layout.finishLoadMore()
                    //加载弹框状态
                    getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<SearchVillageResultBean>?) {
                    // Drops replies to superseded fresh loads; see loadGeneration.
                    if (generation != loadGeneration) return
                    val body = response?.body()
                    val code = body?.code
                    // A null body or a code other than "0" leaves the list and pageNum unchanged.
                    if ((body != null) && ("0" == code)) {
                        if (isLoadMore) {
                            myAdapter.addData(body.data.villageList)
                            myAdapter.notifyDataSetChanged()
                        } else {
                            myAdapter.setList(body.data.villageList)
                        }
                        // For example, after page 1 loads, pageNum becomes 2, and the next
                        // load-more asks for page 2.
                        pageNum++
                        isLoadMore = false

                        if (myAdapter.data.isEmpty()) {
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }
                }

                override fun onError(response: Response<SearchVillageResultBean>?) {
                    super.onError(response)
                    // Without rows, the failure status offers a retry; with rows, a toast is shown
                    // and the rows stay.
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_more -> {
                reLoadData()
            }
            R.id.rl_back -> {
                finish()
            }
        }
    }

    /**
     * Any RESULT_OK closes this screen, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // An errorCode of 0 means the fix is usable; other codes are only logged.
            if (amapLocation.errorCode == 0) {//可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType() //获取当前定位结果来源
                latitude = amapLocation.getLatitude() //获取纬度
                longitude = amapLocation.getLongitude() //获取经度
                amapLocation.getAccuracy() //获取精度信息
                cityCode = amapLocation.getCityCode() //城市编码
                // The first positive fix resets paging, starts a nearby search and calls
                // presenter.stopLocation, so later fixes don't trigger it again.
                if (latitude > 0 && longitude > 0) {
                    pageNum = 1
                    isLoadMore = false
                    searchVillage()
                    presenter.stopLocation()
                }
            } else { //定位失败
                LoggerUtil.e(
                    "AmapError", "location Error, ErrCode:"
                            + amapLocation.errorCode + ", errInfo:"
                            + amapLocation.errorInfo
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls presenter.stopLocation again when the screen is destroyed, so location updates end
        // even if no positive fix ever arrived.
        presenter.stopLocation()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    private fun loadMoreData() {
        // If no page has loaded yet, pageNum is still 1; it is bumped to 2 so that load-more asks
        // for the second page instead of the first.
        if (pageNum == 1) {
            pageNum++
        }
        isLoadMore = true
        searchVillage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    /**
     * Shared by pull-to-refresh, btn_more and the error retry: it restarts from page 1 and
     * replaces the list.
     */
    private fun reLoadData() {
        pageNum = 1
        isLoadMore = false
        searchVillage()
    }
}
