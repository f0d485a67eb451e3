/*
 * Supplies the Vert.x Router to Dagger. The factory holds one Provider per dependency of
 * ServerModule.provideRouter. On each get() it pulls a value from every provider and passes them,
 * in a fixed order, to that module method. The constructor and the static create method only store
 * the module and the providers, so nothing is resolved until get() runs. The static provideRouter
 * lets a caller that already holds every value skip the providers, and both paths reject a null
 * Router from the module.
 */
package io.github.caltenor.keycloakmock.impl.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.github.caltenor.keycloakmock.impl.handler.AuthenticationRoute;
import io.github.caltenor.keycloakmock.impl.handler.CommonHandler;
import io.github.caltenor.keycloakmock.impl.handler.DelegationRoute;
import io.github.caltenor.keycloakmock.impl.handler.FailureHandler;
import io.github.caltenor.keycloakmock.impl.handler.IFrameRoute;
import io.github.caltenor.keycloakmock.impl.handler.JwksRoute;
import io.github.caltenor.keycloakmock.impl.handler.LoginRoute;
import io.github.caltenor.keycloakmock.impl.handler.LogoutRoute;
import io.github.caltenor.keycloakmock.impl.handler.OptionalBasicAuthHandler;
import io.github.caltenor.keycloakmock.impl.handler.OutOfBandLoginRoute;
import io.github.caltenor.keycloakmock.impl.handler.RequestUrlConfigurationHandler;
import io.github.caltenor.keycloakmock.impl.handler.ResourceFileHandler;
import io.github.caltenor.keycloakmock.impl.handler.TokenRoute;
import io.github.caltenor.keycloakmock.impl.handler.WellKnownRoute;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import javax.inject.Provider;

/**
 * These annotations are metadata read by Dagger. The class itself keeps no Router between calls,
 * so every get() asks the module to build a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerModule_ProvideRouterFactory implements Factory<Router> {
  // The module whose provideRouter method does the actual wiring of routes and handlers from the
  // resolved values.
  private final ServerModule module;

  private final Provider<UrlConfiguration> defaultConfigurationProvider;

  private final Provider<Vertx> vertxProvider;

  private final Provider<RequestUrlConfigurationHandler> requestUrlConfigurationHandlerProvider;

  private final Provider<CommonHandler> commonHandlerProvider;

  private final Provider<FailureHandler> failureHandlerProvider;

  private final Provider<JwksRoute> jwksRouteProvider;

  private final Provider<WellKnownRoute> wellKnownRouteProvider;

  private final Provider<LoginRoute> loginRouteProvider;

  private final Provider<AuthenticationRoute> authenticationRouteProvider;

  private final Provider<OptionalBasicAuthHandler> basicAuthHandlerProvider;

  private final Provider<TokenRoute> tokenRouteProvider;

  private final Provider<IFrameRoute> iframeRouteProvider;

  // Three providers share the ResourceFileHandler type, told apart only by field and argument
  // position (matched to the Named qualifier in the metadata). Swapping two of them here, in the
  // constructor or in create would still compile but hand the wrong file handler to the module.
  private final Provider<ResourceFileHandler> thirdPartyCookies1RouteProvider;

  private final Provider<ResourceFileHandler> thirdPartyCookies2RouteProvider;

  private final Provider<LogoutRoute> logoutRouteProvider;

  private final Provider<DelegationRoute> delegationRouteProvider;

  private final Provider<OutOfBandLoginRoute> outOfBandLoginRouteProvider;

  private final Provider<ResourceFileHandler> keycloakJsRouteProvider;

  // Only stores the references and calls no provider, so no dependency is created at construction
  // time. Nothing is checked for null here, so a null provider shows up only as a
  // NullPointerException when get() dereferences it.
  public ServerModule_ProvideRouterFactory(ServerModule module,
      Provider<UrlConfiguration> defaultConfigurationProvider, Provider<Vertx> vertxProvider,
      Provider<RequestUrlConfigurationHandler> requestUrlConfigurationHandlerProvider,
      Provider<CommonHandler> commonHandlerProvider, Provider<FailureHandler> failureHandlerProvider,
      Provider<JwksRoute> jwksRouteProvider, Provider<WellKnownRoute> wellKnownRouteProvider,
      Provider<LoginRoute> loginRouteProvider,
      Provider<AuthenticationRoute> authenticationRouteProvider,
      Provider<OptionalBasicAuthHandler> basicAuthHandlerProvider,
      Provider<TokenRoute> tokenRouteProvider, Provider<IFrameRoute> iframeRouteProvider,
      Provider<ResourceFileHandler> thirdPartyCookies1RouteProvider,
      Provider<ResourceFileHandler> thirdPartyCookies2RouteProvider,
      Provider<LogoutRoute> logoutRouteProvider, Provider<DelegationRoute> delegationRouteProvider,
      Provider<OutOfBandLoginRoute> outOfBandLoginRouteProvider,
      Provider<ResourceFileHandler> keycloakJsRouteProvider) {
    this.module = module;
    this.defaultConfigurationProvider = defaultConfigurationProvider;
    this.vertxProvider = vertxProvider;
    this.requestUrlConfigurationHandlerProvider = requestUrlConfigurationHandlerProvider;
    this.commonHandlerProvider = commonHandlerProvider;
    this.failureHandlerProvider = failureHandlerProvider;
    this.jwksRouteProvider = jwksRouteProvider;
    this.wellKnownRouteProvider = wellKnownRouteProvider;
    this.loginRouteProvider = loginRouteProvider;
    this.authenticationRouteProvider = authenticationRouteProvider;
    this.basicAuthHandlerProvider = basicAuthHandlerProvider;
    this.tokenRouteProvider = tokenRouteProvider;
    this.iframeRouteProvider = iframeRouteProvider;
    this.thirdPartyCookies1RouteProvider = thirdPartyCookies1RouteProvider;
    this.thirdPartyCookies2RouteProvider = thirdPartyCookies2RouteProvider;
    this.logoutRouteProvider = logoutRouteProvider;
    this.delegationRouteProvider = delegationRouteProvider;
    this.outOfBandLoginRouteProvider = outOfBandLoginRouteProvider;
    this.keycloakJsRouteProvider = keycloakJsRouteProvider;
  }

  // Calls get() on every provider, left to right in argument order, on each invocation of this
  // method, then delegates to the static provideRouter. If one provider throws, the module is
  // never called, but the providers before it in the list have already been resolved.
  @Override
  public Router get() {
    return provideRouter(module, defaultConfigurationProvider.get(), vertxProvider.get(), requestUrlConfigurationHandlerProvider.get(), commonHandlerProvider.get(), failureHandlerProvider.get(), jwksRouteProvider.get(), wellKnownRouteProvider.get(), loginRouteProvider.get(), authenticationRouteProvider.get(), basicAuthHandlerProvider.get(), tokenRouteProvider.get(), iframeRouteProvider.get(), thirdPartyCookies1RouteProvider.get(), thirdPartyCookies2RouteProvider.get(), logoutRouteProvider.get(), delegationRouteProvider.get(), outOfBandLoginRouteProvider.get(), keycloakJsRouteProvider.get());
  }

  // Static entry point equivalent to the constructor. Its argument order must match the
  // constructor's exactly, because several parameters share a type and a mix-up would not be
  // caught by the compiler.
  public static ServerModule_ProvideRouterFactory create(ServerModule module,
      Provider<UrlConfiguration> defaultConfigurationProvider, Provider<Vertx> vertxProvider,
      Provider<RequestUrlConfigurationHandler> requestUrlConfigurationHandlerProvider,
      Provider<CommonHandler> commonHandlerProvider, Provider<FailureHandler> failureHandlerProvider,
      Provider<JwksRoute> jwksRouteProvider, Provider<WellKnownRoute> wellKnownRouteProvider,
      Provider<LoginRoute> loginRouteProvider,
      Provider<AuthenticationRoute> authenticationRouteProvider,
      Provider<OptionalBasicAuthHandler> basicAuthHandlerProvider,
      Provider<TokenRoute> tokenRouteProvider, Provider<IFrameRoute> iframeRouteProvider,
      Provider<ResourceFileHandler> thirdPartyCookies1RouteProvider,
      Provider<ResourceFileHandler> thirdPartyCookies2RouteProvider,
      Provider<LogoutRoute> logoutRouteProvider, Provider<DelegationRoute> delegationRouteProvider,
      Provider<OutOfBandLoginRoute> outOfBandLoginRouteProvider,
      Provider<ResourceFileHandler> keycloakJsRouteProvider) {
    return new ServerModule_ProvideRouterFactory(module, defaultConfigurationProvider, vertxProvider, requestUrlConfigurationHandlerProvider, commonHandlerProvider, failureHandlerProvider, jwksRouteProvider, wellKnownRouteProvider, loginRouteProvider, authenticationRouteProvider, basicAuthHandlerProvider, tokenRouteProvider, iframeRouteProvider, thirdPartyCookies1RouteProvider, thirdPartyCookies2RouteProvider, logoutRouteProvider, delegationRouteProvider, outOfBandLoginRouteProvider, keycloakJsRouteProvider);
  }

  // Builds the Router directly from values already in hand, without any providers. The module's
  // result goes through checkNotNullFromProvides, which throws NullPointerException if
  // provideRouter returned null, so no caller ever receives a null Router from this path or from
  // get().
  public static Router provideRouter(ServerModule instance, UrlConfiguration defaultConfiguration,
      Vertx vertx, RequestUrlConfigurationHandler requestUrlConfigurationHandler,
      CommonHandler commonHandler, FailureHandler failureHandler, JwksRoute jwksRoute,
      WellKnownRoute wellKnownRoute, LoginRoute loginRoute,
      AuthenticationRoute authenticationRoute, OptionalBasicAuthHandler basicAuthHandler,
      TokenRoute tokenRoute, IFrameRoute iframeRoute,
      ResourceFileHandler thirdPartyCookies1Route,
      ResourceFileHandler thirdPartyCookies2Route, LogoutRoute logoutRoute,
      DelegationRoute delegationRoute, OutOfBandLoginRoute outOfBandLoginRoute,
      ResourceFileHandler keycloakJsRoute) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(defaultConfiguration, vertx, requestUrlConfigurationHandler, commonHandler, failureHandler, jwksRoute, wellKnownRoute, loginRoute, authenticationRoute, basicAuthHandler, tokenRoute, iframeRoute, thirdPartyCookies1Route, thirdPartyCookies2Route, logoutRoute, delegationRoute, outOfBandLoginRoute, keycloakJsRoute));
  }
}
