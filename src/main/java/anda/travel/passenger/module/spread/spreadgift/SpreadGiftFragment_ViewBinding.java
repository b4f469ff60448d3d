/*
 * Binds the fragment's WebView from its root view and clears it on unbind. A layout without
 * web_view fails at bind time, and unbinding twice throws.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.R;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpreadGiftFragment_ViewBinding<T extends SpreadGiftFragment> implements Unbinder {
  protected T target;

  public SpreadGiftFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
