/*
 * Shows a waiting employee's details from the "bean" extra and lets the user assign them to a
 * department. Tapping distribute opens the department picker with request code TO_DISTRIBUTE. When
 * the picker returns RESULT_OK for that code, this screen also finishes with RESULT_OK, passing
 * success back to its own caller.
 */
package com.elrebex.house.ui.activity

import android.content.Intent
import android.view.View
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.WaitDistributeListBean
import kotlinx.android.synthetic.main.activity_distribute_staff.*

class DistributeStaffActivity:BaseActivity(){
    override fun getContentView(): Int{
        return  R.layout.activity_distribute_staff
    }

    override fun initListener() {
        addClick(this,rl_back,tv_distribute)
    }

    override fun initData() {
        text_title.text = "成员信息"
        btn_more.visibility = View.GONE
        try {
            // If the extra is missing or of another type, the cast throws, the catch logs it, bean
            // stays null and the fields stay blank.
            bean = intent.extras?.getSerializable("bean") as WaitDistributeListBean.DataBean.ListBean

            cl_name.setTvContent(bean!!.employeeName)
            cl_phone.setTvContent(bean!!.phoneNum)
            cl_idcard.setTvContent(bean!!.idCard)

            cl_regist_time.setTvContent(bean!!.createTime)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.rl_back->{
                finish()
            }
            R.id.tv_distribute->{
                // A null bean sends a null employeeId to the department picker.
                startActForResult(getBundle().put("employeeId",bean?.employeeId),DistributeStuffSelectDeptActivity::class.java,TO_DISTRIBUTE)
            }

        }
    }

    // Request code sent to the department picker and checked again in onActivityResult.
    val TO_DISTRIBUTE = 100
    var bean:WaitDistributeListBean.DataBean.ListBean? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, leaves this screen open.
        when(resultCode){
            RESULT_OK->{
                when(requestCode){
                    TO_DISTRIBUTE->{
                        setResult(RESULT_OK)
                        finish()
                    }

                }
            }
        }
    }

}
