/*
 * Sends clients back with 302 redirects that carry URL-encoded parameters in the query or the
 * fragment, and writes and clears the session cookie scoped to the realm's issuer path.
 * redirectWithCode ends a login by setting the cookie and then redirecting, either to the client's
 * redirect URI or, for the out-of-band URI, to the server's own oauth/oob page. Every URL part
 * comes from the per-request configuration in the routing context.
 */
package io.github.caltenor.keycloakmock.impl.helper;

import static io.github.caltenor.keycloakmock.impl.handler.RequestUrlConfigurationHandler.CTX_REQUEST_CONFIGURATION;
import static java.nio.charset.StandardCharsets.UTF_8;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.github.caltenor.keycloakmock.impl.session.Session;
import io.vertx.core.http.Cookie;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

import java.net.URLEncoder;
import java.util.StringJoiner;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Redirects back to clients, and the session cookie that single sign-on and the iframe read. */
@Singleton
public class RedirectHelper {
  public static final String SESSION_COOKIE = "KEYCLOAK_SESSION";

  public static final String OUT_OF_BAND = "urn:ietf:wg:oauth:2.0:oob";

  @Inject
  public RedirectHelper() {
  }

  // Parameters come as name, value pairs; a null value is left out.
  public void redirect(RoutingContext routingContext, String uri, boolean inFragment,
      String... parameters) {
    StringJoiner query = new StringJoiner("&");
    for (int i = 0; i < parameters.length; i += 2) {
      if (parameters[i + 1] != null) {
        // Only values are encoded, names are not: for example, the value "a b" becomes code=a+b.
        query.add(parameters[i] + "=" + URLEncoder.encode(parameters[i + 1], UTF_8));
      }
    }
    // Fragment mode always uses '#'. Otherwise '&' extends a URI that already has a query, so
    // app?x=1 becomes app?x=1&code=..., and '?' starts a new one.
    String separator = inFragment ? "#" : uri.contains("?") ? "&" : "?";
    routingContext.response()
        .setStatusCode(302)
        .putHeader(HttpHeaders.LOCATION, query.length() == 0 ? uri : uri + separator + query)
        .end();
  }

  public void redirectToClient(RoutingContext routingContext, Session session,
      String... parameters) {
    // Any response mode other than fragment, null included, puts the parameters in the query.
    redirect(routingContext, session.redirectUri(), "fragment".equals(session.responseMode()),
        parameters);
  }

  // Ends a login: the cookie names the session, and the client gets its code.
  public void redirectWithCode(RoutingContext routingContext, Session session) {
    // Must come before the redirect, because redirect ends the response and a cookie added after
    // that would not be sent.
    setSessionCookie(routingContext, session.id());
    if (OUT_OF_BAND.equals(session.redirectUri())) {
      redirect(routingContext, configuration(routingContext).getOpenIdUrl("oauth/oob"), false,
          "code", session.id());
    } else {
      redirectToClient(routingContext, session, "code", session.id(), "state", session.state(),
          "session_state", session.id());
    }
  }

  public String getSessionId(RoutingContext routingContext) {
    Cookie cookie = routingContext.request().getCookie(SESSION_COOKIE);
    return cookie == null ? null : cookie.getValue();
  }

  public void setSessionCookie(RoutingContext routingContext, String sessionId) {
    routingContext.response().addCookie(sessionCookie(routingContext, sessionId));
  }

  public void clearSessionCookie(RoutingContext routingContext) {
    // Uses the same name and path as the cookie set at login, so the browser matches that cookie
    // and deletes it.
    routingContext.response().addCookie(sessionCookie(routingContext, "").setMaxAge(0));
  }

  // Not HttpOnly: the session iframe's script reads it.
  private Cookie sessionCookie(RoutingContext routingContext, String value) {
    return Cookie.cookie(SESSION_COOKIE, value)
        .setPath(configuration(routingContext).getIssuerPath());
  }

  private UrlConfiguration configuration(RoutingContext routingContext) {
    return routingContext.get(CTX_REQUEST_CONFIGURATION);
  }
}
