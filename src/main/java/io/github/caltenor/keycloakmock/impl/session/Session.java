package io.github.caltenor.keycloakmock.impl.session;

import java.util.List;

/** One login: the client's request, and once logged in the user and roles. */
public record Session(String id, String clientId, String redirectUri, String state, String nonce,
    String responseMode, String username, List<String> roles) {
  /**
   * Returns a copy with the user and roles set; the client's request fields are kept.
   */
  public Session withUser(String newUsername, List<String> newRoles) {
    return new Session(id, clientId, redirectUri, state, nonce, responseMode, newUsername,
        newRoles);
  }

  public boolean isLoggedIn() {
    // A null username means the login form has not been submitted yet.
    return username != null;
  }
}
