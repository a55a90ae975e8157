/*
 * Shows a waiting screen after an organisation registration has been submitted, and both ways out
 * lead to SelectLoginWayActivity. initListener styles and wires the refresh layout and switches
 * load-more off. Its two callbacks end any refresh at once without fetching anything, so pulling
 * down only plays the animation. initData relabels the title-bar button as sign-out. When the
 * sign-out is confirmed in a dialog, the stored account is cleared before the screen is left.
 */
package com.elrebex.house.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.base.addClick

class AdminEnterOrgInCheckActivity : BaseActivity(), OnRefreshLoadMoreListener {
    override fun getContentView(): Int {
        return R.layout.activity_admin_enter_org_incheck
    }

    override fun initListener() {
        addClick(
            this@AdminEnterOrgInCheckActivity, findViewById(R.id.rl_back),
            findViewById(R.id.btn_more)
        )
        // Load-more is switched off after the style is applied, so onLoadMore should not fire; if
        // it does, it still closes both states.
        initRefreshStyle(this@AdminEnterOrgInCheckActivity, findViewById(R.id.m_refresh_layout))
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).setEnableLoadMore(false)
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "注册机构"
        findViewById<TextView>(R.id.btn_more).text = "退出登录"

        // The span covers index 19 up to 20 of this string, which is the single digit 7, so
        // editing the text before it moves the highlight.
        var spannableString = SpannableString("您的机构注册信息已成功提交，我们将于个7工作日内完成审核")
        var foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.apptheme))
        spannableString.setSpan(foregroundColorSpan, 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_msg).text = spannableString
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_more -> {
                MessageDialog.Builder(this@AdminEnterOrgInCheckActivity)
                    .setMessage("是否确认退出登录？")
                    // 确定按钮文本
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setListener(object : MessageDialog.OnListener {

                        override fun onConfirm(dialog: BaseDialog?) {
                            // The account is cleared before the sign-in choice opens, and finish()
                            // removes this screen so it is not left beneath the sign-in screen.
                            AccountManager.clearUser()
                            startAct(SelectLoginWayActivity::class.java)
                            finish()
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                        }
                    }).show();
            }

            R.id.rl_back -> {
                // Back opens the sign-in choice as confirming the sign-out dialog does, but without
                // asking, and keeps the stored account.
                startAct(SelectLoginWayActivity::class.java)
                finish()
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishLoadMore()

        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishRefresh()
    }

    /**
     * Both finish calls are made so that whichever state the pull started ends at once; nothing is
     * reloaded.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.m_refresh_layout).finishRefresh()
    }

}
