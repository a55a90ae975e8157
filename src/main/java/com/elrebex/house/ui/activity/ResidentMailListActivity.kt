/*
 * Lets the user drill down through a village's buildings, then units, then houses, then residents,
 * all in one RecyclerView whose adapter is swapped at each level. Each row tap stores the chosen
 * id in mBuildingId, mUnitId or mHouseId, shows that level's breadcrumb row and calls the next
 * load function, which posts those ids as JSON. Every loader follows the same pattern: tag the
 * OkGo request with the activity, retry up to three times, and drive pagestatusview and rl_empty
 * from the callbacks. When the server returns only a single placeholder building or unit named
 * "0", that level is skipped. Tapping a breadcrumb or the village name puts back an earlier
 * adapter with its old rows and does not reload.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.QueryBuildingByVillageIdResultBean
import com.elrebex.house.bean.QueryHouseListByUnitResultBean
import com.elrebex.house.bean.QueryMemberByHouse
import com.elrebex.house.bean.QueryUnitByBuildingResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.chat.PrivateChatActivity
import com.elrebex.house.util.ZUtil

import kotlinx.android.synthetic.main.activity_resident_mail_list.*

import org.json.JSONException
import org.json.JSONObject

/**
 * All four adapters are lateinit and are created by the init*List calls in initData. Any click
 * handler or network callback that runs before those calls would throw
 * UninitializedPropertyAccessException.
 */
class ResidentMailListActivity : BaseActivity() {
    /**
     * Holds the building rows. rv_list shows it first and goes back to it when the village name is
     * tapped.
     */
    lateinit var buildingAdapter: BaseQuickAdapter<QueryBuildingByVillageIdResultBean.DataBean.ListBean, BaseViewHolder>
    lateinit var unitAdapter: BaseQuickAdapter<String,BaseViewHolder>//单元
    lateinit var houseAdapter: BaseQuickAdapter<QueryHouseListByUnitResultBean.DataBean.HouseListBean, BaseViewHolder>//地址
    /**
     * Holds the resident rows for the chosen house. Each row shows a name, a role suffix and a
     * chat icon, and has call and chat buttons.
     */
    lateinit var memberAdapter: BaseQuickAdapter<QueryMemberByHouse.DataBean.InhabitantListBean, BaseViewHolder>

    /**
     * None of the three ids is cleared when the user steps back up a level. A new row tap, or the
     * placeholder skip in the loaders, overwrites them before the next request reads them.
     */
    var mBuildingId: String = ""//幢Id
    var mUnitId: String = ""//单元Id
    var mHouseId: String = ""//户Id（房屋id）

    override fun getContentView(): Int {
        return R.layout.activity_resident_mail_list
    }

    /**
     * The order matters here. All adapters must exist before rv_list gets buildingAdapter and
     * before loadBuildingData starts, because its callback may switch straight to unitAdapter. If
     * the "villageName" extra is absent, getStringExtra returns null and the label shows nothing.
     */
    override fun initData() {
        text_title.text = "居民通讯录"
        btn_more.text = "筛选"
        tv_village_name.text = intent.getStringExtra("villageName")
        initBuildingList()
        initUnitsList()
        initRoomList()
        initMemberList()
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = buildingAdapter
        loadBuildingData()//加载楼栋数据
    }

    private fun initBuildingList() {
        // Rows are bound only from buildingShowName. The id used for requests is read separately
        // in the click handler.
        buildingAdapter = object : BaseQuickAdapter<QueryBuildingByVillageIdResultBean.DataBean.ListBean, BaseViewHolder>(
            R.layout.item_search_building, null
        ) {
            override fun convert(holder: BaseViewHolder, item: QueryBuildingByVillageIdResultBean.DataBean.ListBean) {
                holder.setText(R.id.tv_text,item.buildingShowName)
            }
        }
        // The tapped row is cast to the building bean to read its name for the breadcrumb and its
        // id for loadUnitData.
        buildingAdapter?.setOnItemClickListener(object:OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                ll_building_name.visibility = View.VISIBLE
                tv_building_name.text = ((adapter.data)[position] as QueryBuildingByVillageIdResultBean.DataBean.ListBean).buildingShowName
                mBuildingId = ((adapter.data)[position] as QueryBuildingByVillageIdResultBean.DataBean.ListBean).buildingId
                rv_list.adapter = unitAdapter
                // Clearing the unit list first means the next loader's onStart finds an empty
                // adapter and shows the loading view. It also stops units from a previously chosen
                // building from showing while the request runs.
                unitAdapter.setList(null)
                loadUnitData()
            }
        })
    }

    private fun initUnitsList() {
        // Unit rows are plain unit-number strings. The "单元" suffix is added only for display.
        unitAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_search_building, null
        ) {
            override fun convert(holder: BaseViewHolder, item: String ) {
                holder.setText(R.id.tv_text,item!!+"单元")
            }
        }
        unitAdapter?.setOnItemClickListener(object:OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                ll_units_name.visibility = View.VISIBLE
                tv_units_name.text = (adapter.data[position] as String) +"单元"
                // The unit number string itself is stored as the unit id and is later sent as
                // "unitNo" in loadHouseData.
                mUnitId = adapter.data[position] as String
                rv_list.adapter = houseAdapter
                // Emptied for the same reason as the unit list in the building click handler: the
                // loading view appears and stale houses are not shown.
                houseAdapter.setList(null)
                loadHouseData()
            }
        })
    }

    private fun initRoomList() {
        houseAdapter = object : BaseQuickAdapter<QueryHouseListByUnitResultBean.DataBean.HouseListBean, BaseViewHolder>(
            R.layout.item_search_building, null
        ) {
            override fun convert(holder: BaseViewHolder, item: QueryHouseListByUnitResultBean.DataBean.HouseListBean ) {
                holder.setText(R.id.tv_text,item.houseNo)
            }
        }


        houseAdapter?.setOnItemClickListener(object:OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                ll_house_num.visibility = View.VISIBLE
                tv_house_num.text = (adapter.data[position] as QueryHouseListByUnitResultBean.DataBean.HouseListBean).houseNo
                // houseNo is shown in the breadcrumb, but houseId is what loadMemberData sends.
                mHouseId = (adapter.data[position] as QueryHouseListByUnitResultBean.DataBean.HouseListBean).houseId
                rv_list.adapter = memberAdapter
                // Emptied before the load so that onStart shows the loading view and residents of
                // the previous house disappear.
                memberAdapter.setList(null)
                loadMemberData()
            }
        })


    }

    private fun initMemberList() {
        memberAdapter = object :
            BaseQuickAdapter<QueryMemberByHouse.DataBean.InhabitantListBean, BaseViewHolder>(
                R.layout.item_search_member, null
            ) {
            // Row views are reused, which is why tv_title is reset before the type check.
            // Otherwise a recycled row could keep the previous resident's label.
            override fun convert(
                helper: BaseViewHolder,
                item: QueryMemberByHouse.DataBean.InhabitantListBean
            ) {
                helper.setText(R.id.tv_text,item.inhabitantName)
                // Only "0", "1" and "2" set a label (owner, family, tenant). Any other value, or
                // null, leaves tv_title empty.
                helper.setText(R.id.tv_title,"")
                val inhabitantType = item.inhabitantType
                inhabitantType?.let {
                    when (inhabitantType) {
                        "0" -> helper.setText(R.id.tv_title,"-业主")
                        "1" -> helper.setText(R.id.tv_title,"-家人")
                        "2" -> helper.setText(R.id.tv_title,"-租户")
                        else -> {}
                    }
                }
                val imageView:ImageView = helper.getView(R.id.iv_chat)
                // Only an inhabitantStatus of exactly 0 gives the gray icon; every other value
                // gives blue. This changes the image only, and the chat click handler below does
                // not check the status.
                if (item.inhabitantStatus == 0) {
                    imageView.setImageResource(R.drawable.list_icon_mes_gray)
                } else {
                    imageView.setImageResource(R.drawable.list_icon_mes_blue)
                }
            }
        }
        // Registering iv_call and iv_chat sends taps on those two views to onItemChildClick. Taps
        // elsewhere on the row go to onItemClick.
        memberAdapter?.addChildClickViewIds(R.id.iv_call,R.id.iv_chat)
        memberAdapter?.setOnItemClickListener(object:OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reads the row from memberAdapter rather than the adapter parameter. The two are
                // the same object, since this listener is set only on memberAdapter.
                val inhabitantId = (memberAdapter?.data?.get(position)as QueryMemberByHouse.DataBean.InhabitantListBean).inhabitantId
                ResidentMailDetailActivity.startActivity(this@ResidentMailListActivity,inhabitantId)
            }

        })
        memberAdapter?.setOnItemChildClickListener(object: OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The row bean is resolved once, before the view-id branch. Both actions then use
                // fields of the same resident.
                val bean1 = memberAdapter?.data?.get(position)as QueryMemberByHouse.DataBean.InhabitantListBean
                when(view.id){
                    R.id.iv_call ->{//拨打电话
                        // Passes the resident's phoneNum to ZUtil.callPhone, using the activity
                        // context cast to FragmentActivity.
                        ZUtil.callPhone(ctx() as FragmentActivity, bean1.phoneNum)
                    }
                    R.id.iv_chat ->{//聊天
                        // Opens a private chat using the resident's huanxinUserId, name,
                        // communityUserId and avatar URL. The trailing arguments are passed
                        // exactly as written.
                        PrivateChatActivity.goChatActivity(
                            this@ResidentMailListActivity, bean1.huanxinUserId,
                            bean1.inhabitantName,
                            bean1.communityUserId, bean1.headImageUrl, 1,null
                        )
                    }
                }
            }
        })
    }

    /**
     * Builds the request from the "villageId" intent extra and the current precinct id. Under
     * org.json, putting a null value removes the key, so a missing extra sends no villageId at
     * all. A JSONException is only printed, and the request is still sent with whatever keys were
     * added.
     */
    fun loadBuildingData() {
        val params: JSONObject = JSONObject()
        try {
            params.put("villageId", intent.getStringExtra("villageId"))
            params.put("precinctId",AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<QueryBuildingByVillageIdResultBean>(APIACCOUNT.queryBuildingList)
            .tag(this)         // 设置回调的tag
            .retryCount(3)     // 设置重试次数
            .upJson(params.toString())        // 发送数据，用一个json
            .execute(object :
                JsonCallback<QueryBuildingByVillageIdResultBean>(QueryBuildingByVillageIdResultBean::class.java) {
                override fun onSuccess(response: Response<QueryBuildingByVillageIdResultBean>?) {
                    val body = response?.body()
                    // Only code "0" is handled. Any other code leaves the building list and
                    // rl_empty exactly as they were.
                    if ("0" == body?.code) {
                        var isHaveBuilding = true // 是否存在有具体的楼栋（实际的楼栋，排除没设置楼栋号等特殊情况）
                        body?.let {
                            // The placeholder test applies only when the list has exactly one
                            // entry. For example, [{buildingName:"0", buildingId:"B7"}] sets
                            // mBuildingId to "B7" and skips straight to units. A two-entry list
                            // that contains a "0" building is shown as it is. An empty list runs
                            // no loop, is set as empty, and rl_empty appears.
                            for (bean in body.data.list) {
                                if (body.data.list.size == 1) {
                                    if (bean.buildingName == "0") {
                                        isHaveBuilding = false
                                        mBuildingId = bean.buildingId
                                        break
                                    }
                                }
                            }
                            if(isHaveBuilding){
                                buildingAdapter.setList(it.data.list)
                                if (buildingAdapter.data.isNullOrEmpty()) {
                                    rl_empty.visibility = View.VISIBLE
                                } else {
                                    rl_empty.visibility = View.GONE
                                }
                            }else{//没有楼栋 则 直接 去请求单元数据
                                // In the skip case the building breadcrumb stays hidden and the
                                // building adapter is left unfilled. Units load directly into
                                // unitAdapter.
                                rv_list.adapter = unitAdapter
                                loadUnitData()
                                rl_empty.visibility = View.GONE
                            }
                        }
                    }
                }
                // The loading view appears only while the adapter has no rows. A reload over
                // existing rows therefore keeps them visible.
                override fun onStart(request: Request<QueryBuildingByVillageIdResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    if (buildingAdapter.data.isNullOrEmpty()) {
                        pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                // Runs after every request and always puts the status view back to normal.
                override fun onFinish() {
                    super.onFinish()
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                // Shows the load-failure state. The rows already in the adapter are not touched.
                override fun onError(response: Response<QueryBuildingByVillageIdResultBean>?) {
                    super.onError(response)
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                }
            })
    }

    /**
     * Sends mBuildingId, which is either a tapped building's id or the placeholder building's id,
     * together with the account's orgUserId and the precinct id.
     */
    fun loadUnitData() {
        val unitParams= JSONObject()
        try {
            unitParams.put("buildingId",mBuildingId)
            unitParams.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            unitParams.put("precinctId",AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<QueryUnitByBuildingResultBean>(APIACCOUNT.queryUnitNoUrl)
            .tag(this)         // 设置回调的tag
            .retryCount(3)     // 设置重试次数
            .upJson(unitParams.toString())        // 发送数据，用一个json
            .execute(object :
                JsonCallback<QueryUnitByBuildingResultBean>(QueryUnitByBuildingResultBean::class.java) {
                override fun onSuccess(response: Response<QueryUnitByBuildingResultBean>?) {
                    val body = response?.body()
                    if ("0" == body?.code) {
                        // Although it is named isHaveBuilding, here the flag marks whether real
                        // units exist.
                        var isHaveBuilding = true // 是否存在具体的单元（实际的单元，排除没设置单元号等特殊情况）
                        body?.let {
                            for (bean in body.data.unitNoList) {
                                // This mirrors the building placeholder rule. A unitNoList of
                                // exactly ["0"] sets mUnitId to "0" and loads houses directly,
                                // while ["0","1"] is listed normally.
                                if (body.data.unitNoList.size == 1) {
                                    if (bean == "0") {
                                        isHaveBuilding = false
                                        mUnitId = "0"
                                        break
                                    }
                                }
                            }
                            if(isHaveBuilding){
                                unitAdapter.setList(it.data.unitNoList)
                                // rl_empty reflects the list just set. When the list is empty, the
                                // "no data" layout covers the unit level.
                                if (unitAdapter.data == null || unitAdapter.data.isEmpty()) {
                                    rl_empty.visibility = View.VISIBLE
                                } else {
                                    rl_empty.visibility = View.GONE
                                }
                            }else{//没有单元 则 直接 去请求房屋数据
                                // houseAdapter is not cleared on this path. Its onStart shows the
                                // loading view only if it still has no rows from earlier.
                                rv_list.adapter = houseAdapter
                                loadHouseData()
                                rl_empty.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onStart(request: Request<QueryUnitByBuildingResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    if (unitAdapter.data.isNullOrEmpty()) {
                        pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onError(response: Response<QueryUnitByBuildingResultBean>?) {
                    super.onError(response)
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                }
            })
    }


    /**
     * The unit is sent as "unitNo". In the no-unit case that value is the literal "0" set by
     * loadUnitData.
     */
    fun loadHouseData() {
        val houseParams= JSONObject()
        try {
            houseParams.put("buildingId",mBuildingId)
            houseParams.put("unitNo",mUnitId)
            houseParams.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            houseParams.put("precinctId",AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<QueryHouseListByUnitResultBean>(APIACCOUNT.queryHouseListForPropUrl)
            .tag(this)         // 设置回调的tag
            .retryCount(3)     // 设置重试次数
            .upJson(houseParams.toString())        // 发送数据，用一个json
            .execute(object :
                JsonCallback<QueryHouseListByUnitResultBean>(QueryHouseListByUnitResultBean::class.java) {
                override fun onSuccess(response: Response<QueryHouseListByUnitResultBean>?) {
                    val body = response?.body()
                    if ("0" == body?.code) {
                        body?.let {
                            houseAdapter.setList(it.data.houseList)
                        }
                    }
                    // Unlike the building and unit loaders, this empty check also runs when the
                    // code is not "0". A failed code with an empty adapter therefore shows
                    // rl_empty.
                    if (houseAdapter.data.isNullOrEmpty()) {
                        rl_empty.visibility = View.VISIBLE
                    } else {
                        rl_empty.visibility = View.GONE
                    }
                }

                override fun onStart(request: Request<QueryHouseListByUnitResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    if (houseAdapter.data.isNullOrEmpty()) {
                        pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onError(response: Response<QueryHouseListByUnitResultBean>?) {
                    super.onError(response)
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                }
            })
    }

    /**
     * Unlike the other three loaders, this request carries only houseId and orgUserId, with no
     * precinct id.
     */
    fun loadMemberData() {
        val memberParams= JSONObject()
        try {
            memberParams.put("houseId",mHouseId)
            memberParams.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<QueryMemberByHouse>(APIACCOUNT.queryInhabitantListByHouseIdUrl)
            .tag(this)         // 设置回调的tag
            .retryCount(3)     // 设置重试次数
            .upJson(memberParams.toString())        // 发送数据，用一个json
            .execute(object :
                JsonCallback<QueryMemberByHouse>(QueryMemberByHouse::class.java) {
                override fun onSuccess(response: Response<QueryMemberByHouse>?) {
                    val body = response?.body()
                    if ("0" == body?.code) {
                        body?.let {
                            memberAdapter.setList(it.data.inhabitantList)
                        }
                    }
                    // This runs whatever the response code, so a house with no returned residents,
                    // or a rejected request, shows rl_empty once the list was cleared by the house
                    // click.
                    if (memberAdapter.data.isNullOrEmpty()) {
                        rl_empty.visibility = View.VISIBLE
                    } else {
                        rl_empty.visibility = View.GONE
                    }
                }

                override fun onStart(request: Request<QueryMemberByHouse, out Request<*, *>>?) {
                    super.onStart(request)
                    if (memberAdapter.data.isNullOrEmpty()) {
                        pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onError(response: Response<QueryMemberByHouse>?) {
                    super.onError(response)
                    pagestatusview?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                }
            })
    }

    /**
     * These are the views whose ids onClick handles. ll_house_num is not passed, so the house
     * breadcrumb is not a back target.
     */
    override fun initListener() {
        addClick(this@ResidentMailListActivity, rl_back,btn_more,tv_village_name,ll_building_name,ll_units_name)
    }

    /**
     * The breadcrumb taps step back without any network call. Each one hides the deeper breadcrumb
     * rows and puts back that level's adapter, which still holds its last rows.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_back -> {
                finishAct()
            }
            R.id.btn_more -> {
                // Opens the filter screen with no extras, and this activity does not read any
                // result from it.
                startAct(MailListSelectActivity::class.java)
            }
            R.id.tv_village_name ->{
                // rl_empty may have been shown by a deeper level, so it is hidden when the
                // building rows are restored.
                rl_empty.visibility = View.GONE
                ll_building_name.visibility = View.GONE
                ll_units_name.visibility = View.GONE
                ll_house_num.visibility = View.GONE
                rv_list.adapter = buildingAdapter
            }

            R.id.ll_building_name ->{
                // Hides the unit and house breadcrumbs but keeps the building breadcrumb, because
                // the building choice still applies.
                rl_empty.visibility = View.GONE
                ll_units_name.visibility = View.GONE
                ll_house_num.visibility = View.GONE
                rv_list.adapter = unitAdapter
            }
            R.id.ll_units_name ->{
                // Only the house breadcrumb is hidden here. The building and unit choices stay
                // visible and stay stored.
                rl_empty.visibility = View.GONE
                ll_house_num.visibility = View.GONE
                rv_list.adapter = houseAdapter
            }
        }
    }

}
