/*
 * Immutable map point made of coordinates, address text and a LocationVOType whose hue colours the
 * point's default marker.
 */
package anda.travel.passenger.module.vo;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;

/**
 * A point shown on the map: where it is, its address text and what kind of point it is.
 */
public class LocationVO {

    /**
     * The kinds of point the map marks; the map keeps at most one marker per kind.
     */
    public enum LocationVOType {
        /**
         * Each kind carries a fixed BitmapDescriptorFactory hue: green for the origin, red for the
         * destination and azure for the passenger's own position.
         */
        ORIGIN(BitmapDescriptorFactory.HUE_GREEN),
        DEST(BitmapDescriptorFactory.HUE_RED),
        MY_LOCATION(BitmapDescriptorFactory.HUE_AZURE);

        private final float markerHue;

        LocationVOType(float markerHue) {
            this.markerHue = markerHue;
        }

        /**
         * The hue of the default marker the maps draw for this kind of point.
         */
        public float getMarkerHue() {
            return markerHue;
        }
    }

    private final LatLng latLng;
    private final String address;
    private final LocationVOType type;

    /**
     * All three values are fixed here. Nothing is checked, so a null latLng or type reaches
     * whoever draws the point.
     */
    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public LocationVOType getType() {
        return type;
    }
}
