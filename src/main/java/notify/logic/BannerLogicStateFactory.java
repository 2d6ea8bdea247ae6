package notify.logic;

import android.content.Context;

import api.DeviceInfo2;
import app.notify.NotifyComponent;
import appinfo.AppInfo;
import dagger.Lazy;
import io.CompletedNotifyHandler;
import notify.image.DownloadManager2;
import notify.state.BannerNotifyState;
import notify.state.InitialNotifyState;
import notify.state.LandedNotifyState;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * The banner logic's states: initial, waiting for the banner's content, landed, completed. The
 * component fills the fields (addErrorListener) when the factory is made. send, router and
 * storage hold the component's lazies of the UserStorage, EventStore and SessionTracker
 * implementations.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BannerLogicStateFactory implements LogicStateFactory {
    public Lazy main;
    public Lazy router;
    public Lazy storage;
    public DownloadManager2 stateCache;
    public Lazy send;
    public Context context;
    public AppInfo timeProvider;
    public DeviceInfo2 bannerConfig;
    public Lazy events;

    public BannerLogicStateFactory(NotifyComponent notifyComponent) {
        notifyComponent.addErrorListener(this);
    }

    @Override
    public NotifyLogicState createState(NotifyLogicStateEnum state, NotifyLogicData data) {
        switch (state) {
            case INITIAL:
                return new InitialNotifyState(data, main, send, events);
            case WAITING_FOR_CONTENT_AND_EVENT:
                return new BannerNotifyState(data, main, stateCache, send, events);
            case LANDED:
                return new LandedNotifyState(data, context, main, storage, router, timeProvider, bannerConfig, send, events);
            case COMPLETED:
                return new CompletedNotifyHandler(data, main, send, events);
            default:
                throw new IllegalArgumentException("No banner state " + state);
        }
    }
}
