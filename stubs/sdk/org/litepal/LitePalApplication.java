package org.litepal;

import android.content.Context;

import anda.travel.base.BaseApplication;

/**
 * Stand-in for LitePal's application holder (LitePal is not served by any registry). It needs no
 * manifest entry or litepal.xml: the context is the app's own, kept by BaseApplication, which the
 * app's Application class extends.
 */
public final class LitePalApplication {

    private LitePalApplication() {
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }
}
