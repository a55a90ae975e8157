/*
 * Offers a choice between SearchOrgActivity to join an organisation and EnterSelectOrgActivity to
 * create one, each started for a result, plus a sign-out button. When either screen returns
 * RESULT_OK, this screen closes too; any other result leaves it open.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.manager.AccountManager

class BuildOrAddOrgActivity : BaseActivity() {
    /**
     * Request codes that tell the two child screens apart in onActivityResult; both lead to the
     * same finishAct call.
     */
    val TO_CREATE_ORG = 100
    val TO_JOIN_ORG = 200
    override fun getContentView(): Int {
        return R.layout.activity_build_or_add_org
    }

    override fun initListener() {
        addClick(
            this@BuildOrAddOrgActivity, findViewById(R.id.rl_join),
            findViewById(R.id.rl_new), findViewById(R.id.btn_more)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_join -> startActForResult(SearchOrgActivity::class.java, TO_JOIN_ORG)
            R.id.rl_new -> startActForResult(EnterSelectOrgActivity::class.java, TO_CREATE_ORG)
            R.id.btn_more -> {
                MessageDialog.Builder(this@BuildOrAddOrgActivity)
                    .setMessage("是否确认退出登录？")
                    // 确定按钮文本
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setListener(object : MessageDialog.OnListener {
                        // Confirming clears the stored account, opens the sign-in choice and
                        // closes this screen; only onConfirm is overridden here.
                        override fun onConfirm(dialog: BaseDialog?) {
                            AccountManager.clearUser()
                            startAct(SelectLoginWayActivity::class.java)
                            finishAct()
                        }

                    }).show();
            }
        }
    }

    /**
     * Nothing is loaded; the screen needs no data beyond its layout.
     */
    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_JOIN_ORG) {
                finishAct()
            } else if (requestCode == TO_CREATE_ORG) {
                finishAct()
            }
        }

    }
}
