/*
 * Builds RequestUrlConfigurationHandler instances from a UrlConfiguration provider. create keeps
 * the provider in a new factory, get resolves the configuration and passes it to newInstance, and
 * newInstance invokes the handler constructor with it as the base configuration.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;

import javax.inject.Provider;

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
public final class RequestUrlConfigurationHandler_Factory implements Factory<RequestUrlConfigurationHandler> {
  // Supplies the UrlConfiguration each handler receives as its base configuration; this factory
  // never reads or alters it.
  private final Provider<UrlConfiguration> baseConfigurationProvider;

  public RequestUrlConfigurationHandler_Factory(
      Provider<UrlConfiguration> baseConfigurationProvider) {
    this.baseConfigurationProvider = baseConfigurationProvider;
  }

  @Override
  public RequestUrlConfigurationHandler get() {
    // The provider is asked again on each call, so every handler gets the configuration current at
    // that call.
    return newInstance(baseConfigurationProvider.get());
  }

  public static RequestUrlConfigurationHandler_Factory create(
      Provider<UrlConfiguration> baseConfigurationProvider) {
    return new RequestUrlConfigurationHandler_Factory(baseConfigurationProvider);
  }

  public static RequestUrlConfigurationHandler newInstance(UrlConfiguration baseConfiguration) {
    return new RequestUrlConfigurationHandler(baseConfiguration);
  }
}
