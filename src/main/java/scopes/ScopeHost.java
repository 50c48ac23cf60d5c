/*
 * Holds one executor service, given at construction and final thereafter.
 */
package scopes;

import java.util.concurrent.ExecutorService;

public final class ScopeHost {
    public final ExecutorService scope;

    public ScopeHost(ExecutorService scope) {
        this.scope = scope;
    }
}
