/*
 * Defines the two sides of the home controls screen. The Presenter receives user actions and
 * lifecycle signals and loads data, and the View receives state, business lists, ads, promotions,
 * upgrade info and waiting-order details to display; HomeControlsFragment implements View.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.List;

public interface HomeControlsContract {
    interface Presenter extends IBasePresenter {

        void refreshHome();

        void onLeftHeadClick();

        void reportLocation(String lat);

        void onBusinessSelected(BusinessEntity selected);

        void onDestroy();

        void onHomeResumed();

        /**
         * The fragment passes the app version code as a decimal string.
         */
        void loadBusinessList(String versionCode);

        boolean isAuthorized();

        void loadUserStatus();

        void loadConfig();

        void loadAds();

        void cancelWaitingOrder();
    }

    interface View extends IBaseView<Presenter> {

        /**
         * The fragment folds both flags into one unread marker on the left icon and honours it
         * only while logged in.
         */
        void updateUnreadState(boolean hasUnreadMessage, boolean hasNewCoupon);

        void updateRightHeadIcon(boolean hasUnreadMessage);

        /**
         * The list order defines the tab positions, and the fragment later indexes this list by
         * tab position.
         */
        void showBusinesses(List<BusinessEntity> businesses);

        void selectBusiness(BusinessEntity business);

        void showState(HomeState state);

        void addTabListener();

        void removeTabListener();

        void checkUpgrade(UpgradeEntity upgradeEntity);

        void showNetworkError(boolean error);

        void setAdVisible(boolean visible);

        void showAds(ArrayList<HomeAdEntity> adEntities);

        void addCouponPromote(List<CouponVO> coupons);

        void showWaitingOrder(OrderEntity order);

        void openOrderDetail(String busiUuid, String orderUuid);
    }
}
