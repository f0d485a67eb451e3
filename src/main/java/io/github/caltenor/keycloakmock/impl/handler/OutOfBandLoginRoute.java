/*
 * Renders oob.ftl from the code and error query parameters.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.vertx.core.Handler;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.common.template.TemplateEngine;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Shows the code of an out-of-band login for the user to copy, or its error. */
@Singleton
public class OutOfBandLoginRoute implements Handler<RoutingContext> {
  private final TemplateEngine engine;

  @Inject
  public OutOfBandLoginRoute(TemplateEngine engine) {
    this.engine = engine;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // Either may be absent, and the template then receives null for it.
    JsonObject data = new JsonObject()
        .put("code", routingContext.queryParams().get("code"))
        .put("error", routingContext.queryParams().get("error"));
    // Render failures fail the route.
    TemplatePage.send(routingContext, engine, data, "oob.ftl");
  }
}
