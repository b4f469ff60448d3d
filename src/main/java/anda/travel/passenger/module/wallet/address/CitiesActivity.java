/*
 * A two-level picker over one string array. onCreate splits each entry into a province and its
 * cities, and a single ListView then shows either the provinces or one province's cities;
 * provinceIndex records which. Tapping a province swaps the list to its cities, and tapping a city
 * returns both names as the result and finishes. The earlier choice passed in by start is marked
 * in whichever list contains it. Back leaves the cities for the provinces before it leaves the
 * screen.
 */
package anda.travel.passenger.module.wallet.address;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

/**
 * 选择开户行所在省市. The caller reads the choice back from the extras "PROVINCE" and "CITY".
 * The passenger picks a province, then one of its cities (res/values/cities.xml); back from the
 * cities returns to the provinces.
 */
public class CitiesActivity extends BaseActivity {

    /**
     * The same keys carry the earlier choice into the screen and the new choice back out to the
     * caller.
     */
    private static final String KEY_PROVINCE = "PROVINCE";
    private static final String KEY_CITY = "CITY";

    private ListView mListView;
    private String[] provinces;
    private String[][] cities;
    /**
     * The province whose cities are shown, or -1 while the provinces are shown.
     */
    private int provinceIndex = -1;

    /**
     * @param province the province chosen before, or null
     * @param city     the city chosen before, or null
     */
    public static void start(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra(KEY_PROVINCE, province);
        intent.putExtra(KEY_CITY, city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.cities_title));
        // Each item is "province|city,city,..".
        String[] items = getResources().getStringArray(R.array.province_cities);
        provinces = new String[items.length];
        cities = new String[items.length][];
        for (int i = 0; i < items.length; i++) {
            // The bar is escaped because split takes a regular expression. "A|x,y" gives province
            // A with cities x and y; an entry without a bar throws at parts[1].
            String[] parts = items[i].split("\\|");
            provinces[i] = parts[0];
            cities[i] = parts[1].split(",");
        }
        mListView = findViewById(R.id.list_view);
        // Single-choice mode is what lets show mark the earlier choice with setItemChecked.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        showProvinces();
    }

    private void showProvinces() {
        provinceIndex = -1;
        show(provinces, getIntent().getStringExtra(KEY_PROVINCE));
    }

    private void showCities(int index) {
        provinceIndex = index;
        // The city chosen before is marked only under its own province.
        boolean sameProvince = provinces[index].equals(getIntent().getStringExtra(KEY_PROVINCE));
        show(cities[index], sameProvince ? getIntent().getStringExtra(KEY_CITY) : null);
    }

    /**
     * Lists the names and marks the current choice, if it is among them.
     */
    private void show(String[] names, String chosen) {
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // indexOf gives -1 when chosen is null or not in the list, and then nothing is marked;
        // setSelection also scrolls the list to the marked row.
        int position = Arrays.asList(names).indexOf(chosen);
        if (position >= 0) {
            mListView.setItemChecked(position, true);
            mListView.setSelection(position);
        }
    }

    private void onItemClick(int position) {
        // Here position indexes the provinces; below it indexes the cities of provinceIndex.
        if (provinceIndex < 0) {
            showCities(position);
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_PROVINCE, provinces[provinceIndex]);
        data.putExtra(KEY_CITY, cities[provinceIndex][position]);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * With a province open, back returns to the provinces and the screen stays. Otherwise the
     * screen closes without setResult, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (provinceIndex >= 0) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
