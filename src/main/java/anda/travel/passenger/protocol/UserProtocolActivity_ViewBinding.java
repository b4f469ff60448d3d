/*
 * ButterKnife binding. The constructor finds the web view and the close button in the source view
 * and stores them in the activity's fields. unbind clears both fields, and it can only do so once.
 */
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

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_protocol, "field 'webView'", WebView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.ad_close, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.closeButton = null;

    this.target = null;
  }
}
