/*
 * Shows an AMap map with the device's position marker and feeds it fixes from an
 * AMapLocationClient. onCreate binds the MapView, passes it the saved state and calls
 * locationNoIcon, which registers this activity as the map's LocationSource. Through that contract
 * the map calls activate, which creates and starts the location client and keeps the map's
 * listener. Fixes then arrive in onLocationChanged, which hands successful ones to that listener.
 * deactivate clears the listener and stops and destroys the client, and onDestroy calls it before
 * destroying the MapView, which gets every other lifecycle call forwarded as well.
 */
package com.elrebex.house.ui.activity

import android.os.Bundle
import android.os.PersistableBundle

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.MyLocationStyle
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.house.BaseActivity
import com.elrebex.house.R

class AMapDemoAcitivity : BaseActivity(), LocationSource, AMapLocationListener {

    /**
     * Assigned only in onCreate; the other lifecycle overrides dereference it with !!, so they
     * rely on onCreate having found R.id.m_map_view in the layout.
     */
    var mMapView: MapView? = null
    var aMap: AMap? = null
    /**
     * Non-null only between activate and deactivate; activate uses null to decide whether a client
     * still has to be created.
     */
    var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * The map's callback for new positions; while it is null, onLocationChanged drops every fix.
     */
    var mListener: LocationSource.OnLocationChangedListener? = null

    override fun getContentView(): Int {
        return R.layout.activity_amap_demo
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMapView = findViewById<MapView>(R.id.m_map_view)
        // The MapView must get onCreate with the saved state before its map is read on the next
        // line.
        mMapView!!.onCreate(savedInstanceState)
        aMap = mMapView!!.map
        locationNoIcon()
    }

    override fun onDestroy() {
        super.onDestroy()//销毁地图
        // Stops and destroys the location client before the map view goes away.
        deactivate()
        mMapView!!.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView!!.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView!!.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mMapView!!.onSaveInstanceState(outState)
    }

    /**
     * 配置定位蓝点与定位按钮
     */
    fun locationNoIcon() {
        // Registering this activity is what makes the map call activate and deactivate below.
        aMap?.setLocationSource(this)// 设置定位监听
        aMap?.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap?.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)

        val myLocationStyle = MyLocationStyle()
        // Interval in milliseconds, so the style asks for a position every 2 seconds.
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(2)
        myLocationStyle.showMyLocation(true)// 是否显示定位蓝点
        aMap?.setMyLocationStyle(myLocationStyle)

        aMap?.uiSettings?.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示，非必需设置。
        aMap?.uiSettings?.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示，非必需设置。
        aMap?.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // A second activate while a client exists only replaces the listener and does not start
        // another client.
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            //启动定位
            mlocationClient?.startLocation()
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        // Reset so that a later activate builds a fresh client.
        mlocationClient = null
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 is a good fix and moves the marker; any other code is only logged, and
            // the map is not updated.
            if (amapLocation.errorCode == 0) {
                //显示系统小蓝点
                mListener!!.onLocationChanged(amapLocation)
            } else {
                val errText = "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                LoggerUtil.e("AmapErr   $errText")
            }
        }
    }
}
