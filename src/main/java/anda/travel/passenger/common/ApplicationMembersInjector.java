package anda.travel.passenger.common;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns Application.apiTool directly. The field must stay non-private and this class must stay
 * in the same package.
 */
public final class ApplicationMembersInjector implements MembersInjector<Application> {
  private final Provider<PreferenceHelper> apiToolProvider;

  public ApplicationMembersInjector(Provider<PreferenceHelper> apiToolProvider) {  
       assert apiToolProvider != null;
       this.apiToolProvider = apiToolProvider;
  }

  public static MembersInjector<Application> create(Provider<PreferenceHelper> apiToolProvider) {  
      return new ApplicationMembersInjector(apiToolProvider);
  }

  @Override
  public void injectMembers(Application instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiTool = apiToolProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance throws on the assignment.
   */
  public static void injectApiTool(Application instance, Provider<PreferenceHelper> apiToolProvider) {  
    instance.apiTool = apiToolProvider.get();
  }
}
