package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.common.mvp.BasePresenter;
import anda.travel.passenger.common.mvp.BaseView;
import anda.travel.passenger.data.entity.MyOfflineEntity;

public interface ChildOfflineContract {

    interface ChildOfflineView extends BaseView<ChildOfflinePresenter> {

        /**
         * Called with the first page; the view replaces its rows.
         */
        void showData(MyOfflineEntity entity);

        /**
         * Called with a later page; the view appends its rows.
         */
        void appendData(MyOfflineEntity entity);

    }

    interface ChildOfflinePresenter extends BasePresenter {

        void loadFirstPage(String mobile, int level);

        void loadNextPage(String mobile, int level);
    }

}
