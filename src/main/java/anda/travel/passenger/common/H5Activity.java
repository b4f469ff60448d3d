/*
 * Shows a web page in a WebView under a native header. The two start methods differ only in
 * whether they pass an H5Type or a plain title along with the URL. onCreate picks the header title
 * from those extras, adds a right header button for the TELL_FRIEND type, registers a JsBridge
 * under the name NativeObject and hands JsBridge this activity, then loads the URL. onDestroy
 * calls JsBridge.clear to undo the setContext call made in onCreate.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;
import anda.travel.passenger.config.H5Type;
import anda.travel.passenger.module.myoffline.MyOfflineActivity;
import anda.travel.passenger.e.JsBridge;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class H5Activity extends BaseWebActivity {

    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_H5_TYPE = "H5_TYPE";
    private static final String EXTRA_KEY_TITLE = "KEY_TITLE";
    @BindView(R.id.head_view)
    HeadView headView;

    /**
     * The header title becomes h5Type.toString(), and the type also decides whether a right header
     * button appears.
     */
    public static void start(Context ctx, H5Type h5Type, String url) {
        Intent intent = new Intent(ctx, H5Activity.class);
        intent.putExtra(EXTRA_H5_TYPE, h5Type);
        intent.putExtra(EXTRA_URL, url);
        ctx.startActivity(intent);
    }

    /**
     * With no H5Type, no right button is added, and an empty title hides the header.
     */
    public static void start(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, H5Activity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);

        H5Type h5Type = (H5Type) getIntent().getSerializableExtra(EXTRA_H5_TYPE);
        String pageTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        // The H5Type's toString wins over the title when both exist. The head view is hidden only
        // when neither a title nor an H5Type was passed.
        headView.setTitle(h5Type == null ? pageTitle : h5Type.toString());
        if (h5Type == null && TextUtils.isEmpty(pageTitle)) {
            headView.setVisibility(View.GONE);
        }

        url = getIntent().getStringExtra(EXTRA_URL);

        setupRightButton(h5Type);
        initWebView();
        // The interface is added before loadUrl so the page's scripts can reach NativeObject on
        // this first load, because WebView applies added interfaces only from the next page load.
        webView.addJavascriptInterface(new JsBridge(), "NativeObject");
        JsBridge.setContext(this);

        loadUrl();
    }

    private void setupRightButton(H5Type h5Type) {
        if (h5Type == null) {
            return;
        }
        switch (h5Type) {
            case TELL_FRIEND:
                // Starts from a copy of the right image's current layout params, then centres the
                // image vertically at the right edge with a 10dp right margin converted to pixels.
                RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(headView.getRightImageView().getLayoutParams());
                rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rightParams.setMargins(0, 0, DensityUtils.dp2px(this, 10.0F), 0);
                headView.getRightImageView().setLayoutParams(rightParams);
                headView.setRightImageVisibility(true);
                headView.setRightImage(R.drawable.ic_xiaxian);
                headView.setOnRightClickListener(() -> openMyOffline());
                break;

            default:
                break;
        }
    }

    /**
     * 打开我的下线 (the invited users)
     */
    private void openMyOffline() {
        MyOfflineActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JsBridge.clear();
    }
}
