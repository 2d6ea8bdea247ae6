/*
 * Lets a subscriber cancel, or request a count of further items.
 */
package app.reactive;

public interface SubscriptionHandle {
    void cancel();

    void request(long count);
}
