/*
 * Pairs the downline screen's view and presenter. The presenter loads pages for a given mobile and
 * level, and the view either replaces its list (showData) or extends it (appendData).
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.MyOfflineEntity;

public interface ChildOfflineContract {

    interface View extends IBaseView<Presenter> {

        void showData(MyOfflineEntity entity);

        void appendData(MyOfflineEntity entity);

    }

    interface Presenter extends IBasePresenter {

        /**
         * Both load calls take the same mobile and level, so the presenter needs no state from the
         * view to page.
         */
        void loadFirstPage(String mobile, int level);

        void loadNextPage(String mobile, int level);
    }

}
