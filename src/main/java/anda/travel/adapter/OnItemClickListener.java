/*
 * Receives a row click: data index, clicked view and item.
 */
package anda.travel.adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    void onClick(int position, View view, T item);
}
