/*
 * Lets the passenger place an intercity pick-up or drop-off point. onCreate reads the address type
 * and the area from the intent, parses the area's coordinate text into a fence, draws the fence as
 * a polygon and centres the map on its bounds. On confirm a typed name is required, and when a
 * fence exists the map-centre point must fall inside it. The result is posted on the EventBus and
 * is also returned through setResult. The fence is filled once in onCreate and only read after
 * that.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.MapPinActivity;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.module.intercity.InterCityEvent;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The pick-up (ORIGIN) or drop-off (DESTINATION) address of an intercity trip, inside its area.
 * The place is the point under the pin at the map's centre, its name typed by the passenger; it is
 * handed back as an InterCityEvent with the area.
 */
public class InterCityAddressActivity extends MapPinActivity {

    /**
     * Zoom used when opening on a fenced area; without a fence the map is not moved.
     */
    private static final float AREA_ZOOM = 13f;

    private AddressType type;
    private InterCityAreaEntity area;
    /**
     * The area's fence; fewer than three points leave the place unlimited.
     */
    private final List<LatLng> fence = new ArrayList<>();
    private EditText etAddressTitle;

    /**
     * type and area travel as Serializable extras. A null area leaves the fence empty.
     */
    public static void start(Context context, AddressType type, InterCityAreaEntity area) {
        Intent intent = new Intent(context, InterCityAddressActivity.class);
        intent.putExtra(AppConstants.INTERCITY_ADDRESS_TYPE_KEY, type);
        intent.putExtra(AppConstants.INTERCITY_MAP_AREA_KEY, area);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_address);
        // A missing type counts as ORIGIN here and in confirm, since only DESTINATION is tested.
        type = (AddressType) getIntent().getSerializableExtra(AppConstants.INTERCITY_ADDRESS_TYPE_KEY);
        area = (InterCityAreaEntity) getIntent().getSerializableExtra(AppConstants.INTERCITY_MAP_AREA_KEY);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(type == AddressType.DESTINATION
                ? R.string.intercity_address_dest_title : R.string.intercity_address_origin_title));
        etAddressTitle = findViewById(R.id.et_address_title);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());

        AMap aMap = initMap(savedInstanceState);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // Must run after initMap and before the polygon and camera move, which both read the
        // parsed fence.
        readFence();
        if (!fence.isEmpty()) {
            aMap.addPolygon(new PolygonOptions().addAll(fence)
                    .strokeColor(Color.parseColor("#FF8C00")).fillColor(Color.parseColor("#33FF8C00")));
            moveTo(middle(), AREA_ZOOM);
        }
    }

    /**
     * The area's coordinates, AMap's polyline text "lng,lat;lng,lat;…".
     */
    private void readFence() {
        if (area == null || TextUtils.isEmpty(area.getCoordinates())) {
            return;
        }
        for (String pair : area.getCoordinates().split(";")) {
            String[] lngLat = pair.split(",");
            if (lngLat.length == 2) {
                // Each pair is longitude first, so it is swapped into LatLng's latitude, longitude
                // order. For example "120.10,30.20" becomes LatLng(30.20, 120.10). A pair that
                // does not split into exactly two parts is skipped.
                fence.add(new LatLng(Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim())));
            }
        }
        // A polygon needs three corners, so a shorter list is dropped rather than tested as a line
        // or a point.
        if (fence.size() < 3) {
            fence.clear();
        }
    }

    /**
     * The middle of the fence's bounds, where the map opens.
     */
    private LatLng middle() {
        // The bounds start inverted so the first point sets all four. For (30,120), (31,120) and
        // (31,121) this gives south 30, north 31, west 120 and east 121, so the middle is (30.5,
        // 120.5). Only called with a non-empty fence.
        double south = 90, north = -90, west = 180, east = -180;
        for (LatLng point : fence) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return new LatLng((south + north) / 2, (west + east) / 2);
    }

    /**
     * Whether point lies inside the fence: a ray from it to the east crosses the fence's edges an
     * odd number of times.
     */
    private boolean inFence(LatLng point) {
        boolean inside = false;
        // j trails i by one and starts at the last point, so the closing edge from the last point
        // back to the first is tested too.
        for (int i = 0, j = fence.size() - 1; i < fence.size(); j = i++) {
            LatLng a = fence.get(i);
            LatLng b = fence.get(j);
            // The latitude test keeps only edges that straddle the point's latitude. Such an
            // edge's ends differ in latitude, so the division never divides by zero. The half-open
            // comparison counts a vertex shared by two edges once. The right-hand side is the
            // edge's longitude at the point's latitude.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    private void confirm() {
        // A name of only whitespace trims to empty and is rejected before the fence is checked.
        String title = etAddressTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast(R.string.intercity_address_name_empty);
            return;
        }
        // centre is the map point under the pin. A non-empty fence can only come from a non-null
        // area, so area.getAreaName is reachable here.
        if (!fence.isEmpty() && !inFence(centre)) {
            toast(getString(R.string.intercity_address_out_of_area, area.getAreaName()));
            return;
        }
        AddressEntity address = new AddressEntity();
        address.setAddressTitle(title);
        address.setLat(centre.latitude);
        address.setLng(centre.longitude);
        boolean dest = type == AddressType.DESTINATION;
        // The address goes out two ways: as an event carrying the area, and as the activity result
        // under a key chosen by the type.
        EventBus.getDefault().post(new InterCityEvent(dest ? InterCityEvent.DEST_ADDRESS : InterCityEvent.ORIGIN_ADDRESS,
                address, area));
        setResult(RESULT_OK, new Intent().putExtra(dest ? AppConstants.INTERCITY_ADDRESS_DESTINATION_KEY
                : AppConstants.INTERCITY_ADDRESS_ORIGIN_KEY, address));
        finish();
    }
}
