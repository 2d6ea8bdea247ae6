/*
 * Lets an activity or fragment supply its own name for tracking events.
 */
package app.tracking;

public interface NamedComponent {
    String getName();
}
