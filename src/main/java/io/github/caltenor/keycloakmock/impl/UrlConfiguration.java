package io.github.caltenor.keycloakmock.impl;

/** Where the server is reached: protocol, host with port, context path and realm. */
public class UrlConfiguration {
  private final String protocol;

  private final String hostname;

  private final String contextPath;

  private final String realm;

  public UrlConfiguration(String protocol, String hostname, String contextPath, String realm) {
    this.protocol = protocol;
    this.hostname = hostname;
    this.contextPath = contextPath;
    this.realm = realm;
  }

  // The same server as one request reaches it; a null host or realm keeps this one's.
  public UrlConfiguration forRequest(String requestHost, String requestRealm) {
    return new UrlConfiguration(protocol, requestHost != null ? requestHost : hostname,
        contextPath, requestRealm != null ? requestRealm : realm);
  }

  public String getContextPath() {
    return contextPath;
  }

  /**
   * Path only, used for route patterns; e.g. context "/auth" and realm "master" give
   * "/auth/realms/master".
   */
  public String getIssuerPath() {
    return contextPath + "/realms/" + realm;
  }

  public String getIssuer() {
    return protocol + "://" + hostname + getIssuerPath();
  }

  public String getOpenIdPath(String endpoint) {
    // e.g. endpoint "certs" gives "/auth/realms/master/protocol/openid-connect/certs".
    return getIssuerPath() + "/protocol/openid-connect/" + endpoint;
  }

  public String getOpenIdUrl(String endpoint) {
    return protocol + "://" + hostname + getOpenIdPath(endpoint);
  }
}
