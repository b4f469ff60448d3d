/*
 * Connects the login layout's views to LoginFragment's fields and handlers. The constructor looks
 * up each view by id and casts it into the matching fragment field. It then attaches either a
 * TextWatcher that forwards changes to onEditTextChanged, or a debouncing click listener that
 * forwards to onClick. Every looked-up view and watcher is also kept here, so unbind can clear the
 * fragment's fields and detach each listener; unbind can run only once.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.utils.MyEditText;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
    protected T target;
    /**
     * These fields exist only so unbind can reach each bound view and remove the exact watcher
     * instance that was added to it.
     */
    private View view2131296467;
    private TextWatcher view2131296467TextWatcher;
    private View view2131296468;
    private TextWatcher view2131296468TextWatcher;
    private View view2131297240;
    private View view2131296360;
    private View view2131296612;
    private View view2131296947;
    private View view2131296950;

    public LoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and the method, when the layout lacks the id.
        // A missing view therefore surfaces at bind time instead of as a null later.
        view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone' and method 'onEditTextChanged'");
        target.mEtLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'", MyEditText.class);
        view2131296467 = view;
        // Only onTextChanged forwards; the before and after callbacks are empty, so
        // onEditTextChanged runs once per edit.
        view2131296467TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296467TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_login_verify, "field 'mEtLoginVerify' and method 'onEditTextChanged'");
        target.mEtLoginVerify = Utils.castView(view, R.id.et_login_verify, "field 'mEtLoginVerify'", MyEditText.class);
        view2131296468 = view;
        view2131296468TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296468TextWatcher);
        view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
        target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
        view2131297240 = view;
        // DebouncingOnClickListener suppresses closely repeated clicks before calling doClick, on
        // top of the fragment's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'mIvTopLeft' and method 'onClick'");
        target.mIvTopLeft = Utils.castView(view, R.id.iv_top_left, "field 'mIvTopLeft'", ImageView.class);
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvAgreement and tvPrivate get click listeners only. The fragment has no fields for them,
        // so unbind just detaches their listeners.
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivate, "method 'onClick'");
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // After the first unbind, target is null, so a second call throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fragment's view fields drops its references to the old view hierarchy.
        target.mEtLoginPhone = null;
        target.mEtLoginVerify = null;
        target.mTxLoginVerifyBtn = null;
        target.mBtnLogin = null;
        target.mIvTopLeft = null;

        ((TextView) view2131296467).removeTextChangedListener(view2131296467TextWatcher);
        view2131296467TextWatcher = null;
        view2131296467 = null;
        ((TextView) view2131296468).removeTextChangedListener(view2131296468TextWatcher);
        view2131296468TextWatcher = null;
        view2131296468 = null;
        // Setting each click listener to null stops the views from calling back into the fragment.
        view2131297240.setOnClickListener(null);
        view2131297240 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296947.setOnClickListener(null);
        view2131296947 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        // target is cleared last, and that is what makes a repeated unbind throw.
        this.target = null;
    }
}
