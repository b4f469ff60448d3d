/*
 * Embeds the spread-gift web page in a fragment. onAttach builds the component with this fragment
 * as the view and injects the presenter, and onCreateView binds the WebView and loads the URL
 * passed through newInstance. Unlike the activity, it never calls loadSharePass and returns null
 * from getPreferenceHelper, so the presenter stores no share pass id on its behalf.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.e.JsBridge;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

public class SpreadGiftFragment extends BaseFragment implements SpreadGiftContract.View {

    @BindView(R.id.web_view)
    WebView webView;
    Unbinder unbinder;

    @Inject
    SpreadGiftPresenter presenter;

    /**
     * The URL is stored under "web_url" and read back in onCreateView.
     */
    public static SpreadGiftFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("web_url", url);
        SpreadGiftFragment fragment = new SpreadGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_spread_gift, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // With no arguments or an empty URL, the WebView stays blank and no bridge is attached.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("web_url"))) {
            // Registered before loadUrl, so the page's scripts can call NativeObject from the
            // first load.
            webView.addJavascriptInterface(new JsBridge(), "NativeObject");
            JsBridge.setContext(getContext());
            webView.loadUrl(getArguments().getString("web_url"));
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the presenter is injected before the view exists.
        DaggerSpreadGiftComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .spreadGiftModule(new SpreadGiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view bindings are already cleared by then, because onDestroyView runs before
        // onDestroy; this only ends the presenter's subscriptions.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public PreferenceHelper getPreferenceHelper() {
        // Returning null makes the presenter's saveSharePass skip storing anything.
        return null;
    }
}
