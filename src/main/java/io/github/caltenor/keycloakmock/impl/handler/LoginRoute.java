/*
 * Handles the authorization request. Without client_id or redirect_uri it answers 400; otherwise
 * it builds a session from the query. If the browser's session is logged in, the new session keeps
 * that id and user and redirects at once with a code. With prompt=none and no login, it redirects
 * back with login_required. Otherwise it stores the session and renders a login form that posts to
 * this session's authenticate URL.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import static io.github.caltenor.keycloakmock.impl.handler.RequestUrlConfigurationHandler.CTX_REQUEST_CONFIGURATION;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.github.caltenor.keycloakmock.impl.helper.RedirectHelper;
import io.github.caltenor.keycloakmock.impl.session.Session;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.common.template.TemplateEngine;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The authorization endpoint: the login page, or straight back when the browser is logged in. */
@Singleton
public class LoginRoute implements Handler<RoutingContext> {
  private final SessionRepository sessionRepository;

  private final RedirectHelper redirectHelper;

  private final TemplateEngine engine;

  @Inject
  public LoginRoute(SessionRepository sessionRepository, RedirectHelper redirectHelper,
      TemplateEngine engine) {
    this.sessionRepository = sessionRepository;
    this.redirectHelper = redirectHelper;
    this.engine = engine;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    MultiMap parameters = routingContext.queryParams();
    // Checked before any lookup, so a bad request stores nothing.
    if (parameters.get("client_id") == null || parameters.get("redirect_uri") == null) {
      routingContext.fail(400);
      return;
    }
    // Single sign-on keeps the browser's session id, which its tokens and the iframe compare.
    Session existing = sessionRepository.getSession(redirectHelper.getSessionId(routingContext));
    boolean loggedIn = existing != null && existing.isLoggedIn();
    Session session = new Session(loggedIn ? existing.id() : UUID.randomUUID().toString(),
        parameters.get("client_id"), parameters.get("redirect_uri"), parameters.get("state"),
        parameters.get("nonce"), parameters.get("response_mode"), null, null);
    if (loggedIn) {
      session = session.withUser(existing.username(), existing.roles());
      sessionRepository.putSession(session);
      redirectHelper.redirectWithCode(routingContext, session);
    } else if ("none".equals(parameters.get("prompt"))) {
      // This session is not stored, since no login will complete it.
      redirectHelper.redirectToClient(routingContext, session, "error", "login_required",
          "state", session.state());
    } else {
      sessionRepository.putSession(session);
      // Set by RequestUrlConfigurationHandler, so the form action uses the request's host and
      // realm; for example, realm demo gives
      // /auth/realms/demo/protocol/openid-connect/authenticate/ plus the session id.
      UrlConfiguration configuration = routingContext.get(CTX_REQUEST_CONFIGURATION);
      JsonObject data = new JsonObject()
          .put("clientId", session.clientId())
          .put("action", configuration.getOpenIdUrl("authenticate/" + session.id()));
      TemplatePage.send(routingContext, engine, data, "login.ftl");
    }
  }
}
