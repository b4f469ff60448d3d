/*
 * Hosts the AMap MapView for a screen and forwards the fragment lifecycle to it. The mode and
 * bottom cover come from arguments set by newInstance. The map is attached to the app's shared map
 * controller from onCreateView to onDestroyView. markers keeps at most one marker per
 * LocationVOType, and in HOME mode a location subscription keeps the MY_LOCATION marker and the
 * camera on the passenger. The fragment stays on the EventBus from onCreate to onDestroy, longer
 * than the view lives, so the handlers must cope with aMap being null.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.utils.DensityUtils;
import anda.travel.utils.Logger;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The AMap map behind a screen. In HOME mode it centres on the passenger's position; LocationEvents
 * switch the mode (666) and remove markers (104).
 */
public class MapFragment extends BaseFragment {

    private static final String TAG = "MapFragment";
    private static final String ARG_MODE = "MODE";
    private static final String ARG_BOTTOM_COVER = "BOTTOM_COVER";
    /**
     * Zoom level used each time the camera moves to a new location.
     */
    private static final float DEFAULT_ZOOM = 16f;

    private MapView mapView;
    private AMap aMap;
    private MapMode mode;
    /**
     * Height in dp of the panels laid over the bottom of the map; the map centres on the part
     * above them.
     */
    private int bottomCoverDp;
    /**
     * Keyed by type in an EnumMap. Adding a marker first removes the old one of that type, so each
     * type has at most one marker on the map.
     */
    private final Map<LocationVO.LocationVOType, Marker> markers =
            new EnumMap<>(LocationVO.LocationVOType.class);
    /**
     * The current location stream. showMyLocation replaces it rather than adding a second one, and
     * onDestroyView ends it.
     */
    private Subscription locateSubscription;

    public static MapFragment newInstance(MapMode mode, int bottomCoverDp) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODE, mode);
        args.putInt(ARG_BOTTOM_COVER, bottomCoverDp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance.
        mode = (MapMode) getArguments().getSerializable(ARG_MODE);
        bottomCoverDp = getArguments().getInt(ARG_BOTTOM_COVER);
        // Registered here rather than with the view, so events that arrive while the view is
        // destroyed still update mode.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = rootView.findViewById(R.id.map_view);
        // From here on the MapView lifecycle is forwarded: onCreate now, then onResume, onPause,
        // onSaveInstanceState, onLowMemory and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // The cover is applied only after the map reports it has loaded. getWidth and getHeight
        // are read then, not at inflation, when they are still 0.
        aMap.setOnMapLoadedListener(this::applyBottomCover);
        // The order screens draw their markers and lines through the app's map controller.
        Application.getAppComponent().provideMapView().attach(aMap);
        // Other modes start with no location marker until a mode event switches to HOME.
        if (mode == MapMode.HOME) {
            showMyLocation();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also called after onDestroyView when the fragment sits in the back stack.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before aMap is nulled. onLocated also checks aMap, in case a result is already
        // queued.
        if (locateSubscription != null) {
            locateSubscription.unsubscribe();
        }
        // Only the map entries are dropped here; the markers themselves go with the destroyed map.
        markers.clear();
        // Detached while aMap is still set, before mapView.onDestroy.
        Application.getAppComponent().provideMapView().detach(aMap);
        mapView.onDestroy();
        // Nulled so that later events, and the guards in onSaveInstanceState and onLowMemory, can
        // see there is no map.
        mapView = null;
        aMap = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        switch (event.type) {
            case 104:
                // An obj of any other type, or null, is ignored.
                if (event.obj instanceof LocationVO.LocationVOType) {
                    removeMarker((LocationVO.LocationVOType) event.obj);
                }
                break;
            case 666:
                if (event.obj instanceof MapMode) {
                    setMode((MapMode) event.obj);
                }
                break;
            default:
                break;
        }
    }

    /**
     * mode is stored even when there is no view, and the next onCreateView reads it to decide
     * whether to call showMyLocation.
     */
    private void setMode(MapMode newMode) {
        mode = newMode;
        if (mode == MapMode.HOME) {
            showMyLocation();
        } else {
            // During an order the map shows the order's own points instead.
            removeMarker(LocationVO.LocationVOType.MY_LOCATION);
        }
    }

    private void showMyLocation() {
        if (aMap == null) {
            return;
        }
        // Any previous stream is ended, so switching to HOME twice does not leave two
        // subscriptions running.
        if (locateSubscription != null) {
            locateSubscription.unsubscribe();
        }
        // Results are moved to the main thread, where onLocated changes the markers and the
        // camera.
        locateSubscription = Application.getAppComponent().provideLocationRepository().getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocated, throwable -> Logger.e(TAG, "locate: " + throwable));
    }

    private void onLocated(AMapLocation location) {
        // A location may arrive after the mode has left HOME or the view was destroyed; it is then
        // dropped.
        if (aMap == null || mode != MapMode.HOME) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Each new location replaces the previous MY_LOCATION marker.
        addMarker(new LocationVO(latLng, location.getAddress(), LocationVO.LocationVOType.MY_LOCATION));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
    }

    private void addMarker(LocationVO location) {
        // The old marker of the same type is removed first, even if the new one then cannot be
        // created.
        removeMarker(location.getType());
        BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(location.getType().getMarkerHue());
        if (icon == null) {
            // No GL surface draws here (AMap gives no icon and no marker): carry on without it.
            return;
        }
        MarkerOptions options = new MarkerOptions()
                .position(location.getLatLng())
                .title(location.getAddress())
                .icon(icon);
        markers.put(location.getType(), aMap.addMarker(options));
    }

    private void removeMarker(LocationVO.LocationVOType type) {
        // Removing a type that is absent does nothing, so events for markers never added are
        // harmless.
        Marker marker = markers.remove(type);
        if (marker != null) {
            marker.remove();
        }
    }

    private void applyBottomCover() {
        // The load callback may run after the view or the context is gone.
        if (aMap == null || mapView == null || getContext() == null) {
            return;
        }
        // Example: on a 1080 by 1920 px map, a cover that converts to 600 px centres the map on
        // (540, 660), the middle of the uncovered 1320 px. A cover taller than the map is clamped
        // so y becomes 0.
        int coverPx = DensityUtils.dp2px(getContext(), bottomCoverDp);
        aMap.setPointToCenter(mapView.getWidth() / 2, Math.max(0, mapView.getHeight() - coverPx) / 2);
    }
}
