/*
 * Keeps centre equal to the map point under the screen's pin. initMap reads the camera's starting
 * target, a camera listener updates it after each drag ends, and moveTo sets it directly. The
 * lifecycle overrides forward resume, pause, save and destroy to the MapView, as AMap's MapView
 * requires. initMap must run in onCreate before any of them, because they use mapView without a
 * null check.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A screen whose place is the point under the pin at the centre of its map (R.id.map_view): where
 * the passenger last dragged the map to, or where it opened.
 */
public abstract class MapPinActivity extends BaseActivity {

    protected MapView mapView;
    /** The point under the pin. */
    protected LatLng centre;

    /**
     * Starts the map of the content view; the pin follows the camera from then on.
     */
    protected AMap initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        centre = map.getCameraPosition().target;
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Only the finished position counts, so centre does not change while the map is still
            // moving.
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                centre = position.target;
            }
        });
        return map;
    }

    /**
     * Opens the map at point, under the pin.
     */
    protected void moveTo(LatLng point, float zoom) {
        // Set before moving, so centre is right even before the camera listener reports.
        centre = point;
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
