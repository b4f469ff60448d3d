/*
 * Shows a paged list of activity-centre entries and opens an entry's link in H5Activity when it is
 * tapped. The presenter is injected by Dagger in onAttach, subscribed in onResume and unsubscribed
 * in onPause. Pull-to-refresh and load-more call presenter.refresh and loadMore. The presenter
 * calls back showActivities to replace the list and showMore to append to it.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.H5Type;
import anda.travel.passenger.module.activitycenter.adapter.ActCenterAdapter;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ActCenterFragment extends BaseFragment implements ActCenterContract.View {

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ActCenterAdapter adapter;

    @javax.inject.Inject
    ActCenterPresenter presenter;


    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static ActCenterFragment newInstance() {
        Bundle args = new Bundle();
        ActCenterFragment fragment = new ActCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_activity_center, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter must exist before setupListeners, which registers the click listener on it.
        setupRecyclerView();
        setupListeners();
        return rootView;

    }

    private void setupRecyclerView() {
        adapter = new ActCenterAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void setupListeners() {
        // The method reference matches the listener's (position, view, item) callback.
        adapter.setOnItemClickListener(this::onItemClick);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void onItemClick(int position, View view, ActCenterVO vo) {

        H5Activity.start(getContext(), H5Type.ACTIVITY_CENTER,vo.getLinkUrl());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets presenter before onResume calls subscribe; the module
        // receives this fragment as the contract's view.
        DaggerActCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .actCenterModule(new ActCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe runs on every resume, but the presenter fetches only when mFirstSubscribe is
        // set, so returning to the screen keeps the shown list.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showActivities(List<ActCenterVO> list) {
        // An empty first page hides the refresh view, so the empty placeholder replaces the whole
        // list.
        if (list.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // Clearing the no-more flag lets load-more work again after a refresh that followed
            // the last page.
            refreshView.setNoMore(false);
            adapter.setAll(list);
        }
    }

    @Override
    public void showMore(List<ActCenterVO> list) {
        // An empty page only marks the end; the adapter's items stay as they are.
        if (list.size() <= 0) {
            refreshView.setNoMore(true);
        } else {
            refreshView.setNoMore(false);
            adapter.addAll(list);
        }
    }
}
