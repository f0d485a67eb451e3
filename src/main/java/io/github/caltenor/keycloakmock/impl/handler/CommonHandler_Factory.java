/*
 * Supplies CommonHandler instances, which need no dependencies; create returns one shared factory,
 * while get and newInstance each build a new handler.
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
public final class CommonHandler_Factory implements Factory<CommonHandler> {
  @Override
  public CommonHandler get() {
    return newInstance();
  }

  public static CommonHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonHandler newInstance() {
    return new CommonHandler();
  }

  // Holds the shared factory so it is built only when create first reads it; class initialization
  // runs that construction once, even when first calls overlap.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final CommonHandler_Factory INSTANCE = new CommonHandler_Factory();
  }
}
