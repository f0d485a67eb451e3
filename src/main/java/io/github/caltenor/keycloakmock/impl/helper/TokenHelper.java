/*
 * Signs JWTs with the injected key, algorithm and key id, filling the claims from a Session and
 * the issuer from the per-request UrlConfiguration. It also parses refresh tokens back to their
 * session id. All token types carry the same claims and differ only in typ and in the nonce that
 * ID tokens add.
 */
package io.github.caltenor.keycloakmock.impl.helper;

import io.github.caltenor.keycloakmock.impl.UrlConfiguration;
import io.github.caltenor.keycloakmock.impl.session.Session;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.PrivateKey;
import java.time.Instant;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/** Signs access, ID and refresh tokens, and reads refresh tokens back. */
@Singleton
public class TokenHelper {
  /**
   * Lifespan of every token: one issued at time t expires at t plus 3600 seconds, one hour later.
   */
  public static final long LIFESPAN_SECONDS = 3600;

  private final String keyId;

  private final SignatureAlgorithm algorithm;

  private final PrivateKey privateKey;

  @Inject
  public TokenHelper(@Named("keyId") String keyId, SignatureAlgorithm algorithm,
      PrivateKey privateKey) {
    this.keyId = keyId;
    this.algorithm = algorithm;
    this.privateKey = privateKey;
  }

  // type is the typ claim: Bearer, ID or Refresh.
  public String getToken(String type, Session session, UrlConfiguration configuration) {
    Instant now = Instant.now();
    return Jwts.builder()
        .setHeaderParam("kid", keyId)
        .setIssuer(configuration.getIssuer())
        .setSubject(session.username())
        .setAudience(session.clientId())
        .claim("azp", session.clientId())
        .setIssuedAt(Date.from(now))
        .setExpiration(Date.from(now.plusSeconds(LIFESPAN_SECONDS)))
        .claim("sid", session.id())
        .claim("session_state", session.id())
        .claim("nonce", "ID".equals(type) ? session.nonce() : null)
        .claim("preferred_username", session.username())
        .claim("realm_access", Map.of("roles", session.roles()))
        .claim("typ", type)
        .claim("scope", "openid")
        .signWith(privateKey, algorithm)
        .compact();
  }

  // The session id of a valid, unexpired refresh token of this issuer; null for any other.
  public String getSessionId(String refreshToken, UrlConfiguration configuration) {
    try {
      // Expiry, signature, issuer and typ failures raise JwtException subtypes, and a null or
      // empty string raises IllegalArgumentException; an access token fails here on typ Bearer.
      // Whether the session still exists is not checked here.
      return Jwts.parserBuilder()
          .setSigningKey(privateKey)
          .requireIssuer(configuration.getIssuer())
          .require("typ", "Refresh")
          .build()
          .parseClaimsJws(refreshToken)
          .getBody()
          .get("sid", String.class);
    } catch (JwtException | IllegalArgumentException e) {
      return null;
    }
  }
}
