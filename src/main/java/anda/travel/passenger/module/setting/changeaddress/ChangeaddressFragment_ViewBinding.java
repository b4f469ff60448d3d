/*
 * Binds the two address labels of ChangeaddressFragment and routes taps on the home and company
 * rows to its onClick. unbind undoes all of this. The row views are kept here so that unbind can
 * clear their listeners.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the home and company labels of ChangeaddressFragment; both rows go to onClick.
 */
public class ChangeaddressFragment_ViewBinding<T extends ChangeaddressFragment> implements Unbinder {
    protected T target;

    private View homeView;
    private View companyView;

    public ChangeaddressFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // These are required lookups: a missing id or a wrong type throws with the quoted field
        // name instead of leaving the field null.
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        homeView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCompany = null;
        target.tvHome = null;

        homeView.setOnClickListener(null);
        homeView = null;
        companyView.setOnClickListener(null);
        companyView = null;

        this.target = null;
    }
}
