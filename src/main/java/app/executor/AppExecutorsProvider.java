package app.executor;

/**
 * The application's executors, as AppExecutors hands them out (DefaultAppExecutors holds them).
 */
public interface AppExecutorsProvider {
}
