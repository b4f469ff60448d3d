/*
 * Sets up and tears down a WebView for subclasses. initWebView turns on JavaScript, DOM storage
 * and a wide viewport, keeps http, https and file links inside the view, and hands other schemes
 * to the system. Back first walks the page history, and each finished page is reported to an
 * optional Handler. onDestroy detaches and destroys the WebView and drops the handler, so neither
 * outlives the screen.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base of the web page screens. The layout holds a WebView with id web_view; a subclass sets url,
 * calls initWebView, adds its JavaScript interfaces, then calls loadUrl.
 */
public class BaseWebActivity extends BaseActivity {

    /**
     * Sent to the handler given to setHandler each time a page finishes loading.
     */
    public static final int MSG_PAGE_FINISHED = 0;

    /**
     * A null or empty url makes loadUrl do nothing.
     */
    protected String url;

    protected WebView webView;

    /**
     * Optional; when it is null, page-finished events are not reported.
     */
    private Handler handler;

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // The pages talk to the app through the JavaScript bridge.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lets pages that have no viewport tag fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                Uri uri = Uri.parse(link);
                String scheme = uri.getScheme();
                // Returning false lets the WebView load the link itself; a link with no scheme
                // matches none of these and goes to the intent below.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                        || "file".equalsIgnoreCase(scheme)) {
                    return false;
                }
                // tel:, mailto: and app links are for other apps to open.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    toast("无法打开该链接");
                }
                // True tells the WebView not to load the link, whether or not another app opened
                // it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                // Sent once per finished page, so back navigation inside the view sends it again.
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_PAGE_FINISHED);
                }
            }
        });
    }

    protected void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Loads url into the WebView; initWebView must have run.
     */
    protected void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Pending messages are removed so the handler receives nothing from a destroyed
            // screen.
            handler.removeMessages(MSG_PAGE_FINISHED);
            handler = null;
        }
        if (webView != null) {
            webView.stopLoading();
            // Removed from its parent before destroy, since a WebView should not be destroyed
            // while it is still attached.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
