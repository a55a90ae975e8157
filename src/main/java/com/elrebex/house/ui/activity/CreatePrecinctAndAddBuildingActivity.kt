/*
 * Shows the buildings of one village as a four-column selectable grid, creates new buildings on
 * the server, and reports the chosen buildings back. On start, initData reads the village and
 * precinct ids and an optional earlier selection event, then loadBuilding fetches the list. Each
 * reload copies selection flags from that earlier event's buildingList, and each tap or select-all
 * writes the flags back into it. Single and batch creation both go through a dialog and then a
 * POST, and a successful response triggers loadBuilding again. Save posts an
 * OnVillageListMsgChangeEvent with only the selected buildings on the default EventBus, sets
 * RESULT_OK and finishes.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.zbc.mvp.impl.BaseMvpActivity
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonutils.listutil.ListUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.AddBuildingResultBean
import com.elrebex.house.bean.QueryBuildingByVillageIdResultBean
import com.elrebex.house.bean.QueryBuildingByVillageIdResultBean.DataBean.ListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.entity.evententities.OnVillageListMsgChangeEvent
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.dialog.CreateBuildingFastDialog
import com.elrebex.house.ui.presenter.CreatePrecinctAndAddBuildingPresenter
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.yes

/**
 * Needs intent extras "villageId" and "precinctId" as Strings, "isVillage" as an Int and
 * "villageName", because the `as` casts throw when a value is missing or has another type.
 */
class CreatePrecinctAndAddBuildingActivity :
    BaseMvpActivity<CreatePrecinctAndAddBuildingPresenter>() {
    override fun getContentView(): Int {
        return R.layout.activity_create_precinct_and_add_building
    }

    /**
     * Routes clicks on back, the "完成" button, both add entries and the select-all row to onClick.
     */
    override fun initListener() {
        addClick(
            this,
            this.findViewById(R.id.rl_back),
            this.findViewById(R.id.btn_more),
            this.findViewById(R.id.rl_add_village),
            this.findViewById(R.id.tv_building_add),
            this.findViewById(R.id.rl_building_select_all),
            this.findViewById(R.id.tv_building_add)
        );

        // Makes the system bar fully transparent over this screen's layout.
        ImmersionBar.with(this).barAlpha(0f).init()
    }

    /**
     * Sets titles and reads the extras, then shows the add-village panel and hides the list until
     * loadBuilding reports at least one building. It builds the adapter and only then starts the
     * first load.
     */
    override fun initData() {
        var titleView = this.findViewById<TextView>(R.id.text_title);
        titleView.text = "选择楼栋"

        var mRightBtn = this.findViewById<TextView>(R.id.btn_more)
        mRightBtn.text = "完成"

        // The cast fails on a missing extra, so the activity cannot open without these ids.
        this.villageId = this.intent.extras?.get("villageId") as String
        val precinctNameTv = this.findViewById<TextView>(R.id.tv_precint_name)
        precinctNameTv.text = this.intent.extras?.getString("villageName")
        this.precinctId = this.intent.extras?.get("precinctId") as String
        val rl_add_village = this.findViewById<RelativeLayout>(R.id.rl_add_village)
        rl_add_village.visibility = View.VISIBLE
        val rl_building_list = this.findViewById<RelativeLayout>(R.id.rl_building_list)
        rl_building_list.visibility = View.GONE

        // The "bean" extra is optional. Without it, mBuildingCreateEventBean stays an empty event
        // whose buildingList is null, and every sync loop below is skipped.
        val bundle = this.intent!!.extras
        if (bundle!!.getSerializable("bean") != null) {
            this.mBuildingCreateEventBean = bundle.getSerializable("bean") as OnVillageListMsgChangeEvent
        }


        val rv_list = this.findViewById<RecyclerView>(R.id.rv_list)
        rv_list.layoutManager = GridLayoutManager(this, 4)

        // Rows are coloured from ListBean.isSelect alone, so any change to the flags becomes
        // visible only after a notify on the adapter.
        myAdapter = object :
            BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_buiding) {
            override fun convert(helper: BaseViewHolder, item: ListBean) {

                val tv_building_alias = helper.getView<TextView>(R.id.tv_building_alias)
                val tv_building_num = helper.getView<TextView>(R.id.tv_building_num)
                val rl_building = helper.getView<RelativeLayout>(R.id.rl_building)
                // Selected cells get the theme background with white text, and unselected cells
                // get a light background with theme-coloured text.
                if (item.isSelect) {
                    rl_building.setBackgroundColor(ContextCompat.getColor(idCtx, R.color.apptheme))
                    tv_building_num.setTextColor(ContextCompat.getColor(idCtx, R.color.color_bg_ffffff))
                    tv_building_alias.setTextColor(ContextCompat.getColor(idCtx, R.color.color_bg_ffffff))
                } else {
                    rl_building.setBackgroundColor(ContextCompat.getColor(idCtx, R.color.color_E6F3FF))
                    tv_building_num.setTextColor(ContextCompat.getColor(idCtx, R.color.apptheme))
                    tv_building_alias.setTextColor(ContextCompat.getColor(idCtx, R.color.apptheme))
                }


                helper.setText(R.id.tv_building_num, item.buildingName)
                //别名为空则
                TextUtils.isEmpty(item.buildingAlias).yes {
                    tv_building_alias.visibility = View.GONE
                }.otherwise {
                    tv_building_alias.visibility = View.VISIBLE
                    tv_building_alias.text = item.buildingAlias
                }


            }
        }
        rv_list.adapter = myAdapter

        // A tap flips the item's flag, repaints the grid and recomputes the select-all icon. It
        // also copies the new flag to every entry of the earlier event with the same buildingId,
        // so the next reload does not restore the old state.
        myAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val itemData = myAdapter.data[position]
            itemData.isSelect = !itemData.isSelect
            myAdapter.notifyDataSetChanged()
            checkAllSelect()
            if (this.mBuildingCreateEventBean.buildingList != null) {
                for (preItemData in this.mBuildingCreateEventBean.buildingList!!) {
                    if (preItemData.buildingId == itemData.buildingId) {
                        preItemData.isSelect = itemData.isSelect
                    }
                }
            }

        })
        // The adapter must be set before this call, because the response handler writes into
        // myAdapter.
        this.loadBuilding()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_add_village -> {
                this.addbuilding()
            }
            // tv_building_add and rl_add_village open the same creation dialog. One shows inside
            // the list and one shows when the list is empty.
            R.id.tv_building_add -> {
                this.addbuilding()
            }
            R.id.rl_back -> {
                this.onBack()
            }
            R.id.btn_more -> {
                this.onSave()
            }
            R.id.rl_building_select_all -> {
                this.selectAll()
            }

        }


    }

    /**
     * Sends only the selected items. With none selected it shows a toast and the screen stays
     * open.
     */
    private fun onSave() {
        val list = myAdapter.data


        val buildlist = ArrayList<ListBean>()
        for (balding in list) {
            if (balding.isSelect) {
                buildlist.add(balding)
            }
        }
        if (ListUtil.isEmpty(buildlist)) {
            ToastUtils.normal("请添加楼栋")
        } else {
            val message = OnVillageListMsgChangeEvent()
            message.buildingList = buildlist
            message.villageId = this.intent.extras?.get("villageId") as String
            // The ids and name are read again from the intent rather than from the fields, so the
            // same extras must still be present.
            message.isVillage = this.intent.extras?.get("isVillage") as Int
            message.villageName = this.intent.extras?.getString("villageName")
            message.precinctId = this.intent.extras?.get("precinctId") as String

            // Listeners get the event first, and then the caller gets RESULT_OK before the
            // activity closes.
            EventBus.getDefault().post(message)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * With nothing selected it closes without asking. Otherwise it asks whether to save, and both
     * buttons end in closing the screen, through onSave or finishAct.
     */
    private fun onBack() {
        val list = myAdapter.data


        val buildlist = ArrayList<ListBean>()
        for (balding in list) {
            if (balding.isSelect) {
                buildlist.add(balding)
            }
        }
        ListUtil.isEmpty(buildlist).yes {
            finishAct()
        }.otherwise {
            // Buttons do not dismiss the dialog themselves, because each choice finishes the
            // activity, and onSave always has a selection here.
            MessageDialog.Builder(this)
                .setMessage("是否保存此次编辑")
                .setConfirm("保存")
                .setCancel("取消")
                // 设置点击按钮后不关闭对话框
                .setAutoDismiss(false)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        this@CreatePrecinctAndAddBuildingActivity.onSave()
                    }

                    override fun onCancel(dialog: BaseDialog) {

                        finishAct()
                    }
                }).show()
        }
    }

    /**
     * Builds the confirmation text for a batch of buildingNumber buildings and sends the request
     * only on confirm. The start number comes from the buildingName of the last item in list
     * order, parsed as an Int.
     */
    private fun addMutilBuildings(buildingNumber: String) {
        //此处弹出对话框确定批量建筑
        val listData = myAdapter.data
        var buildingNameStringInt = 0
        var buildingNumBerInt = 0
        val builder = StringBuilder()

        if (listData.size != 0) {
            val buildingName = listData.get(listData.size - 1).buildingName
            // toInt throws NumberFormatException when that name is not a plain integer.
            buildingNameStringInt = buildingName.toInt()

            buildingNumBerInt = buildingNumber.toInt()
            // Example: if the last item is "5" and the count is "3", the text says creation starts
            // at 6, builds 3 buildings and ends with building 8.
            builder.append("系统将从").append(buildingNameStringInt + 1).append("号楼开始按顺序创建")
                .append(buildingNumber).append("栋楼，")
                .append("最后的一栋是").append(buildingNameStringInt + buildingNumBerInt)
                .append("号楼")
        } else {
            // With an empty list, numbering starts at 1 and the last building number equals the
            // count.
            builder.append("系统将从1号楼开始按顺序创建").append(buildingNumber).append("栋楼，")
                .append("最后的一栋是").append(buildingNumber).append("号楼")
        }


        val builderNew = MessageDialog.Builder(this)
        val styledString = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        styledString.append(builder.toString())
        // styledString was empty before the append, so the span runs from 0 to its length and the
        // whole message is bold.
        styledString.setSpan(
            boldSpan,
            styledString.length - builder.toString().length,
            styledString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builderNew.setMessage(styledString)
            .setConfirm("确认")
            .setCancel("取消")
            .setListener(object : MessageDialog.OnListener {
                // Only the count is sent, and the server decides the actual names. The numbers in
                // the dialog are a local estimate.
                override fun onConfirm(dialog: BaseDialog) {
                    //此处可以确认批量建筑
                    this@CreatePrecinctAndAddBuildingActivity.addBatchBuilding(buildingNumber)

                }

                override fun onCancel(dialog: BaseDialog) {
                }
            }).show()

    }

    /**
     * The system back key goes through the same save prompt as the back button in the title bar.
     */
    public override fun onBackPressed() {
        this.onBack()
    }


    /**
     * The current icon tells which way to switch. ic_qx_nor selects every item, ic_qx_pre clears
     * every item, and any other icon leaves the flags unchanged.
     */
    fun selectAll() {

        val selectIv = this.findViewById<ImageView>(R.id.iv_select_all)
        val drawable = selectIv.getDrawable()

        val curr = drawable.getCurrent()

        // Reads the icon's state by comparing its ConstantState with those of freshly loaded
        // resources, because no separate flag is kept.
        val currState = (if (curr == null) null else curr!!.getConstantState())!!


        // selectState holds the ic_qx_nor state and unSelectState holds the ic_qx_pre state. They
        // are compared as found.
        val selectState = ContextCompat.getDrawable(this, R.drawable.ic_qx_nor)!!.constantState
        val unSelectState = ContextCompat.getDrawable(this, R.drawable.ic_qx_pre)!!.constantState
        if (currState == selectState) {
            //变为选中状态
            this.findViewById<ImageView>(R.id.iv_select_all).setImageResource(R.drawable.ic_qx_pre)
            val listDatas = myAdapter.data
            for (listData in listDatas) {
                listData.isSelect = true
            }
        } else if (currState == unSelectState) {
            //变为非选中状态
            this.findViewById<ImageView>(R.id.iv_select_all).setImageResource(R.drawable.ic_qx_nor)
            val listDatas = myAdapter.data
            for (listData in listDatas) {
                listData.isSelect = false
            }
        }

        // Writes the new flags into the earlier event by buildingId, so a reload keeps the bulk
        // change.
        val preList = this.mBuildingCreateEventBean.buildingList
        if (preList != null) {
            for (listData in myAdapter.data) {
                for (preItemData in preList) {
                    if (preItemData.buildingId == listData.buildingId) {
                        preItemData.isSelect = listData.isSelect
                    }
                }
            }
        }

        this.myAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true only when every item is selected, and shows ic_qx_pre in that case. An empty
     * list also counts as all selected.
     */
    fun checkAllSelect(): Boolean {
        var isAllselect = true
        for (listData in myAdapter.data) {
            if (listData.isSelect) {
            } else {
                isAllselect = false
            }
        }

        viewSelectAll(isAllselect)

        return isAllselect;
    }

    /**
     * ic_qx_pre marks the all-selected state and ic_qx_nor marks the partial state.
     */
    fun viewSelectAll(isSelectAll: Boolean) {
        this.findViewById<ImageView>(R.id.iv_select_all)
            .setImageResource(
                if (isSelectAll) R.drawable.ic_qx_pre else R.drawable.ic_qx_nor
            )
    }


    /**
     * The dialog reports either one building, as a number with an alias, or a count for batch
     * creation. Cancel does nothing.
     */
    fun addbuilding() {
        CreateBuildingFastDialog.Builder(this)
            .setAutoDismiss(true)
            .setCancel("取消")
            .setListener(object : CreateBuildingFastDialog.Builder.OnListener {
                override fun onSingleBuildingCtreate(
                    buildingName: Int,
                    buildingAlias: String
                ) {
                    // The alias comes first here, matching addSingleBuilding's parameter order,
                    // and the number is sent as its decimal string.
                    this@CreatePrecinctAndAddBuildingActivity.addSingleBuilding(
                        buildingAlias, buildingName.toString()
                    )
                }

                override fun onCancel(baseDialog: BaseDialog) {

                }

                override fun onMultiBuildingCtreate(buildCount: Int) {
                    this@CreatePrecinctAndAddBuildingActivity.addMutilBuildings(buildCount.toString())
                }
            })
            .show()
    }

    var mIsSelectAll = false
    /**
     * Assigned in initData. Any method that touches it before then throws.
     */
    private lateinit var myAdapter: BaseQuickAdapter<ListBean, BaseViewHolder>
    /**
     * Filled from the intent in initData. villageId is the key for loading and creating buildings.
     */
    var precinctId: String? = null
    var villageId: String? = null
    /**
     * Holds the selection carried in through the "bean" extra. It is mutated in place during tap,
     * select-all and reload.
     */
    var mBuildingCreateEventBean: OnVillageListMsgChangeEvent = OnVillageListMsgChangeEvent()
    var list = ArrayList<ListBean>()


    /**
     * Posts the village id as "id", retrying up to three times. A reply whose code is not "0" is
     * ignored and leaves the current list and panels unchanged.
     */
    fun loadBuilding() {

        val jsonObject = JSONObject()

        try {
            jsonObject.put("id", villageId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Tagging with the activity groups this request with the create requests under one tag for
        // OkGo.
        OkGo.post<QueryBuildingByVillageIdResultBean>(APIACCOUNT.queryBuildingByVillageIdUrl)         // 请求方式和请求url
            .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
            .retryCount(3)                                    // 重试次数
            .upJson(jsonObject.toString())                     // 这里可以上传任意 json 格式

            .execute(object :
                JsonCallback<QueryBuildingByVillageIdResultBean>(
                    QueryBuildingByVillageIdResultBean::class.java
                ) {
                //请求开始前
                override fun onStart(request: Request<QueryBuildingByVillageIdResultBean, out Request<*, *>>?) {
                    super.onStart(request)


                }

                //请求成功
                override fun onSuccess(response: Response<QueryBuildingByVillageIdResultBean>?) {
                    val body = response?.body()

                    val code = body?.code

                    // Flags are restored by buildingId from the earlier event, and only the first
                    // match counts. Buildings missing from that event keep the isSelect value
                    // parsed from the response.
                    if ("0".equals(code)) {
                        var data = body!!.data
                        //先把数据回显

                        if (this@CreatePrecinctAndAddBuildingActivity.mBuildingCreateEventBean.buildingList != null) {
                            for (itemData in data.list) {
                                for (preItemData in this@CreatePrecinctAndAddBuildingActivity.mBuildingCreateEventBean.buildingList!!) {
                                    if (itemData.buildingId == preItemData.buildingId) {
                                        itemData.isSelect = preItemData.isSelect;
                                        break;
                                    }

                                }

                            }
                        }
                        // If the select-all icon shows ic_qx_pre, every loaded item is marked
                        // selected, overriding the restored flags. After an empty list,
                        // checkAllSelect leaves ic_qx_pre showing, so buildings added next come
                        // back selected.
                        var drawable =
                            this@CreatePrecinctAndAddBuildingActivity.findViewById<ImageView>(R.id.iv_select_all)
                                .getDrawable().getCurrent()
                        var currState = drawable.getConstantState()!!

                        var unSelectState = ContextCompat.getDrawable(
                            idCtx,
                            R.drawable.ic_qx_pre
                        )!!.getConstantState()

                        if (currState.equals(unSelectState)) {
                            for (listBean in data.list) {
                                listBean.isSelect = true
                            }
                        }

                        // The list is replaced before checkAllSelect, so the icon reflects the new
                        // data.
                        myAdapter.setList(data.list)
                        checkAllSelect()



                        val rl_building_list =
                            this@CreatePrecinctAndAddBuildingActivity.findViewById<RelativeLayout>(R.id.rl_building_list)
                        // Exactly one panel is visible: the grid when there is at least one
                        // building, otherwise the add-village entry.
                        rl_building_list.visibility =
                            (if (myAdapter.data.size > 0) View.VISIBLE else View.GONE)
                        val rl_add_village =
                            this@CreatePrecinctAndAddBuildingActivity.findViewById<RelativeLayout>(R.id.rl_add_village)
                        rl_add_village.visibility =
                            (if (myAdapter.data.size > 0) View.GONE else View.VISIBLE)


                    }
                }

            })
    }


    /**
     * The creator fields come from AccountManager's current organisation and user. villageId ties
     * the building to this village.
     */
    fun addSingleBuilding(buildingAlias: String, buildingName: String) {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("buildingAlias", buildingAlias)
            jsonObject.put("buildingName", buildingName)
            jsonObject.put("createPrecinctId", AccountManager.getCurrentOrgId())
            jsonObject.put("createUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("villageId", villageId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Not retried, unlike the load. On success the whole list is fetched again rather than the
        // new item being appended, and on failure the server message is shown.
        OkGo.post<AddBuildingResultBean>(APIACCOUNT.addSingleBuildingUrl)         // 请求方式和请求url
            .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
            .retryCount(0)                                    // 重试次数
            .upJson(jsonObject.toString())                     // 这里可以上传任意 json 格式

            .execute(object :
                JsonCallback<AddBuildingResultBean>(AddBuildingResultBean::class.java) {
                //请求开始前
                override fun onStart(request: Request<AddBuildingResultBean, out Request<*, *>>?) {
                    super.onStart(request)


                }

                //请求成功
                override fun onSuccess(response: Response<AddBuildingResultBean>?) {
                    val body = response?.body()

                    val code = body?.code

                    if ("0".equals(code)) {
                        this@CreatePrecinctAndAddBuildingActivity.loadBuilding()
                    } else {
                        ToastUtils.normal(body?.msg.toString())
                    }
                }

            })
    }


    /**
     * Sends only the count. The server returns no list, so success is followed by a full reload.
     */
    fun addBatchBuilding(buildingNumber: String) {

        val jsonObject = JSONObject()

        try {
            jsonObject.put("buildingNumber", buildingNumber)
            jsonObject.put("createPrecinctId", AccountManager.getCurrentOrgId())
            jsonObject.put("createUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("villageId", villageId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        OkGo.post<AddBuildingResultBean>(APIACCOUNT.addBuildingBatchUrl)         // 请求方式和请求url
            .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
            .retryCount(0)                                    // 重试次数
            .upJson(jsonObject.toString())                     // 这里可以上传任意 json 格式

            .execute(object :
                JsonCallback<AddBuildingResultBean>(AddBuildingResultBean::class.java) {
                //请求开始前
                override fun onStart(request: Request<AddBuildingResultBean, out Request<*, *>>?) {
                    super.onStart(request)


                }

                //请求成功
                override fun onSuccess(response: Response<AddBuildingResultBean>?) {
                    val body = response?.body()

                    val code = body?.code

                    // The grid is refreshed from the server only when the code is "0". Otherwise
                    // the message from the response is shown as a toast.
                    if ("0".equals(code)) {
                        this@CreatePrecinctAndAddBuildingActivity.loadBuilding()
                    } else {
                        ToastUtils.normal(body?.msg.toString())
                    }
                }

            })
    }
}
