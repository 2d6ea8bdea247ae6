/*
 * Exposes one accessor that returns an AlarmReceiver.AlarmBuilder to whoever holds this.
 */
package notify.core.worker;

import ru.pelraro.notify.core.utils.AlarmReceiver;

public interface AlarmReceiverHolder {
    AlarmReceiver.AlarmBuilder getAlarmReceiver();
}
