/*
 * Takes the adverts from the intent and filters them against the ids saved in preferences. It
 * inflates a row for each advert left and saves the enlarged id list before anything is tapped.
 * When no row is added the screen finishes at once, so a caller may start it with any list.
 */
package anda.travel.passenger.module.ad;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.utils.PreferenceHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's coupon adverts (type 2), shown over it once per advert (the ids shown are
 * kept under AD_LIST, as the home screen keeps its banner's); an advert opens its page, the
 * close button ends the screen.
 */
public class AdActivity extends FragmentActivity {

    private static final String EXTRA_ADS = "KEY_AD_LIST";
    private static final int TYPE_COUPON_AD = 2;
    private static final String SHOWN_ADS = "AD_LIST";

    /**
     * The parameter is an ArrayList rather than a List because putExtra needs a Serializable.
     */
    public static void start(Activity activity, ArrayList<HomeAdEntity> ads) {
        Intent intent = new Intent(activity, AdActivity.class);
        intent.putExtra(EXTRA_ADS, ads);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        findViewById(R.id.iv_ad_close).setOnClickListener(v -> finish());

        // This is an unchecked cast: the extra must be the ArrayList of HomeAdEntity that start
        // stored under EXTRA_ADS.
        @SuppressWarnings("unchecked")
        ArrayList<HomeAdEntity> ads = (ArrayList<HomeAdEntity>) getIntent().getSerializableExtra(EXTRA_ADS);
        ViewGroup list = findViewById(R.id.ll_ad_list);
        PreferenceHelper prefs = Application.getAppComponent().providePreferenceHelper();
        List<String> shown = prefs.getList(SHOWN_ADS, String.class);
        // When nothing has been saved yet, getList gives null; an empty list then lets every
        // advert through.
        shown = shown == null ? new ArrayList<>() : shown;
        for (HomeAdEntity ad : ads) {
            // Example: with ads A (type 2), B (type 1) and C (type 2, empty title), and A not yet
            // shown, only A gets a row and A's uuid joins shown.
            if (ad.getType() == TYPE_COUPON_AD && !TextUtils.isEmpty(ad.getTitle()) && !shown.contains(ad.getUuid())) {
                list.addView(createAdRow(list, ad));
                shown.add(ad.getUuid());
            }
        }
        // Saved before any tap, so an advert counts as shown once the screen displays it, whether
        // or not the passenger opens it.
        prefs.putString(SHOWN_ADS, JSON.toJSONString(shown));
        // No advert qualified, so the screen finishes before it is ever drawn.
        if (list.getChildCount() == 0) {
            finish();
        }
    }

    private TextView createAdRow(ViewGroup list, HomeAdEntity ad) {
        // Inflated with the list as parent but not attached, so item_ad's layout params apply; the
        // caller adds the row itself.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_ad, list, false);
        row.setText(ad.getTitle());
        // Without a link, the row shows its title and is not clickable.
        if (!TextUtils.isEmpty(ad.getHref())) {
            row.setOnClickListener(v -> {
                H5Activity.start(this, ad.getTitle(), ad.getHref());
                finish();
            });
        }
        return row;
    }
}
