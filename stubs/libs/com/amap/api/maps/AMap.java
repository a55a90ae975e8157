/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap), a plain stand-in for the map renderer:
 * it draws nothing and keeps the view (centre and zoom), markers, areas and settings in fields. Its
 * location layer, when enabled, takes fixes from the app's LocationSource, or without one from an
 * AMapLocationClient of its own, keeps the latest one and moves the view to it as the
 * MyLocationStyle type says. The view starts over Beijing at zoom 10, as the SDK's does.
 */
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Added markers and polygons are only ever appended to their lists here, unlike the SDK's map,
 * whose clear() removes them. The camera also has no bearing or tilt, so rotate and tilt settings
 * change nothing.
 */
public class AMap {

    public static final int LOCATION_TYPE_LOCATE = MyLocationStyle.LOCATION_TYPE_LOCATE;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private boolean buildingsShown = true;
    private boolean mapTextShown = true;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMapTouchListener onMapTouchListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean locating;
    private boolean locatedOnce;
    private Location myLocation;
    private AMapLocationClient ownClient;

    private final LocationSource.OnLocationChangedListener myLocationListener = this::onMyLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showBuildings(boolean show) {
        buildingsShown = show;
    }

    public void showMapText(boolean show) {
        mapTextShown = show;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /** Moves the view; the zoom level stays within 3..20. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /**
     * Built from the centre and zoom alone; the SDK's projection also allows for the map's
     * rotation and tilt.
     */
    public Projection getProjection() {
        return new Projection(target, zoom, mapView.getWidth(), mapView.getHeight(),
                mapView.getResources().getDisplayMetrics().density);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /**
     * Gives every marker ever added, even those outside the view; the SDK gives only the markers
     * inside the visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setLocationSource(LocationSource source) {
        boolean restart = locating;
        if (restart) {
            stopLocating();
        }
        locationSource = source;
        if (restart) {
            startLocating();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && !locating) {
            startLocating();
        } else if (!enabled && locating) {
            stopLocating();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
    }

    /** The latest fix of the location layer, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    void onMapLoaded() {
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    void onTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    void onDestroy() {
        if (locating) {
            stopLocating();
        }
    }

    private void startLocating() {
        locating = true;
        if (locationSource != null) {
            locationSource.activate(myLocationListener);
            return;
        }
        ownClient = new AMapLocationClient(mapView.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        ownClient.setLocationOption(option);
        ownClient.setLocationListener((AMapLocation location) -> {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                onMyLocation(location);
            }
        });
        ownClient.startLocation();
    }

    private void stopLocating() {
        locating = false;
        if (ownClient != null) {
            ownClient.onDestroy();
            ownClient = null;
        } else if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    private void onMyLocation(Location location) {
        if (!locating || location == null) {
            return;
        }
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        boolean follow = type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
                || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
        // The rotate types only move the centre here, since this map has no bearing to turn.
        if (follow || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && !locatedOnce)) {
            target = new LatLng(location.getLatitude(), location.getLongitude());
        }
        locatedOnce = true;
    }
}
