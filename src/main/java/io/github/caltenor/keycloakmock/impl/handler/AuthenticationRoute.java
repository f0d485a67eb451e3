/*
 * Completes the login form. It finds the pending session named in the path and requires a
 * username. It turns the comma-separated roles into a list and stores the session with that user
 * before redirecting to the client with a code.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.github.caltenor.keycloakmock.impl.helper.RedirectHelper;
import io.github.caltenor.keycloakmock.impl.session.Session;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The login form's target: logs the session in as the given user with the given roles. */
@Singleton
public class AuthenticationRoute implements Handler<RoutingContext> {
  private final SessionRepository sessionRepository;

  private final RedirectHelper redirectHelper;

  @Inject
  public AuthenticationRoute(SessionRepository sessionRepository, RedirectHelper redirectHelper) {
    this.sessionRepository = sessionRepository;
    this.redirectHelper = redirectHelper;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // An unknown session id ends in 404 through the failure handler.
    Session session = sessionRepository.getSession(routingContext.pathParam("sessionId"));
    if (session == null) {
      routingContext.fail(404);
      return;
    }
    String username = routingContext.request().getFormAttribute("username");
    if (username == null || username.isBlank()) {
      routingContext.fail(400);
      return;
    }
    // Missing roles become an empty string, so no roles; "admin, ,user" yields [admin, user].
    String roles = Objects.toString(routingContext.request().getFormAttribute("roles"), "");
    session = session.withUser(username.trim(), Arrays.stream(roles.split(","))
        .map(String::trim)
        .filter(role -> !role.isEmpty())
        .collect(Collectors.toList()));
    // Saved before the redirect so later lookups by the session id see the user.
    sessionRepository.putSession(session);
    redirectHelper.redirectWithCode(routingContext, session);
  }
}
