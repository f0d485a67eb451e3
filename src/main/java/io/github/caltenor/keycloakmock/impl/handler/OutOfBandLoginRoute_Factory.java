/*
 * Builds OutOfBandLoginRoute instances around a TemplateEngine; create wraps the engine provider
 * in a new factory, get fetches an engine and passes it to newInstance, and newInstance calls the
 * route constructor.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.vertx.ext.web.common.template.TemplateEngine;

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
public final class OutOfBandLoginRoute_Factory implements Factory<OutOfBandLoginRoute> {
  private final Provider<TemplateEngine> engineProvider;

  public OutOfBandLoginRoute_Factory(Provider<TemplateEngine> engineProvider) {
    this.engineProvider = engineProvider;
  }

  @Override
  public OutOfBandLoginRoute get() {
    // Each call constructs a fresh route; the engine it receives is whatever the provider returns
    // at that moment, which may be shared with other routes.
    return newInstance(engineProvider.get());
  }

  public static OutOfBandLoginRoute_Factory create(Provider<TemplateEngine> engineProvider) {
    return new OutOfBandLoginRoute_Factory(engineProvider);
  }

  public static OutOfBandLoginRoute newInstance(TemplateEngine engine) {
    return new OutOfBandLoginRoute(engine);
  }
}
