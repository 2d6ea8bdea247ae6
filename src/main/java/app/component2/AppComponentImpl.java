/*
 * Wires settings objects for the app from an AppDependencies instance. The constructor turns
 * component getters into Provider objects, chains them into factories, and wraps two of the
 * results in c_2. Six nested provider classes each forward get to one component getter and throw
 * NullPointerException if it returns null. The three public methods then build settings sources
 * and a SettingsSyncController from these providers and from direct getter calls. Two of those
 * methods read mapperProvider or interactorProvider, which the constructor fills.
 */
package app.component2;

import api.ApplicationSettingsSource;
import app.actions3.DialogHost;
import app.actions3.EventSource;
import app.analytics.DriverSettingsSaver;
import app.api2.DriverSettingsApi;
import app.auth2.AuthDataSource;
import app.chat.model.SwitchingProvider;
import app.core2.ProviderFactory2;
import app.di16.DependencyProvider;
import app.events.di.ModuleFactory;
import app.settings5.ApplicationSettingsRepository;
import app.api2.AppApi;
import app.ui.texts.LocalizedTexts;
import com.google.gson.Gson;
import driver.settings.DriverSettingsWriter;
import driver.settings.LocalSettingsSaver;
import driver.settings.SettingsSource;
import driver.settings.SettingsSyncController;
import fj.c_2;
import java.util.Objects;
import javax.inject.Provider;
import orderlist.OrderListMode;
import schedulers.SchedulerProvider;
import settings.SettingsRepository;
import slider.api.Resolver;

public final class AppComponentImpl extends BaseSubscriber {

	/**
	 * The source for every getter call made by the nested providers and the public methods.
	 */
	public final AppDependencies component;
	public Provider<DriverSettingsApi> httpProvider;
	public Provider<SchedulerProvider> analyticsProvider;
	public Provider<SettingsRepository> executorProvider;
	public Provider<DriverSettingsWriter> repositoryProvider;
	public Provider<LocalSettingsSaver> useCaseProvider;
	/**
	 * After construction this is always a c_2, either wrapping the SwitchingProvider or being that
	 * object itself.
	 */
	public Provider<DriverSettingsSaver> mapperProvider;
	public Provider<AppApi> configProvider;
	public Provider<Gson> gsonProvider;
	/**
	 * Holds the same ProviderFactory2 instance that interactorProvider reaches, but without the
	 * c_2 layer.
	 */
	public Provider<ApplicationSettingsRepository> storageProvider;
	public Provider<ApplicationSettingsSource> interactorProvider;
	public Provider<LocalizedTexts> sessionProvider;

	public AppComponentImpl(AppDependencies component) {
		this.component = component;
		// Component-backed providers are created before the factories, because the factory
		// constructors take them as arguments.
		HttpProvider http = new HttpProvider(component);
		httpProvider = http;
		SessionProvider session = new SessionProvider(component);
		sessionProvider = session;
		AnalyticsProvider analytics = new AnalyticsProvider(component);
		analyticsProvider = analytics;
		ExecutorProvider executor = new ExecutorProvider(component);
		executorProvider = executor;
		ModuleFactory writerFactory = new ModuleFactory(executor, 19);
		// The cast through raw Provider is unchecked, so a wrong element type would only show up
		// as a ClassCastException where the result of get is used.
		repositoryProvider = (Provider<DriverSettingsWriter>) (Provider) writerFactory;
		DependencyProvider saverFactory = new DependencyProvider(executor, 14);
		useCaseProvider = (Provider<LocalSettingsSaver>) (Provider) saverFactory;
		// Combines the three component-backed providers and both executor-based factories, and its
		// result becomes mapperProvider.
		Provider saverProvider = new SwitchingProvider(http, session, analytics, writerFactory, saverFactory, 6);
		// unused read of the double-check sentinel
		Object sentinel = c_2.c;
		// wrap in a double-check provider unless it already is one
		mapperProvider = !(saverProvider instanceof c_2) ? new c_2<>(saverProvider) : saverProvider;
		GsonProvider gson = new GsonProvider(component);
		gsonProvider = gson;
		ConfigProvider config = new ConfigProvider(component);
		configProvider = config;
		// Needs gson and config to exist first. It is stored raw in storageProvider and wrapped in
		// interactorProvider.
		Provider settingsProvider = new ProviderFactory2(gson, config, 22);
		storageProvider = settingsProvider;
		interactorProvider = !(settingsProvider instanceof c_2) ? new c_2<>(settingsProvider) : settingsProvider;
	}

	/**
	 * Supplies LocalizedTexts from the component's getPaymentApi. A null result throws
	 * NullPointerException with the given message and is never returned.
	 */
	public static final class SessionProvider implements Provider {

		public final AppDependencies component;

		public SessionProvider(AppDependencies component) {
			this.component = component;
		}

		@Override
		public Object get() {
			LocalizedTexts proxy = component.getPaymentApi();
			Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
			return proxy;
		}
	}

	/**
	 * Supplies the DriverSettingsApi from getRideHistory, with the same null rejection.
	 */
	public static final class HttpProvider implements Provider {

		public final AppDependencies component;

		public HttpProvider(AppDependencies component) {
			this.component = component;
		}

		@Override
		public Object get() {
			DriverSettingsApi proxy = component.getRideHistory();
			Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
			return proxy;
		}
	}

	/**
	 * Supplies the SchedulerProvider from getProfileStore, with the same null rejection.
	 */
	public static final class AnalyticsProvider implements Provider {

		public final AppDependencies component;

		public AnalyticsProvider(AppDependencies component) {
			this.component = component;
		}

		@Override
		public Object get() {
			SchedulerProvider proxy = component.getProfileStore();
			Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
			return proxy;
		}
	}

	/**
	 * Supplies the SettingsRepository from getSchedulers. Both executor-based factories in the
	 * constructor take it.
	 */
	public static final class ExecutorProvider implements Provider {

		public final AppDependencies component;

		public ExecutorProvider(AppDependencies component) {
			this.component = component;
		}

		@Override
		public Object get() {
			SettingsRepository proxy = component.getSchedulers();
			Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
			return proxy;
		}
	}

	/**
	 * Supplies Gson from getGson, with the same null rejection.
	 */
	public static final class GsonProvider implements Provider {

		public final AppDependencies component;

		public GsonProvider(AppDependencies component) {
			this.component = component;
		}

		@Override
		public Object get() {
			Gson proxy = component.getGson();
			Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
			return proxy;
		}
	}

	/**
	 * Supplies the AppApi from getOrderRepository, with the same null rejection.
	 */
	public static final class ConfigProvider implements Provider {

		public final AppDependencies component;

		public ConfigProvider(AppDependencies component) {
			this.component = component;
		}

		@Override
		public Object get() {
			AppApi proxy = component.getOrderRepository();
			Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
			return proxy;
		}
	}

	@Override
	public DialogHost provideAuthScreenProvider() {
		OrderListMode timeSource = component.getTimeSource();
		Objects.requireNonNull(timeSource, "Cannot return null from a non-@Nullable component method");
		SettingsRepository schedulers = component.getSchedulers();
		Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
		SettingsSource repository = new SettingsSource(schedulers);
		AuthDataSource authStateProvider = component.getConfigProvider();
		Objects.requireNonNull(authStateProvider, "Cannot return null from a non-@Nullable component method");
		// Unlike the other arguments, this one comes through the c_2 wrapper built in the
		// constructor and is not null-checked here.
		Resolver network = mapperProvider.get();
		SchedulerProvider tokenManager = component.getProfileStore();
		Objects.requireNonNull(tokenManager, "Cannot return null from a non-@Nullable component method");
		return new SettingsSyncController(timeSource, repository, authStateProvider, network, tokenManager);
	}

	@Override
	public EventSource getLoc() {
		SettingsRepository schedulers = component.getSchedulers();
		Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
		return new SettingsSource(schedulers);
	}

	@Override
	public ApplicationSettingsSource provideScreenAuthStateUseCaseProvider() {
		return interactorProvider.get();
	}
}
