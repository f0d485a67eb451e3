/*
 * Supplies every object the server needs, each as a singleton: Vert.x, default HTTP options, the
 * default URL configuration, an RS256 key pair with a random key id, handlers for bundled pages
 * and script, and a FreeMarker engine. provideRouter maps each endpoint under the realm path to
 * its handler chain. provideServer attaches that router to an HTTP server that Main then starts.
 */
package io.github.caltenor.keycloakmock.impl.dagger;

import dagger.Module;
import dagger.Provides;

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
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.HttpServerOptions;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.common.template.TemplateEngine;
import io.vertx.ext.web.handler.BodyHandler;
import io.vertx.ext.web.templ.freemarker.FreeMarkerTemplateEngine;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ServerModule {
  @Provides
  @Singleton
  Vertx provideVertx() {
    return Vertx.vertx();
  }

  @Provides
  @Singleton
  HttpServerOptions provideServerOptions() {
    return new HttpServerOptions();
  }

  @Provides
  @Singleton
  UrlConfiguration provideUrlConfiguration() {
    // This is only a fallback: RequestUrlConfigurationHandler replaces the host and realm per
    // request, so URLs built per request use the host the client used.
    return new UrlConfiguration("http", "localhost", "/auth", "master");
  }

  @Provides
  @Singleton
  SignatureAlgorithm provideSignatureAlgorithm() {
    return SignatureAlgorithm.RS256;
  }

  @Provides
  @Singleton
  @Named("keyId")
  String provideKeyId() {
    // A new key id on every start.
    return UUID.randomUUID().toString();
  }

  @Provides
  @Singleton
  KeyPair provideKeyPair(SignatureAlgorithm algorithm) {
    // JwksRoute casts the public key to an RSA key, so the algorithm must stay an RSA one.
    return Keys.keyPairFor(algorithm);
  }

  @Provides
  @Singleton
  PublicKey providePublicKey(KeyPair keyPair) {
    return keyPair.getPublic();
  }

  @Provides
  @Singleton
  PrivateKey providePrivateKey(KeyPair keyPair) {
    return keyPair.getPrivate();
  }

  @Provides
  @Singleton
  @Named("iframe")
  ResourceFileHandler provideIframeHandler() {
    // Paths are relative and are read through the Vert.x file system, which also looks on the
    // classpath; a missing file gives 404.
    return new ResourceFileHandler("login-status-iframe.html");
  }

  @Provides
  @Singleton
  @Named("thirdPartyCookies1")
  ResourceFileHandler provideThirdPartyCookies1Handler() {
    return new ResourceFileHandler("3p-cookies-step1.html");
  }

  @Provides
  @Singleton
  @Named("thirdPartyCookies2")
  ResourceFileHandler provideThirdPartyCookies2Handler() {
    return new ResourceFileHandler("3p-cookies-step2.html");
  }

  @Provides
  @Singleton
  @Named("keycloakJs")
  ResourceFileHandler provideKeycloakJsHandler() {
    // The path must match the bundled webjar; if it drifts, every keycloak.js request gets 404.
    return new ResourceFileHandler(
        "META-INF/resources/webjars/keycloak-js/25.0.4/dist/keycloak.js");
  }

  @Provides
  @Singleton
  TemplateEngine provideTemplateEngine(Vertx vertx) {
    return FreeMarkerTemplateEngine.create(vertx);
  }

  @Provides
  @Singleton
  HttpServer provideServer(Vertx vertx, HttpServerOptions options, Router router) {
    // This only binds the router; listening starts when Main calls listen.
    return vertx.createHttpServer(options).requestHandler(router);
  }

  @Provides
  @Singleton
  Router provideRouter(UrlConfiguration defaultConfiguration, Vertx vertx,
      RequestUrlConfigurationHandler requestUrlConfigurationHandler, CommonHandler commonHandler,
      FailureHandler failureHandler, JwksRoute jwksRoute, WellKnownRoute wellKnownRoute,
      LoginRoute loginRoute, AuthenticationRoute authenticationRoute,
      OptionalBasicAuthHandler basicAuthHandler, TokenRoute tokenRoute, IFrameRoute iframeRoute,
      @Named("thirdPartyCookies1") ResourceFileHandler thirdPartyCookies1Route,
      @Named("thirdPartyCookies2") ResourceFileHandler thirdPartyCookies2Route,
      LogoutRoute logoutRoute, DelegationRoute delegationRoute,
      OutOfBandLoginRoute outOfBandLoginRoute,
      @Named("keycloakJs") ResourceFileHandler keycloakJsRoute) {
    // Passing ":realm" as the realm turns the paths into Vert.x patterns such as
    // "/auth/realms/:realm/protocol/openid-connect/token". One router then serves any realm and
    // exposes its name as a path parameter.
    UrlConfiguration routing = defaultConfiguration.forRequest(null, ":realm");
    // Form parsing without file uploads, attached only to the POST routes whose handlers read form
    // attributes; without it those attributes would be missing.
    BodyHandler formBody = BodyHandler.create(false);
    Router router = Router.router(vertx);
    // Catches every routingContext.fail and every thrown error on any route.
    router.route().failureHandler(failureHandler);
    // Registered before the endpoint routes so it runs first for every realm path, storing the
    // request configuration and CORS headers. Both handlers call next.
    router.route(routing.getIssuerPath() + "/*")
        .handler(requestUrlConfigurationHandler)
        .handler(commonHandler);
    router.get(routing.getIssuerPath() + "/.well-known/openid-configuration")
        .handler(wellKnownRoute);
    router.get(routing.getOpenIdPath("certs")).handler(jwksRoute);
    router.get(routing.getOpenIdPath("auth")).handler(loginRoute);
    router.post(routing.getOpenIdPath("authenticate/:sessionId"))
        .handler(formBody)
        .handler(authenticationRoute);
    // Order matters: the body must be parsed and the Basic client id stored before TokenRoute
    // reads them.
    router.post(routing.getOpenIdPath("token"))
        .handler(formBody)
        .handler(basicAuthHandler)
        .handler(tokenRoute);
    // Both iframe paths share one handler, which tells them apart by the /init suffix.
    router.get(routing.getOpenIdPath("login-status-iframe.html")).handler(iframeRoute);
    router.get(routing.getOpenIdPath("login-status-iframe.html/init")).handler(iframeRoute);
    router.get(routing.getOpenIdPath("3p-cookies/step1.html")).handler(thirdPartyCookies1Route);
    router.get(routing.getOpenIdPath("3p-cookies/step2.html")).handler(thirdPartyCookies2Route);
    router.get(routing.getOpenIdPath("logout")).handler(logoutRoute);
    router.post(routing.getOpenIdPath("logout")).handler(formBody).handler(logoutRoute);
    router.get(routing.getOpenIdPath("delegated")).handler(delegationRoute);
    router.get(routing.getOpenIdPath("oauth/oob")).handler(outOfBandLoginRoute);
    // This path lies outside the realm wildcard, so it attaches the configuration and CORS
    // handlers itself.
    router.get(routing.getContextPath() + "/js/keycloak.js")
        .handler(requestUrlConfigurationHandler)
        .handler(commonHandler)
        .handler(keycloakJsRoute);
    return router;
  }
}
