/*
 * Stores, per request, a UrlConfiguration that uses the request's host and realm path parameter,
 * for the handlers after it to build URLs from.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Puts the UrlConfiguration of the request's own host (Host header or HTTP/2 authority) and realm
 * into the RoutingContext.
 */
@Singleton
public class RequestUrlConfigurationHandler implements Handler<RoutingContext> {
  public static final String CTX_REQUEST_CONFIGURATION = "requestConfiguration";

  private final UrlConfiguration baseConfiguration;

  @Inject
  public RequestUrlConfigurationHandler(UrlConfiguration baseConfiguration) {
    this.baseConfiguration = baseConfiguration;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // A missing host or realm keeps the default; the keycloak.js route has no realm parameter, so
    // the default realm applies there.
    routingContext.put(CTX_REQUEST_CONFIGURATION, baseConfiguration.forRequest(
        routingContext.request().host(), routingContext.pathParam("realm")));
    routingContext.next();
  }
}
