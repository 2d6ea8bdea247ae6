/*
 * Static helpers that print SLF4J status lines and failures to standard error. It also holds a
 * SecurityManager subclass that makes getClassContext public, so the class stack can be read.
 */
package logging;

/**
 * Contains general utility methods for SLF4J.
 */
public final class LoggerUtil {

    public static CallerResolver resolver;
    public static boolean warned;

    public static final void printInfo(String msg) {
        System.err.println("SLF4J: "+msg);
    }

    public static final void printFailure(String msg, Throwable t) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }

    public static final class CallerResolver extends SecurityManager {
        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
