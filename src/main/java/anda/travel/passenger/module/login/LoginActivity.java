/*
 * Hosts LoginFragment in the fragment_container slot, and start launches it from any Context.
 * onAttachFragment keeps the fragment field pointing at the attached instance, so a recreated
 * activity reuses that instance instead of adding another.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LoginActivity extends BaseActivity {

    private LoginFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fullScreen(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // On restore, super.onCreate reattaches the saved LoginFragment and onAttachFragment sets
        // the field first, so this check skips adding a duplicate.
        if (fragment == null) {
            fragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            this.fragment = (LoginFragment) fragment;
        }
    }
}
