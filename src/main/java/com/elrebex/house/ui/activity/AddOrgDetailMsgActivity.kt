/*
 * Shows the details of one organisation taken from the launching intent's extras and lets the user
 * go on to ImproveInfoActivity with it. initData reads the extras into the three fields and the
 * text views. onClick forwards those fields in a bundle, and onActivityResult passes a successful
 * result from that screen on to this screen's own caller.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elrebex.commonutils.Util
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick

class AddOrgDetailMsgActivity : BaseActivity() {
    /**
     * Filled from the extras in initData and sent on unchanged when the commit button is tapped;
     * null if the extra is missing.
     */
    var orgName: String? = null
    var orgId: String? = null
    var orgType: String? = null
    /**
     * Request code for ImproveInfoActivity, checked again in onActivityResult.
     */
    val TO_IMPROVE = 100
    override fun getContentView(): Int {
        return R.layout.activity_add_org_detail_msg
    }

    override fun initListener() {
        addClick(
            this@AddOrgDetailMsgActivity,
            findViewById(R.id.rl_back), findViewById(R.id.btn_commit)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                var bundle = Bundle()
                put(bundle, "orgId", orgId)
                put(bundle, "orgName", orgName)
                put(bundle, "orgType", orgType)
                startActForResult(bundle, ImproveInfoActivity::class.java, TO_IMPROVE)
            }
            R.id.rl_back -> finishAct()
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "机构详情"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        var intent = this.intent
        var extras = intent?.extras
        var orgShortName = extras?.get("orgShortName")
        // The as String? casts turn a missing extra into null but throw if the extra holds another
        // type.
        orgName = extras?.get("orgName") as String?// 企业名称
        orgId = extras?.get("orgId") as String?// 企业id
        orgType = extras?.get("orgType") as String?// 企业类型
        var principalName = extras?.get("principalName")
        var principalPhoneNum = extras?.get("principalPhoneNum")
        // A null orgType becomes the string "null", so neither it nor any unlisted type matches a
        // branch, and tv_org_type keeps its layout text.
        when (orgType.toString()) {
            "property" -> {
                findViewById<TextView>(R.id.tv_org_type).text = "物业公司"
            }
            "management" -> {
                findViewById<TextView>(R.id.tv_org_type).text = "物管会"
            }
            "committee" -> {
                findViewById<TextView>(R.id.tv_org_type).text = "业委会"
            }
            "hamlet" -> {
                findViewById<TextView>(R.id.tv_org_type).text = "村委会"
            }
            "neighborhood" -> {
                findViewById<TextView>(R.id.tv_org_type).text = "居委会"
            }
        }

        findViewById<TextView>(R.id.tv_org_name).text = orgName.toString()
        // orgShortName is read without a cast, so toString() shows any stored type, and a missing
        // extra shows as "null".
        findViewById<TextView>(R.id.tv_org_short_name).text = orgShortName.toString()
        findViewById<TextView>(R.id.tv_contacts).text =
            Util.desensitizedUsername(principalName.toString())
        findViewById<TextView>(R.id.tv_phone_num).text =
            Util.desensitizedPhoneNumber(principalPhoneNum.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the TO_IMPROVE request closes this screen, and that RESULT_OK is
        // passed to whatever started it; any other result leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_IMPROVE) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }
}
