/*
 * Removes the session the browser's cookie names and clears that cookie. It then either redirects
 * with state or shows a short logged-out page.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.github.caltenor.keycloakmock.impl.helper.RedirectHelper;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Ends the browser's session and clears its cookie. */
@Singleton
public class LogoutRoute implements Handler<RoutingContext> {
  private final SessionRepository sessionRepository;

  private final RedirectHelper redirectHelper;

  @Inject
  public LogoutRoute(SessionRepository sessionRepository, RedirectHelper redirectHelper) {
    this.sessionRepository = sessionRepository;
    this.redirectHelper = redirectHelper;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    HttpServerRequest request = routingContext.request();
    String sessionId = redirectHelper.getSessionId(routingContext);
    // Without a session id there is nothing to remove.
    if (sessionId != null) {
      sessionRepository.removeSession(sessionId);
    }
    // Cleared even when no session matched, so a stale cookie does not linger.
    redirectHelper.clearSessionCookie(routingContext);
    // post_logout_redirect_uri wins, and redirect_uri is the fallback.
    String redirectUri = request.getParam("post_logout_redirect_uri") != null
        ? request.getParam("post_logout_redirect_uri")
        : request.getParam("redirect_uri");
    if (redirectUri != null) {
      // State is handed back to the client with the redirect.
      redirectHelper.redirect(routingContext, redirectUri, false,
          "state", request.getParam("state"));
    } else {
      // With no redirect target, a fixed HTML page is the answer.
      routingContext.response()
          .putHeader(HttpHeaders.CONTENT_TYPE, "text/html; charset=utf-8")
          .end("<!DOCTYPE html><title>Logged out</title><p>You are logged out.</p>");
    }
  }
}
