/*
 * Settings screen that sends taps to font settings, account security, about, a FAQ web page,
 * feedback, logout and cache clearing. The cache size shown and the cache cleared come from the
 * same two directories in loadCacheDir. The clear is delayed one second through mHandler while a
 * loading dialog shows. Logout and a RESULT_OK from ResetPasswordActivity both end this screen
 * with RESULT_OK. onResume refreshes the font-size label each time the screen comes back to the
 * front.
 */
package com.elrebex.house.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonutils.file.CacheFileUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.utils.utils.FileUtils

import java.util.ArrayList

//设置界面
class SettingActivity : BaseActivity() {

    /**
     * Set to true when the delayed cache clear runs.
     */
    private var isCleaned: Boolean = false

    override fun getContentView(): Int = R.layout.activity_setting

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "设置"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE

        findViewById<TextView>(R.id.tv_catch_size).text =
                CacheFileUtil.getCacheFileSizeWithFormet(loadCacheDir())
    }

    /**
     * WHAT_CLEAN is the Handler message code for the delayed clear; RESET_PASSWORD is the request
     * code matched in onActivityResult.
     */
    val WHAT_CLEAN = 11
    val RESET_PASSWORD = 12

    override fun initListener() {
        addClick(
                this,
                findViewById<RelativeLayout>(R.id.rl_back),
                findViewById<TextView>(R.id.btn_logout),
                findViewById<LinearLayout>(R.id.ll_account_security),
                findViewById<RelativeLayout>(R.id.set_rl_about_us),
                findViewById<RelativeLayout>(R.id.set_rl_clean_cache),
                findViewById<RelativeLayout>(R.id.set_always_meet_problem),
                findViewById<RelativeLayout>(R.id.set_rl_suggestion),
                findViewById<LinearLayout>(R.id.ll_font_size)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_font_size -> {//字体设置
                startAct(FontSettingActivity::class.java)
            }
            R.id.ll_account_security -> {//帐号安全
                startActForResult(ResetPasswordActivity::class.java, RESET_PASSWORD)
            }
            R.id.set_rl_about_us -> {//关于我们
                startAct(AboutUsActivity::class.java)
            }
            R.id.set_rl_clean_cache -> {//清理缓存
                createLoadingDialog("正在清除缓存")
                // The clear itself runs in mHandler after 1000 ms, and the loading dialog stays up
                // until then.
                mHandler.sendEmptyMessageDelayed(WHAT_CLEAN, 1000)
            }
            R.id.set_always_meet_problem -> {//常见问题
                CommonWebViewActivity.loadCommonWebview(this, "常见问题", APIACCOUNT.getUserProblemUrl)
            }
            R.id.set_rl_suggestion -> {//意见反馈
                startAct(FeedBackUserListActivity::class.java)
            }
            R.id.btn_logout -> {
                MessageDialog.Builder(this)
                        .setMessage("是否确认退出登录？")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setListener(object : MessageDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                AccountManager.clearUser()
                                // RESULT_OK tells the activity that started this one that the
                                // stored user was cleared.
                                setResult(RESULT_OK)
                                finishAct()
                            }

                            override fun onCancel(dialog: BaseDialog?) {

                            }

                        })
                        .show()

            }
            R.id.rl_back -> finishAct()
        }
    }

    var mHandler: Handler = object : Handler() {
        // The loading dialog is dismissed for every message, before what is checked; after
        // clearing, the label is set to "0KB" directly instead of being measured again.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            dissmissLoadingDialog()
            when (msg.what) {
                WHAT_CLEAN -> {
                    isCleaned = true
                    clearCache()
                    ToastUtils.normal("已清除")
                    findViewById<TextView>(R.id.tv_catch_size).text = "0KB"
                }
            }
        }
    }

    private fun clearCache() {
        CacheFileUtil.delAll(loadCacheDir())
    }

    /**
     * A new list is built on each call; the same two paths feed both the size shown in initData
     * and the deletion in clearCache.
     */
    private fun loadCacheDir(): ArrayList<String> {
        val cacheDirList = ArrayList<String>()
        cacheDirList.add(FileUtils.getImageDownPath())
        cacheDirList.add(FileUtils.getApkUpdataPath())

        return cacheDirList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold, so a cancelled reset or another request code leaves this
        // screen open.
        if (resultCode == RESULT_OK && requestCode == RESET_PASSWORD) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Levels 0 to 3 map to four labels, and any other value leaves the label unchanged;
        // running in onResume picks up a change made in FontSettingActivity once the user returns.
        when(AccountManager.getFontSizeLevel()){
            0 -> findViewById<TextView>(R.id.tv_font_size).text = "小"
            1 -> findViewById<TextView>(R.id.tv_font_size).text = "标准"
            2 -> findViewById<TextView>(R.id.tv_font_size).text = "大"
            3 -> findViewById<TextView>(R.id.tv_font_size).text = "超大"
        }
    }

}
