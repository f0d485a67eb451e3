/*
 * Serves the login status iframe page through the injected resource handler and answers its init
 * call with an empty 204.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/** The session status iframe: its page, and 204 for its init call. */
@Singleton
public class IFrameRoute implements Handler<RoutingContext> {
  private final ResourceFileHandler resourceFileHandler;

  @Inject
  public IFrameRoute(@Named("iframe") ResourceFileHandler resourceFileHandler) {
    this.resourceFileHandler = resourceFileHandler;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // Both iframe paths arrive here; only a path ending in /init gets 204, and anything else gets
    // the page.
    if (routingContext.request().path().endsWith("/init")) {
      routingContext.response().setStatusCode(204).end();
    } else {
      resourceFileHandler.handle(routingContext);
    }
  }
}
