/*
 * Supplies the TemplateEngine by taking a Vertx from its provider and passing it to
 * ServerModule.provideTemplateEngine. The result gets the same null check as the router and server
 * factories.
 */
package io.github.caltenor.keycloakmock.impl.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.vertx.core.Vertx;
import io.vertx.ext.web.common.template.TemplateEngine;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_ProvideTemplateEngineFactory implements Factory<TemplateEngine> {
  private final ServerModule module;

  private final Provider<Vertx> vertxProvider;

  public ServerModule_ProvideTemplateEngineFactory(ServerModule module,
      Provider<Vertx> vertxProvider) {
    this.module = module;
    this.vertxProvider = vertxProvider;
  }

  // Each call resolves Vertx anew and asks the module for an engine; no engine is kept between
  // calls.
  @Override
  public TemplateEngine get() {
    return provideTemplateEngine(module, vertxProvider.get());
  }

  public static ServerModule_ProvideTemplateEngineFactory create(ServerModule module,
      Provider<Vertx> vertxProvider) {
    return new ServerModule_ProvideTemplateEngineFactory(module, vertxProvider);
  }

  // Throws NullPointerException if the module returns null instead of an engine.
  public static TemplateEngine provideTemplateEngine(ServerModule instance, Vertx vertx) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateEngine(vertx));
  }
}
