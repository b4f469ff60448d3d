/*
 * Callbacks that ExRefreshView makes for a pull-down and for reaching the end of its list.
 */
package anda.travel.view.refreshview;

public interface RefreshListener {

    void onRefresh();

    void onLoadMore();
}
