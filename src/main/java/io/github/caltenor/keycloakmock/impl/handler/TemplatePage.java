package io.github.caltenor.keycloakmock.impl.handler;

import io.vertx.core.http.HttpHeaders;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.common.template.TemplateEngine;

/** Renders a FreeMarker page and sends it as HTML, or fails the route. */
final class TemplatePage {
  private TemplatePage() {
  }

  static void send(RoutingContext routingContext, TemplateEngine engine, JsonObject data,
      String template) {
    // A render failure reaches FailureHandler as a 500, since fail(Throwable) carries no status
    // code.
    engine.render(data, template)
        .onSuccess(page -> routingContext.response()
            .putHeader(HttpHeaders.CONTENT_TYPE, "text/html; charset=utf-8")
            .end(page))
        .onFailure(routingContext::fail);
  }
}
