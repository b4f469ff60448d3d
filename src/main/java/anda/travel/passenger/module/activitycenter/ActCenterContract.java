/*
 * Pairs the activity-center view and presenter: the presenter fetches pages of activities and
 * pushes them to the view. First pages go through showActivities and later pages through showMore.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.module.vo.ActCenterVO;

import java.util.List;

/**
 * 活动中心
 */
public interface ActCenterContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The first page, from the first load or a refresh; replaces the list.
         */
        void showActivities(List<ActCenterVO> list);

        /**
         * A following page; an empty one ends load-more.
         */
        void showMore(List<ActCenterVO> list);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Starts again from the first page, whose result goes to showActivities.
         */
        void refresh();

        /**
         * Fetches the next page, whose result goes to showMore.
         */
        void loadMore();
    }
}
