/*
 * Configures a TokenManager for App Check with the background executor, private "appcheck"
 * preferences, and a fetcher built on the blocking executor with a fresh random secret.
 */
package tokens;

import android.content.Context;

import com.google.firebase.appcheck.TokenServer;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// App Check: tokens come from exchanging a debug secret, living as long as "appcheck.ttl" seconds.
public final class AppCheck extends refresh.TokenManager {
    public final components.FirebaseApp app;
    public final provision.InstanceSource heartbeats;

    public AppCheck(components.FirebaseApp app, provision.InstanceSource heartbeats, Executor ui, Executor lite, Executor background, ScheduledExecutorService blocking) {
        // Each instance gets a new UUID secret; the TTL is 3600 when the "appcheck.ttl" system
        // property is unset or not a number.
        super(background, app.context.getSharedPreferences("appcheck", Context.MODE_PRIVATE), new tokens.TokenFetcher(blocking, new TokenServer(Long.getLong("appcheck.ttl", 3600)), UUID.randomUUID().toString()), blocking);
        this.app = app;
        this.heartbeats = heartbeats;
    }
}
