/*
 * Pairs the screen's view and presenter interfaces. The presenter loads award and withdraw data
 * and transfers balance, then calls back showAward or showWithdraw on the view.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.AwardEntity;
import anda.travel.passenger.data.entity.WithdrawEntity;

public interface SpreadGiftBountyContract {

    interface View extends IBaseView<Presenter> {
        void showAward(AwardEntity award);
        void showWithdraw(WithdrawEntity dto);
    }

    interface Presenter extends IBasePresenter {
        void loadAward();
        AwardEntity getAward();
        void transferBalance(String value);
        void loadWithdraw();
    }
}
