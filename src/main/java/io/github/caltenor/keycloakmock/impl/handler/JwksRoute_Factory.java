/*
 * Builds JwksRoute instances from three injected values: a key id string, a jjwt
 * SignatureAlgorithm and a PublicKey, each from its own provider. create stores the providers, get
 * resolves all three and passes them to newInstance, which calls the route constructor with them.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.jsonwebtoken.SignatureAlgorithm;

import java.security.PublicKey;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JwksRoute_Factory implements Factory<JwksRoute> {
  // A plain String binding; which string is supplied depends only on the provider passed to
  // create, not on this class.
  private final Provider<String> keyIdProvider;

  private final Provider<SignatureAlgorithm> algorithmProvider;

  private final Provider<PublicKey> publicKeyProvider;

  public JwksRoute_Factory(Provider<String> keyIdProvider,
      Provider<SignatureAlgorithm> algorithmProvider, Provider<PublicKey> publicKeyProvider) {
    this.keyIdProvider = keyIdProvider;
    this.algorithmProvider = algorithmProvider;
    this.publicKeyProvider = publicKeyProvider;
  }

  @Override
  public JwksRoute get() {
    // Providers are resolved left to right, so key id, algorithm and public key are fetched in
    // that order on each call, and every call yields a separate route.
    return newInstance(keyIdProvider.get(), algorithmProvider.get(), publicKeyProvider.get());
  }

  public static JwksRoute_Factory create(Provider<String> keyIdProvider,
      Provider<SignatureAlgorithm> algorithmProvider, Provider<PublicKey> publicKeyProvider) {
    return new JwksRoute_Factory(keyIdProvider, algorithmProvider, publicKeyProvider);
  }

  public static JwksRoute newInstance(String keyId, SignatureAlgorithm algorithm,
      PublicKey publicKey) {
    return new JwksRoute(keyId, algorithm, publicKey);
  }
}
