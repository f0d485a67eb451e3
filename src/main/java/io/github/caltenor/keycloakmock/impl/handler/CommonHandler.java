/*
 * Echoes the request's Origin into Access-Control-Allow-Origin with credentials allowed; a
 * wildcard is not used because browsers refuse it together with credentials.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Lets apps on other origins call the server, with credentials. */
@Singleton
public class CommonHandler implements Handler<RoutingContext> {
  @Inject
  public CommonHandler() {
  }

  @Override
  public void handle(RoutingContext routingContext) {
    String origin = routingContext.request().getHeader(HttpHeaders.ORIGIN);
    if (origin != null) {
      routingContext.response()
          .putHeader(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN, origin)
          .putHeader(HttpHeaders.ACCESS_CONTROL_ALLOW_CREDENTIALS, "true");
    }
    // As a pre-handler it always passes on, with or without an Origin.
    routingContext.next();
  }
}
