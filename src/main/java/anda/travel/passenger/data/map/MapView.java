/*
 * Keeps two parallel records: the scene (the state, points by type, cars by driver uuid, area
 * outlines and the track) that presenters edit, and handles to the AMap markers, polygons and
 * polyline drawn for it. Each edit changes the scene first and draws only while a map is attached,
 * so edits made while detached appear at the next attach through drawAll. attach draws and fits
 * the camera; detach only drops the handles; refreshMap removes every overlay and redraws. The car
 * methods build a line of text from distance, time or fare, and showCar stores and draws it.
 */
package anda.travel.passenger.data.map;

import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.module.detail.OrderDetailState;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 订单地图: what an order page shows on the AMap map (the origin, destination and own-position
 * markers, the intercity areas, the driven track and the driver's car with a line of text).
 * Presenters change the scene at any time; the map screen attaches its AMap and the scene is drawn
 * on it, then kept in step until the screen detaches it. Call from the main thread.
 */
@Singleton
public class MapView {

    /**
     * Zoom used whenever the camera centres on one position.
     */
    private static final float SINGLE_POINT_ZOOM = 16f;
    /**
     * In dp; fitScene turns it into pixels with the system density, e.g. 60 × 3.0 = 180 px on a
     * density-3 screen.
     */
    private static final int FIT_PADDING_DP = 60;
    private static final float TRACK_WIDTH_PX = 12f;
    private static final int TRACK_COLOR = Color.parseColor("#1E90FF");
    private static final int AREA_STROKE_COLOR = Color.parseColor("#FF8C00");
    /**
     * The stroke's hue with an alpha part in front, so the area tints the map under it rather than
     * hiding it.
     */
    private static final int AREA_FILL_COLOR = Color.parseColor("#33FF8C00");
    private static final float AREA_STROKE_WIDTH_PX = 4f;

    /**
     * The scene: what should be on the map, whether or not one is attached.
     */
    private OrderDetailState state;
    /**
     * One point per type; a LinkedHashMap keeps the order points were first added, so drawAll and
     * fitScene walk them the same way each time.
     */
    private final Map<LocationVO.LocationVOType, LocationVO> points = new LinkedHashMap<>();
    /**
     * One car per driver uuid; a new showCar for the same driver replaces the entry.
     */
    private final Map<String, CarOnMap> cars = new LinkedHashMap<>();
    /**
     * Each outline holds at least three points, as addArea admits no smaller one.
     */
    private final List<List<LatLng>> areas = new ArrayList<>();
    /**
     * Either empty or at least two points; showTrack clears a shorter list.
     */
    private final List<LatLng> track = new ArrayList<>();

    /**
     * What is drawn on the attached map for the scene.
     */
    private AMap map;
    /**
     * Keyed the same way as points and cars, so a scene entry and its marker are found by the same
     * key.
     */
    private final Map<LocationVO.LocationVOType, Marker> pointMarkers = new HashMap<>();
    private final Map<String, Marker> carMarkers = new HashMap<>();
    private final List<Polygon> areaPolygons = new ArrayList<>();
    /**
     * Null when no track is drawn or after forgetDrawn.
     */
    private Polyline trackLine;

    @Inject
    public MapView() {
    }

    /**
     * Draws the scene on map, fits the camera to it and keeps it there until detach. A map
     * attached before is let go. For the map screen (module.map.MapFragment).
     */
    public void attach(AMap map) {
        // The same map attached again does nothing: no redraw and no camera move.
        if (this.map == map) {
            return;
        }
        // Handles of an earlier map are dropped without removing its overlays, before drawing on
        // the new one.
        forgetDrawn();
        this.map = map;
        drawAll();
        // Fits the whole scene, not the passenger's own position.
        locate(false);
    }

    /**
     * Lets go of map (its screen is going away); the scene is kept for the next attach.
     */
    public void detach(AMap map) {
        // A detach for a map other than the attached one is ignored, so a late detach from an old
        // screen leaves the current map in place.
        if (this.map == map) {
            forgetDrawn();
            this.map = null;
        }
    }

    /**
     * The order state the map shows. Cars show only while the trip is on: refreshMap hides them in
     * the other states.
     */
    public void setMapState(OrderDetailState state) {
        // Only stored: nothing is redrawn until refreshMap, though showCar checks it at once. A
        // null state is none of the four stopped states, so cars are shown.
        this.state = state;
    }

    /**
     * Redraws the scene for the current state and fits the camera to it.
     */
    public void refreshMap() {
        // Outside the trip states the cars leave the scene, so a later attach or redraw does not
        // bring them back.
        if (!showsCars()) {
            cars.clear();
        }
        // Everything drawn is removed first because drawAreas only adds polygons, and redrawing
        // over old ones would stack them.
        removeAllFromMap();
        drawAll();
        locate(false);
    }

    /**
     * Empties the scene; the state is kept.
     */
    public void clearMap() {
        points.clear();
        cars.clear();
        areas.clear();
        track.clear();
        // The state is kept, so showCar keeps the same rule afterwards.
        removeAllFromMap();
    }

    /**
     * Shows the point, replacing the one of the same type.
     */
    public void addMarker(LocationVO point) {
        // Points missing a type or a position are dropped without notice, since a type is the key
        // and a position is needed to draw.
        if (point == null || point.getType() == null || point.getLatLng() == null) {
            return;
        }
        // Replacing an existing type keeps its original place in the order.
        points.put(point.getType(), point);
        drawPoint(point);
    }

    public void removeMarker(LocationVO.LocationVOType type) {
        // Removing a type that is not shown does nothing.
        points.remove(type);
        Marker marker = pointMarkers.remove(type);
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * true: centres on the passenger's own position (the own-position marker, else the last fix),
     * animated; with no position known it fits the scene instead. false: fits the camera to the
     * whole scene at once.
     */
    public void locate(boolean toMyLocation) {
        if (map == null) {
            return;
        }
        if (toMyLocation) {
            // The own-position marker comes first, then the last fix; with neither, the code falls
            // through to fitting the scene.
            LatLng mine = myPosition();
            if (mine != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(mine, SINGLE_POINT_ZOOM));
                return;
            }
        }
        // With an empty scene there is nothing to fit and the camera stays where it is.
        CameraUpdate fit = fitScene();
        if (fit != null) {
            map.moveCamera(fit);
        }
    }

    /**
     * Outlines the intercity pick-up and drop-off areas; either may be null.
     */
    public void showAreas(InterCityAreaEntity originArea, InterCityAreaEntity destArea) {
        // Both areas are replaced on every call; passing null for one side removes that side's
        // outline.
        areas.clear();
        addArea(originArea);
        addArea(destArea);
        // Old polygons are removed before drawing, since drawAreas only adds.
        removeAreasFromMap();
        drawAreas();
    }

    public void removeCar(String driverUuid) {
        if (driverUuid == null) {
            return;
        }
        cars.remove(driverUuid);
        Marker marker = carMarkers.remove(driverUuid);
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Draws the track driven (points in driving order; null or fewer than two draws none) between
     * origin and destination, and fits the camera to it.
     */
    public void showTrack(List<RealPointLibEntity> points, LocationVO origin, LocationVO dest) {
        // Replaces any earlier track.
        track.clear();
        if (points != null) {
            for (RealPointLibEntity point : points) {
                // A point whose latitude or longitude is exactly 0 is left out.
                if (point.getLat() != 0 && point.getLng() != 0) {
                    track.add(new LatLng(point.getLat(), point.getLng()));
                }
            }
        }
        // One point cannot make a line, so a track of one point is dropped and no line is drawn.
        if (track.size() < 2) {
            track.clear();
        }
        drawTrack();
        // Null origin or dest is skipped by addMarker, so the track can be shown without markers.
        addMarker(origin);
        addMarker(dest);
        locate(false);
    }

    /**
     * The car coming to pick the passenger up, with its straight-line distance to origin.
     */
    public void showCarToOrigin(CarVO car, LatLng origin) {
        if (car == null) {
            return;
        }
        // Example: a straight-line distance of 850.4 m gives "司机距上车点850米", and 2345 m gives
        // "司机距上车点2.3公里".
        String text = origin == null ? "司机正在赶来"
                : "司机距上车点" + formatDistance(AMapUtils.calculateLineDistance(car.getLatLng(), origin));
        showCar(car, text);
    }

    /**
     * The car on the way to dest. A negative remainingMeters means not known, and the
     * straight-line distance stands in.
     */
    public void showCarToDest(CarVO car, int remainingMeters, LatLng dest) {
        if (car == null) {
            return;
        }
        // Example: remainingMeters -1 with a dest 1500 m away in a straight line gives
        // "距目的地1.5公里"; remainingMeters 0 is taken as known and gives "0米".
        float meters = remainingMeters;
        if (remainingMeters < 0) {
            if (dest == null) {
                showCar(car, "前往目的地");
                return;
            }
            meters = AMapUtils.calculateLineDistance(car.getLatLng(), dest);
        }
        showCar(car, "距目的地" + formatDistance(meters));
    }

    /**
     * The car waiting at the pick-up point, with the time waited and any waiting fee.
     */
    public void showCarWaiting(CarVO car, int waitTimeMs, double waitFare) {
        if (car == null) {
            return;
        }
        // Integer division drops the part under a second, e.g. 125999 ms becomes 125 s; a negative
        // time becomes 0.
        long seconds = Math.max(0, waitTimeMs / 1000);
        String text = "司机已等待" + DateUtils.formatCountdown(seconds);
        // A fee of zero or less adds nothing to the text.
        if (waitFare > 0) {
            text += "，等待费" + MoneyUtils.formatMoney(waitFare) + "元";
        }
        showCar(car, text);
    }

    /**
     * The car with the fare so far.
     */
    public void showCarFare(CarVO car, double fare) {
        if (car == null) {
            return;
        }
        showCar(car, "当前车费" + MoneyUtils.formatMoney(fare) + "元");
    }

    private void showCar(CarVO car, String text) {
        // When the car lacks a uuid or a position, or the state hides cars, nothing changes: the
        // scene keeps whatever was there for that driver.
        if (car.getDriverUuid() == null || car.getLatLng() == null || !showsCars()) {
            return;
        }
        cars.put(car.getDriverUuid(), new CarOnMap(car.getLatLng(), text));
        drawCar(car.getDriverUuid());
    }

    private boolean showsCars() {
        // The four stopped states; every other state, null included, shows cars.
        return state != OrderDetailState.WAIT_PAY
                && state != OrderDetailState.PAYING
                && state != OrderDetailState.COMPLETED
                && state != OrderDetailState.CANCELED;
    }

    private void addArea(InterCityAreaEntity area) {
        // An area that is null or has no coordinate text adds no outline.
        if (area == null || TextUtils.isEmpty(area.getCoordinates())) {
            return;
        }
        List<LatLng> outline = new ArrayList<>();
        // AMap's polyline text: "lng,lat;lng,lat;…".
        for (String pair : area.getCoordinates().split(";")) {
            String[] lngLat = pair.split(",");
            // A pair without exactly two parts is skipped; split drops trailing empty strings, so
            // a closing ";" adds no empty pair.
            if (lngLat.length != 2) {
                continue;
            }
            try {
                // The second number is the latitude and the first the longitude; spaces around
                // each number are trimmed.
                outline.add(new LatLng(Double.parseDouble(lngLat[1].trim()),
                        Double.parseDouble(lngLat[0].trim())));
            } catch (NumberFormatException e) {
                // A broken pair is left out of the outline.
            }
        }
        // Fewer than three usable points cannot outline an area, so the outline is dropped.
        if (outline.size() >= 3) {
            areas.add(outline);
        }
    }

    private LatLng myPosition() {
        // The marker position comes first, so a point a presenter placed wins over the SDK's last
        // fix.
        LocationVO mine = points.get(LocationVO.LocationVOType.MY_LOCATION);
        if (mine != null) {
            return mine.getLatLng();
        }
        // Read from the static field; null before the first fix of this run.
        AMapLocation last = LocationRepository.currentLocation;
        return last == null ? null : new LatLng(last.getLatitude(), last.getLongitude());
    }

    private CameraUpdate fitScene() {
        // Every position in the scene: points, cars, area outlines and the track.
        List<LatLng> all = new ArrayList<>();
        for (LocationVO point : points.values()) {
            all.add(point.getLatLng());
        }
        for (CarOnMap car : cars.values()) {
            all.add(car.position);
        }
        for (List<LatLng> area : areas) {
            all.addAll(area);
        }
        all.addAll(track);
        if (all.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean onePoint = true;
        for (LatLng latLng : all) {
            bounds.include(latLng);
            // Stays true only while every position equals the first one.
            onePoint &= latLng.equals(all.get(0));
        }
        // Bounds around one position have no size, so the camera centres on it at
        // SINGLE_POINT_ZOOM instead; a scene with only the origin marker ends here.
        if (onePoint) {
            return CameraUpdateFactory.newLatLngZoom(all.get(0), SINGLE_POINT_ZOOM);
        }
        // The system display density, not the attached map's own resources.
        int padding = (int) (FIT_PADDING_DP * Resources.getSystem().getDisplayMetrics().density);
        return CameraUpdateFactory.newLatLngBounds(bounds.build(), padding);
    }

    private static String formatDistance(float meters) {
        // The check comes before rounding, so 999.6 m gives "1000米", not "1.0公里".
        if (meters < 1000) {
            return Math.round(meters) + "米";
        }
        // Locale.CHINA gives a '.' decimal point; 2345 m gives "2.3公里".
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000);
    }

    // ---- drawing: each draw replaces what was drawn for that part of the scene ----

    private void drawAll() {
        if (map == null) {
            return;
        }
        // Areas first, then the track, then points, then cars; the scene is drawn in this order
        // after each attach or refresh.
        drawAreas();
        drawTrack();
        for (LocationVO point : points.values()) {
            drawPoint(point);
        }
        for (String driverUuid : cars.keySet()) {
            drawCar(driverUuid);
        }
    }

    private void drawPoint(LocationVO point) {
        if (map == null) {
            return;
        }
        // The old marker for this type is removed first, so re-adding a type never leaves two
        // markers.
        Marker old = pointMarkers.remove(point.getType());
        if (old != null) {
            old.remove();
        }
        MarkerOptions options = new MarkerOptions()
                .position(point.getLatLng())
                .icon(BitmapDescriptorFactory.defaultMarker(point.getType().getMarkerHue()));
        if (!TextUtils.isEmpty(point.getAddress())) {
            // The address becomes the marker title only when there is one.
            options.title(point.getAddress());
        }
        Marker marker = map.addMarker(options);
        // AMap gives no marker where no GL surface draws; the point is drawn without one.
        if (marker != null) {
            pointMarkers.put(point.getType(), marker);
        }
    }

    private void drawCar(String driverUuid) {
        CarOnMap car = cars.get(driverUuid);
        if (map == null || car == null) {
            return;
        }
        // An existing marker is moved rather than replaced, so a car that is updated often does
        // not flicker; one already removed from the map is drawn again.
        Marker marker = carMarkers.get(driverUuid);
        if (marker == null || marker.isRemoved()) {
            marker = map.addMarker(new MarkerOptions()
                    .position(car.position)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
            if (marker == null) {
                // With no marker returned the car stays in the scene but has no handle, so the
                // next drawCar tries again.
                return;
            }
            carMarkers.put(driverUuid, marker);
        } else {
            marker.setPosition(car.position);
        }
        marker.setTitle(car.text);
        // The info window shows the title, so the car's text appears without a tap.
        marker.showInfoWindow();
    }

    private void drawAreas() {
        if (map == null) {
            return;
        }
        for (List<LatLng> area : areas) {
            // Only adds; callers remove earlier polygons first (showAreas, removeAllFromMap) or
            // have dropped them with forgetDrawn.
            areaPolygons.add(map.addPolygon(new PolygonOptions()
                    .addAll(area)
                    .strokeColor(AREA_STROKE_COLOR)
                    .strokeWidth(AREA_STROKE_WIDTH_PX)
                    .fillColor(AREA_FILL_COLOR)));
        }
    }

    private void drawTrack() {
        if (map == null) {
            return;
        }
        if (trackLine != null) {
            // The old line is removed before the new one is drawn, so only one track line is on
            // the map at a time.
            trackLine.remove();
            trackLine = null;
        }
        if (!track.isEmpty()) {
            trackLine = map.addPolyline(new PolylineOptions()
                    .addAll(track)
                    .width(TRACK_WIDTH_PX)
                    .color(TRACK_COLOR));
        }
    }

    private void removeAreasFromMap() {
        for (Polygon polygon : areaPolygons) {
            polygon.remove();
        }
        // Cleared after removal so the same polygons are not removed twice.
        areaPolygons.clear();
    }

    private void removeAllFromMap() {
        for (Marker marker : pointMarkers.values()) {
            marker.remove();
        }
        for (Marker marker : carMarkers.values()) {
            marker.remove();
        }
        removeAreasFromMap();
        if (trackLine != null) {
            trackLine.remove();
        }
        // Clears the handles as well, so the next draw starts with none.
        forgetDrawn();
    }

    /**
     * Drops the handles of what was drawn without touching the map (a detached map goes with its
     * overlays).
     */
    private void forgetDrawn() {
        // The scene is untouched: only what links it to a map is dropped.
        pointMarkers.clear();
        carMarkers.clear();
        areaPolygons.clear();
        trackLine = null;
    }

    /**
     * A car as stored in the scene: its position and the text shown above it, fixed once made.
     */
    private static final class CarOnMap {
        final LatLng position;
        final String text;

        CarOnMap(LatLng position, String text) {
            this.position = position;
            this.text = text;
        }
    }
}
