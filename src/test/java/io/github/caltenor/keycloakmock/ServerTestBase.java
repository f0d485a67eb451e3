/*
 * Starts one server per test class from the Dagger component on a free port and shares its URLs
 * with the tests. Tests call it through one HttpClient, using blocking GET and form POST helpers.
 */
package io.github.caltenor.keycloakmock;

import io.github.caltenor.keycloakmock.impl.dagger.DaggerServerComponent;
import io.github.caltenor.keycloakmock.impl.dagger.ServerComponent;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Starts the server through the component, as Main does, on a free port. */
abstract class ServerTestBase {
  static ServerComponent component;

  static String base;

  static String oidc;

  private static final HttpClient CLIENT = HttpClient.newHttpClient();

  @BeforeAll
  static void start() throws Exception {
    component = DaggerServerComponent.create();
    // Port 0 lets the OS pick a free port; get blocks until the server is bound, and actualPort
    // reads the chosen port.
    int port = component.server().listen(0).toCompletionStage().toCompletableFuture().get()
        .actualPort();
    base = "http://localhost:" + port + "/auth";
    // Ends in '/', so tests append endpoint names such as token or certs.
    oidc = base + "/realms/test/protocol/openid-connect/";
  }

  @AfterAll
  static void stop() {
    component.vertx().close();
  }

  // headers: name, value pairs.
  static HttpResponse<String> get(String url, String... headers) throws Exception {
    return send(HttpRequest.newBuilder(URI.create(url)).GET(), headers);
  }

  static HttpResponse<String> post(String url, String form, String... headers) throws Exception {
    return send(HttpRequest.newBuilder(URI.create(url))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(form)), headers);
  }

  private static HttpResponse<String> send(HttpRequest.Builder request, String... headers)
      throws Exception {
    for (int i = 0; i < headers.length; i += 2) {
      request.header(headers[i], headers[i + 1]);
    }
    return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
  }
}
