/*
 * Supplies alarm builders from an Android context and the shared pool configuration; each
 * getAlarmReceiver call creates a fresh AlarmBuilder.
 */
package notify;

import android.content.Context;

import ru.pelraro.notify.core.utils.AlarmReceiver;
import notify.core.worker.AlarmReceiverHolder;

public class AlarmFactory implements AlarmReceiverHolder {
    public final Context context;
    public final NotifyComponent.PoolConfig config;

    @Override
    public AlarmReceiver.AlarmBuilder getAlarmReceiver() {
        // The flag is true only when maxPoolSize is exactly 2, so with the component's default
        // PoolConfig(1, 1) it is false.
        return new AlarmReceiver.AlarmBuilder(context, config.maxPoolSize == 2);
    }

    public AlarmFactory(final Context context, final NotifyComponent.PoolConfig config) {
        this.context = context;
        this.config = config;
    }
}
