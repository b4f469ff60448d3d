/*
 * Binds H5Activity's headView to the view with id head_view, failing at once if the layout lacks
 * it, and clears the reference on unbind; a second unbind throws.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;

    // Nulling target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
