/*
 * Lets the user build the list of villages and residential communities, each with its chosen
 * buildings, for one precinct, and then submit that list. The list arrives one
 * OnVillageListMsgChangeEvent at a time through EventBus on the main thread.
 * checkRepetitionVillage either updates the row that has the same villageId or appends a new row.
 * The RecyclerView adapter is built on the same mVillageList instance, so every change is followed
 * by a notify call. Saving goes through onSave's confirmation dialog to addPrecinctBuilding, which
 * posts the JSON from convertData. On code "0" it stores the precinct in AccountManager and opens
 * MainActivity.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.zbc.mvp.impl.BaseMvpActivity
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonutils.listutil.ListUtil
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.AddBuildingResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.entity.evententities.OnVillageListMsgChangeEvent
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.presenter.CreatePrecinctAndAddVillagePresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.yes

class CreatePrecinctAndAddVillageActivity : BaseMvpActivity<CreatePrecinctAndAddVillagePresenter>() {

    /**
     * Request code used only when starting AddDeptmentSelectVillageActivity from the
     * rl_add_village click; the building screen uses the literal 200 instead.
     */
    private val RC_ADD_BUILDING = 220
    /**
     * This is the single backing list for both the adapter and the event handlers, so a row
     * removed in the UI is also left out of the submitted JSON.
     */
    private lateinit var mVillageList: ArrayList<OnVillageListMsgChangeEvent>
    private lateinit var mAdapter: BaseQuickAdapter<OnVillageListMsgChangeEvent, BaseViewHolder>

    /**
     * Filled in initData from the intent extras, falling back to an empty string, and sent as
     * precinctId by convertData.
     */
    private lateinit var precinctId: String
    override fun getContentView(): Int {
        return R.layout.activity_create_precinct_and_add_village
    }

    /**
     * The list and adapter are created here, and EventBus registration comes last, so no event can
     * reach onBuildingCreate before mVillageList exists.
     */
    override fun initListener() {
        addClick(
            this, findViewById<RelativeLayout>(R.id.rl_back),
            findViewById<TextView>(R.id.btn_more),
            findViewById<RelativeLayout>(R.id.rl_add_village)
        )
        ImmersionBar.with(this)
            .barAlpha(0.0f)
            .init()


        mVillageList = ArrayList()
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@CreatePrecinctAndAddVillageActivity)
        }
        mAdapter = object :
            BaseQuickAdapter<OnVillageListMsgChangeEvent, BaseViewHolder>(
                R.layout.item_create_precinct_and_add_village,
                mVillageList
            ) {
            override fun convert(
                helper: BaseViewHolder,
                item: OnVillageListMsgChangeEvent
            ) {
                val rlBuilding = helper.getView<RelativeLayout>(R.id.rl_building)
                // isVillage 0 marks a plain village: its building row is hidden and its label is
                // 村名称. Any other value shows the building summary. The row number is
                // layoutPosition + 1, so the third row reads 相关3.
                if (item.isVillage == 0) {
                    rlBuilding.visibility = View.GONE
                    helper.setText(R.id.rv_item_no, "相关${helper.layoutPosition + 1}")
                        .setText(
                            R.id.et_village_name,
                            item.villageName
                        ).setText(R.id.tv_type, "村名称")
                } else {
                    rlBuilding.visibility = View.VISIBLE
                    helper.setText(R.id.rv_item_no, "相关${helper.layoutPosition + 1}")
                        .setText(
                            R.id.et_village_name,
                            item.villageName
                        ).setText(R.id.et_buildings_name, "${getStr(item)}等${item.buildingList.size}栋楼")
                        .setText(R.id.tv_type, "小区名称")
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter

        // Only rl_building is registered for child clicks, so the listener below can only fire for
        // that view.
        mAdapter.addChildClickViewIds(R.id.rl_building)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.rl_building) {
                //选择楼 点击来到选择楼界面
                val bean = adapter.data[position] as OnVillageListMsgChangeEvent
                // Plain villages have no building selection, so their clicks are ignored even if
                // the view were reached.
                if (bean.isVillage == 0) return@setOnItemChildClickListener
                // Passes the row's ids, name and flag, plus the whole bean as Serializable, so the
                // building screen can start from the current selection.
                val bundle=bundle.also {bundle ->
                    bundle.put("villageId", bean.villageId).put("villageName", bean.villageName).put("isVillage", bean.isVillage).put("precinctId", intent.extras?.get("precinctId") as String)
                    bundle.putSerializable("bean",bean)
                }
                startActForResult(bundle, CreatePrecinctAndAddBuildingActivity::class.java,200)
            }

        }
        //子项长按点击器
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            MessageDialog.Builder(this)
                .setMessage("确定要删除此条数据吗？")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(object : MessageDialog.OnListener {
                    // The captured position is the one that was long-pressed; removeAt drops that
                    // entry from the adapter's data, which is mVillageList.
                    override fun onConfirm(dialog: BaseDialog?) {
                        mAdapter.removeAt(position)
                    }
                    override fun onCancel(dialog: BaseDialog?) {

                    }

                }).show()
            // Returning false leaves the long click unconsumed.
            false
        }

        EventBus.getDefault().register(this)
    }



    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "管理区"
        findViewById<TextView>(R.id.btn_more).text = "完成"
        findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false
        findViewById<TextView>(R.id.et_precinct_name).text =
            intent.extras?.getString("precinctName")
        precinctId = intent.extras?.getString("precinctId") ?: ""
        var isFirstCreate = intent.extras?.getBoolean("isFirstCreate")
        // The precinct name can be edited only when isFirstCreate is true.
        findViewById<TextView>(R.id.et_precinct_name).isEnabled = isFirstCreate!!
    }


    /**
     * Joins building names with "、" and stops once the text exceeds 12 characters. For example,
     * with the names AAAAA, BBBBB, CCCCC and DDDDD, the length goes 5, 6, 11, 12 and then 17 after
     * CCCCC, which breaks the loop. The result is "AAAAA、BBBBB、CCCCC". No separator is added after
     * the last list element.
     */
    fun getStr(item: OnVillageListMsgChangeEvent): String {
        var buliderStr: StringBuilder = StringBuilder()
        for (listBean in item.buildingList) {
            buliderStr.append(listBean.buildingName)
            if (buliderStr.length > 12) {
                break
            } else {
                if (listBean != item.buildingList.get(item.buildingList.size - 1)) buliderStr.append(
                    "、"
                )
            }
        }
        var str = buliderStr.toString()
        return str
    }

    /**
     * Clicks reach this method through the addClick registration in initListener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
            R.id.btn_more -> {
                //保存
                onSave()
            }
            R.id.rl_add_village -> {
                startActForResult(
                    bundle.put("precinctId",intent.extras?.getString("precinctId")),
                    AddDeptmentSelectVillageActivity::class.java, RC_ADD_BUILDING
                )
            }
        }
    }

    /**
     * An empty list only shows a toast. Otherwise, submission happens only from the dialog's
     * confirm button, because after it the precinct name can no longer be changed.
     */
    private fun onSave() {
        if (ListUtil.isEmpty(mVillageList)) {
            ToastUtils.normal("请添加村/小区")
        } else {
            MessageDialog.Builder(this)
                .setMessage("是否确认提交？提交后管理区名称 将不支持修改")
                // 确定按钮文本
                .setConfirm("提交")
                .setCancel("取消")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        addPrecinctBuilding()
                    }
                    override fun onCancel(dialog: BaseDialog?) {

                    }

                }).show()

        }
    }


    /**
     * MAIN thread mode keeps every change to mVillageList and the adapter on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuildingCreate(building: OnVillageListMsgChangeEvent) {
        checkRepetitionVillage(building)
    }

    /**
     * 判断是否有重复的选项
     */
    fun checkRepetitionVillage(villageBean: OnVillageListMsgChangeEvent) {
        // The match is by villageId alone. An event for a village that is already listed replaces
        // its buildings, so repeated events never create a second row.
        mVillageList.any {
            (it.villageId == villageBean.villageId)
        }.yes {
            addBuilding(villageBean)
        }.otherwise {
            addBuildNew(villageBean)
        }
    }

    /**
     * 新添加的{小区}
     */
    fun addBuildNew(village: OnVillageListMsgChangeEvent) {
        // The new entry goes to the end of the list and is shown after a full refresh.
        mVillageList.add(village)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 添加楼
     */
    fun addBuilding(building: OnVillageListMsgChangeEvent) {
        for (village in mVillageList) {
            (village.villageId == building.villageId).yes {
                // Only buildingList is replaced; the stored name and isVillage are kept, and
                // earlier building choices are not merged in.
                village.buildingList = building.buildingList
            }
        }
        mAdapter.setList(mVillageList)
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Produces {orgId, orgUserId, precinctId, precinctBuildingList:[{buildingIds, isVillage,
     * villageId}]}, with one object per listed village in list order. A null buildingId is sent as
     * an empty string.
     */
    fun convertData(): String {
        var jsonObject = JSONObject()
        jsonObject.put("orgId", AccountManager.getCurrentOrgId())
        jsonObject.put("orgUserId",AccountManager.getAccountUserInfo_orgUserId())
        jsonObject.put("precinctId", precinctId)
        val buildingList = JSONArray()
        for (village in mVillageList) {
            try {
                val jsonArr = JSONArray()
                for (listBean in village.buildingList) {
                    val buildingId = listBean.buildingId ?: ""
                    jsonArr.put(buildingId)
                }
                val jsonObject1 = JSONObject()
                jsonObject1.put("buildingIds", jsonArr)
                jsonObject1.put("isVillage", village.isVillage)
                jsonObject1.put("villageId", village.villageId)
                buildingList.put(jsonObject1)
            } catch (e: Exception) {
                // A failure while building one village's entry is logged, and that village is left
                // out while the others are still sent.
                e.printStackTrace()
                LoggerUtil.e(e.toString())
            }
        }
        jsonObject.put("precinctBuildingList", buildingList)
        var json = jsonObject.toString()
        return json
    }

    fun addPrecinctBuilding() {
        // The body is produced by convertData at the moment of the call, so it reflects any
        // deletions made before confirming.
        OkGo.post<AddBuildingResultBean>(APIACCOUNT.addPrecinctBuildingUrl)
            .tag(this)
            .retryCount(1)
            .upJson(convertData())
            .execute(object : JsonCallback<AddBuildingResultBean?>(
                AddBuildingResultBean::class.java
            ) {
                override fun onStart(request: Request<AddBuildingResultBean?, out Request<*, *>?>?) {
                    super.onStart(request)

                }

                override fun onSuccess(response: Response<AddBuildingResultBean?>?) {
                    val body = response?.body()
                    val code = body?.code
                    // Only the string code "0" counts as success. It resets the induction flag to
                    // 0 and stores the precinct id and name taken from the intent extras, not from
                    // the name field. It then opens MainActivity and closes this screen; any other
                    // code shows the server's msg.
                    if ("0" == code) {
                        AccountManager.setOrgIsInduction(0)
                        AccountManager.setCurrentPrecinctId(intent.extras?.getString("precinctId") ?: "")
                        AccountManager.setCurrentPrecinctName(intent.extras?.getString("precinctName") ?: "")
                        startAct(MainActivity::class.java)
                        finishAct()
                    } else {
                        ToastUtils.normal("添加楼栋失败:${body?.msg}")
                    }
                }


            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration in initListener, so events stop once the activity is gone.
        EventBus.getDefault().unregister(this)
    }
}
