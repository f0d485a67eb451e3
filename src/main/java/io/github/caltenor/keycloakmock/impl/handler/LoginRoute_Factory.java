/*
 * Builds LoginRoute instances from three collaborators: a SessionRepository, a RedirectHelper and
 * a Vert.x TemplateEngine. create captures their providers in a new factory; get resolves each
 * provider once per call, in that order, and hands the results to newInstance, which calls the
 * route constructor directly. Callers holding ready objects can skip the providers and use
 * newInstance alone.
 */
package io.github.caltenor.keycloakmock.impl.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.caltenor.keycloakmock.impl.helper.RedirectHelper;
import io.github.caltenor.keycloakmock.impl.session.SessionRepository;
import io.vertx.ext.web.common.template.TemplateEngine;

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
public final class LoginRoute_Factory implements Factory<LoginRoute> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<RedirectHelper> redirectHelperProvider;

  // The same TemplateEngine type is also injected into the delegation and out-of-band login route
  // factories.
  private final Provider<TemplateEngine> engineProvider;

  public LoginRoute_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RedirectHelper> redirectHelperProvider, Provider<TemplateEngine> engineProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.redirectHelperProvider = redirectHelperProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public LoginRoute get() {
    // Every call yields a new route; whether the three collaborators are shared between routes
    // depends only on what their providers return.
    return newInstance(sessionRepositoryProvider.get(), redirectHelperProvider.get(), engineProvider.get());
  }

  public static LoginRoute_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RedirectHelper> redirectHelperProvider, Provider<TemplateEngine> engineProvider) {
    return new LoginRoute_Factory(sessionRepositoryProvider, redirectHelperProvider, engineProvider);
  }

  public static LoginRoute newInstance(SessionRepository sessionRepository,
      RedirectHelper redirectHelper, TemplateEngine engine) {
    return new LoginRoute(sessionRepository, redirectHelper, engine);
  }
}
