/*
 * Dagger members injector: injectMembers fills the fragment's orderStateRepository field from the
 * provider given to create.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.data.orderstate.OrderStateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AirportFragment's home-state repository.
 */
public final class AirportFragmentMembersInjector implements MembersInjector<AirportFragment> {
    private final Provider<OrderStateRepository> orderStateRepositoryProvider;

    public AirportFragmentMembersInjector(Provider<OrderStateRepository> orderStateRepositoryProvider) {
        assert orderStateRepositoryProvider != null;
        this.orderStateRepositoryProvider = orderStateRepositoryProvider;
    }

    public static MembersInjector<AirportFragment> create(
            Provider<OrderStateRepository> orderStateRepositoryProvider) {
        return new AirportFragmentMembersInjector(orderStateRepositoryProvider);
    }

    @Override
    public void injectMembers(AirportFragment instance) {
        // A null fragment fails here with a clear message instead of a bare NullPointerException
        // at the assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider decides whether each fragment gets the same repository or a new one.
        instance.orderStateRepository = orderStateRepositoryProvider.get();
    }
}
