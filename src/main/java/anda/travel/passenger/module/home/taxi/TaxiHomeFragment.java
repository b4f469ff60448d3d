package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.BaseFragment;

/**
 * 出租车 panel of the home screen. MainActivity keeps a field for it but never shows it.
 */
public class TaxiHomeFragment extends BaseFragment {
}
