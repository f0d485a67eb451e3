/*
 * Exposes the graph's HTTP server and the Vert.x instance it runs on, one of each per component.
 */
package io.github.caltenor.keycloakmock.impl.dagger;

import dagger.Component;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;

import javax.inject.Singleton;

@Singleton
@Component(modules = ServerModule.class)
public interface ServerComponent {
  HttpServer server();

  Vertx vertx();
}
