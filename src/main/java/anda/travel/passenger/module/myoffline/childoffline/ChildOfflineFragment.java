/*
 * Shows one user's downline list. newInstance stores mobile and level as arguments, and onAttach
 * injects the presenter. onCreateView then binds views, reads the arguments, sets up the adapter
 * and listeners, and requests the first page. Pull-to-refresh reloads the first page and load-more
 * asks for the next one. Results come back through showData, which replaces the list and header
 * count, or appendData, which adds rows. Tapping a user who has further downline opens a new
 * screen for that user.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.passenger.module.myoffline.adapter.OfflineListAdapter;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ChildOfflineFragment extends BaseFragment implements ChildOfflineContract.View {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.rv_list)
    ExRefreshView rvList;

    @Inject
    ChildOfflinePresenter presenter;

    /**
     * Holds the ButterKnife binding so onDestroyView can release the view references.
     */
    Unbinder unbinder;
    private String mobile;
    private int level;

    private OfflineListAdapter adapter;

    public static ChildOfflineFragment newInstance(String mobile, int level) {
        ChildOfflineFragment fragment = new ChildOfflineFragment();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * initArguments must run before showTitle and initListeners, because the title reads mobile
     * and the click listener is registered on the adapter it creates. The first load comes last
     * because it needs mobile and level.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewContent = inflater.inflate(R.layout.fragment_child_offline, container, false);
        unbinder = ButterKnife.bind(this, viewContent);

        initArguments();
        showTitle();
        initListeners();

        presenter.loadFirstPage(mobile, level);
        return viewContent;
    }

    /**
     * onAttach runs before onCreateView, so the presenter field is set by the time onCreateView
     * calls loadFirstPage.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerChildOfflineComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new ChildOfflineModule(this))
                .build()
                .inject(this);
    }

    private void initArguments() {
        mobile = getArguments().getString("mobile");
        level = getArguments().getInt("level");
        adapter = new OfflineListAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
    }

    /**
     * The title is set only when mobile has more than seven characters, using the same masking as
     * the adapter rows. Otherwise the header keeps its layout default.
     */
    private void showTitle() {
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 7)
            headView.setTitle(String.format("%s****%s的下线用户", mobile.substring(0, 3), mobile.substring(7)));
    }

    private void initListeners() {
        rvList.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage(mobile, level);
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage(mobile, level);
            }
        });


        adapter.setOnItemClickListener((position, view, item) -> onItemClick(position, view, item));
    }

    /**
     * Only users flagged with isNext == 1 open a nested screen. That screen is always started with
     * level 2, whatever the current level is.
     */
    private void onItemClick(int position, View view, MyOfflineEntity.PageListBean entity) {
        if (entity.getIsNext() == 1)
            ChildOfflineActivity.start(getContext(), entity.getMobile(), 2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Level 1 labels the header 二 and shows getSecondNum. Any other level, including 0, labels it
     * 三 and shows getThreeNum. The adapter contents are then replaced by this page.
     */
    @Override
    public void showData(MyOfflineEntity entity) {
        mTvLevel.setText(String.format("%s级下线用户：%s", level == 1 ? "二" : "三", level == 1 ? entity.getSecondNum() : entity.getThreeNum()));
        adapter.setAll(entity.getPageList());
    }

    /**
     * Adds the next page's rows and leaves the header count untouched.
     */
    @Override
    public void appendData(MyOfflineEntity entity) {
        adapter.addAll(entity.getPageList());
    }


}
