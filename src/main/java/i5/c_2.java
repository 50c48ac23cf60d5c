package i5;

import com.google.firebase.appcheck.TokenServer;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// App Check: tokens come from exchanging a debug secret, living as long as "appcheck.ttl" seconds.
public final class c_2 extends refresh.TokenManager {
    public final c5.g_2 app;
    public final provision.InstanceSource heartbeats;

    public c_2(c5.g_2 app, provision.InstanceSource heartbeats, Executor ui, Executor lite, Executor background, ScheduledExecutorService blocking) {
        super(background, app.context.getSharedPreferences("appcheck", 0), new tokens.TokenFetcher(blocking, new TokenServer(Long.getLong("appcheck.ttl", 3600)), UUID.randomUUID().toString()), blocking);
        this.app = app;
        this.heartbeats = heartbeats;
    }
}
