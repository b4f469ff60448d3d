/*
 * Pairs the out-detail presenter and view. The view supplies the cash id through setCashId, and
 * the presenter answers through showDetail once the record has loaded.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.AwardOutEntity;

/**
 * description : 出账明细详情
 */

public interface RebateExpendOutDetailContract {
    interface Presenter extends IBasePresenter {

        void setCashId(String cashId);

    }

    interface View extends IBaseView<Presenter> {

        void showDetail(AwardOutEntity entity);

    }
}
