package app.chat;

import app.auth2.AuthDataSource;
import app.di.factories.UnreadCounterProvider;
import app.map.visibility.DispatchFunction;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import riderchat.RideCache;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;

/**
 * Unread message counts per chat, read from the server's notification counters and cached per
 * chat type while someone observes them. The counters are read again each time the auth token
 * changes, and only while one is set, and on reload (RideCache: the order changes' push and the
 * active order's rider chat reload them); the support chat's count alone on refresh (UnreadCounterProvider: a support
 * chat push and the dispatcher chat's screen).
 */
public final class UnreadMessagesCounterRepository implements RideCache, UnreadCounterProvider {

    /** The chats whose unread counts the server reports. */
    public enum ChatType {
        RIDER_CHAT,
        SUPPORT_CHAT
    }

    public final NotificationCountersSource source;

    public final AuthDataSource authDataSource;

    public final RamEntityDataSource<ChatType, Integer> dataSource;

    /** The scheduler the counts are observed on by their users. */
    public final Scheduler scheduler = Schedulers.computation();

    public UnreadMessagesCounterRepository(NotificationCountersSource source, AuthDataSource authDataSource,
            RamEntityDataSource<ChatType, Integer> dataSource) {
        this.source = source;
        this.authDataSource = authDataSource;
        this.dataSource = dataSource;
    }

    /** The rider chat's unread count (the active order's chat). */
    public Observable<Integer> getUnreadMessagesCount() {
        return getUnreadMessagesCount(ChatType.RIDER_CHAT);
    }

    public Observable<Integer> getUnreadMessagesCount(ChatType type) {
        return dataSource.getOrAddEntityObservable(type, () -> lj.o_2.of(authDataSource.observeToken()
                .filter(token -> token.present)
                .switchMap(token -> source.getNotificationCounters().map(counterOf(type)))), null);
    }

    /** Reads the counters once more and hands each chat's count to its observers. */
    @Override
    public lj.a_2 reload() {
        return lj.a_2.of(source.getNotificationCounters().firstOrError().flatMapCompletable(counters -> Completable.mergeArray(
                dataSource.setEntity(ChatType.RIDER_CHAT, counterOf(ChatType.RIDER_CHAT).apply(counters)),
                dataSource.setEntity(ChatType.SUPPORT_CHAT, counterOf(ChatType.SUPPORT_CHAT).apply(counters)))));
    }

    /** Reads the counters once more and hands the support chat's count to its observers. */
    @Override
    public lj.a_2 refresh() {
        return lj.a_2.of(source.getNotificationCounters().firstOrError().flatMapCompletable(counters ->
                dataSource.setEntity(ChatType.SUPPORT_CHAT, counterOf(ChatType.SUPPORT_CHAT).apply(counters))));
    }

    @SuppressWarnings("unchecked")
    private static io.reactivex.functions.Function<Object, Integer> counterOf(ChatType type) {
        return (io.reactivex.functions.Function<Object, Integer>) new DispatchFunction(type);
    }
}
