/*
 * Keeps sessions in a concurrent map keyed by id; putting a session with an existing id replaces
 * it.
 */
package io.github.caltenor.keycloakmock.impl.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The sessions in memory, by id. */
@Singleton
public class SessionRepository {
  private final Map<String, Session> sessions = new ConcurrentHashMap<>();

  @Inject
  public SessionRepository() {
  }

  public void putSession(Session session) {
    sessions.put(session.id(), session);
  }

  public Session getSession(String id) {
    // ConcurrentHashMap rejects null keys, so a missing id yields null instead of an exception.
    return id == null ? null : sessions.get(id);
  }

  public void removeSession(String id) {
    sessions.remove(id);
  }
}
