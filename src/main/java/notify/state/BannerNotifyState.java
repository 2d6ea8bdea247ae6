/*
 * Notification state that waits for a banner's images. resolveState starts a DownloadManager2
 * batch over the inherited URLs plus every banner icon URL, stores the returned id in lastUrl, and
 * stays waiting. handleAction compares a batch result's id with lastUrl. Every path through
 * handleAction returns LANDED.
 */
package notify.state;

import android.os.Message;
import android.text.TextUtils;

import app.notify.UserStorage;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import notify.ConfigurableModule;
import notify.image.DownloadManager2;
import notify.logic.NotifyLogicState;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.IllegalContentException;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.logic.storage.banner.NotifyDrasaZaData;

public class BannerNotifyState extends NotifyLogicState {

    public final DownloadManager2 urlResolver;
    /**
     * The cast requires logicData to be a NotifyDrasaZaData. Any other type throws
     * ClassCastException when this state is built.
     */
    public final NotifyDrasaZaData bannerData;
    /**
     * Id of the latest batch started. It stays null until startBatch returns a non-null value, and
     * it is compared with the gid of incoming batch results.
     */
    public String lastUrl = null;

    public BannerNotifyState(NotifyLogicData logicData,
            dagger.Lazy<EventBus> eventBusProvider,
            DownloadManager2 urlResolver,
            dagger.Lazy<UserStorage> userStorageProvider,
            dagger.Lazy<ConfigurableModule> moduleProvider) {
        super(NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT, logicData, eventBusProvider, userStorageProvider, moduleProvider);
        this.urlResolver = urlResolver;
        this.bannerData = (NotifyDrasaZaData) logicData;
    }

    @Override
    public NotifyLogicStateEnum handleAction(final MessageType type, final Message message)  {

        switch (type) {
            case NOTIFY_DOWNLOAD_BATCH: {
                // Argument 0 carries the batch id and argument 1 the success flag.
                final String gid = (String) EventFactory.getArgument(message, 0);
                final Boolean success = (Boolean) EventFactory.getArgument(message, 1);

                // A result for a different batch returns early, but it yields the same LANDED
                // state as a matching one.
                if (!TextUtils.equals(gid, lastUrl)) {
                    return NotifyLogicStateEnum.LANDED;
                }

                success.booleanValue();
                logicData.getMessageId();
                break;
            }
            case NOTIFY_BANNER_REMOVE: {
                // The payload is compared with this notification's message id.
                final String url = (String) EventFactory.getPayload(message);
                if (TextUtils.equals(logicData.getMessageId(), url)) {
                    Objects.requireNonNull(bannerData);
                }
                break;
            }
            default:
                break;
        }
        return NotifyLogicStateEnum.LANDED;
    }

    @Override
    public NotifyLogicStateEnum resolveState(final NotifyLogicStateEnum previousState) throws IllegalContentException {

        logicData.getMessageId();

        // начать загрузку новой баннерной картинки, если она необходима
        final String url = urlResolver.startBatch(getDownloadUrls());
        // Null from startBatch means no batch was started, so lastUrl is left unchanged.
        if (url == null) {
            logicData.getMessageId();
        } else {
            lastUrl = url;
        }

        // Whatever startBatch returned, the state keeps waiting for content and an event.
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }

    @Override
    public List<String> getDownloadUrls() throws IllegalContentException {
        Notification.Icon[] icons = logicData.message.getBanner().getIcons();
        // Copied into a new LinkedList, so appending leaves the superclass's list untouched.
        List<String> list = new LinkedList<>(super.getDownloadUrls());
        // Each icon_url goes through requireAlias with the label IconUrl and is then appended in
        // array order. For example, inherited [a] and icons x, y give [a, x, y].
        for (Notification.Icon icon : icons) {
            NotifyGcmMessage.requireAlias(icon.icon_url, "IconUrl");
            list.add(icon.icon_url);
        }
        return list;
    }
}
