/*
 * Collects written feedback and, once the field is non-empty, shows a loading dialog, waits 1200
 * ms on a background thread, then shows a success dialog on the UI thread. Confirming that dialog
 * returns RESULT_OK to the caller, and in the code here the entered text is only checked for
 * emptiness.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.SubmitSuccessDialog
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick

import kotlinx.android.synthetic.main.activity_feed_back_user_list.*

import kotlin.concurrent.thread

class FeedBackUserListActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_feed_back_user_list
    }

    override fun initData() {
        text_title.text = "意见反馈"
        btn_more.visibility = View.GONE
    }


    override fun initListener() {
        addClick(this, R.id.rl_back, R.id.tv_commit)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> finishAct()
            R.id.tv_commit -> commitSuggestMessage()

        }

    }

    fun commitSuggestMessage() {
        // The text is not trimmed, so input made only of spaces passes this check.
        if (TextUtils.isEmpty(et_suggestion.text.toString())) {
            ToastUtils.normal("请输入反馈意见")
            return
        }

        createLoadingDialog()
        // Sleeping on a separate thread keeps the UI thread free while the loading dialog is
        // shown.
        thread(start = true) {
            Thread.sleep(1200L)
            runOnUiThread {
                dissmissLoadingDialog()
                runOnUiThread {
                    dissmissLoadingDialog()
                    // Skips the dialog if the activity is finishing after the delay, since a
                    // dialog needs a live window to attach to.
                    if (isFinishing) return@runOnUiThread
                    SubmitSuccessDialog.Builder(this@FeedBackUserListActivity)
                            .setMessage("意见提交成功")
                            .setBtnText("知道了").setListener(object : SubmitSuccessDialog.OnListener {
                                override fun onConfirm(dialog: BaseDialog?) {
                                    // Returns RESULT_OK with no data intent.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }

                            })
                            .show()
                }
            }
        }
    }
}
