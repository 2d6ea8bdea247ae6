/*
 * First state of the notification flow: it decides where a new message goes next without doing any
 * work of its own. It builds its own Guard over the message data, and a completed guard ends the
 * message at once. Otherwise a configuration key chooses between waiting for the content download
 * and showing the toast ahead of it.
 */
package app.notify.state2;

import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.COMPLETED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.INITIAL;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.PRE_SHOW;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.WAITING_FOR_CONTENT;

import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core2.EventStore;
import app.notify.UserStorage;
import app.notify.dispatch.NotificationSink;
import delivery.Guard;
import di.providers.EventBus;
import di.providers.MessageType;
import dagger.Lazy;
import notify.logic.NotifyLogicState;
import notify.ConfigurableModule;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class InitialNotifyState extends NotifyLogicState {

    @NonNull
    public final Guard guard;

    public InitialNotifyState(@NonNull NotifyLogicData data,
                              @NonNull Lazy<EventBus> eventBus,
                              @NonNull Lazy<UserStorage> userStorage,
                              @NonNull Lazy<EventStore> statsTracker,
                              @NonNull Lazy<NotificationSink> dispatcher,
                              @NonNull Lazy<ConfigurableModule> configurableModule) {
        super(INITIAL, data, eventBus, userStorage, configurableModule);

        guard = new Guard(data, userStorage, statsTracker, dispatcher, this);
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum resolveState(@Nullable NotifyLogicStateEnum prevState) {
        if (guard.isCompleted()) {
            return COMPLETED;
        }

        // Without notify_restrict_background_optimization the flow waits for content in
        // WAITING_FOR_CONTENT; with it, the flow goes to PRE_SHOW, where the toast is shown before
        // the content arrives.
        if (!config.get().hasKey("notify_restrict_background_optimization")) {
            return WAITING_FOR_CONTENT;
        } else {
            return PRE_SHOW;
        }
    }

    @Override
    @Nullable
    public NotifyLogicStateEnum handleAction(@NonNull MessageType action, @NonNull Message msg) {
        // Every action yields null, so this state takes no transition from events.
        return null;
    }
}
