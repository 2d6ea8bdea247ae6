/*
 * Callbacks that receive a subscription handle, each item, completion, and errors.
 */
package app.reactive;

public interface SubscriberCallback<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T item);

    void onSubscribe(SubscriptionHandle handle);
}
