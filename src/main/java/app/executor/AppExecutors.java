/*
 * Gives one shared AppExecutors, created on the first getInstance call, whose executors field
 * holds a DefaultAppExecutors built together with that instance.
 */
package app.executor;

/**
 * Lazily created singleton holding the application's executors.
 */
public class AppExecutors {
    public static AppExecutors instance;
    public final AppExecutorsProvider executors = new DefaultAppExecutors();

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }
}
