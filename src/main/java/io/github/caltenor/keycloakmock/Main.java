/*
 * Reads an optional port from the first argument, default 8000, builds the dependency graph and
 * starts its HTTP server, printing the bound port or exiting on failure.
 */
package io.github.caltenor.keycloakmock;

import io.github.caltenor.keycloakmock.impl.dagger.DaggerServerComponent;
import io.github.caltenor.keycloakmock.impl.dagger.ServerComponent;

/** Starts the server: optional argument port, default 8000. */
public final class Main {
  private Main() {
  }

  public static void main(String[] args) {
    // A non-numeric argument makes parseInt throw before anything starts.
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
    ServerComponent component = DaggerServerComponent.create();
    component.server().listen(port)
        .onSuccess(server -> System.out.println(
            "Listening on http://localhost:" + server.actualPort() + "/auth"))
        .onFailure(error -> {
          System.err.println("Cannot listen on port " + port + ": " + error.getMessage());
          System.exit(1);
        });
  }
}
