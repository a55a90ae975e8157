/*
 * Shows one grid staff member passed in under the "bean" extra and lets the user dial the member's
 * office or mobile number. Labels are filled straight from the bean. The office number row is
 * hidden when that number is null or empty, and the department row is shown or hidden by the
 * member's userLevel. Click handlers read whatever bean the field holds, so they use the default
 * empty instance until initData replaces it.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.GridMemberBean
import com.elrebex.house.util.ZUtil

class GridMemberDetailActivity : BaseActivity() {

    /**
     * Starts as an empty instance so the field is never null before initData assigns the bean from
     * the intent.
     */
    var mGridMemberBean:GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean = GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean()
    override fun getContentView(): Int {
        return R.layout.activity_grid_member_detail
    }

    override fun initListener() {
        addClick(this, R.id.rl_back, R.id.iv_cal_tel, R.id.iv_call_mobile)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_back -> {
                finishAct()
            }
            R.id.iv_cal_tel -> {//单位电话
                // ctx() must be a FragmentActivity; otherwise this cast throws ClassCastException
                // before any call is made.
                ZUtil.callPhone(ctx() as FragmentActivity, mGridMemberBean.tel)
            }
            R.id.iv_call_mobile -> {//手机号
                ZUtil.callPhone(ctx() as FragmentActivity, mGridMemberBean.phone)
            }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).setText("社区网格员")
        val intent = intent
        // extras!! throws NullPointerException when the activity is started without extras. A
        // missing "bean" key yields null, and that null, like a value of another type, fails the
        // cast.
        mGridMemberBean = intent.extras!!.getSerializable("bean") as GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean
        findViewById<TextView>(R.id.tv_dept).setText(mGridMemberBean.gridDeptName)
        findViewById<TextView>(R.id.tv_position).setText(mGridMemberBean.positionName)
        findViewById<TextView>(R.id.tv_tel).setText(mGridMemberBean.tel)
        findViewById<TextView>(R.id.tv_phone_num).setText(mGridMemberBean.phone)
        findViewById<TextView>(R.id.tv_name).setText(mGridMemberBean.gridUserName)
        findViewById<TextView>(R.id.tv_content).setText(mGridMemberBean.content)
        if(mGridMemberBean.tel.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.ll_tel).setVisibility(View.GONE)
        }else{
            findViewById<LinearLayout>(R.id.ll_tel).setVisibility(View.VISIBLE)
        }

        //根据过班长职务判断是否显示部门
        when(mGridMemberBean.userLevel){
            // Level 3 shows the department row and its divider, and level 4 hides both. Any other
            // level leaves them as the layout declares.
            3 -> {//班长
                findViewById<RelativeLayout>(R.id.rl_dept).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.view_dept).setVisibility(View.VISIBLE)
            }
            4 -> {//网格员
                findViewById<RelativeLayout>(R.id.rl_dept).setVisibility(View.GONE)
                findViewById<View>(R.id.view_dept).setVisibility(View.GONE)
            }
        }


    }
}
