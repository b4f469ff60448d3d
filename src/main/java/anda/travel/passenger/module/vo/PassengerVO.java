/*
 * Immutable pair of the rider's name and mobile, fixed by the constructor and only read
 * afterwards; neither value is checked.
 */
package anda.travel.passenger.module.vo;

/**
 * The person who rides on an intercity order: the name and mobile sent with the order.
 */
public class PassengerVO {

    private final String name;
    private final String mobile;

    public PassengerVO(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
