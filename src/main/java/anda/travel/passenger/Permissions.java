/*
 * Declares a permission name string as a constant inside a nested holder class.
 */
package anda.travel.passenger;

public final class Permissions {

    public static final class JpushPermission {

        public static final String JPUSH_MESSAGE_PERMISSION = "com.example.rideapp.passenger.permission.JPUSH_MESSAGE";
    }
}
