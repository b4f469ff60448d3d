/*
 * Screen that lists banks and hands the tapped bank's name back to the activity that opened it.
 * onCreate binds views, injects the presenter, builds the adapter with a header and asks the
 * presenter for banks. The presenter answers through showBanks, possibly twice (cached list, then
 * fresh list), and a row tap ends the screen through returnBank.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.BankEntity;
import anda.travel.passenger.module.wallet.selectbank.component.DaggerSelectBankComponent;
import anda.travel.passenger.module.wallet.selectbank.component.SelectBankModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class SelectBankActivity extends BaseActivity implements SelectBankContract.View {

    @Inject
    SelectBankPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BankAdapter adapter;

    /**
     * The caller gets the chosen bank name in onActivityResult under this requestCode, stored as
     * the AppConstants.BANK_KEY extra.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectBankActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        // Binding must come first, because mRecyclerView is used right after and stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        DaggerSelectBankComponent.builder()
                .appComponent(getAppComponent())
                .selectBankModule(new SelectBankModule(this))
                .build()
                .inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(this);
        // Inflating with the recycler view as parent but attachToRoot false gives the header the
        // right layout params without adding it to the view tree, so the adapter can own it. It is
        // added before setAdapter.
        View header = LayoutInflater.from(this).inflate(R.layout.activity_select_bank_header, mRecyclerView, false);
        adapter.addHeaderView(header);
        mRecyclerView.setAdapter(adapter);
        // Clicks are taken from the layout_item view inside each row and go to onBankItemClick
        // with the row's bank.
        adapter.setOnItemClickListener(R.id.layout_item, (position, view, bank) -> {
            onBankItemClick(position, view, bank);
        });
        // Shows any cached list at once, then requests the list from the network, which replaces
        // it through showBanks.
        presenter.showCachedBanks();
    }

    private void onBankItemClick(int position, View view, BankEntity bank) {
        // Rapid repeat taps are dropped, so the result is set and finish is called only once.
        if (isFastClick()) {
            return;
        }
        returnBank(bank.getBankName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bank list loads once, at create, so its request is released only with the screen.
        presenter.unsubscribe();
    }

    @Override
    public void showBanks(List<BankEntity> banks) {
        adapter.setAll(banks);
    }

    @Override
    public void returnBank(String bank) {
        // The bank name is put on the intent that launched this screen and returned with
        // RESULT_OK; finish then goes back to the caller.
        setResult(RESULT_OK, getIntent().putExtra(AppConstants.BANK_KEY, bank));
        finish();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
