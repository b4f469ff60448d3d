/*
 * Dagger Factory for MapView with no dependencies: one shared factory instance, but every get()
 * builds a new MapView.
 */
package anda.travel.passenger.data.map;

import dagger.internal.Factory;

public final class MapViewFactory implements Factory<MapView> {
  private static final MapViewFactory INSTANCE = new MapViewFactory();

  @Override
  public MapView get() {
    return new MapView();
  }

  public static Factory<MapView> create() {
    return INSTANCE;
  }
}
