/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), a plain stand-in
 * for the GPS device. Once started it reports, at once and then every interval, the location
 * Android's LocationManager has (getLastKnownLocation of the GPS and network providers, as the
 * mode allows, the newer one) to its listeners on the main thread. The address comes from
 * Android's Geocoder when one is present. Without a fix it reports error 13, without location
 * permission error 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each tick reports whatever fix Android last cached instead of asking for a new one, so the same
 * location can repeat, and the cache option is never read; the SDK's client locates on its own,
 * through GPS and its network service.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locateNow();
            for (AMapLocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /** Stops locating and forgets the listeners. */
    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation locateNow() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        boolean useGps = mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving;
        boolean useNetwork = mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors;
        AMapLocationQualityReport report = new AMapLocationQualityReport();
        Location best = null;
        boolean denied = false;
        if (manager != null) {
            if (!manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                report.setGpsStatus(AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER);
            } else if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                report.setGpsStatus(AMapLocationQualityReport.GPS_STATUS_OFF);
            }
            try {
                if (useGps) {
                    best = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (useNetwork) {
                    Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (network != null && (best == null || network.getTime() > best.getTime())) {
                        best = network;
                    }
                }
            } catch (SecurityException e) {
                denied = true;
                report.setGpsStatus(AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION);
            }
        }
        if (best == null) {
            AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER);
            if (denied) {
                failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                failure.setErrorInfo("缺少定位权限");
                report.setAdviseMessage("请开启定位权限");
            } else {
                failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
                failure.setErrorInfo("定位失败，GPS与网络定位均无结果");
                report.setAdviseMessage("请开启GPS或连接网络后重试");
            }
            failure.setLocationQualityReport(report);
            return failure;
        }
        AMapLocation location = new AMapLocation(best);
        boolean gps = LocationManager.GPS_PROVIDER.equals(best.getProvider());
        // Every fix that is not from GPS is typed WIFI here, while the SDK also tells cell-tower
        // and other kinds of fix apart.
        location.setLocationType(gps ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
        if (gps && best.getExtras() != null) {
            report.setGPSSatellites(best.getExtras().getInt("satellites", 0));
        }
        if (report.getGPSStatus() != AMapLocationQualityReport.GPS_STATUS_OK) {
            report.setAdviseMessage("GPS不可用，当前为网络定位结果");
        }
        location.setLocationQualityReport(report);
        location.setAddress(addressOf(best));
        return location;
    }

    private String addressOf(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                text.append(address.getAddressLine(i));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
