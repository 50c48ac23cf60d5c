/*
 * Holds one executor service, given at construction and final thereafter.
 */
package scopes;

import java.util.concurrent.ExecutorService;

public final class ScopeOwner {
    public final ExecutorService scope;

    public ScopeOwner(ExecutorService scope) {
        this.scope = scope;
    }
}
