/*
 * Reports whether location is available by asking LocationManager about its GPS and network
 * providers.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {

	public static boolean isLocationEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		// Returns true only when both providers are enabled; if either is off, the result is
		// false.
		if (gps && network) {
			return true;

		}

		return false;
	}
}
