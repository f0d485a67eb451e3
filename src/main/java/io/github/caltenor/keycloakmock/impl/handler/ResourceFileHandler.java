/*
 * Reads its one resource asynchronously on each request and sends it, typed as JavaScript or HTML
 * by file extension.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

/** Serves one classpath resource with its content type, 404 when it is missing. */
public class ResourceFileHandler implements Handler<RoutingContext> {
  private final String resource;

  public ResourceFileHandler(String resource) {
    this.resource = resource;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // Only .js is told apart; any other file is sent as text/html.
    String contentType = resource.endsWith(".js") ? "application/javascript" : "text/html";
    // Any read failure becomes 404.
    routingContext.vertx().fileSystem().readFile(resource)
        .onSuccess(content -> routingContext.response()
            .putHeader(HttpHeaders.CONTENT_TYPE, contentType + "; charset=utf-8")
            .end(content))
        .onFailure(error -> routingContext.fail(404));
  }
}
