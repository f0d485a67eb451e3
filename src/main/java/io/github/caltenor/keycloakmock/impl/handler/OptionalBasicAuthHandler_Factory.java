/*
 * Supplies OptionalBasicAuthHandler instances; since the handler takes no constructor arguments,
 * create hands every caller one shared factory, while get and newInstance each build a new
 * handler.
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
public final class OptionalBasicAuthHandler_Factory implements Factory<OptionalBasicAuthHandler> {
  @Override
  public OptionalBasicAuthHandler get() {
    return newInstance();
  }

  public static OptionalBasicAuthHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionalBasicAuthHandler newInstance() {
    return new OptionalBasicAuthHandler();
  }

  // Holds the shared factory so it is built only when create first reads it, with class
  // initialization running that construction once.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final OptionalBasicAuthHandler_Factory INSTANCE = new OptionalBasicAuthHandler_Factory();
  }
}
