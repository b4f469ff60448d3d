package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.BaseFragment;

/**
 * 出租车 panel of the home screen. The home screen keeps a slot for it but does not show it yet.
 */
public class TaxiHomeFragment extends BaseFragment {
}
