/*
 * Screen shell that only sets the add-building layout; its listener and data setup do nothing.
 */
package com.elrebex.house.ui.activity

import com.zbc.mvp.impl.BaseMvpActivity
import com.elrebex.house.R
import com.elrebex.house.ui.presenter.DeptmentAddBuildingPresenter

class DeptmentAddBuildingActivity :BaseMvpActivity<DeptmentAddBuildingPresenter>(){

   override fun getContentView(): Int{
        return  R.layout.activity_deptment_addbuilding
    }
   override fun initListener() {
   }

   override fun initData() {
    }

}
