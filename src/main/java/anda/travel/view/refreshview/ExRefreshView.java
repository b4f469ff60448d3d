/*
 * Builds its own SwipeRefreshLayout with a RecyclerView inside and exposes the list setup, one
 * listener and two flags. Pulling down and reaching the end of the list both go to the same
 * RefreshListener, which must be set before the user can pull or scroll. The caller stops the
 * spinner with setRefreshing(false) and stops paging with setNoMore(true). noMore is never reset
 * here, so a caller that refreshes must set it back to false to page again.
 */
package anda.travel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A list that is pulled down to refresh and loads the next page when scrolled to its end,
 * until setNoMore(true).
 */
public class ExRefreshView extends FrameLayout {

    private final SwipeRefreshLayout swipe;
    private final RecyclerView list;
    private RefreshListener listener;
    private boolean noMore;

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        list = new RecyclerView(context);
        swipe.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The field is read only when the pull fires, so the listener may be set after
        // construction.
        swipe.setOnRefreshListener(() -> listener.onRefresh());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling settles. canScrollVertically(1) returning false
                // means the bottom is reached. This fires on every stop at the end, including one
                // while a page is still loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !noMore
                        && !recyclerView.canScrollVertically(1)) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        list.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        list.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }
}
