/*
 * Contract between the home-and-company address fragment and its presenter. The presenter pushes
 * either one address or the whole saved list into the view.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.ArrayList;

/**
 * 我的家和公司地址
 */
public interface ChangeaddressContract {

    interface View extends IBaseView<Presenter> {

        void showAddress(AddressVO addressVO);

        /**
         * The saved addresses; the view picks out home and company.
         */
        void showAddresses(ArrayList<AddressVO> addressVOS);
    }

    /**
     * Adds nothing to IBasePresenter.
     */
    interface Presenter extends IBasePresenter {
    }
}
