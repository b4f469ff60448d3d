/*
 * Saves a home or company address from a name the passenger types and the point under the map pin.
 * onCreate reads the address type from the intent, sets up the map and, when a last fix is known,
 * centres the map on it. save checks the name and builds an AddressEntity from the name and the
 * map centre. It then sends the entity to the address repository, closing the screen on success
 * and showing a toast on failure.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.MapPinActivity;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import rx.Subscription;

/**
 * 选择地址: sets the saved address of the given type. The passenger types the place's name and
 * moves the map until the pin at its centre is on the place; saving sends both to the server.
 */
public class SelectAddressActivity extends MapPinActivity {

    private static final String KEY_ADDRESS_TYPE = "KEY_ADDRESS_TYPE";
    private static final float DEFAULT_ZOOM = 16;

    private AddressType addressType;
    private EditText etName;
    private Subscription saveSubscription;

    public static void start(Context context, AddressType addressType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        // AddressType travels in the intent as a Serializable extra, so onCreate reads it back
        // with getSerializableExtra and a cast.
        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.select_address_title));
        addressType = (AddressType) getIntent().getSerializableExtra(KEY_ADDRESS_TYPE);
        etName = findViewById(R.id.et_address_name);
        // The map is set up before moveTo is called on it.
        initMap(savedInstanceState);
        // The map opens at the passenger's last fix, when there is one.
        AMapLocation location = LocationRepository.currentLocation;
        if (location != null) {
            moveTo(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM);
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Surrounding spaces are trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.select_address_hint);
            return;
        }
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(name);
        // The typed name fills both the title and the address. No street address is looked up.
        entity.setAddress(name);
        // Anything other than COMPANY, including a missing type, is saved as home.
        entity.setType(addressType == AddressType.COMPANY ? AddressVO.TYPE_COMPANY : AddressVO.TYPE_HOME);
        // Latitude and longitude come from the inherited centre field at the moment save is
        // tapped.
        entity.setLat(centre.latitude);
        entity.setLng(centre.longitude);
        saveSubscription = Application.getAppComponent().provideAddressRepository().saveAddress(entity)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> showLoadingView(false))
                .doAfterTerminate(this::hideLoadingView)
                // ChangeaddressFragment reloads the list when it shows again.
                .subscribe(msg -> finish(), e -> toast(R.string.network_error));
    }

    @Override
    protected void onDestroy() {
        // Cancels a save still in flight, so neither finish nor the toast runs after destruction.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
