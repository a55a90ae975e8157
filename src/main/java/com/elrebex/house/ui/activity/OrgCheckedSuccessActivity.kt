/*
 * A screen shown once an organisation is in place. The user can create a precinct through a server
 * call, or log out after a confirmation dialog. Clicks on three views are routed through onClick.
 * A successful precinct request opens CreatePrecinctAndAddVillageActivity with the new precinct's
 * id and name, marked as a first creation.
 */
package com.elrebex.house.ui.activity

import android.view.View

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.EditorPrecinctResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import kotlinx.android.synthetic.main.activity_org_checked_success.*

import org.json.JSONException
import org.json.JSONObject

class OrgCheckedSuccessActivity : BaseActivity() {

    override fun getContentView(): Int {
        return R.layout.activity_org_checked_success
    }

    override fun initListener() {
        // addClick routes taps on all three views to onClick below. rl_back is hidden right after,
        // so its branch in onClick is not reachable by tapping while it stays GONE.
        val views = arrayOf(btn_affirm, rl_back, btn_more)
        addClick(this, *views)
        rl_back.visibility = View.GONE
    }

    override fun initData() {
        text_title.text = "注册机构"
        // The right-hand header button is relabelled here to serve as logout, matching the
        // btn_more branch in onClick.
        btn_more.text = "退出登录"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //新增片区
            R.id.btn_affirm -> {
                editorPrecinct()
            }
            //返回
            R.id.rl_back -> {
                finishAct()
            }
            //退出登录
            R.id.btn_more -> {
                MessageDialog.Builder(this)
                        .setMessage("是否确认退出登录？")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setListener(object : MessageDialog.OnListener {
                            // Confirming clears the stored user, opens the login-way chooser and
                            // finishes this screen. Cancel does nothing in this listener.
                            override fun onConfirm(dialog: BaseDialog?) {
                                AccountManager.clearUser()
                                startAct(SelectLoginWayActivity::class.java)
                                finish()
                            }

                            override fun onCancel(dialog: BaseDialog?) {
                            }
                        })
                        .show()
            }
        }
    }


    /**
     * 编辑片区信息（新增片区  编辑片区）
     */
    private fun editorPrecinct() {
        val jsonObject = JSONObject()
        try {
            // The request body is {"orgId": <current org id>}. If put throws, the exception is
            // printed and the request still goes out with whatever the object holds.
            jsonObject.put("orgId", AccountManager.getCurrentOrgId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val postRequest = OkGo.post<EditorPrecinctResultBean>(APIACCOUNT.editorPrecinctUrl)//编辑片区信息
        // The activity is the request tag, and a failed call is retried up to three times before
        // the callback reports the error.
        postRequest.tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<EditorPrecinctResultBean>(EditorPrecinctResultBean::class.java) {
                    //编辑片区信息（新增片区  编辑片区）
                    override fun onStart(request: Request<EditorPrecinctResultBean, out Request<*, *>>?) {
                        super.onStart(request)
                        // The loading dialog opens when the request starts. onFinish closes it
                        // whether the call succeeded or failed.
                        createLoadingDialog()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dissmissLoadingDialog()
                    }

                    override fun onSuccess(response: Response<EditorPrecinctResultBean>?) {
                        val body = response?.body()
                        // The literal is on the left, so a null body or code simply fails the
                        // test. Inside the branch, body is smart-cast to non-null. Any code other
                        // than "0" leaves the user on this screen with nothing shown.
                        if ("0" == body?.code) {
                            // Passes the new precinct's id and name, and sets isFirstCreate to
                            // true. This activity is not finished, so it stays on the back stack.
                            startAct(bundle.put("precinctId", body.data.precinctId)
                                    .put("precinctName", body.data.precinctName)
                                    .put("isFirstCreate", true),
                                    CreatePrecinctAndAddVillageActivity::class.java)
                        }
                    }
                })//网络请求数据回调
    }
}
