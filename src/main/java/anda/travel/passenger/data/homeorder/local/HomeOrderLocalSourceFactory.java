/*
 * Dagger factory for HomeOrderLocalSource, shared as one static instance because it holds nothing.
 * Each get still constructs a new source, so any single-instance scoping is not done here.
 */
package anda.travel.passenger.data.homeorder.local;

import dagger.internal.Factory;

/**
 * HomeOrderLocalSource takes nothing, so one stateless factory serves every component.
 */
public final class HomeOrderLocalSourceFactory implements Factory<HomeOrderLocalSource> {
  /**
   * Created when the class loads and handed out by create to every caller.
   */
  private static final HomeOrderLocalSourceFactory INSTANCE = new HomeOrderLocalSourceFactory();

  private HomeOrderLocalSourceFactory() {}

  @Override
  public HomeOrderLocalSource get() {
    return new HomeOrderLocalSource();
  }

  public static Factory<HomeOrderLocalSource> create() {
    return INSTANCE;
  }
}
