/*
 * Draws a driving route from an AMap DrivePath onto an AMap as polylines. The route is either one
 * line in a fixed color or, when traffic display is on, pieces colored by the steps' TMC traffic
 * segments. draw builds routeOptions and routePoints from the path's steps, then calls
 * drawPlainRoute or drawTrafficRoute. Every polyline goes through addPolyline, which records it in
 * polylines so removeAll can later take it off the map. setLineWidth and setShowTraffic take
 * effect on the next call to draw.
 */
package anda.travel.passenger.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteOverlay {
    protected List<Marker> markers;
    /**
     * Like markers, this list is shown, hidden and removed by the methods at the end of the class;
     * removeAll also empties it.
     */
    private List<Marker> extraMarkers = new ArrayList<>();
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected List<Polyline> polylines;
    protected boolean visible = true;
    private AMap map;
    private List<LatLonPoint> viaPoints;
    private DrivePath drivePath;
    private PolylineOptions routeOptions;
    private float lineWidth = 17;
    private boolean showTraffic = false;
    private List<TMC> trafficList;
    /**
     * Holds only the steps' own points, without startPoint and endPoint. drawTrafficRoute measures
     * traffic distances along these points.
     */
    private List<LatLng> routePoints;


    public DriveRouteOverlay(AMap amap, DrivePath path,
                             LatLng start, LatLng end, List<LatLonPoint> viaPoints) {
        this.markers = new ArrayList<Marker>();
        this.polylines = new ArrayList<Polyline>();

        this.map = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.viaPoints = viaPoints;
    }

    public void setShowTraffic(boolean showTraffic) {
        this.showTraffic = showTraffic;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void draw() {
        // routeOptions is rebuilt on each call, so points from an earlier draw are not carried
        // over. Polylines already on the map stay there until removeAll is called.
        this.resetOptions();
        try {
            if (this.map == null) {
                return;
            }
            // A width of zero draws nothing at all.
            if (this.lineWidth == 0) {
                return;
            }
            if (drivePath == null) {
                return;
            }

            this.routePoints = new ArrayList<>();
            this.trafficList = new ArrayList<TMC>();
            List<DriveStep> steps = this.drivePath.getSteps();
            // routeOptions wraps the step points with startPoint and endPoint so the plain line
            // reaches both ends; routePoints does not include them.
            this.routeOptions.add(this.startPoint);

            for (DriveStep step : steps) {
                List<LatLonPoint> points = step.getPolyline();
                List<TMC> tmcs = step.getTMCs();
                this.trafficList.addAll(tmcs);

                for (LatLonPoint latLonPoint : points) {
                    this.routeOptions.add(toLatLng(latLonPoint));
                    this.routePoints.add(toLatLng(latLonPoint));
                }
            }

            this.routeOptions.add(this.endPoint);


            // Traffic coloring needs at least one TMC. If showTraffic is off or there are no TMCs,
            // the single plain line is drawn instead.
            if (this.showTraffic && this.trafficList.size() > 0) {
                this.drawTrafficRoute(this.trafficList);
            } else {
                this.drawPlainRoute();
            }
        } catch (Throwable e) {
            // Any error while reading the path or drawing is printed and swallowed, so draw never
            // throws.
            e.printStackTrace();
        }
    }

    private void resetOptions() {
        this.routeOptions = null;
        this.routeOptions = new PolylineOptions();
        this.routeOptions.color(this.getRouteColor()).width(this.lineWidth);
    }

    private void drawPlainRoute() {
        this.addPolyline(this.routeOptions);
    }

    private void drawTrafficRoute(List<TMC> list) {
        if (this.map == null) {
            return;
        }
        if (this.routePoints == null || this.routePoints.size() <= 0) {
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        // currentIndex is the TMC being filled, currentDistance is the meters walked inside it,
        // and lastPoint is where the current piece has reached so far.
        int currentIndex = 0;
        double currentDistance = 0;
        LatLng lastPoint = this.routePoints.get(0);

        List<LatLng> piecePoints = new ArrayList<>();
        // Dotted connectors join startPoint to the first route point and the last route point to
        // endPoint, outside the colored pieces.
        this.addPolyline(new PolylineOptions()
                .add(this.startPoint, lastPoint).setDottedLine(true));

        this.addPolyline(new PolylineOptions()
                .add(this.routePoints.get(this.routePoints.size() - 1), this.endPoint)
                .setDottedLine(true));

        // Each TMC covers getDistance() meters of the route. While walking the points, a segment
        // that runs past the end of the current TMC is cut at that boundary.
        for (int i = 0; i < this.routePoints.size(); i++) {
            if (currentIndex >= list.size()) {
                break;
            }
            TMC tmc = list.get(currentIndex);
            LatLng end = this.routePoints.get(i);
            double segmentDistance = AMapUtils.calculateLineDistance(lastPoint, end);
            currentDistance += segmentDistance;

            // A segment that runs up to 1 m past the TMC distance is kept whole instead of being
            // cut.
            if (currentDistance > (tmc.getDistance() + 1)) {
                // Example: with currentDistance 100 over a 100 m segment and a 60 m TMC, offset is
                // 100 - 60 = 40, then 100 - 40 = 60, so the cut falls 60 m along the segment. i--
                // makes the loop revisit the same end point, starting from the cut, for the next
                // TMC.
                double offset = currentDistance - tmc.getDistance();
                offset = segmentDistance - offset;
                LatLng newEndPoint = interpolate(lastPoint, end, offset);
                piecePoints.add(newEndPoint);
                lastPoint = newEndPoint;
                i--;
            } else {
                piecePoints.add(end);
                lastPoint = end;
            }

            // A piece is closed when its TMC distance is reached or the last route point is hit.
            // When the final TMC is closed early, it takes all remaining points so nothing is left
            // undrawn.
            if (currentDistance >= tmc.getDistance()
                    || i == this.routePoints.size() - 1) {
                if (currentIndex == (list.size() - 1) && i < (this.routePoints.size() - 1)) {
                    for (int j = i + 1; j < this.routePoints.size(); j++) {
                        piecePoints.add(this.routePoints.get(j));
                    }
                }

                currentIndex++;
                // Each of the four known status texts gets its own color, and any other status
                // gets a fallback color.
                if (tmc.getStatus().equals("畅通")) {
                    this.addPolyline(new PolylineOptions()
                            .addAll(piecePoints)
                            .width(this.lineWidth)
                            .color(Color.GREEN));
                } else if (tmc.getStatus().equals("缓行")) {
                    this.addPolyline(new PolylineOptions()
                            .addAll(piecePoints)
                            .width(this.lineWidth)
                            .color(Color.YELLOW));
                } else if (tmc.getStatus().equals("拥堵")) {
                    this.addPolyline(new PolylineOptions()
                            .addAll(piecePoints)
                            .width(this.lineWidth)
                            .color(Color.RED));
                } else if (tmc.getStatus().equals("严重拥堵")) {
                    this.addPolyline(new PolylineOptions()
                            .addAll(piecePoints)
                            .width(this.lineWidth)
                            .color(Color.parseColor("#990033")));
                } else {
                    this.addPolyline(new PolylineOptions()
                            .addAll(piecePoints)
                            .width(this.lineWidth)
                            .color(Color.parseColor("#537edc")));
                }

                // The next piece starts at the cut or last point, so neighboring pieces share an
                // end point and the line has no gaps. The distance restarts at 0 for the next TMC.
                piecePoints.clear();
                piecePoints.add(lastPoint);
                currentDistance = 0;
            }

            if (i == this.routePoints.size() - 1) {
                this.addPolyline(new PolylineOptions()
                        .add(end, this.endPoint)
                        .setDottedLine(true));
            }
        }
    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private LatLngBounds buildBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(this.startPoint.latitude,
                this.startPoint.longitude));
        b.include(new LatLng(this.endPoint.latitude,
                this.endPoint.longitude));

        if (this.viaPoints != null && this.viaPoints.size() > 0) {
            for (int i = 0; i < this.viaPoints.size(); i++) {
                b.include(new LatLng(
                        this.viaPoints.get(i).getLatitude(),
                        this.viaPoints.get(i).getLongitude())
                );
            }
        }

        if (this.routePoints != null && this.routePoints.size() > 0) {
            for (int i = 0; i < this.routePoints.size(); i++) {
                b.include(new LatLng(
                        this.routePoints.get(i).latitude,
                        this.routePoints.get(i).longitude)
                );
            }
        }

        return b.build();
    }

    /**
     * Null options are ignored. Only polylines that the map returns are recorded, so removeAll can
     * remove them later.
     */
    private void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }

        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            this.polylines.add(polyline);
        }
    }

    private int getRouteColor() {
        return Color.parseColor("#3E88F5");
    }

    /**
     * Interpolates linearly in latitude and longitude, with the fraction taken from the map's
     * distance in meters. For example, 60 m of a 100 m segment lands 0.6 of the way from start to
     * end.
     */
    private LatLng interpolate(LatLng start, LatLng end, double length) {
        double segmentLength = AMapUtils.calculateLineDistance(start, end);
        double fraction = length / segmentLength;
        return new LatLng(start.latitude
                + (end.latitude - start.latitude) * fraction,
                start.longitude
                        + (end.longitude - start.longitude) * fraction
        );
    }

    public void setExtraMarkersVisible(boolean visible) {
        try {
            if (this.extraMarkers != null && this.extraMarkers.size() > 0) {
                for (int i = 0; i < this.extraMarkers.size(); i++) {
                    this.extraMarkers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The visible field keeps the last requested state.
     */
    public void setMarkersVisible(boolean visible) {
        try {
            this.visible = visible;
            if (this.markers != null && this.markers.size() > 0) {
                for (int i = 0; i < this.markers.size(); i++) {
                    this.markers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Markers and polylines are taken off the map but their lists are not cleared; extraMarkers is
     * emptied after its markers are removed.
     */
    public void removeAll() {
        try {
            for (Marker marker : this.markers) {
                marker.remove();
            }

            for (Polyline polyline : this.polylines) {
                polyline.remove();
            }

            if (this.extraMarkers != null && this.extraMarkers.size() > 0) {
                for (int i = 0; i < this.extraMarkers.size(); i++) {
                    this.extraMarkers.get(i).remove();
                }

                this.extraMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
