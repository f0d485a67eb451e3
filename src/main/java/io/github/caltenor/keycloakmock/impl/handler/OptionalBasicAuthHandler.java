/*
 * Reads the client id from a Basic Authorization header into the RoutingContext for TokenRoute;
 * any other header, or none, leaves it unset.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

import java.util.Base64;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Hands on the client id of a Basic Authorization header; without one the request goes on. */
@Singleton
public class OptionalBasicAuthHandler implements Handler<RoutingContext> {
  public static final String CTX_CLIENT_ID = "clientId";

  @Inject
  public OptionalBasicAuthHandler() {
  }

  @Override
  public void handle(RoutingContext routingContext) {
    String header = routingContext.request().getHeader(HttpHeaders.AUTHORIZATION);
    // The scheme match ignores case, covering "basic " too.
    if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
      // Invalid Base64 makes decode throw, which fails the route.
      String credentials =
          new String(Base64.getDecoder().decode(header.substring(6).trim()), UTF_8);
      int colon = credentials.indexOf(':');
      // "my-app:secret" gives "my-app"; without a colon the whole string is the id.
      routingContext.put(CTX_CLIENT_ID, colon < 0 ? credentials : credentials.substring(0, colon));
    }
    routingContext.next();
  }
}
