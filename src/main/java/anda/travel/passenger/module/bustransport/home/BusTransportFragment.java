/*
 * Reads the saved advert JSON again on every onResume, so an advert saved while the panel was away
 * shows when it returns. loadAd turns the stored string into a HomeAdEntity. showAd hides the text
 * when there is no advert or no title; otherwise it shows the title and, when there is a link,
 * opens it on tap.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.HomeAdEntity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

/**
 * 包车 panel at the bottom of the home screen. It shows the bus advert the home screen last
 * received (kept in prefs under AppConstants.BUS_TRANS_AD_KEY).
 */
public class BusTransportFragment extends BaseFragment {

    /**
     * Looked up once in onCreateView; showAd relies on it being set by then.
     */
    private TextView tvBusAd;

    public static BusTransportFragment newInstance() {
        BusTransportFragment fragment = new BusTransportFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bus_transport, container, false);
        tvBusAd = rootView.findViewById(R.id.tv_bus_ad);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so tvBusAd already exists here.
        showAd(loadAd());
    }

    private HomeAdEntity loadAd() {
        String saved = Application.getAppComponent().providePreferenceHelper()
                .getString(AppConstants.BUS_TRANS_AD_KEY);
        // When nothing has been saved yet this returns null, which showAd treats as no advert.
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        // fastjson maps the stored JSON back to a HomeAdEntity, on the main thread, on every
        // resume.
        return JSON.parseObject(saved, HomeAdEntity.class);
    }

    private void showAd(HomeAdEntity ad) {
        if (ad == null || TextUtils.isEmpty(ad.getTitle())) {
            tvBusAd.setVisibility(View.GONE);
            return;
        }
        tvBusAd.setVisibility(View.VISIBLE);
        tvBusAd.setText(ad.getTitle());
        // A null listener clears the click handler left by an earlier advert, so an advert without
        // a link cannot open an old one.
        tvBusAd.setOnClickListener(TextUtils.isEmpty(ad.getHref()) ? null
                : v -> H5Activity.start(getContext(), ad.getTitle(), ad.getHref()));
    }
}
