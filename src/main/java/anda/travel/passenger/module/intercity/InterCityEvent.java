/*
 * Carries one booking choice as a type code with two untyped slots. A receiver has to read type
 * first to know what to cast obj and extra to.
 */
package anda.travel.passenger.module.intercity;

/**
 * A choice made on one of the screens the intercity booking opens, posted on the EventBus for the
 * booking presenter: the pick-up or drop-off address, the departure time or the passenger.
 */
public class InterCityEvent {

    /**
     * obj is the AddressEntity, extra the InterCityAreaEntity it lies in.
     */
    public static final int ORIGIN_ADDRESS = 1;
    public static final int DEST_ADDRESS = 2;
    /**
     * obj is the InterCitySelectTimeEntity.
     */
    public static final int SELECT_TIME = 3;
    /**
     * obj is the PassengerVO.
     */
    public static final int PASSENGER = 4;

    /**
     * The constructor stores the three values as given; nothing checks that obj or extra match
     * type.
     */
    public int type;
    public Object obj;
    public Object extra;

    public InterCityEvent(int type, Object obj, Object extra) {
        this.type = type;
        this.obj = obj;
        this.extra = extra;
    }
}
