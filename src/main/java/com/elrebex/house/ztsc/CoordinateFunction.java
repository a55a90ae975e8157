/*
 * Converts between WGS84 longitude/latitude in degrees and spherical Mercator metres, each method
 * returning a new two-element array of {x or longitude, y or latitude}.
 */
package com.elrebex.house.ztsc;

//坐标转换函数
public class CoordinateFunction {
    static double M_PI = 3.14159265358979324;
    //将wgs的经纬度转化为墨卡托坐标
    public static double[] lonLat2Mercator(double jin, double wei){
        double xy[] = new double[2];
        double x,y;
        x = jin * 20037508.342789 / 180.0;
        // Latitude 0 gives log(tan 45°) = 0, so the equator maps to y = 0.
        y = Math.log(Math.tan((90.0 + wei) * M_PI / 360.0)) / (M_PI / 180.0);
        y = y * 20037508.34789 / 180.0;
        xy[0] = x;
        xy[1] = y;
        return xy;
    }
    //将墨卡托坐标转换成wgs的经纬度
    public static double[] Mercator2lonLat(double x,double y){
        double xy[] = new double[2];
        double jin,wei;
        jin = x / 20037508.34 * 180.0;
        wei = y / 20037508.34 * 180.0;
        // Undoes the forward tan/log step, turning the scaled degree value back into latitude.
        wei = 180 / M_PI * (2 * Math.atan(Math.exp(wei * M_PI / 180)) - M_PI / 2);
        xy[0] = jin;
        xy[1] = wei;
        return xy;
    }
}
