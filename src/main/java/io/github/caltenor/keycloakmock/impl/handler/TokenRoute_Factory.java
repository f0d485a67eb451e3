/*
 * Builds TokenRoute instances from a SessionRepository and a TokenHelper. create captures both
 * providers, get resolves them, repository first, and forwards them to newInstance, which calls
 * the route constructor.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.caltenor.keycloakmock.impl.helper.TokenHelper;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenRoute_Factory implements Factory<TokenRoute> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  // Source of the TokenHelper given to each route; among these handler factories, only this one
  // takes a TokenHelper.
  private final Provider<TokenHelper> tokenHelperProvider;

  public TokenRoute_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.tokenHelperProvider = tokenHelperProvider;
  }

  @Override
  public TokenRoute get() {
    // Nothing is cached: every call asks both providers again and returns a separate route.
    return newInstance(sessionRepositoryProvider.get(), tokenHelperProvider.get());
  }

  public static TokenRoute_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TokenHelper> tokenHelperProvider) {
    return new TokenRoute_Factory(sessionRepositoryProvider, tokenHelperProvider);
  }

  public static TokenRoute newInstance(SessionRepository sessionRepository, TokenHelper tokenHelper) {
    return new TokenRoute(sessionRepository, tokenHelper);
  }
}
