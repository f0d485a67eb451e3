/*
 * Builds LogoutRoute instances from a SessionRepository and a RedirectHelper, the same pair of
 * dependencies AuthenticationRoute takes. create stores both providers, get resolves them and
 * forwards to newInstance, and newInstance invokes the route constructor.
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
public final class LogoutRoute_Factory implements Factory<LogoutRoute> {
  // A SessionRepository is also injected into the login, authentication and token route factories,
  // so these routes see one repository whenever its provider returns one instance.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RedirectHelper> redirectHelperProvider;

  public LogoutRoute_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RedirectHelper> redirectHelperProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.redirectHelperProvider = redirectHelperProvider;
  }

  @Override
  public LogoutRoute get() {
    // The repository provider is asked before the redirect helper; a new route is built on each
    // call and nothing is kept between calls.
    return newInstance(sessionRepositoryProvider.get(), redirectHelperProvider.get());
  }

  public static LogoutRoute_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RedirectHelper> redirectHelperProvider) {
    return new LogoutRoute_Factory(sessionRepositoryProvider, redirectHelperProvider);
  }

  public static LogoutRoute newInstance(SessionRepository sessionRepository,
      RedirectHelper redirectHelper) {
    return new LogoutRoute(sessionRepository, redirectHelper);
  }
}
