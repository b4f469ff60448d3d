/*
 * Common feedback calls a presenter can make on any screen: short messages as text or as a string
 * resource, and showing or hiding a loading indicator.
 */
package anda.travel.passenger.common.base;

import android.support.annotation.StringRes;

/**
 * What every screen's view offers its presenter, whatever the screen. BaseActivity and
 * BaseFragment have these methods, so a screen's contract view only adds its own.
 *
 * @param <P> the screen's presenter contract
 */
public interface IBaseView<P> {

    void toast(String msg);

    /**
     * Takes a string resource id for the view to resolve, instead of text.
     */
    void toast(@StringRes int msgRes);

    /**
     * Shows the blocking loading indicator; cancelable lets the back key dismiss it.
     */
    void showLoadingView(boolean cancelable);

    void hideLoadingView();
}
