/*
 * Publishes the server's public RSA key as a one-key JWKS. The set is built once in the
 * constructor from the shared key id, algorithm and key, and returned unchanged on every request.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import io.jsonwebtoken.SignatureAlgorithm;
import io.vertx.core.Handler;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/** The public signing key as a JSON Web Key Set. */
@Singleton
public class JwksRoute implements Handler<RoutingContext> {
  private final JsonObject keySet;

  @Inject
  public JwksRoute(@Named("keyId") String keyId, SignatureAlgorithm algorithm,
      PublicKey publicKey) {
    // Throws ClassCastException if the key is not RSA.
    RSAPublicKey rsaKey = (RSAPublicKey) publicKey;
    keySet = new JsonObject().put("keys", new JsonArray().add(new JsonObject()
        .put("kid", keyId)
        .put("kty", "RSA")
        .put("alg", algorithm.getValue())
        .put("use", "sig")
        .put("n", toBase64Url(rsaKey.getModulus()))
        .put("e", toBase64Url(rsaKey.getPublicExponent()))));
  }

  // Unsigned big-endian bytes, without the sign byte BigInteger adds.
  private static String toBase64Url(BigInteger value) {
    byte[] bytes = value.toByteArray();
    // A 2048-bit modulus with its top bit set gives 257 bytes with a leading zero, cut to 256;
    // exponent 65537 gives 01 00 01, encoded "AQAB".
    if (bytes[0] == 0) {
      bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
    }
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  @Override
  public void handle(RoutingContext routingContext) {
    routingContext.json(keySet);
  }
}
