package com.elrebex.house.ui.presenter

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elrebex.house.mvp.impl.BasePresenter
import com.elrebex.house.ui.activity.AddDeptmentSelectVillageActivity

/**
 * Both the location client and its listener are built from view, so the bound activity must
 * serve as the Context and implement the location listener.
 */
class AddDeptmentSelectVillagePresenter : BasePresenter<AddDeptmentSelectVillageActivity>() {

    //声明AMapLocationClient类对象
    private lateinit var mlocationClient: AMapLocationClient

    //声明AMapLocationClientOption对象
    private val mLocationOption = AMapLocationClientOption()

    /**
     * Starts repeated high-accuracy fixes every 1000 ms that keep running until stopLocation is
     * called.
     */
    fun initAmap() {
        //初始化定位
        mlocationClient = AMapLocationClient(view)
        //设置定位回调监听
        mlocationClient.setLocationListener(view)
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位间隔,单位毫秒
        mLocationOption.interval = 1000
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption)
        //启动定位
        mlocationClient.startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // If initAmap never ran, the uninitialised client throws here and the catch absorbs it.
        try {
            mlocationClient.stopLocation()
            // The destroyed client is not reused; initAmap must run again to build a new one
            // before locating resumes.
            mlocationClient.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
