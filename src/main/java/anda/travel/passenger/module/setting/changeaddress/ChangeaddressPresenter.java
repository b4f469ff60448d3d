/*
 * Loads the address list for the address screen and hands it to the view. subscribe queries
 * AddressRepository, applies SchedulerUtils.applySchedulers, converts the raw list with
 * AddressVO.createFrom and calls view.showAddresses. A failure goes to the base handleError with
 * the network_error string. The subscription is kept in subscriptions so that unsubscribe can drop
 * it when the fragment pauses.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.SchedulerUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChangeaddressPresenter extends BasePresenter implements ChangeaddressContract.Presenter {

    private ChangeaddressContract.View view;
    private AddressRepository addressRepository;

    @Inject
    public ChangeaddressPresenter(ChangeaddressContract.View view, AddressRepository addressRepository) {
        this.view = view;
        this.addressRepository = addressRepository;
    }

    @Override
    public void subscribe() {
        // Each call adds a new subscription; the fragment pairs this call in onResume with
        // unsubscribe in onPause.
        subscriptions.add(addressRepository.getAddressList()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(addresses -> this.showAddresses(addresses), throwable -> this.handleError(throwable)
                ));
    }


    /**
     * The repository's list is raw-typed; AddressVO.createFrom turns it into AddressVO items for
     * the view.
     */
    private void showAddresses(ArrayList addresses) {
        view.showAddresses(AddressVO.createFrom(addresses));
    }


    private void handleError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Only delegates to the base class, which owns subscriptions.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
