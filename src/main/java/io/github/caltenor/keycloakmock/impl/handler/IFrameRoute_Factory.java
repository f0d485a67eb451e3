/*
 * Builds IFrameRoute instances around a ResourceFileHandler taken from a provider. create returns
 * a new factory holding that provider, get fetches a handler and passes it to newInstance, and
 * newInstance calls the route constructor.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class IFrameRoute_Factory implements Factory<IFrameRoute> {
  private final Provider<ResourceFileHandler> resourceFileHandlerProvider;

  public IFrameRoute_Factory(Provider<ResourceFileHandler> resourceFileHandlerProvider) {
    this.resourceFileHandlerProvider = resourceFileHandlerProvider;
  }

  @Override
  public IFrameRoute get() {
    // A new route is built on every call, wrapping whatever handler the provider returns, which
    // may be shared with other routes.
    return newInstance(resourceFileHandlerProvider.get());
  }

  public static IFrameRoute_Factory create(Provider<ResourceFileHandler> resourceFileHandlerProvider) {
    return new IFrameRoute_Factory(resourceFileHandlerProvider);
  }

  public static IFrameRoute newInstance(ResourceFileHandler resourceFileHandler) {
    return new IFrameRoute(resourceFileHandler);
  }
}
