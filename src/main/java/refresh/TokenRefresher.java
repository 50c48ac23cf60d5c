/*
 * Holds the refresh on/off switch and the next due time, plus the scheduler and a UTC clock.
 */
package refresh;

import java.time.Clock;

// When the next refresh is due, and whether refreshes are scheduled at all.
public final class TokenRefresher {
    public final RefreshScheduler scheduler;
    public final Clock clock = Clock.systemUTC();
    /**
     * Volatile, so a toggle made on one thread is seen elsewhere; starts enabled.
     */
    public volatile boolean enabled = true;
    public long nextRefreshAt;

    public TokenRefresher(RefreshScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
