/*
 * Shows the passenger's invitees as a paged list. onCreate builds the adapter and list, then
 * fetches page 1. PagedListActivity calls requestPage for each page. A tap on a user who has
 * invitees of their own opens ChildOfflineActivity for the next level.
 */
package anda.travel.passenger.module.myoffline;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PagedListActivity;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.passenger.module.myoffline.adapter.OfflineListAdapter;
import anda.travel.passenger.module.myoffline.childoffline.ChildOfflineActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import rx.Observable;

/**
 * 我的下线: the users the passenger invited, a page at a time. A user who invited others in turn
 * opens the next level.
 */
public class MyOfflineActivity extends PagedListActivity<MyOfflineEntity.PageListBean> {

    private PassengerRepository passengerRepository;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOfflineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offline);
        // Taken before loadPage(1) below, since requestPage reads it.
        passengerRepository = Application.getAppComponent().providePassengerRepository();
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.my_offline_title));

        OfflineListAdapter adapter = new OfflineListAdapter(this);
        // Every tap goes to openNextLevel, which ignores users with no invitees.
        adapter.setOnItemClickListener((position, view, item) -> openNextLevel(item));
        initList(R.id.rv_list, adapter, R.string.my_offline_load_failed);

        // Page numbering starts at 1, and the loading view is up before the first request goes
        // out.
        showLoadingView(true);
        loadPage(1);
    }

    @Override
    protected Observable<List<MyOfflineEntity.PageListBean>> requestPage(int page) {
        // A null entity becomes a null page rather than a failure; otherwise only the entity's
        // page list is passed on.
        return passengerRepository.getMyOffline(page).map(entity -> entity == null ? null : entity.getPageList());
    }

    private void openNextLevel(MyOfflineEntity.PageListBean user) {
        // Level 1 there lists this user's invitees, the passenger's second level.
        if (user.getIsNext() == 1) {
            ChildOfflineActivity.start(this, user.getMobile(), 1);
        }
    }
}
