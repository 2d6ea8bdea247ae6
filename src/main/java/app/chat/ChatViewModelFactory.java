/*
 * Builds a new UnreadMessagesCounterRepository on each get call from three injected providers: the
 * notification counters source, the auth data source, and an in-memory data source keyed by chat
 * type with integer values. Each provider is asked for its value on every get, so whether
 * instances are shared depends on how those providers are scoped.
 */
package app.chat;

import javax.inject.Provider;

import app.auth2.AuthDataSource;

import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;

public final class ChatViewModelFactory implements fj.d_2 {

    public final Provider<NotificationCountersSource> repositoryProvider;
    public final Provider<AuthDataSource> resourceProvider;
    public final Provider<RamEntityDataSource<UnreadMessagesCounterRepository.ChatType, Integer>> dataSourceProvider;

    public ChatViewModelFactory(Provider<NotificationCountersSource> repositoryProvider, Provider<AuthDataSource> resourceProvider, Provider<RamEntityDataSource<UnreadMessagesCounterRepository.ChatType, Integer>> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        NotificationCountersSource repository = repositoryProvider.get();
        AuthDataSource resource = resourceProvider.get();
        RamEntityDataSource<UnreadMessagesCounterRepository.ChatType, Integer> dataSource = dataSourceProvider.get();
        return new UnreadMessagesCounterRepository(repository, resource, dataSource);
    }
}
