/*
 * Starts from an already-completed task holding the secret and continues it with CallbackRouter
 * code 17, so the token arrives as that continuation's task.
 */
package tokens;

import com.google.firebase.appcheck.TokenServer;
import java.util.concurrent.Executor;

// Gets App Check tokens by exchanging its secret with the server on its executor.
public final class TokenFetcher {
    public final Executor executor;
    public final TokenServer server;
    public final String secret;

    public TokenFetcher(Executor executor, TokenServer server, String secret) {
        this.executor = executor;
        this.server = server;
        this.secret = secret;
    }

    public tasks.TaskResult getToken() {
        // Each call starts a new chain; nothing is cached here.
        return helpers.TaskHelpers.completed(secret).continueWith(helpers.DirectExecutor.get(), new app.core.CallbackRouter(this, 17));
    }
}
