/*
 * Supplies WellKnownRoute instances, which take no dependencies; create returns one shared
 * factory, and get or newInstance each build a new route.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WellKnownRoute_Factory implements Factory<WellKnownRoute> {
  @Override
  public WellKnownRoute get() {
    return newInstance();
  }

  public static WellKnownRoute_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WellKnownRoute newInstance() {
    return new WellKnownRoute();
  }

  // Built on the first create call; class initialization ensures only one shared factory instance
  // exists.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final WellKnownRoute_Factory INSTANCE = new WellKnownRoute_Factory();
  }
}
