/*
 * Supplies the HttpServer. Each get() resolves a Vertx, HttpServerOptions and Router from their
 * providers and hands them to ServerModule.provideServer. The static provideServer path accepts
 * already resolved values and rejects a null server returned by the module.
 */
package io.github.caltenor.keycloakmock.impl.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.HttpServerOptions;
import io.vertx.ext.web.Router;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_ProvideServerFactory implements Factory<HttpServer> {
  // The module whose provideServer method builds the server from the three resolved values.
  private final ServerModule module;

  private final Provider<Vertx> vertxProvider;

  private final Provider<HttpServerOptions> optionsProvider;

  private final Provider<Router> routerProvider;

  public ServerModule_ProvideServerFactory(ServerModule module, Provider<Vertx> vertxProvider,
      Provider<HttpServerOptions> optionsProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.vertxProvider = vertxProvider;
    this.optionsProvider = optionsProvider;
    this.routerProvider = routerProvider;
  }

  // Resolves vertx, then options, then router on every call. Nothing is cached here, so each call
  // asks the module for a server again.
  @Override
  public HttpServer get() {
    return provideServer(module, vertxProvider.get(), optionsProvider.get(), routerProvider.get());
  }

  public static ServerModule_ProvideServerFactory create(ServerModule module,
      Provider<Vertx> vertxProvider, Provider<HttpServerOptions> optionsProvider,
      Provider<Router> routerProvider) {
    return new ServerModule_ProvideServerFactory(module, vertxProvider, optionsProvider, routerProvider);
  }

  // Throws NullPointerException through checkNotNullFromProvides if the module returns null
  // instead of a server.
  public static HttpServer provideServer(ServerModule instance, Vertx vertx,
      HttpServerOptions options, Router router) {
    return Preconditions.checkNotNullFromProvides(instance.provideServer(vertx, options, router));
  }
}
