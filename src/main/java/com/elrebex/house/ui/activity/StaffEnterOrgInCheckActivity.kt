/*
 * Shows a staff member the outcome of a request to join an organization: in review, rejected with
 * a reason, or disabled. initData picks the panel from the induction state cached in
 * AccountManager. A pull-to-refresh calls checkStaffStatus, which posts the user and org ids to
 * the server, writes the new state back to AccountManager and swaps the panel, or moves on to
 * SelectPrecinctActivity once approved. The buttons let the user choose another organization, log
 * out after confirming, or return to building or joining an organization.
 */
package com.elrebex.house.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.StaffCheckStatusBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as both the click listener and the refresh and load-more listener, so every callback
 * below runs on this instance.
 */
class StaffEnterOrgInCheckActivity : BaseActivity(), OnRefreshLoadMoreListener {
    override fun getContentView(): Int {
        return R.layout.activity_staff_enter_org_incheck
    }

    override fun initListener() {
        addClick(
            this,
            findViewById<View>(R.id.ll_select_dept_village),
            findViewById<View>(R.id.tv_quit),
            findViewById<View>(R.id.tv_back)
        )
        initRefreshStyle(this, findViewById(R.id.m_refresh_layout))

    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_msg).text = "信息提交成功，正在审核中.."
        findViewById<TextView>(R.id.tv_org_name).text = AccountManager.getCurrentOrgName()
        // The cached values 3, 5 and 6 are the ones checkStaffStatus stores for server codes 2, 3
        // and 4. Any other value changes no panel visibility and leaves the layout as inflated.
        when (AccountManager.getOrgIsInduction()) {
            3 -> {
                setStatusIncheck()
            }
            5 -> {
                val reason = AccountManager.getRejectStuffReason()
                // A rejected state with no stored reason shows no panel change here.
                if (reason != null) {
                    setStatusReject(reason)
                }
            }
            6 -> {
                setStatusForbidden()
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_select_dept_village -> {
                val intent = Intent(this, SelectOrgActivity::class.java)
                intent.putExtra("type", "2")
                startActivity(intent)
            }
            R.id.tv_quit -> {
                MessageDialog.Builder(this)
                    .setMessage("是否确认退出登录？")
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Cancel only dismisses the dialog. Confirm opens the login-choice
                            // screen, wipes the stored account and closes this screen.
                            startAct(SelectLoginWayActivity::class.java)
                            AccountManager.clearUser()
                            finish()
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                        }

                    }).show()

            }
            R.id.tv_back -> {
                // Clears the has-organizations flag before leaving, so the stored account matches
                // the screen the user is sent to.
                AccountManager.setHaveOrgs(false)
                startAct(BuildOrAddOrgActivity::class.java)
                finishAct()
            }
        }
    }

    // Result codes: 0 approved, 1 query failed, 2 in review, 3 rejected, 4 disabled
    fun checkStaffStatus() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("orgId", AccountManager.getCurrentOrgId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Tagged with this activity and retried up to 3 times on failure.
        OkGo.post<StaffCheckStatusBean>(APIACCOUNT.queryStaffCheckStatusUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<StaffCheckStatusBean>(StaffCheckStatusBean::class.java) {
                override fun onStart(request: Request<StaffCheckStatusBean, out Request<*, *>>?) {
                    super.onStart(request)
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun onSuccess(response: Response<StaffCheckStatusBean>?) {
                    val body = response?.body()

                    // The server code maps to the stored induction state as 0→0, 2→3, 3→5 and 4→6.
                    // Code 1 only shows a toast and changes nothing, and a null body or unknown
                    // code does nothing at all.
                    when {
                        "0" == body?.code -> {
                            AccountManager.setOrgIsInduction(0)
                            startAct(SelectPrecinctActivity::class.java)
                            // Approval closes this screen, so a later refresh cannot return to it.
                            finish()
                        }
                        "1" == body?.code -> {
                            ToastUtils.normal("查询失败：${body!!.msg}")
                        }
                        "2" == body?.code -> {
                            AccountManager.setOrgIsInduction(3)
                            setStatusIncheck()
                        }
                        "3" == body?.code -> {
                            AccountManager.setOrgIsInduction(5)
                            // The reason is saved so that initData can rebuild the rejection panel
                            // the next time this screen opens.
                            AccountManager.setRejectStuffReason(body!!.msg)
                            setStatusReject(body!!.msg)
                        }
                        "4" == body?.code -> {
                            AccountManager.setOrgIsInduction(6)
                            setStatusForbidden()
                        }

                    }
                }
            })
    }


    /**
     * There is nothing to load, so both indicators are simply stopped.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Both indicators stop at once, before the request returns, so the refresh animation does
        // not wait on the network.
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishLoadMore()
        checkStaffStatus()
    }

    /**
     * Each setStatus method shows exactly one of the three panels and hides the other two.
     */
    fun setStatusIncheck() {
        findViewById<LinearLayout>(R.id.ll_in_check).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_forbidden).visibility = View.GONE
    }

    fun setStatusReject(rejectReson: String) {
        findViewById<LinearLayout>(R.id.ll_in_check).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_reject).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_forbidden).visibility = View.GONE
        val str = "您申请加入" + AccountManager.getCurrentOrgName() + "已被驳回"
        val sp = SpannableString(str)

        // The whole sentence gets #333333.
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#333333"))
        val styleSpanB = StyleSpan(Typeface.BOLD);
        sp.setSpan(colorSpan1, 0, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Index 5 is the length of the fixed prefix before the organization name. For a
        // 4-character name, characters 5 to 8 are bolded (end index 9 is exclusive).
        sp.setSpan(styleSpanB, 5, 5 + AccountManager.getCurrentOrgName().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        findViewById<TextView>(R.id.tv_reject_msg).text = sp
        // The raw reason goes after a fixed label, with no styling.
        findViewById<TextView>(R.id.tv_reject_reason).text = "驳回原因:$rejectReson"
    }

    fun setStatusForbidden() {
        findViewById<LinearLayout>(R.id.ll_in_check).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_reject).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_forbidden).visibility = View.VISIBLE
        // The text has three parts: a 6-character prefix, the organization name, and a fixed
        // suffix. The spans below are placed by these lengths.
        val str = "您的账号已被" + AccountManager.getCurrentOrgName() + "管理区禁用， 请联系管理员。"

        val sp = SpannableString(str)
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#666666"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#333333"))
        val styleSpanB = StyleSpan(Typeface.BOLD);

        // The prefix is #666666, the name is #333333 and bold, and the rest is #666666 again. For
        // a 3-character name, the bold and darker span covers indices 6 to 8.
        sp.setSpan(colorSpan1, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(
            colorSpan2,
            6,
            6 + AccountManager.getCurrentOrgName().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        sp.setSpan(
            styleSpanB,
            6,
            6 + AccountManager.getCurrentOrgName().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // This span runs from the end of the name to the end of the text, so the whole suffix is
        // covered whatever its length.
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            6 + AccountManager.getCurrentOrgName().length,
            sp.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );



        findViewById<TextView>(R.id.tv_forbidden_reason).text = sp

    }




}
