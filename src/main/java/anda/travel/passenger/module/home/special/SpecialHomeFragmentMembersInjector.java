/*
 * Wraps one provider. On each injectMembers call it reads the provider once and writes the result
 * straight into the fragment's package-private field, so this class has to share the fragment's
 * package.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.data.orderstate.OrderStateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SpecialHomeFragment's home-state repository.
 */
public final class SpecialHomeFragmentMembersInjector implements MembersInjector<SpecialHomeFragment> {
    private final Provider<OrderStateRepository> orderStateRepositoryProvider;

    public SpecialHomeFragmentMembersInjector(Provider<OrderStateRepository> orderStateRepositoryProvider) {
        // Checked only when assertions are enabled.
        assert orderStateRepositoryProvider != null;
        this.orderStateRepositoryProvider = orderStateRepositoryProvider;
    }

    public static MembersInjector<SpecialHomeFragment> create(
            Provider<OrderStateRepository> orderStateRepositoryProvider) {
        return new SpecialHomeFragmentMembersInjector(orderStateRepositoryProvider);
    }

    @Override
    public void injectMembers(SpecialHomeFragment instance) {
        // Null is rejected before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One provider read per call; whether the same repository comes back each time is decided
        // by the provider.
        instance.orderStateRepository = orderStateRepositoryProvider.get();
    }
}
