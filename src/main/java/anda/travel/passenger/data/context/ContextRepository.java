/*
 * Wraps the Context it is constructed with in a final field, which is set once and never replaced.
 */
package anda.travel.passenger.data.context;

import android.content.Context;

import javax.inject.Inject;

/**
 * The store AppComponent.provideContextRepository hands out, built over the application Context.
 */
public class ContextRepository {

    private final Context context;

    @Inject
    public ContextRepository(Context context) {
        this.context = context;
    }
}
