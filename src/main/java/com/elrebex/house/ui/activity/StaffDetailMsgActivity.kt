/*
 * Shows a read-only profile of one department member, passed in as a serialized DeptMemberListBin
 * under the "bean" extra, with a back button that closes the screen.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.elrebex.commonuimoudle.commonlayout.CommonLayoutOnlyRead
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.DeptMemberListBin

class StaffDetailMsgActivity : BaseActivity() {

    var bean: DeptMemberListBin? = null

    override fun getContentView(): Int {
        return R.layout.activity_staff_detail_msg
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "成员信息"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        try {
            // A wrong extra type throws here and is only logged. A missing bean or null fields
            // leave the rows showing empty text.
            bean = intent.getSerializableExtra("bean") as DeptMemberListBin?
            findViewById<CommonLayoutOnlyRead>(R.id.cl_name).setTvContent(bean?.employeeName?:"")
            findViewById<CommonLayoutOnlyRead>(R.id.cl_phone).setTvContent(bean?.phoneNum?:"")
            findViewById<CommonLayoutOnlyRead>(R.id.cl_idcard).setTvContent(bean?.idCard?:"")
            findViewById<CommonLayoutOnlyRead>(R.id.cl_regist_time).setTvContent(bean?.createTime?:"")
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun initListener() {
        // Registers the back row with the shared click handler, which routes it to onClick below.
        addClick(findViewById<RelativeLayout>(R.id.rl_back))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the back row is handled here. Other ids fall through after the base handling.
        when(v?.id){
            R.id.rl_back ->{finish()}
        }
    }
}
