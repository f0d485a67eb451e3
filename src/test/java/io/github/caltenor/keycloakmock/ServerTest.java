/*
 * Checks the server's fixed routes over HTTP: discovery built from the request URL, the published
 * RSA key, CORS headers, error bodies, the session iframe, the third-party cookie pages and the
 * served keycloak.js. The last test mounts ResourceFileHandler on a server of its own to see a
 * missing resource answered with 404.
 */
package io.github.caltenor.keycloakmock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.caltenor.keycloakmock.impl.handler.ResourceFileHandler;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.Router;

import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class ServerTest extends ServerTestBase {
  @Test
  void discoveryIsBuiltFromTheRequestsHostAndRealm() throws Exception {
    // Uses the realm demo, not the test realm of oidc, so the URLs show that discovery follows the
    // request's realm.
    String issuer = base + "/realms/demo";
    JsonObject discovery =
        new JsonObject(get(issuer + "/.well-known/openid-configuration").body());
    assertEquals(issuer, discovery.getString("issuer"));
    assertEquals(issuer + "/protocol/openid-connect/token", discovery.getString("token_endpoint"));
    assertEquals(issuer + "/protocol/openid-connect/certs", discovery.getString("jwks_uri"));
    assertTrue(discovery.getJsonArray("grant_types_supported").contains("client_credentials"));
  }

  @Test
  void certsPublishTheRsaKeyWithoutSignByte() throws Exception {
    JsonObject key =
        new JsonObject(get(oidc + "certs").body()).getJsonArray("keys").getJsonObject(0);
    assertEquals("RSA", key.getString("kty"));
    assertEquals("RS256", key.getString("alg"));
    // A 2048-bit modulus is 256 bytes; a leading zero sign byte, such as BigInteger.toByteArray
    // adds when the top bit is set, would make it 257.
    assertEquals(256, Base64.getUrlDecoder().decode(key.getString("n")).length);
  }

  @Test
  void corsAllowsTheCallingOrigin() throws Exception {
    HttpResponse<String> response = get(oidc + "certs", "Origin", "http://app.test");
    // The calling origin is echoed back rather than a wildcard, together with credentials allowed.
    assertEquals("http://app.test",
        response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    assertEquals("true",
        response.headers().firstValue("Access-Control-Allow-Credentials").orElse(null));
  }

  @Test
  void failuresAnswerWithTheRouteStatusOr500() throws Exception {
    // An unknown authenticate target gives 404, and the body is that status's reason phrase.
    HttpResponse<String> notFound = post(oidc + "authenticate/unknown", "username=a");
    assertEquals(404, notFound.statusCode());
    assertEquals("Not Found", notFound.body());
    HttpResponse<String> broken =
        post(oidc + "token", "grant_type=password", "Authorization", "Basic %%");
    assertEquals(500, broken.statusCode());
    assertEquals("Internal Server Error", broken.body());
  }

  @Test
  void sessionIframeAndItsInit() throws Exception {
    // The iframe's init call answers 204 with no body.
    assertEquals(204, get(oidc + "login-status-iframe.html/init").statusCode());
    HttpResponse<String> page = get(oidc + "login-status-iframe.html");
    assertTrue(page.headers().firstValue("Content-Type").orElse("").startsWith("text/html"));
    assertTrue(page.body().contains("KEYCLOAK_SESSION"));
  }

  @Test
  void thirdPartyCookieCheckPages() throws Exception {
    assertTrue(get(oidc + "3p-cookies/step1.html").body().contains("step2.html"));
    assertTrue(get(oidc + "3p-cookies/step2.html").body().contains("'unsupported'"));
  }

  @Test
  void keycloakJsIsServedAsJavaScript() throws Exception {
    HttpResponse<String> script = get(base + "/js/keycloak.js");
    assertEquals(200, script.statusCode());
    assertTrue(script.headers().firstValue("Content-Type").orElse("")
        .startsWith("application/javascript"));
    assertTrue(script.body().contains("function Keycloak"));
  }

  @Test
  void missingResourceIs404() throws Exception {
    // A separate router and server on the component's Vert.x, so it is closed along with Vert.x in
    // stop; listen(0) takes a free port.
    Router router = Router.router(component.vertx());
    router.get("/missing").handler(new ResourceFileHandler("missing.html"));
    int port = component.vertx().createHttpServer().requestHandler(router).listen(0)
        .toCompletionStage().toCompletableFuture().get().actualPort();
    assertEquals(404, get("http://localhost:" + port + "/missing").statusCode());
  }
}
