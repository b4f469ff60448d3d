/*
 * Shows a spread-gift web page inside BaseWebActivity and lets the user share it or open a QR code
 * page. onCreate injects dependencies, binds views, reads the URL and title from the intent,
 * attaches JsBridge and loads the page. A main-thread handler message with what 0 then pulls the
 * share title, URL and content out of the page through chained JavaScript calls and reveals the
 * bottom button bar. onResume asks the presenter for the share pass, whose id is stored through
 * the PreferenceHelper and read back by the barcode button. Share events from the event bus open
 * the share dialog directly with the event's data.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseWebActivity;
import anda.travel.passenger.event.ShareEvent;
import anda.travel.passenger.e.JsBridge;
import anda.travel.passenger.module.spread.barcode.SpreadBarcodeActivity;
import anda.travel.passenger.module.spread.share.SpreadShareDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class SpreadGiftActivity extends BaseWebActivity implements SpreadGiftContract.View {
    private static final String URL_KEY = "URL";
    private static final String H5_TYPE_KEY = "H5_TYPE";

    @BindView(R.id.head_view)
    HeadView head_view;

    Unbinder unbinder;
    /**
     * These stay null until the page answers, and the share button refuses to open the dialog
     * while any of the three is empty.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Inject
    SpreadGiftPresenter presenter;
    @Inject
    PreferenceHelper preferenceHelper;

    @Override
    public PreferenceHelper getPreferenceHelper() {
        // Returns the injected helper unchanged. The presenter stores the share pass id through it
        // and skips storing when it is null.
        return preferenceHelper != null ? preferenceHelper : null;
    }


    /**
     * 跳转该界面
     */
    public static void start(Context context, String url,String title) {
        // Both extras are read back in onCreate: URL_KEY as the page to load and "title" as the
        // head view's title.
        Intent intent = new Intent(context, SpreadGiftActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_gift);
        // Injection must run before anything uses presenter or preferenceHelper. A new component,
        // with a module wrapping this activity, is built on every onCreate.
        DaggerSpreadGiftComponent
                .builder()
                .appComponent(getAppComponent())
                .spreadGiftModule(new SpreadGiftModule(this))
                .build()
                .inject(this);
        // Binding comes after setContentView so the bound views exist in the inflated layout.
        unbinder = ButterKnife.bind(this);
        // The inherited url field is set here, before loadUrl runs below.
        url = getIntent().getStringExtra(URL_KEY);

        head_view.setTitle(getIntent().getStringExtra("title"));
        initWebView();
        // The bridge is registered under the name NativeObject before the page loads, so the
        // page's scripts can reach it from the first load.
        webView.addJavascriptInterface(new JsBridge(), "NativeObject");
        setHandler(messageHandler);
        loadUrl();

        // JsBridge.clear in onDestroy undoes this static initialization.
        JsBridge.initialize(this, preferenceHelper);

    }

    /**
     * The handler is bound to the main looper, so loadShareInfo and the WebView calls it makes run
     * on the UI thread even if the message is sent from another thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 is handled; any other message is ignored.
            if (msg.what == 0) {
                // 加载分享信息
                loadShareInfo();
            }

        }
    };

    /**
     * Chains three evaluateJavascript calls so they run in a fixed order: title, then URL, then
     * content, each started only inside the previous callback. The bottom bar becomes visible only
     * after the third answer arrives. Below API 19 nothing is requested, so the share fields stay
     * empty and the bar keeps its layout visibility.
     */
    private void loadShareInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("getShareTitle()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleShareValue(value, 1);

                    webView.evaluateJavascript("getShareUrl()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            handleShareValue(value, 2);

                            webView.evaluateJavascript("getShareContent()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    handleShareValue(value, 3);
                                    ll_bottom.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                    });

                }
            });
        }
    }

    /**
     * evaluateJavascript delivers JSON, so a JavaScript string arrives wrapped in quotes. The
     * early return fires only when the value neither starts nor ends with a quote, as with the
     * result "null". For the value "\"Gift\"" with type 1, every quote is removed and shareTitle
     * becomes Gift. The recursive call then sees Gift, which has no quotes, and returns at once.
     * Type 1 is the title, type 2 is the URL, and any other type is the content.
     */
    private void handleShareValue(String value, int type) {
        if (!value.startsWith("\"") && !value.endsWith("\"")) {
            return;
        }

        if (type == 1) {
            shareTitle = value.replace("\"", "");
            handleShareValue(shareTitle, 1);
        } else if (type == 2) {
            shareUrl = value.replace("\"", "");
            handleShareValue(shareUrl, 2);
        } else {
            shareContent = value.replace("\"", "");
            handleShareValue(shareContent, 3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the share pass id is fetched again each time the screen comes
        // back.
        presenter.loadSharePass();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static bridge state set in onCreate, then clears the ButterKnife bindings.
        JsBridge.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_spread_barcode, R.id.btn_spread_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_spread_barcode:
                // The id is written by the presenter only after loadSharePass succeeds. Until
                // then, or if the request failed, the user gets a retry toast instead of the QR
                // page. Otherwise the id is appended as a query parameter to the QR page address.
                if (TextUtils.isEmpty(RetrofitRequestTool.getSharePassId(preferenceHelper))) {
                    toast("未获取到分享id，请稍后重试");
                    return;
                }
                SpreadBarcodeActivity.start(this,
                        "https://passenger.example/share/qr?id=" + RetrofitRequestTool.getSharePassId(preferenceHelper));
                break;
            case R.id.btn_spread_now:
                // All three values come from loadShareInfo, so a tap before the page has answered
                // all three calls only shows a waiting toast.
                if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
                    toast("正在获取分享信息，请稍后...");
                    return;
                }
                new SpreadShareDialog(this).build().setShareData(shareTitle, shareContent, shareUrl, null).show();
                break;
        }
    }

    /**
     * Delivered on the main thread, and only type 1 is acted on. TextUtils.isEmpty is true for
     * both null and "", so each missing field becomes an empty string and the dialog never
     * receives null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (event.type == 1) {
            String title = !TextUtils.isEmpty(event.title) ? event.title : "";
            String url = !TextUtils.isEmpty(event.url) ? event.url : "";
            String content = !TextUtils.isEmpty(event.content) ? event.content : "";
            new SpreadShareDialog(this).build().setShareData(title, content, url, null).show();
        }
    }

}
