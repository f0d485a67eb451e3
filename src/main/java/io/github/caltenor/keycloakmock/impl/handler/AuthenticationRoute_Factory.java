/*
 * Builds AuthenticationRoute instances by taking a SessionRepository and a RedirectHelper from
 * their providers and passing both to the route's constructor. A caller either holds a factory
 * made by create and calls get, or calls newInstance directly with ready dependencies. get itself
 * keeps no instance, so the singleton scope named in the annotation is not enforced by this class.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.caltenor.keycloakmock.impl.helper.RedirectHelper;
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
public final class AuthenticationRoute_Factory implements Factory<AuthenticationRoute> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RedirectHelper> redirectHelperProvider;

  public AuthenticationRoute_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RedirectHelper> redirectHelperProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.redirectHelperProvider = redirectHelperProvider;
  }

  @Override
  public AuthenticationRoute get() {
    // Each provider is asked once per call, so the route receives whatever instances those
    // providers return at that moment.
    return newInstance(sessionRepositoryProvider.get(), redirectHelperProvider.get());
  }

  public static AuthenticationRoute_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RedirectHelper> redirectHelperProvider) {
    return new AuthenticationRoute_Factory(sessionRepositoryProvider, redirectHelperProvider);
  }

  public static AuthenticationRoute newInstance(SessionRepository sessionRepository,
      RedirectHelper redirectHelper) {
    return new AuthenticationRoute(sessionRepository, redirectHelper);
  }
}
