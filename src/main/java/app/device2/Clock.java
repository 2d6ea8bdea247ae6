/*
 * Single-method source of a time value, in milliseconds, as long.
 */
package app.device2;

public interface Clock {
    long getTimeMillis();
}
