/*
 * Answers the OpenID Connect discovery request with a JSON document. Every endpoint URL in it
 * comes from the UrlConfiguration of the current request, so one route serves whatever host and
 * realm it is reached through. The supported response types, subject types, signing algorithm and
 * grant types are fixed lists.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import static io.github.caltenor.keycloakmock.impl.handler.RequestUrlConfigurationHandler.CTX_REQUEST_CONFIGURATION;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.vertx.core.Handler;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The OpenID Connect discovery document of the request's host and realm. */
@Singleton
public class WellKnownRoute implements Handler<RoutingContext> {
  @Inject
  public WellKnownRoute() {
  }

  @Override
  public void handle(RoutingContext routingContext) {
    // Read from the routing context, where it must be stored before this handler runs; if it is
    // absent, get returns null and the next call throws.
    UrlConfiguration configuration = routingContext.get(CTX_REQUEST_CONFIGURATION);
    routingContext.json(new JsonObject()
        .put("issuer", configuration.getIssuer())
        .put("authorization_endpoint", configuration.getOpenIdUrl("auth"))
        .put("token_endpoint", configuration.getOpenIdUrl("token"))
        .put("jwks_uri", configuration.getOpenIdUrl("certs"))
        .put("end_session_endpoint", configuration.getOpenIdUrl("logout"))
        .put("check_session_iframe", configuration.getOpenIdUrl("login-status-iframe.html"))
        .put("response_types_supported", new JsonArray().add("code"))
        .put("subject_types_supported", new JsonArray().add("public"))
        .put("id_token_signing_alg_values_supported", new JsonArray().add("RS256"))
        .put("grant_types_supported", new JsonArray()
            .add("authorization_code")
            .add("refresh_token")
            .add("password")
            .add("client_credentials")));
  }
}
