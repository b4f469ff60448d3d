/*
 * Pairs a rebate list view that either replaces or extends its rows with a presenter that loads
 * the first or a following page and keeps a type string the view reads back.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.RebateEntity;

import java.util.List;

public interface RebateExpendContract {

    interface View extends IBaseView<Presenter> {

        void showRebates(List<RebateEntity> rebatesList);

        void appendRebates(List<RebateEntity> rebatesList);

    }

    interface Presenter extends IBasePresenter {

        /*
         * 加载第一页
         */
        void loadFirstPage();

        /*
         * 加载其他页
         */
        void loadNextPage();

        /*
         * 是奖励记录 还是 支出记录
         */
        void setType(String type);

        String getType();
    }
}
