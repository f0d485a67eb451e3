/*
 * Builds DelegationRoute instances from a TemplateEngine provider. create wraps the provider in a
 * new factory, get asks the provider for an engine and hands it to newInstance, and newInstance
 * calls the route constructor directly.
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
public final class DelegationRoute_Factory implements Factory<DelegationRoute> {
  private final Provider<TemplateEngine> engineProvider;

  public DelegationRoute_Factory(Provider<TemplateEngine> engineProvider) {
    this.engineProvider = engineProvider;
  }

  @Override
  public DelegationRoute get() {
    // Nothing is cached here: every call constructs another route around whatever engine the
    // provider returns.
    return newInstance(engineProvider.get());
  }

  public static DelegationRoute_Factory create(Provider<TemplateEngine> engineProvider) {
    return new DelegationRoute_Factory(engineProvider);
  }

  public static DelegationRoute newInstance(TemplateEngine engine) {
    return new DelegationRoute(engine);
  }
}
