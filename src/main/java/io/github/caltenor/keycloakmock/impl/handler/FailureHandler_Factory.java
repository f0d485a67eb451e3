/*
 * Supplies FailureHandler instances, which need no dependencies, so the single factory from create
 * serves all callers while get and newInstance each construct a new handler.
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
public final class FailureHandler_Factory implements Factory<FailureHandler> {
  @Override
  public FailureHandler get() {
    return newInstance();
  }

  public static FailureHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FailureHandler newInstance() {
    return new FailureHandler();
  }

  // Built lazily on the first create call; class initialization makes that construction happen
  // once.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final FailureHandler_Factory INSTANCE = new FailureHandler_Factory();
  }
}
