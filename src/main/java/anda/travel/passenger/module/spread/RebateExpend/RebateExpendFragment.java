/*
 * Shows the reward or expense record list. onAttach injects a presenter, and onCreateView passes
 * the argument type to it and sets up the title, adapter and pull-to-refresh. The presenter then
 * calls back showRebates or appendRebates. Refresh maps to loadFirstPage and load-more maps to
 * loadNextPage, while onResume starts loading through subscribe and onPause unsubscribes. Tapping
 * a row with a non-empty uuid opens its detail screen.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.RebateEntity;
import anda.travel.passenger.module.spread.RebateExpend.adapter.RebateExpendAdapter;
import anda.travel.passenger.module.spread.outdetail.RebateExpendOutDetailActivity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class RebateExpendFragment extends BaseFragment implements RebateExpendContract.View {


    //类型标记--提成 与 支出
    public static final String KEY_REBATE_EXPEND = "KEY_REBATE_EXPEND";

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.head_view)
    HeadView headView;

    @Inject
    RebateExpendPresenter presenter;

    private RebateExpendAdapter adapter;


    @BindView(R.id.tv_tip)
    TextView tvTip;

    public RebateExpendFragment() {
    }

    public static RebateExpendFragment newInstance(String type) {


        // The type goes into the arguments Bundle rather than a field, so it survives the system
        // recreating the fragment.
        Bundle params = new Bundle();
        params.putString(KEY_REBATE_EXPEND, type);
        RebateExpendFragment fragment = new RebateExpendFragment();
        fragment.setArguments(params);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rebate_expend, container, false);
        ButterKnife.bind(this, rootView);
        // presenter is already set here because onAttach runs before onCreateView. getArguments is
        // null for a fragment not made through newInstance.
        presenter.setType(getArguments().getString(KEY_REBATE_EXPEND));

        initViews();
        initRefresh();
        return rootView;
    }

    private void initViews() {
        // Any type other than AppConstants.REBATE_KEY gets the expense title. A null type throws
        // NullPointerException here.
        if (presenter.getType().equals(AppConstants.REBATE_KEY)) {
            headView.setTitle("奖励详情");
        } else {
            headView.setTitle("支出详情");
        }
        adapter = new RebateExpendAdapter(getContext());
        adapter.setOnItemClickListener(new OnItemClickListener<RebateEntity>() {
            @Override
            public void onClick(int position, View view, RebateEntity object) {
                openDetail(position, view, object);
            }

            public void openDetail(int position, View view, RebateEntity entity) {

                // Rows without a uuid do nothing when tapped.
                if (!TextUtils.isEmpty(entity.getUuid())) {
                    RebateExpendOutDetailActivity.start(RebateExpendFragment.this.getContext(), entity.getUuid());
                }

            }
        });

        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The module holds this fragment as the view, which the presenter then receives through
        // its constructor.
        DaggerRebateExpendComponent.builder()
                .appComponent(Application.getAppComponent())
                .rebateExpendModule(new RebateExpendModule(this))
                .build().inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe reloads the first page, so each return to the screen refreshes the list from
        // page 1.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showRebates(List<RebateEntity> rebatesList) {
        // A non-empty result replaces all rows. With 7 rows, setNoMore(true) stops load-more,
        // while exactly 10 rows leaves it open. An empty list shows the empty panel with a
        // type-specific tip instead. A null list throws at size().
        if (rebatesList.size() > 0) {//如果有值
            adapter.setAll(rebatesList);
            adapter.notifyDataSetChanged();

            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);

            refreshView.setNoMore(rebatesList.size() < 10);
        } else {

            if (presenter.getType().equals(AppConstants.REBATE_KEY)) {
                //根据type来判断 是提成的空还是 支出的空
                tvTip.setText("暂无奖励记录");
            } else {
                tvTip.setText("暂无支出记录");
            }
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }

    }

    @Override
    public void appendRebates(List<RebateEntity> rebatesList) {
        // An empty page only ends load-more and leaves the rows as they are. Otherwise the rows
        // are appended, and, as in showRebates, a page of under 10 items also ends load-more.
        if (rebatesList.size() <= 0) {
            refreshView.setNoMore(true);
        } else {
            adapter.addAll(rebatesList);
            adapter.notifyDataSetChanged();
            refreshView.setNoMore(rebatesList.size() < 10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
