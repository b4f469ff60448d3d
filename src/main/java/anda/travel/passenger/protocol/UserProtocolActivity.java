/*
 * Shows a web page in a WebView without a title bar, with a close button that finishes the
 * activity. start puts the address into the "url" extra and launches the activity, and onCreate
 * reads that extra and loads it into the WebView.
 */
package anda.travel.passenger.protocol;

import anda.travel.passenger.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UserProtocolActivity extends FragmentActivity {

    @BindView(R.id.wb_protocol)
    WebView webView;
    @BindView(R.id.ad_close)
    ImageView closeButton;

    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an activity, such
        // as a service or the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, because Android rejects requestWindowFeature once
        // the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        // Has to come after setContentView, so that the bound views exist when ButterKnife looks
        // them up.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
