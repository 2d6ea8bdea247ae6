package app.background;

/**
 * Stand-in for Firebase Remote Config's settings (not served), under the name BackgroundCallable
 * kind 0 gives them: the fetch timeout and the minimum interval between fetches, in seconds.
 */
public class Continuation2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public Continuation2(long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /** Settings with the defaults: a fetch times out after a minute, and fetches are at least 12 hours apart. */
    public static class Builder {
        public long fetchTimeoutInSeconds = 60;
        public long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Continuation2 build() {
            return new Continuation2(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds);
        }
    }
}
