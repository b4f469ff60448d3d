/*
 * Gets injected from AppComponent in onAttach. In onCreateView it inflates its layout and titles
 * the header from the BusinessEntity in its arguments, falling back to a string resource when the
 * label is empty.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * The airport business's page, titled with the business's label.
 */
public class AirportFragment extends BaseFragment {

    private static final String ARG_BUSINESS = "BUSINESS";

    /**
     * Set by injection in onAttach, before any view exists.
     */
    @Inject
    OrderStateRepository orderStateRepository;

    /**
     * The business goes into the arguments because arguments survive the system recreating the
     * fragment, while a constructor parameter would be lost.
     */
    public static AirportFragment newInstance(BusinessEntity business) {
        AirportFragment fragment = new AirportFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUSINESS, business);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach and before onCreateView, so the fields are set before the view
        // is built.
        Application.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is the BaseFragment field; attachToRoot is false because the fragment manager
        // adds the view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_airport, container, false);
        BusinessEntity business = (BusinessEntity) getArguments().getSerializable(ARG_BUSINESS);
        HeadView headView = rootView.findViewById(R.id.head_view);
        // Example: a label of null or "" gives the airport_title string; any other label is used
        // as it is.
        headView.setTitle(TextUtils.isEmpty(business.getLabel())
                ? getString(R.string.airport_title) : business.getLabel());
        return rootView;
    }
}
