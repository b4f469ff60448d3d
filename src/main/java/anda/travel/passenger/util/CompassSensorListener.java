/*
 * Turns an optional map Marker to follow the device heading reported by the orientation sensor.
 * startListening and stopListening register and unregister this listener. Each reading is
 * throttled, corrected for the screen rotation and folded into the -180..180 range. A reading
 * within 3 degrees of the last stored heading is ignored. setMarker may be called at any time;
 * without a marker, headings are still tracked.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class CompassSensorListener implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    private Marker marker;

    private float lastAzimuth;

    /**
     * 上次传感器更新时间
     */
    private long lastUpdateTime = 0;
    /**
     * Minimum gap in milliseconds between applied updates. lastUpdateTime is set only after a
     * reading passes every check, so skipped readings do not restart the wait.
     */
    private final int throttleMillis = 100;


    public CompassSensorListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION);
    }


    public void startListening() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopListening() {
        sensorManager.unregisterListener(this, sensor);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if ((System.currentTimeMillis() - this.lastUpdateTime) < throttleMillis) {
            return;
        }

        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }

        float azimuth;

        // values[0] is the azimuth in degrees. It is added to the screen rotation, reduced with %
        // 360 and then folded. For example, 350 + 90 = 440 becomes 80, and 300 + 0 stays 300 and
        // is then folded to -60.
        azimuth = (event.values[0] + getDisplayRotation(this.context)) % 360;
        if (azimuth > 180) {
            azimuth -= 360;
        } else if (azimuth < -180) {
            azimuth += 360;
        }

        if (Math.abs(this.lastAzimuth - azimuth) < 3f) {
            return;
        }

        // Any comparison with NaN is false, so a NaN heading passes the 3-degree check and reaches
        // this line, where it is stored as 0.
        this.lastAzimuth = Float.isNaN(azimuth) ? 0 : azimuth;


        if (marker != null) {
            // The marker angle is 360 minus the heading, so a heading of -60 gives 420.
            marker.setRotateAngle(360 - this.lastAzimuth);
        }

        this.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do.
    }

    /**
     * 获取设备显示屏方向角度
     */
    public static int getDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case (Surface.ROTATION_90):
                return 90;
            case (Surface.ROTATION_180):
                return 180;
            case (Surface.ROTATION_270):
                return -90;
            case (Surface.ROTATION_0):
            default:
                return 0;
        }
    }
}
