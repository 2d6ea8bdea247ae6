/*
 * A ListView that also reports a retry delay as a boxed Integer.
 */
package app.driver;

public interface RetryState extends ListView {
    Integer getRetryDelay();
}
