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
}
