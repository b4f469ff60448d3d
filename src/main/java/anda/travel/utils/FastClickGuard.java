/*
 * Debounces taps by comparing the elapsed-realtime clock with the last tap it accepted.
 */
package anda.travel.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one. The first click is always let through; each screen keeps a
 * guard of its own.
 */
public class FastClickGuard {

    private static final long INTERVAL_MS = 500;

    /**
     * Starting at -INTERVAL_MS makes the first difference at least 500, because elapsedRealtime is
     * never negative.
     */
    private long lastClickTime = -INTERVAL_MS;

    /**
     * True for a click within INTERVAL_MS of the last one let through.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps leave lastClickTime alone. With taps at 0, 300 and 600 ms, the tap at 300
        // is rejected and the one at 600 passes.
        if (now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
