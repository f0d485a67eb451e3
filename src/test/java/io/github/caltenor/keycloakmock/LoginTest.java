/*
 * Drives the browser and client flows over HTTP against the shared test server. It fetches the
 * login page, posts its form, reads the 302 Location and the Set-Cookie header, trades codes at
 * the token endpoint and checks each token's signature with the published certs key. The session
 * id serves as cookie value, code and session_state, so tests pull it from the cookie and replay
 * it.
 */
package io.github.caltenor.keycloakmock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.vertx.core.json.JsonObject;

import java.math.BigInteger;
import java.net.http.HttpResponse;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class LoginTest extends ServerTestBase {
  private static final String APP = "http://localhost:3000/app";

  /**
   * Fragment mode puts the code after '#'; state st and nonce nc must come back in the redirect
   * and in the ID token.
   */
  private static final String LOGIN = "auth?client_id=app&redirect_uri=" + APP
      + "&state=st&nonce=nc&response_type=code&response_mode=fragment";

  // Renders the login page and returns its form's target.
  private static String loginForm(String query) throws Exception {
    // The captured action is posted to as is, so it has to be an absolute URL.
    Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(get(oidc + query).body());
    assertTrue(action.find());
    return action.group(1);
  }

  private static String location(HttpResponse<String> response) {
    assertEquals(302, response.statusCode());
    return response.headers().firstValue("Location").orElseThrow();
  }

  private static JsonObject token(String form, String... headers) throws Exception {
    return new JsonObject(post(oidc + "token", form, headers).body());
  }

  private static PublicKey certsKey() throws Exception {
    JsonObject key =
        new JsonObject(get(oidc + "certs").body()).getJsonArray("keys").getJsonObject(0);
    Base64.Decoder decoder = Base64.getUrlDecoder();
    // Signum 1 reads the decoded n and e as unsigned, so a modulus with its top bit set stays
    // positive.
    return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
        new BigInteger(1, decoder.decode(key.getString("n"))),
        new BigInteger(1, decoder.decode(key.getString("e")))));
  }

  private static Claims verify(String token) throws Exception {
    // Parsing throws unless the signature matches that key, so each verify call is also a
    // signature check.
    return Jwts.parserBuilder().setSigningKey(certsKey()).build().parseClaimsJws(token).getBody();
  }

  @Test
  void codeFlowGivesTokensSignedWithTheCertsKey() throws Exception {
    // In a form, '+' is a space, so the roles arrive as "admin, user"; the later assertion expects
    // them split on the comma and trimmed.
    HttpResponse<String> login = post(loginForm(LOGIN), "username=alice&roles=admin,+user");
    String cookie = login.headers().firstValue("Set-Cookie").orElseThrow();
    String sessionId = cookie.replaceAll("KEYCLOAK_SESSION=([^;]*).*", "$1");
    assertTrue(cookie.contains("Path=/auth/realms/test") && !cookie.contains("HttpOnly"));
    assertEquals(APP + "#code=" + sessionId + "&state=st&session_state=" + sessionId,
        location(login));

    JsonObject tokens = token("grant_type=authorization_code&client_id=app&code=" + sessionId);
    Claims access = verify(tokens.getString("access_token"));
    assertEquals("alice", access.get("preferred_username"));
    assertEquals(Map.of("roles", List.of("admin", "user")), access.get("realm_access"));
    assertEquals(base + "/realms/test", access.getIssuer());
    assertEquals(sessionId, access.get("sid"));
    assertEquals("nc", verify(tokens.getString("id_token")).get("nonce"));
  }

  @Test
  void loginPageSingleSignOnAndPromptNone() throws Exception {
    // Without client_id the request is rejected. With prompt=none and no session cookie, the error
    // goes back in the query together with the state.
    assertEquals(400, get(oidc + "auth?redirect_uri=" + APP).statusCode());
    assertEquals(APP + "?error=login_required&state=s",
        location(get(oidc + "auth?client_id=app&prompt=none&state=s&redirect_uri=" + APP)));

    String cookie = post(loginForm(LOGIN), "username=bob").headers()
        .firstValue("Set-Cookie").orElseThrow().split(";")[0];
    String sessionId = cookie.substring(cookie.indexOf('=') + 1);
    // Sending the cookie skips the login page: the redirect reuses the same session id, and the
    // new nonce n2 replaces nc in the ID token.
    assertEquals(APP + "#code=" + sessionId + "&state=st&session_state=" + sessionId,
        location(get(oidc + LOGIN.replace("nonce=nc", "nonce=n2"), "Cookie", cookie)));
    Claims id =
        verify(token("grant_type=authorization_code&code=" + sessionId).getString("id_token"));
    assertEquals("bob", id.get("preferred_username"));
    assertEquals("n2", id.get("nonce"));
  }

  @Test
  void authenticationErrorsAndOutOfBand() throws Exception {
    String form = loginForm(LOGIN);
    // A username of '+' decodes to a single space and is refused.
    assertEquals(400, post(form, "username=+&roles=x").statusCode());
    assertEquals(404, post(form + "x", "username=alice").statusCode());
    String oob = location(post(loginForm(
        "auth?client_id=cli&redirect_uri=urn:ietf:wg:oauth:2.0:oob"), "username=carol"));
    // The out-of-band redirect URI sends the user to the server's own oauth/oob page, with no
    // state.
    assertTrue(oob.startsWith(oidc + "oauth/oob?code="));
    String code = oob.substring(oob.indexOf('=') + 1);
    assertTrue(get(oob).body().contains("value=\"" + code + "\""));
    assertTrue(get(oidc + "oauth/oob?error=access_denied").body().contains("access_denied"));
  }

  @Test
  void tokenGrantsAndTheirErrors() throws Exception {
    // The form has no client_id; the audience checked below comes from the Basic Authorization
    // header.
    JsonObject password =
        token("grant_type=password&username=dave&password=x", "Authorization", "Basic YXBwOnM=");
    assertEquals("app", verify(password.getString("access_token")).getAudience());
    JsonObject refreshed =
        token("grant_type=refresh_token&refresh_token=" + password.getString("refresh_token"));
    assertEquals("dave", verify(refreshed.getString("id_token")).getSubject());

    JsonObject service = token("grant_type=client_credentials&client_id=svc");
    // A client_credentials grant has no user: the subject is built from the client id, and no ID
    // token is issued.
    assertEquals("service-account-svc", verify(service.getString("access_token")).getSubject());
    assertFalse(service.containsKey("id_token"));

    assertEquals("invalid_grant", token("grant_type=authorization_code&code=x").getString("error"));
    // An access token is refused as a refresh token because its typ is Bearer, not Refresh.
    assertEquals("invalid_grant", token("grant_type=refresh_token&refresh_token="
        + password.getString("access_token")).getString("error"));
    HttpResponse<String> unsupported = post(oidc + "token", "grant_type=implicit");
    assertEquals(400, unsupported.statusCode());
    assertEquals("unsupported_grant_type", new JsonObject(unsupported.body()).getString("error"));
  }

  @Test
  void logoutEndsTheSessionAndItsRefreshTokens() throws Exception {
    String cookie = post(loginForm(LOGIN), "username=erin").headers()
        .firstValue("Set-Cookie").orElseThrow().split(";")[0];
    String sessionId = cookie.substring(cookie.indexOf('=') + 1);
    String refresh = token("grant_type=authorization_code&code=" + sessionId)
        .getString("refresh_token");
    HttpResponse<String> logout = get(oidc + "logout?post_logout_redirect_uri=" + APP + "&state=z",
        "Cookie", cookie);
    // Logout redirects to post_logout_redirect_uri with the state in the query, and clears the
    // cookie with Max-Age=0.
    assertEquals(APP + "?state=z", location(logout));
    assertTrue(logout.headers().firstValue("Set-Cookie").orElseThrow().contains("Max-Age=0"));
    // The refresh token is still well signed and unexpired, yet it is refused once its session is
    // gone.
    assertEquals("invalid_grant",
        token("grant_type=refresh_token&refresh_token=" + refresh).getString("error"));
    assertEquals(200, post(oidc + "logout", "").statusCode());
  }

  @Test
  void delegationPage() throws Exception {
    assertTrue(get(oidc + "delegated").body().contains("complete"));
    // The delegation page reports complete, or failed when the error parameter is set.
    assertTrue(get(oidc + "delegated?error=true").body().contains("failed"));
  }
}
