/*
 * A ListView that also reports a delay as a boxed Integer.
 */
package app.driver;

public interface DelayedState extends ListView {
    Integer getDelay();
}
