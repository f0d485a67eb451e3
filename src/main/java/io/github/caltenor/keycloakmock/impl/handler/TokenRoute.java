/*
 * Issues tokens for four grant types. It takes the client id from Basic auth or the form and finds
 * or creates the session the grant names. A missing or logged-out session is rejected with
 * invalid_grant. Otherwise it returns access and refresh tokens built for the request's issuer,
 * plus an ID token for every grant except client credentials. Password and client credentials
 * grants each store a new session.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import static io.github.caltenor.keycloakmock.impl.handler.RequestUrlConfigurationHandler.CTX_REQUEST_CONFIGURATION;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.github.caltenor.keycloakmock.impl.helper.TokenHelper;
import io.github.caltenor.keycloakmock.impl.session.Session;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The token endpoint, for the code, refresh, password and client credentials grants. */
@Singleton
public class TokenRoute implements Handler<RoutingContext> {
  private final SessionRepository sessionRepository;

  private final TokenHelper tokenHelper;

  @Inject
  public TokenRoute(SessionRepository sessionRepository, TokenHelper tokenHelper) {
    this.sessionRepository = sessionRepository;
    this.tokenHelper = tokenHelper;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    HttpServerRequest request = routingContext.request();
    // Set by RequestUrlConfigurationHandler earlier in the chain.
    UrlConfiguration configuration = routingContext.get(CTX_REQUEST_CONFIGURATION);
    String basicAuthClientId = routingContext.get(OptionalBasicAuthHandler.CTX_CLIENT_ID);
    // A Basic header's client id wins over the form's client_id.
    String clientId = basicAuthClientId != null
        ? basicAuthClientId
        : request.getFormAttribute("client_id");
    // A missing grant_type becomes empty and falls to unsupported_grant_type.
    String grantType = Objects.toString(request.getFormAttribute("grant_type"), "");
    Session session;
    switch (grantType) {
      case "authorization_code":
        // The code is used directly as a session id.
        session = sessionRepository.getSession(request.getFormAttribute("code"));
        break;
      case "refresh_token":
        // TokenHelper reads the session id out of the refresh token for this issuer.
        session = sessionRepository.getSession(
            tokenHelper.getSessionId(request.getFormAttribute("refresh_token"), configuration));
        break;
      case "password":
        session = newSession(clientId, request.getFormAttribute("username"));
        break;
      case "client_credentials":
        // Client "my-app" becomes user "service-account-my-app"; with no client id the name is
        // "service-account-null".
        session = newSession(clientId, "service-account-" + clientId);
        break;
      default:
        error(routingContext, "unsupported_grant_type");
        return;
    }
    // Both errors answer 400 with a JSON error field.
    if (session == null || !session.isLoggedIn()) {
      error(routingContext, "invalid_grant");
      return;
    }
    JsonObject response = new JsonObject()
        .put("access_token", tokenHelper.getToken("Bearer", session, configuration))
        .put("refresh_token", tokenHelper.getToken("Refresh", session, configuration))
        .put("token_type", "Bearer")
        .put("expires_in", TokenHelper.LIFESPAN_SECONDS)
        .put("refresh_expires_in", TokenHelper.LIFESPAN_SECONDS)
        .put("session_state", session.id())
        .put("scope", "openid");
    // Client credentials get only access and refresh tokens.
    if (!"client_credentials".equals(grantType)) {
      response.put("id_token", tokenHelper.getToken("ID", session, configuration));
    }
    routingContext.json(response);
  }

  private Session newSession(String clientId, String username) {
    // No redirect, state, nonce or response mode, and an empty role list; the username is set at
    // creation.
    Session session = new Session(UUID.randomUUID().toString(), clientId, null, null, null, null,
        username, List.of());
    sessionRepository.putSession(session);
    return session;
  }

  private static void error(RoutingContext routingContext, String error) {
    // The status is set first because json sends the response.
    routingContext.response().setStatusCode(400);
    routingContext.json(new JsonObject().put("error", error));
  }
}
