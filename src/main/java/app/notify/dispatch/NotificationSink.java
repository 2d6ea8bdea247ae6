/*
 * Contract for showing and cancelling notifications keyed by notification id.
 */
package app.notify.dispatch;

import spec.NotificationSpec;

public interface NotificationSink {

    void show(final NotificationSpec spec);

    void cancel(final String string);
}
