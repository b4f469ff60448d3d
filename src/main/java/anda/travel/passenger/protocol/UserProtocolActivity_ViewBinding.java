package anda.travel.passenger.protocol;

import anda.travel.passenger.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the web view and the close button of UserProtocolActivity.
 */
public class UserProtocolActivity_ViewBinding<T extends UserProtocolActivity> implements Unbinder {
  protected T target;

  public UserProtocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_protocol, "field 'webView'", WebView.class);
    target.ad_close = Utils.findRequiredViewAsType(source, R.id.ad_close, "field 'ad_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.ad_close = null;

    this.target = null;
  }
}
