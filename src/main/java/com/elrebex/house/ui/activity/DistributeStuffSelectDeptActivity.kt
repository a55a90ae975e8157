/*
 * Lets the user pick a department and hands off to the role picker, passing its result back to the
 * caller. initData loads the list by posting the current org and precinct IDs. A tap on a row's
 * detail control forwards that row's deptId and the employeeId this screen was started with. If
 * the role screen returns RESULT_OK, this screen returns RESULT_OK too and closes; a back press
 * returns RESULT_CANCELED.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.DeptListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.adapter.DeptListShowAdapter

import org.json.JSONException
import org.json.JSONObject

class DistributeStuffSelectDeptActivity : BaseActivity() {

    /**
     * Request code sent with startActForResult and checked in onActivityResult; only results under
     * this code close the screen with success.
     */
    val SELECT_POSITION : Int = 100
    override fun getContentView(): Int {
        return R.layout.activity_distribute_stuff_select_dept
    }

    override fun initListener() {
        addClick(this, intArrayOf(R.id.rl_back))

        // Listens for child-view clicks, so only taps on rl_to_detail open the role picker, not
        // taps elsewhere on the row.
        deptListShowAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.rl_to_detail){
                // A row may hold any of five nested DeptListBean types; each branch below does the
                // same thing, and the checks let the compiler smart-cast to a type with deptId. A
                // row of any other type is ignored.
                val mDataBean:Any? = adapter.data[position]
                if(mDataBean is DeptListBean.DataBean.ListBeanXXXX){
                    // The chained put calls add deptId from the tapped row and employeeId copied
                    // from this activity's own intent, which is null if that extra was not
                    // supplied.
                    startActForResult(
                        put(put(bundle,"deptId",mDataBean.deptId),
                            "employeeId",intent.extras?.getString("employeeId")),
                        DistributeStuffSelectPositionActivity::class.java,SELECT_POSITION)
                }
                else if(mDataBean is DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX){
                    startActForResult(
                        put(put(bundle,"deptId",mDataBean.deptId),
                            "employeeId",intent.extras?.getString("employeeId")),
                        DistributeStuffSelectPositionActivity::class.java,SELECT_POSITION)
                }
                else if(mDataBean is DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX){
                    startActForResult(
                        put(put(bundle,"deptId",mDataBean.deptId),
                            "employeeId",intent.extras?.getString("employeeId")),
                        DistributeStuffSelectPositionActivity::class.java,SELECT_POSITION)
                }
                else if(mDataBean is DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX){
                    startActForResult(
                        put(put(bundle,"deptId",mDataBean.deptId),
                            "employeeId",intent.extras?.getString("employeeId")),
                        DistributeStuffSelectPositionActivity::class.java,SELECT_POSITION)
                }
                else if(mDataBean is DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX.ListBean){
                    startActForResult(
                        put(put(bundle,"deptId",mDataBean.deptId),
                            "employeeId",intent.extras?.getString("employeeId")),
                        DistributeStuffSelectPositionActivity::class.java,SELECT_POSITION)
                }

            }
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when(v?.id){
            R.id.rl_back -> finish()
        }
    }

    override fun initData() {

        findViewById<TextView>(R.id.text_title).text = "部门"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = deptListShowAdapter

        loadDeptList()
    }

    /**
     * Created at construction, so initListener and initData can both use it whichever runs first.
     */
    var deptListShowAdapter:DeptListShowAdapter = DeptListShowAdapter()


    private fun loadDeptList(){
        val json = JSONObject()
        try {
            // If a put throws, the request is still sent with only the fields added before the
            // failure.
            json.put("orgId",AccountManager.getCurrentOrgId())
            json.put("precinctId",AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Tagged with this activity and retried up to three times; the JSON text is sent as the
        // raw body.
        val deptListBean = OkGo.post<DeptListBean>(APIACCOUNT.queryDeptListByPrecinctIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(json.toString())


        deptListBean.execute(object :JsonCallback<DeptListBean>(DeptListBean::class.java){
            override fun onStart(request: Request<DeptListBean, out Request<*, *>>?) {
                super.onStart(request)
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(response: Response<DeptListBean>?) {
                response?.body()?.let {
                    // Only code "0" with non-null data fills the list; any other code, a null body
                    // or null data leaves it unchanged, and no message is shown.
                    if("0".equals(it.code)){
                        if(it.data!=null){
                            deptListShowAdapter.setList(deptListShowAdapter.getUsedData(it.data))
                        }
                    }

                }

            }
        })
    }
    /**
     * Reports RESULT_CANCELED explicitly so the caller can tell a back press from a finished
     * assignment.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled role screen leaves this one open, so another
        // department can be chosen.
        if(resultCode== RESULT_OK && requestCode==SELECT_POSITION){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
