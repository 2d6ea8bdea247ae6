/*
 * Declares the accessors a notification component must expose: seven getters, each returning one
 * collaborator, among them an AlarmReceiverHolder and a NotifyDispatcher.
 */
package notify.core.worker;

import app.device2.LocationSource2;
import app.device2.VerificationScheduler;
import app.notify.items.NotificationItemsProvider;
import app.notify.support.IdGenerator;
import di.providers.EventBus;

public interface NotifyComponent {
    VerificationScheduler getRequestExecutor();

    NotificationItemsProvider getSessionTracker();

    LocationSource2 getStorage();

    EventBus getSessionReporter();

    IdGenerator getTaskRunner();

    AlarmReceiverHolder getAlarmHolder();

    NotifyDispatcher get();
}
