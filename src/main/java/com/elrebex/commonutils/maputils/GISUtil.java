package com.elrebex.commonutils.maputils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GISUtil {

    /** Equatorial radius of the earth, in km. */
    private static final double EARTH_RADIUS_KM = 6378.137;

    private GISUtil() {
    }

    /**
     * Great-circle (haversine) distance between two points given as longitude and latitude in
     * degrees, in km rounded to two decimals.
     */
    public static double point2distanceKm(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return BigDecimal.valueOf(s * EARTH_RADIUS_KM).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
