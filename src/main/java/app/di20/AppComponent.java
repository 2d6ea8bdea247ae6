/*
 * Builds the object graph behind NetworkComponent from a single AppDependencies instance. The
 * constructor fills the Provider fields in dependency order. Some fields hold small adapters that
 * read an AppDependencies getter. Others hold factories from other packages built from earlier
 * providers, and DoubleCheckProvider wrappers around the ones handed out for sharing. Each
 * interface method either calls get() on a stored provider or builds a new object per call from
 * provider results and AppDependencies getters. A null getter result becomes a
 * NullPointerException. No setup is needed after the constructor returns.
 */
package app.di20;

import android.content.Context;

import app.action.delegate.ServiceFactory;
import app.action.delegate.ServiceFactory2;

import app.loyaltyprogram.SwitchingProvider;

import app.messages.usecase.ServiceProviderFactory;

import app.mapping3.ServiceProvider;
import app.mapping3.ShowStoryStream;
import app.mapping3.ShowStoryUseCase;
import app.mapping3.StoryDetailsProvider;
import app.mapping3.StoryImagesPreloader;
import app.mapping3.StoryReadMarker;
import app.mapping3.StoryTriggerHandler;

import app.network.api.StoriesApi;

import app.prefs.KeyValueStorage;

import app.settings.contract.SettingsPresenterContract;
import app.settings.contract.SettingsRouter;
import app.settings.contract.SettingsStore;

import app.softupdate.SoftUpdateHandler;

import app.stories.mapping.ObjectProvider;
import app.stories.mapping.StoriesMapper;

import app.stories3.StoriesScreenAdder;

import app.ui.VersionProvider;

import app.ride.timer.TaskScheduler;

import com.google.android.exoplayer2.upstream.cache.Cache;

import inject.DoubleCheckProvider;

import imageload.GlideImageLoader;

import java.util.Objects;

import javax.inject.Provider;

import delegation.DelegatingProviderContract;

import network.NetworkComponent;

import usecases.FileCache;
import stories.usecase.LoadStoryUseCase;
import stories.usecase.MarkStoryAsShownUseCase;
import usecase.StoryStreamUseCase;
import app.stories.ObserveStoriesDeeplinkUseCase;
import stories.usecase.PreloadNeighboringImagesUseCase;
import usecases.PreloadStoriesUseCase;
import stories.StoriesSoftUpdatingUseCase;

import app.stories4.FragmentInsetsListener;

import schedulers.SchedulerProvider;

import repository.PhoneHost;
import repository.PhoneRepository;
import repository.PhoneService;
import repository.SettingsPresenter;
import repository.SettingsRouterImpl;
import repository.SettingsStoreProvider;

public final class AppComponent implements NetworkComponent {
	/**
	 * Source of every external object, read by the nested providers on each get() and directly by
	 * several component methods.
	 */
	public final AppDependencies dependencies;

	public Provider<DelegatingProviderContract> settingsProvider;
	public Provider<Context> contextProvider;
	public Provider<GlideImageLoader> imageLoaderProvider;
	public Provider<StoriesApi> storiesApiProvider;
	public Provider<StoriesMapper> storiesMapperProvider;
	public Provider<PhoneRepository> phoneRepositoryProvider;
	public Provider<PhoneHost> phoneHostProvider;
	public Provider<SettingsStore> settingsStoreProvider;
	public Provider<TaskScheduler> taskSchedulerProvider;
	public Provider<SchedulerProvider> schedulerProvider;
	public Provider<StoryTriggerHandler> storyTriggerHandlerProvider;
	public Provider<FileCache> fileCacheProvider;
	public Provider<ObserveStoriesDeeplinkUseCase> observeStoriesDeeplinkProvider;
	public Provider<Cache> cacheProvider;
	public Provider<ShowStoryUseCase> showStoryUseCaseProvider;
	public Provider<PreloadStoriesUseCase> preloadStoriesProvider;
	public Provider<KeyValueStorage> keyValueStorageProvider;
	public Provider<VersionProvider> versionProvider;
	public Provider<PhoneService> phoneServiceProvider;
	public Provider<SoftUpdateHandler> softUpdateHandlerProvider;
	public Provider<StoriesSoftUpdatingUseCase> storiesSoftUpdatingProvider;

	/**
	 * Assignments run top to bottom, and each provider is passed by value into later constructors.
	 * A field must therefore be assigned before any line that uses it; moving one later would hand
	 * null to its consumers.
	 */
	public AppComponent(AppDependencies dependencies) {
		this.dependencies = dependencies;
		settingsProvider = new SettingsProvider(dependencies);
		contextProvider = new ContextProvider(dependencies);
		// The raw double cast changes the factory's static type without a compile-time check, so a
		// type mismatch would only show up as ClassCastException where a value is used.
		imageLoaderProvider = (Provider<GlideImageLoader>) (Provider) new SwitchingProvider(this.contextProvider, 22);
		storiesApiProvider = new SessionProvider(dependencies);
		// Scoped bindings are wrapped in a double-check provider unless they already are one.
		Provider storiesMapperFactory = ObjectProvider.InstanceHolder.INSTANCE;
		storiesMapperProvider = storiesMapperFactory instanceof DoubleCheckProvider ? storiesMapperFactory : new DoubleCheckProvider<>(storiesMapperFactory);
		phoneHostProvider = new ServiceFactory(settingsProvider, imageLoaderProvider, storiesApiProvider, storiesMapperProvider, 11);
		// phoneHostProvider keeps the unwrapped factory and phoneRepositoryProvider the wrapped
		// one; the later factories, storyReadMarker and loadStory all take
		// phoneRepositoryProvider.
		phoneRepositoryProvider = phoneHostProvider instanceof DoubleCheckProvider ? (Provider) phoneHostProvider : new DoubleCheckProvider<>((Provider) phoneHostProvider);
		Provider settingsStoreFactory = SettingsStoreProvider.SingletonHolder.INSTANCE;
		settingsStoreProvider = settingsStoreFactory instanceof DoubleCheckProvider ? settingsStoreFactory : new DoubleCheckProvider<>(settingsStoreFactory);
		// Plain adapters, not wrapped, passed straight into the factory on the next lines.
		taskSchedulerProvider = new AccountProvider(dependencies);
		schedulerProvider = new ClockProvider(dependencies);
		storyTriggerHandlerProvider = new ServiceFactory(phoneRepositoryProvider, settingsStoreProvider, taskSchedulerProvider, schedulerProvider, 12);
		// Within this class storyTriggerHandlerProvider is only handed to this wrapper;
		// fileCache() reads the wrapped field.
		fileCacheProvider = storyTriggerHandlerProvider instanceof DoubleCheckProvider ? (Provider) storyTriggerHandlerProvider : new DoubleCheckProvider<>((Provider) storyTriggerHandlerProvider);
		Provider deeplinkFactory = ServiceProvider.SingletonHolder.INSTANCE;
		observeStoriesDeeplinkProvider = deeplinkFactory instanceof DoubleCheckProvider ? deeplinkFactory : new DoubleCheckProvider<>(deeplinkFactory);
		// Built from the context provider and wrapped; cache() returns results of the wrapper.
		Provider cacheFactory = new ServiceFactory2(contextProvider, 16);
		cacheProvider = cacheFactory instanceof DoubleCheckProvider ? cacheFactory : new DoubleCheckProvider<>(cacheFactory);
		showStoryUseCaseProvider = new ServiceFactory2(phoneRepositoryProvider, 17);
		// Same pattern as above: showStoryUseCaseProvider and softUpdateHandlerProvider are each
		// passed only to the wrapper on the following line, and preloadStories() and
		// storiesSoftUpdating() read the wrapped fields.
		preloadStoriesProvider = showStoryUseCaseProvider instanceof DoubleCheckProvider ? (Provider) showStoryUseCaseProvider : new DoubleCheckProvider<>((Provider) showStoryUseCaseProvider);
		keyValueStorageProvider = new ConfigProvider(dependencies);
		versionProvider = new MailboxProvider(dependencies);
		phoneServiceProvider = (Provider<PhoneService>) (Provider) new ServiceProviderFactory(keyValueStorageProvider, versionProvider, 7);
		softUpdateHandlerProvider = new ServiceFactory2(phoneServiceProvider, 18);
		storiesSoftUpdatingProvider = softUpdateHandlerProvider instanceof DoubleCheckProvider ? (Provider) softUpdateHandlerProvider : new DoubleCheckProvider<>((Provider) softUpdateHandlerProvider);
	}

	/**
	 * Delegates to the wrapped field, so every call goes through the same DoubleCheckProvider
	 * instance as any other consumer of that field.
	 */
	@Override
	public StoriesSoftUpdatingUseCase storiesSoftUpdating() {
		return storiesSoftUpdatingProvider.get();
	}

	@Override
	public ObserveStoriesDeeplinkUseCase observeStoriesDeeplink() {
		return observeStoriesDeeplinkProvider.get();
	}

	/**
	 * Builds a new router on every call. Only the settings store comes from a wrapped provider;
	 * the Gson instance is read from AppDependencies each time, and a null one throws
	 * NullPointerException with the given message.
	 */
	@Override
	public SettingsRouter settingsRouter() {
		return new SettingsRouterImpl(Objects.requireNonNull(dependencies.getGson(), "Cannot return null from a non-@Nullable component method"), settingsStoreProvider.get());
	}

	@Override
	public FileCache fileCache() {
		return fileCacheProvider.get();
	}

	@Override
	public Cache cache() {
		return cacheProvider.get();
	}

	@Override
	public PreloadStoriesUseCase preloadStories() {
		return preloadStoriesProvider.get();
	}

	/**
	 * New StoryReadMarker on each call, around the result of the wrapped phone repository
	 * provider.
	 */
	@Override
	public MarkStoryAsShownUseCase storyReadMarker() {
		return new StoryReadMarker(phoneRepositoryProvider.get());
	}

	/**
	 * Arguments are evaluated left to right, so a null Gson throws before the analytics or context
	 * getters are called.
	 */
	@Override
	public SettingsPresenterContract settingsPresenter() {
		return new SettingsPresenter(Objects.requireNonNull(dependencies.getGson(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Returns a fresh StoriesScreenAdder on each call; it takes no dependencies.
	 */
	@Override
	public FragmentInsetsListener fragmentInsetsListener() {
		return new StoriesScreenAdder();
	}

	/**
	 * Mixes two wrapped providers with the network config read directly from AppDependencies, the
	 * same getter ClockProvider uses.
	 */
	@Override
	public StoryStreamUseCase observeShowStory() {
		return new ShowStoryStream(settingsStoreProvider.get(), storiesMapperProvider.get(), Objects.requireNonNull(dependencies.getNetworkConfig(), "Cannot return null from a non-@Nullable component method"));
	}

	@Override
	public LoadStoryUseCase loadStory() {
		return new StoryDetailsProvider(phoneRepositoryProvider.get());
	}

	/**
	 * Creates its own GlideImageLoader from the context on each call instead of going through
	 * imageLoaderProvider.
	 */
	@Override
	public PreloadNeighboringImagesUseCase preloadNeighboringImages() {
		return new StoryImagesPreloader(new GlideImageLoader(Objects.requireNonNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method")));
	}

	/**
	 * This and the nested providers below each call one AppDependencies getter on every get(),
	 * with no caching of their own. Each throws NullPointerException if that getter returns null.
	 */
	public static final class SettingsProvider implements Provider<DelegatingProviderContract> {
		public final AppDependencies dependencies;

		public SettingsProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public DelegatingProviderContract get() {
			return Objects.requireNonNull(dependencies.getImageLoader(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class ContextProvider implements Provider<Context> {
		public final AppDependencies dependencies;

		public ContextProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public Context get() {
			return Objects.requireNonNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class SessionProvider implements Provider<StoriesApi> {
		public final AppDependencies dependencies;

		public SessionProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public StoriesApi get() {
			return Objects.requireNonNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class AccountProvider implements Provider<TaskScheduler> {
		public final AppDependencies dependencies;

		public AccountProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public TaskScheduler get() {
			return Objects.requireNonNull(dependencies.getLocationProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class ClockProvider implements Provider<SchedulerProvider> {
		public final AppDependencies dependencies;

		public ClockProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public SchedulerProvider get() {
			return Objects.requireNonNull(dependencies.getNetworkConfig(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class ConfigProvider implements Provider<KeyValueStorage> {
		public final AppDependencies dependencies;

		public ConfigProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public KeyValueStorage get() {
			return Objects.requireNonNull(dependencies.getCrashReporter(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class MailboxProvider implements Provider<VersionProvider> {
		public final AppDependencies dependencies;

		public MailboxProvider(AppDependencies dependencies) {
			this.dependencies = dependencies;
		}

		@Override
		public VersionProvider get() {
			return Objects.requireNonNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
