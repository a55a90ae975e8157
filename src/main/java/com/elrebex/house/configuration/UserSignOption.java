/*
 * Holds fixed AMap location settings: high-accuracy mode, caching on, and two interval lengths.
 */
package com.elrebex.house.configuration;

import com.amap.api.location.AMapLocationClientOption;

public class UserSignOption {

    /**
     * 设置定位模式
     */
    public final static AMapLocationClientOption.AMapLocationMode AMapLocationMode_2 =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    /**
     * 设置是否开启缓存
     */
    public final static boolean AMAP_LOCATION_CACHE_ABLE = true;

    /**
     * 100 * 60 * 1000 is 6,000,000, which is 100 minutes if read as milliseconds.
     */
    public final static long AMAP_WORK_LOCATION_TIME = 100 * 60 * 1000;

    /**
     * 10000 is 10 seconds if read as milliseconds.
     */
    public final static long AMAP_SINGN_LOCATION_TIME = 10000;

}
