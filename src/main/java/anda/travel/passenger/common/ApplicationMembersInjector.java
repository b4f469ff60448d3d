/*
 * Fills the preferenceHelper field of an Application from a PreferenceHelper provider, which is
 * the kind of members injector Dagger uses for field injection.
 */
package anda.travel.passenger.common;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns Application.preferenceHelper directly. The field must stay non-private and this class must stay
 * in the same package.
 */
public final class ApplicationMembersInjector implements MembersInjector<Application> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ApplicationMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {  
       // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
       // fails with a NullPointerException at get().
       assert preferenceHelperProvider != null;
       this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<Application> create(Provider<PreferenceHelper> preferenceHelperProvider) {  
      return new ApplicationMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(Application instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceHelper = preferenceHelperProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null, so a null instance fails on the
   * field write.
   */
  public static void injectPreferenceHelper(Application instance, Provider<PreferenceHelper> preferenceHelperProvider) {  
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
