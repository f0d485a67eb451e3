/*
 * Wires the server's object graph from one ServerModule, and wraps every provider in DoubleCheck,
 * so the first get builds the instance and later gets return that same one. The constructor only
 * links providers, and DoubleCheck defers each creation to the first get. server() pulls in the
 * router, every route and the helpers they share. The key pair is made once and split into a
 * public and a private key, so the JWKS endpoint publishes the half that matches the key
 * TokenHelper signs with. One SessionRepository is shared by the login, authentication, token and
 * logout routes.
 */
package io.github.caltenor.keycloakmock.impl.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.github.caltenor.keycloakmock.impl.handler.AuthenticationRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.CommonHandler_Factory;
import io.github.caltenor.keycloakmock.impl.handler.DelegationRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.FailureHandler_Factory;
import io.github.caltenor.keycloakmock.impl.handler.IFrameRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.JwksRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.LoginRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.LogoutRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.OptionalBasicAuthHandler_Factory;
import io.github.caltenor.keycloakmock.impl.handler.OutOfBandLoginRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.RequestUrlConfigurationHandler_Factory;
import io.github.caltenor.keycloakmock.impl.handler.ResourceFileHandler;
import io.github.caltenor.keycloakmock.impl.handler.TokenRoute_Factory;
import io.github.caltenor.keycloakmock.impl.handler.WellKnownRoute_Factory;
import io.github.caltenor.keycloakmock.impl.helper.RedirectHelper;
import io.github.caltenor.keycloakmock.impl.helper.TokenHelper;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;
import io.jsonwebtoken.SignatureAlgorithm;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.HttpServerOptions;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.common.template.TemplateEngine;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/** The ServerComponent as Dagger would generate it: every binding is a cached singleton. */
@DaggerGenerated
public final class DaggerServerComponent implements ServerComponent {
  /**
   * Kept so vertx() returns the same Vert.x instance the server and template engine were built on.
   */
  private final Provider<Vertx> vertxProvider;

  private final Provider<HttpServer> serverProvider;

  /**
   * Locals are declared in dependency order because each lambda may use only providers already
   * assigned; moving one above its inputs would not compile.
   */
  private DaggerServerComponent(ServerModule module) {
    this.vertxProvider = DoubleCheck.provider(module::provideVertx);
    Provider<HttpServerOptions> optionsProvider =
        DoubleCheck.provider(module::provideServerOptions);
    Provider<UrlConfiguration> urlConfigurationProvider =
        DoubleCheck.provider(module::provideUrlConfiguration);
    Provider<SignatureAlgorithm> algorithmProvider =
        DoubleCheck.provider(module::provideSignatureAlgorithm);
    // One random key id, shared by JwksRoute and TokenHelper.
    Provider<String> keyIdProvider = DoubleCheck.provider(module::provideKeyId);
    Provider<KeyPair> keyPairProvider =
        DoubleCheck.provider(() -> module.provideKeyPair(algorithmProvider.get()));
    // The public and private keys both read the same cached pair, so they always belong together.
    Provider<PublicKey> publicKeyProvider =
        DoubleCheck.provider(() -> module.providePublicKey(keyPairProvider.get()));
    Provider<PrivateKey> privateKeyProvider =
        DoubleCheck.provider(() -> module.providePrivateKey(keyPairProvider.get()));
    Provider<TemplateEngine> templateEngineProvider = DoubleCheck.provider(
        ServerModule_ProvideTemplateEngineFactory.create(module, vertxProvider));
    // A single repository for all routes, so a session stored by one route is visible to the
    // others.
    Provider<SessionRepository> sessionRepositoryProvider =
        DoubleCheck.provider(SessionRepository::new);
    Provider<RedirectHelper> redirectHelperProvider = DoubleCheck.provider(RedirectHelper::new);
    Provider<TokenHelper> tokenHelperProvider = DoubleCheck.provider(() -> new TokenHelper(
        keyIdProvider.get(), algorithmProvider.get(), privateKeyProvider.get()));
    Provider<ResourceFileHandler> iframeHandlerProvider =
        DoubleCheck.provider(module::provideIframeHandler);
    // The third-party cookie pages go to the router as plain handlers, with no route class around
    // them.
    Provider<ResourceFileHandler> thirdPartyCookies1Provider =
        DoubleCheck.provider(module::provideThirdPartyCookies1Handler);
    Provider<ResourceFileHandler> thirdPartyCookies2Provider =
        DoubleCheck.provider(module::provideThirdPartyCookies2Handler);
    Provider<ResourceFileHandler> keycloakJsProvider =
        DoubleCheck.provider(module::provideKeycloakJsHandler);
    // Arguments follow the parameter order of ServerModule.provideRouter. Each handler is wrapped
    // in DoubleCheck, so the router gets one instance of it per component.
    Provider<Router> routerProvider = DoubleCheck.provider(ServerModule_ProvideRouterFactory.create(
        module,
        urlConfigurationProvider,
        vertxProvider,
        DoubleCheck.provider(
            RequestUrlConfigurationHandler_Factory.create(urlConfigurationProvider)),
        DoubleCheck.provider(CommonHandler_Factory.create()),
        DoubleCheck.provider(FailureHandler_Factory.create()),
        DoubleCheck.provider(
            JwksRoute_Factory.create(keyIdProvider, algorithmProvider, publicKeyProvider)),
        DoubleCheck.provider(WellKnownRoute_Factory.create()),
        DoubleCheck.provider(LoginRoute_Factory.create(
            sessionRepositoryProvider, redirectHelperProvider, templateEngineProvider)),
        DoubleCheck.provider(
            AuthenticationRoute_Factory.create(sessionRepositoryProvider, redirectHelperProvider)),
        DoubleCheck.provider(OptionalBasicAuthHandler_Factory.create()),
        DoubleCheck.provider(
            TokenRoute_Factory.create(sessionRepositoryProvider, tokenHelperProvider)),
        DoubleCheck.provider(IFrameRoute_Factory.create(iframeHandlerProvider)),
        thirdPartyCookies1Provider,
        thirdPartyCookies2Provider,
        DoubleCheck.provider(
            LogoutRoute_Factory.create(sessionRepositoryProvider, redirectHelperProvider)),
        DoubleCheck.provider(DelegationRoute_Factory.create(templateEngineProvider)),
        DoubleCheck.provider(OutOfBandLoginRoute_Factory.create(templateEngineProvider)),
        keycloakJsProvider));
    // The server needs the router, so building it triggers building every route.
    this.serverProvider = DoubleCheck.provider(ServerModule_ProvideServerFactory.create(
        module, vertxProvider, optionsProvider, routerProvider));
  }

  /**
   * Each call makes a new module and a separate graph, with its own Vert.x, key pair, key id and
   * sessions.
   */
  public static ServerComponent create() {
    return new DaggerServerComponent(new ServerModule());
  }

  @Override
  public HttpServer server() {
    // The first call builds the router, its handlers and the server; later calls return the same
    // server.
    return serverProvider.get();
  }

  @Override
  public Vertx vertx() {
    return vertxProvider.get();
  }
}
