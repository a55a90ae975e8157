/*
 * Shows the roles of one department and assigns the chosen role to an employee. initData builds
 * the adapter and loads roles by posting the deptId received in the intent. Tapping a row posts
 * that row's deptId and roleId with the employeeId from the intent to the assignment endpoint.
 * Confirming the success dialog returns RESULT_OK and closes the screen, which lets the department
 * screen close as well; the failure dialog leaves the user here to try another role.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.SubmitFailDialog
import com.elrebex.commonuimoudle.dialog.SubmitSuccessDialog
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.PositionListBean
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

class DistributeStuffSelectPositionActivity : BaseActivity() {


    /**
     * Assigned only in initData, so initListener must run after initData, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myAdapter:BaseQuickAdapter<PositionListBean.DataBean.ListBean,BaseViewHolder>
    override fun getContentView(): Int {
        return R.layout.activity_distribute_stuff_select_position
    }

    override fun initListener() {

        // A row tap starts the assignment at once, with no confirmation step; each tap sends its
        // own request.
        myAdapter.setOnItemClickListener{adapter, view, position ->
            val mList = myAdapter.data
            // The deptId sent is the one on the role row, not the deptId extra used to load the
            // list.
            distributeStaff(mList[position].deptId,mList[position].roleId)

        }
        addClick(this, arrayOf<View>(findViewById<RelativeLayout>(R.id.rl_back)))
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when(v?.id){
            R.id.rl_back -> finish()
        }
    }

    override fun initData() {

        findViewById<TextView>(R.id.text_title).text = "角色"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE

        // Rows show only roleName; the list starts empty because null is passed as data, until
        // loadData fills it.
        myAdapter = object : BaseQuickAdapter<PositionListBean.DataBean.ListBean, BaseViewHolder>
        (R.layout.item_distribute_stuff_select_position,null){
            override fun convert(holder: BaseViewHolder, item: PositionListBean.DataBean.ListBean) {
                holder.setText(R.id.text_name,item.roleName)
            }

        }
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = myAdapter

        loadData()

    }


    fun loadData(){
        val json = JSONObject()
        try {
            // On Android, JSONObject.put with a null value drops the key, so a missing deptId
            // extra sends the request without an id field.
            json.put("id", intent.extras?.getString("deptId"))
            json.put("userId", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val mPositionListBean = OkGo.post<PositionListBean>(APIACCOUNT.queryRoleByDeptIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(json.toString())

        mPositionListBean.execute(object : JsonCallback<PositionListBean>(PositionListBean::class.java){
            override fun onStart(request: Request<PositionListBean, out Request<*, *>>?) {
                super.onStart(request)
                // A loading dialog covers the screen from the start of the request until onFinish,
                // which OkGo calls after success and after error.
                createLoadingDialog()
            }

            override fun onFinish() {
                super.onFinish()
                dissmissLoadingDialog()
            }

            override fun onError(response: Response<PositionListBean>?) {
                super.onError(response)
            }

            override fun onSuccess(response: Response<PositionListBean>?) {
                response?.body()?.let {
                    if("0".equals(it.code)){
                        // Replaces the rows only when code is "0"; any other code keeps the
                        // current rows and shows nothing.
                        myAdapter.setList(it.data.list)
                    }
                }
            }
        })
    }


    fun distributeStaff(deptId:String,roleId:String){
        val json = JSONObject()
        try {
            json.put("deptId",deptId)
            // employeeId is passed on unchanged from the department screen's extras, while
            // orgUserId and precinctId come from the logged-in account.
            json.put("employeeId", intent.extras?.getString("employeeId"))
            json.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            json.put("precinctId", AccountManager.getCurrentPrecinctId())
            json.put("roleId",roleId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val mSuccessBean = OkGo.post<SuccessBean>(APIACCOUNT.addEmployeeRoleUrl)
            .tag(this)
            .retryCount(3)
            .upJson(json.toString())


        mSuccessBean.execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java){
            override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                super.onStart(request)
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onError(response: Response<SuccessBean>?) {
                super.onError(response)
            }

            override fun onSuccess(response: Response<SuccessBean>?) {
                val body = response?.body()
                // A null body also takes the failure branch, because "0".equals(null) is false.
                if("0".equals(body?.code)){
                    SubmitSuccessDialog.Builder(this@DistributeStuffSelectPositionActivity)
                        .setMessage("分配成功")
                        .setBtnText("知道了")
                        .setListener(object : SubmitSuccessDialog.OnListener{
                            // This RESULT_OK is what the department screen's onActivityResult
                            // waits for before it closes itself.
                            override fun onConfirm(dialog: BaseDialog?) {
                                setResult(Activity.RESULT_OK)
                                finishAct()
                            }

                        })
                        .show()
                }
                else{
                    // The message appends the server's msg, or an empty string when msg or the
                    // body is null, so a null body shows only the fixed prefix.
                    SubmitFailDialog.Builder(this@DistributeStuffSelectPositionActivity)
                        .setMessage("分配失败：${body?.msg?:""}")
                        .setBtnText("知道了")
                        .setListener(object : SubmitFailDialog.OnListener{
                            // Nothing is done on confirm, so the screen stays open and another
                            // role can be picked.
                            override fun onConfirm(dialog: BaseDialog?) {

                            }

                        })
                        .show()
                }
            }
        })

    }


}
