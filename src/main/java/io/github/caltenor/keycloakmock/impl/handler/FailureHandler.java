package io.github.caltenor.keycloakmock.impl.handler;

import io.netty.handler.codec.http.HttpResponseStatus;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Answers a failed route with its status code, 500 when it has none, and a short message. */
@Singleton
public class FailureHandler implements Handler<RoutingContext> {
  @Inject
  public FailureHandler() {
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // statusCode() is -1 when the route failed with an exception rather than a code. e.g.
    // fail(404) is answered with 404 "Not Found".
    int status = routingContext.statusCode() == -1 ? 500 : routingContext.statusCode();
    routingContext.response()
        .setStatusCode(status)
        .putHeader(HttpHeaders.CONTENT_TYPE, "text/plain")
        .end(HttpResponseStatus.valueOf(status).reasonPhrase());
  }
}
