/*
 * Copies RxJava emissions into DriverNotifier state. With classId 0 the value is unwrapped from an
 * Optional and stored as the notifier's session. With any other classId the emitted Boolean is
 * stored as isForeground.
 */
package app.events;

import app.common.Optional;
import app.message.CameOutMessageData;

import io.reactivex.functions.Consumer;

public final class StateFieldConsumer implements Consumer {
    // Selects which of the two callbacks this instance runs.
    public final int classId;
    public final DriverNotifier notifier;

    public StateFieldConsumer(DriverNotifier notifier, int classId) {
        this.classId = classId;
        this.notifier = notifier;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                {
                    Optional optional = (Optional) obj;
                    // A null value inside the Optional sets the session to null.
                    this.notifier.session = (CameOutMessageData) optional.value;
                    return;
                }
            default:
                this.notifier.isForeground = (Boolean) obj;
                return;
        }
    }
}
