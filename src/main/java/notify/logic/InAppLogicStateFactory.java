package notify.logic;

import android.content.Context;

import api.DeviceInfo2;
import app.notify.NotifyComponent;
import app.notify.state.InAppLogicState;
import app.notify.state.InitialLogicState;
import app.notify.state.LandingLogicState;
import appinfo.AppInfo;
import dagger.Lazy;
import io.CompletedNotifyHandler;
import notify.core.worker.NotifyDispatcher;
import notify.image.DownloadManager2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * The in-app logic's states: initial, waiting for the in-app content and its event, landed,
 * completed. The component fills the fields (addStateListener) when the factory is made; config
 * is the SDK's dispatcher that the in-app state shows through.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class InAppLogicStateFactory implements LogicStateFactory {
    public Lazy main;
    public NotifyDispatcher config;
    public Lazy router;
    public Lazy storage;
    public DownloadManager2 stateCache;
    public Lazy send;
    public Context context;
    public AppInfo timeProvider;
    public DeviceInfo2 bannerConfig;
    public Lazy events;

    public InAppLogicStateFactory(NotifyComponent notifyComponent) {
        notifyComponent.addStateListener(this);
    }

    @Override
    public NotifyLogicState createState(NotifyLogicStateEnum state, NotifyLogicData data) throws NotifyGcmMessage.IllegalContentException {
        switch (state) {
            case INITIAL:
                return new InitialLogicState(data, main, send, events);
            case WAITING_FOR_CONTENT_AND_EVENT:
                return new InAppLogicState(data, main, config, router, storage, stateCache, send, events);
            case LANDED:
                return new LandingLogicState(data, context, main, storage, router, timeProvider, bannerConfig, send, events);
            case COMPLETED:
                return new CompletedNotifyHandler(data, main, send, events);
            default:
                throw new IllegalArgumentException("No in-app state " + state);
        }
    }
}
