package worker;

import app.device2.LocationSource2;
import app.device2.VerificationScheduler;
import app.notify.items.NotificationItemsProvider;
import app.notify.support.IdGenerator;
import di.providers.EventBus;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyDispatcher;

/** The notification library's graph as NotifyBootstrap hands it out; NotifyInjector builds it. */
public interface ApiComponent {
    LocationSource2 getStorage();

    IdGenerator getTaskRunner();

    VerificationScheduler getRequestExecutor();

    EventBus getSessionReporter();

    NotificationItemsProvider getSessionTracker();

    AlarmReceiverHolder getAlarmHolder();

    NotifyDispatcher get();
}
