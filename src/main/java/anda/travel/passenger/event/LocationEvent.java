/*
 * Senders set type and obj together. Receivers must cast obj according to type, so a mismatched
 * pair fails at the cast.
 */
package anda.travel.passenger.event;

/**
 * A map command on the EventBus: 104 removes the marker of a kind (obj is its
 * LocationVO.LocationVOType; the home screen sends MY_LOCATION when the passenger goes on without
 * location), 666 switches the map mode (obj is the MapMode).
 */
public class LocationEvent {

    public int type;
    public Object obj;

    public LocationEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
