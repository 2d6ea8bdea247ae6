package notify.logic;

import android.content.Context;

import api.DeviceInfo2;
import app.core2.SessionTracker;
import app.notify.NotifyComponent;
import app.notify.state2.ActivityNotifyState;
import app.notify.state2.InitialNotifyState;
import app.notify.state2.PreShowNotifyState;
import app.notify.state2.PushNotifyState;
import app.notify.state2.WaitingForContentState;
import appinfo.AppInfo;
import dagger.Lazy;
import io.CompletedNotifyHandler;
import notify.image.DownloadManager2;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * The push logic's states: initial, waiting for the content, pre-show, notified (the shown
 * notification), landed (opened), completed. The component fills the fields (addDataListener)
 * when the factory is made; push is the notification sink and transport the alarm holder that the
 * content wait arms.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PushLogicStateFactory implements LogicStateFactory {
    public Lazy main;
    public Lazy send;
    public Lazy router;
    public Lazy push;
    public DownloadManager2 stateCache;
    public Lazy transport;
    public SessionTracker storage;
    public Context context;
    public AppInfo timeProvider;
    public DeviceInfo2 bannerConfig;
    public Lazy events;

    public PushLogicStateFactory(NotifyComponent notifyComponent) {
        notifyComponent.addDataListener(this);
    }

    @Override
    public NotifyLogicState createState(NotifyLogicStateEnum state, NotifyLogicData data) {
        switch (state) {
            case INITIAL:
                return new InitialNotifyState(data, main, send, router, push, events);
            case WAITING_FOR_CONTENT:
                return new WaitingForContentState(data, stateCache, main, send, router, push, transport, events);
            case PRE_SHOW:
                return new PreShowNotifyState(data, main, send, router, push, storage, context, stateCache, timeProvider, bannerConfig, events);
            case NOTIFIED:
                return new PushNotifyState(NotifyLogicStateEnum.NOTIFIED, data, main, send, router, push, storage, context, stateCache, timeProvider, bannerConfig, events);
            case LANDED:
                return new ActivityNotifyState(data, main, router, timeProvider, bannerConfig, context, send, events);
            case COMPLETED:
                return new CompletedNotifyHandler(data, main, send, events);
            default:
                throw new IllegalArgumentException("No push state " + state);
        }
    }
}
