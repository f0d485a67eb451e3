/*
 * Renders delegated.ftl with one boolean, error, which is true only for the query value "true";
 * any other value or none renders the success case.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.vertx.core.Handler;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.common.template.TemplateEngine;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Tells that a delegated login is complete, or that it failed. */
@Singleton
public class DelegationRoute implements Handler<RoutingContext> {
  private final TemplateEngine engine;

  @Inject
  public DelegationRoute(TemplateEngine engine) {
    this.engine = engine;
  }

  @Override
  public void handle(RoutingContext routingContext) {
    JsonObject data = new JsonObject()
        .put("error", "true".equals(routingContext.queryParams().get("error")));
    // A render failure fails the route, which FailureHandler answers.
    TemplatePage.send(routingContext, engine, data, "delegated.ftl");
  }
}
