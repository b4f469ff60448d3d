/*
 * Callback that hands a list back together with a result code.
 */
package anda.travel.base;

import java.util.List;

/**
 * Hands a list result back: code 1 with the list on success, 0 and null on failure.
 */
public interface ListCallback {

    void onResult(int code, List data);
}
