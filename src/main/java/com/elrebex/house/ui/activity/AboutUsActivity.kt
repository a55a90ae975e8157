/*
 * Shows an about page with the installed version name and rows that open web pages. initListener
 * registers the back row and three link rows through addClick, and onClick maps each id to an
 * action. The back row finishes the screen, and each link row opens CommonWebViewActivity with a
 * title and a URL taken from APIACCOUNT. initData sets the status bar style and the title, hides
 * the more button and fills in the version.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.elrebex.commonutils.Util
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.network.APIACCOUNT

class AboutUsActivity : BaseActivity() {

    override fun getContentView(): Int {
        return R.layout.activity_about_us
    }

    override fun initListener() {
        // These ids must match the branches in onClick; a row left out here never reaches it.
        addClick(
            this,
            findViewById<RelativeLayout>(R.id.rl_back),
            findViewById<RelativeLayout>(R.id.rl_about_us),
            findViewById<RelativeLayout>(R.id.set_user_protocol),
            findViewById<RelativeLayout>(R.id.set_user_privacy)
        )
    }

    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        findViewById<TextView>(R.id.text_title).text = "关于我们"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        findViewById<TextView>(R.id.tv_version_name).text = getPackageVersion()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
            R.id.rl_about_us -> {
                CommonWebViewActivity.loadCommonWebview(this, "公司简介", APIACCOUNT.getAboutUsUrl)
            }
            R.id.set_user_protocol -> {
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", APIACCOUNT.getUserAgreementUrl)
            }
            R.id.set_user_privacy -> {
                CommonWebViewActivity.loadCommonWebview(this, "隐私政策", APIACCOUNT.getUserPrivacyUrl)
            }
        }
    }

    /**
     * 获取当前安装包versionname
     */
    private fun getPackageVersion(): String {
        // Reads the version name through Util, which gets this activity as its context.
        return Util.getVersion(this@AboutUsActivity)
    }

}
