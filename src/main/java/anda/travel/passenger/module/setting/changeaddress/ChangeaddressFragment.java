/*
 * Shows the saved home and company addresses and lets the user tap either row to change it.
 * onAttach builds the Dagger component, which injects a presenter wired to this fragment as its
 * view. onResume subscribes the presenter and onPause unsubscribes it, so the list is requested
 * again each time the screen returns to the foreground. The presenter calls back into
 * showAddresses, which fills the two text views by address type, and a tap opens
 * SelectAddressActivity with the matching type.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 修改地址
 */

public class ChangeaddressFragment extends BaseFragment implements ChangeaddressContract.View {

    @Inject
    ChangeaddressPresenter presenter;


    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_home)
    TextView tvHome;

    /**
     * The arguments bundle is empty; no state is passed in.
     */
    public static ChangeaddressFragment newInstance() {
        Bundle args = new Bundle();
        ChangeaddressFragment fragment = new ChangeaddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changeaddress, container, false);
        // ButterKnife fills tvHome and tvCompany from the inflated layout, so they are usable only
        // after this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach, before onCreateView and onResume, so presenter is already
        // set when onResume calls subscribe.
        DaggerChangeaddressComponent.builder()
                .appComponent(Application.getAppComponent())
                .changeaddressModule(new ChangeaddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showAddress(AddressVO addressVO) {
        // Writes the address text into the home field only; tvCompany is left unchanged.
        tvHome.setText(addressVO.getAddress());
    }

    @Override
    public void showAddresses(ArrayList<AddressVO> addressVOS) {
        // Entries of any other type are skipped, and an empty list leaves both views as they were.
        // If several entries share a type, the last one in the list wins.
        for (AddressVO addressVO : addressVOS) {
            if (addressVO.getAddressType() == AddressType.HOME) {
                tvHome.setText(addressVO.getTitle());
            } else if (addressVO.getAddressType() == AddressType.COMPANY){
                tvCompany.setText(addressVO.getTitle());
            }
        }

    }

    /**
     * Each row passes its AddressType to SelectAddressActivity; coming back from that screen runs
     * onResume again, which reloads the list.
     */
    @OnClick({R.id.ll_home, R.id.ll_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:              // 修改家的地址
                SelectAddressActivity.start(getContext(),AddressType.HOME);
                break;
            case R.id.ll_company:           // 修改公司的地址
                SelectAddressActivity.start(getContext(),AddressType.COMPANY);
                break;
        }
    }
}
