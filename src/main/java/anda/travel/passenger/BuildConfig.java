package anda.travel.passenger;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.rideapp.passenger";
    public static final String BUILD_TYPE = "release";
    public static final String APP_KEY = "rideapp2019";
    public static final int VERSION_CODE = 120;
    public static final String VERSION_NAME = "1.2.0";
}
