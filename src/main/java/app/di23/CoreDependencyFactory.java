/*
 * Exposes single dependencies taken from an AppDependencies object as separate bindings, with one
 * integer id per binding. Every id runs the same steps: fetch AppDependencies from the provider,
 * null-check the module and that object, and call one getter. For every id but 10, a null result
 * is then rejected with the standard provides message. Ids 0, 4, 10 and 22 are String bindings
 * routed through provideString, while the others return their value directly from get(). Any id
 * outside 0 to 23 falls to the default branch of get().
 */
package app.di23;

import android.content.Context;

import app.component3.AppDependencies;
import app.component3.FeatureConfigProvider;
import app.contracts.AppStateProvider;
import app.contracts.ObservableFlagSource;
import app.data.ActiveScreenHashCodeUseCase;
import app.data.CounterSource;
import app.data.DriverSettings;
import app.data.PreferenceStore;
import app.data.TimeSource;
import app.error.ErrorStore;
import app.features4.FeatureFlags;
import motivation.BlockingByMotivationUseCase;
import app.auth2.AuthDataSource;
import app.order.state.ValueListener;
import session.AuthSession;
import app.settings2.SettingsUrls;
import timeformat.FormatUnixTimestampUseCase;
import app.ui.texts.LocalizedTexts;
import schedulers.SchedulerProvider;
import dagger.internal.Factory;
import driver.logging.EventLogger;
import concurrent.PolygonHitTester;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CoreDependencyFactory implements Factory {
    // Selects which dependency this factory hands out.
    public final int id;
    /**
     * Only ever null-checked in each branch, and no method is called on it in this class. A null
     * module fails every binding, but only after the dependencies provider has already run.
     */
    public final PolygonHitTester module;
    /**
     * Declared with AppDependencies while the constructor accepts a raw Provider. A provider
     * yielding another type therefore fails with ClassCastException where get() or provideString
     * assigns its result, not at construction.
     */
    public final Provider<AppDependencies> coreDependenciesProvider;

    /**
     * Parameter order is module, provider, id. The id is not validated, so any int is accepted and
     * unknown values reach the default branches later.
     */
    public CoreDependencyFactory(PolygonHitTester module, Provider coreDependenciesProvider, int id) {
        this.id = id;
        // Every case, including default, stores the same two fields. The id affects only which
        // branch get() and provideString take, never the factory's own state.
        switch (id) {
            case 1:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 2:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 3:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 4:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 5:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 6:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 7:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 8:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 9:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 10:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 11:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 12:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 13:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 14:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 15:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 16:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 17:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 18:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 19:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 20:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 21:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 22:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 23:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            case 24:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
            default:
                this.module = module;
                this.coreDependenciesProvider = coreDependenciesProvider;
                return;
        }
    }

    /**
     * String bindings share this method. Ids 0, 4 and 10 each have their own getter. Every other
     * id, including 22 which get() routes here, falls to getBaseUrl().
     */
    public String provideString() {
        // Unlike the switch in get(), this one has no case for 22 or for the object ids, and its
        // default branch serves them all.
        switch (id) {
            // Id 0 is the API key from getApiKey(). A null key fails here with the non-@Nullable
            // message instead of reaching the injection site.
            case 0: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                // The module check comes after the provider call, so the AppDependencies provider
                // still runs when the module is null.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                String value = dependencies.getApiKey();
                // This is Dagger's standard message, and a null API key stops injection of
                // whatever needs it.
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            // Id 4 is the device id from getDeviceId(), rejected the same way when null.
            case 4: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                String value = dependencies.getDeviceId();
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
            // Id 10 is the only String binding without a null check. Whatever getUserAgent()
            // returns, null included, passes straight to the injection site.
            case 10: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // The module and AppDependencies are still checked first, so only the getter's own
                // result escapes the null rule.
                return dependencies.getUserAgent();
            }
            // For example, a factory built with id 7 that calls provideString directly gets
            // getBaseUrl(), not its FeatureFlags.
            default: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                String value = dependencies.getBaseUrl();
                // A null base URL fails here, which for id 22 means the failure surfaces from
                // get().
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
        }
    }

    @Override
    public Object get() {
        // Each case maps one id to one AppDependencies getter; for example, id 13 returns
        // getDriverSettings(). Ids 0, 4, 10 and 22 delegate to provideString, so the String
        // bindings share one place, and every other case returns its value as Object.
        switch (id) {
            // String cases return whatever provideString yields, with its own null handling and no
            // further check here.
            case 0:
                return provideString();
            // Id 1 is the ValueListener from getValueListener().
            case 1: {
                PolygonHitTester module = this.module;
                // Each case asks the provider for AppDependencies on every call instead of reading
                // a field, so nothing is cached between calls.
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                // Kotlin's parameter check fails with a message naming dependencies if the
                // provider returned null, before any getter runs.
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // The listener goes out as a plain Object.
                ValueListener valueListener = dependencies.getValueListener();
                // A null result fails with the standard message, the same rule every non-String
                // case below follows.
                Objects.requireNonNull(valueListener, "Cannot return null from a non-@Nullable @Provides method");
                return valueListener;
            }
            // Id 2 returns getErrorStore(). Whether repeated calls see the same AppDependencies
            // object depends on the provider, not on this class.
            case 2: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // The ErrorStore is returned as is, with no wrapper made here.
                ErrorStore errorStore = dependencies.getErrorStore();
                Objects.requireNonNull(errorStore, "Cannot return null from a non-@Nullable @Provides method");
                return errorStore;
            }
            // Id 3 returns the ActiveScreenHashCodeUseCase exposed by AppDependencies.
            case 3: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                ActiveScreenHashCodeUseCase activeScreenHashCodeUseCase = dependencies.getActiveScreenHashCodeUseCase();
                Objects.requireNonNull(activeScreenHashCodeUseCase, "Cannot return null from a non-@Nullable @Provides method");
                return activeScreenHashCodeUseCase;
            }
            // Id 4 sits between object bindings but is a String, so it goes through provideString
            // and returns getDeviceId().
            case 4:
                return provideString();
            // Ids 5 through 9 follow one pattern: call a getter on AppDependencies, null-check the
            // result and return it. Id 5 gives the CounterSource.
            case 5: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                CounterSource counterSource = dependencies.getCounterSource();
                Objects.requireNonNull(counterSource, "Cannot return null from a non-@Nullable @Provides method");
                return counterSource;
            }
            case 6: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // Id 6's AuthSession is read at each get(), so a later call reflects whatever that
                // getter returns then.
                AuthSession authSession = dependencies.getAuthSession();
                Objects.requireNonNull(authSession, "Cannot return null from a non-@Nullable @Provides method");
                return authSession;
            }
            case 7: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                FeatureFlags featureFlags = dependencies.getFeatureFlags();
                Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable @Provides method");
                return featureFlags;
            }
            case 8: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // Id 8 is the AuthDataSource, distinct from the AuthSession of id 6.
                AuthDataSource authDataSource = dependencies.getAuthDataSource();
                Objects.requireNonNull(authDataSource, "Cannot return null from a non-@Nullable @Provides method");
                return authDataSource;
            }
            case 9: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // Id 9 hands out the Context held by AppDependencies, and this factory creates
                // none itself.
                Context context = dependencies.getContext();
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            }
            // Id 10, the user agent, is the one String path with no null check, so get() may
            // return null for it.
            case 10:
                return provideString();
            // Ids 11 to 21 each return one object, in this order: event logger, localized texts,
            // driver settings, preference store, Gson, app state, feature config, schedulers,
            // motivation blocking use case, time source and settings URLs.
            case 11: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                EventLogger eventLogger = dependencies.getEventLogger();
                Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable @Provides method");
                return eventLogger;
            }
            case 12: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                LocalizedTexts localizedTexts = dependencies.getLocalizedTexts();
                Objects.requireNonNull(localizedTexts, "Cannot return null from a non-@Nullable @Provides method");
                return localizedTexts;
            }
            case 13: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                DriverSettings driverSettings = dependencies.getDriverSettings();
                Objects.requireNonNull(driverSettings, "Cannot return null from a non-@Nullable @Provides method");
                return driverSettings;
            }
            case 14: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                PreferenceStore preferenceStore = dependencies.getPreferenceStore();
                Objects.requireNonNull(preferenceStore, "Cannot return null from a non-@Nullable @Provides method");
                return preferenceStore;
            }
            case 15: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // The Gson instance is taken as AppDependencies supplies it, and no Gson is built
                // here.
                Gson gson = dependencies.getGson();
                Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
                return gson;
            }
            case 16: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // Id 16's AppStateProvider and id 17's FeatureConfigProvider follow directly. When
                // inserting a binding, keep ids and getters paired, because the constructor's id
                // alone picks the branch.
                AppStateProvider appStateProvider = dependencies.getAppStateProvider();
                Objects.requireNonNull(appStateProvider, "Cannot return null from a non-@Nullable @Provides method");
                return appStateProvider;
            }
            case 17: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                FeatureConfigProvider featureConfigProvider = dependencies.getFeatureConfigProvider();
                Objects.requireNonNull(featureConfigProvider, "Cannot return null from a non-@Nullable @Provides method");
                return featureConfigProvider;
            }
            case 18: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // Id 18 returns the SchedulerProvider itself, not a scheduler taken from it.
                SchedulerProvider schedulerProvider = dependencies.getSchedulerProvider();
                Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable @Provides method");
                return schedulerProvider;
            }
            case 19: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                BlockingByMotivationUseCase blockingByMotivationUseCase = dependencies.getBlockingByMotivationUseCase();
                Objects.requireNonNull(blockingByMotivationUseCase, "Cannot return null from a non-@Nullable @Provides method");
                return blockingByMotivationUseCase;
            }
            case 20: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                TimeSource timeSource = dependencies.getTimeSource();
                Objects.requireNonNull(timeSource, "Cannot return null from a non-@Nullable @Provides method");
                return timeSource;
            }
            case 21: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // Id 21's SettingsUrls is an object, unlike id 22's base URL string, so the two
                // take different paths through get().
                SettingsUrls settingsUrls = dependencies.getSettingsUrls();
                Objects.requireNonNull(settingsUrls, "Cannot return null from a non-@Nullable @Provides method");
                return settingsUrls;
            }
            // Id 22 returns the base URL string through provideString's default branch.
            // Renumbering ids 0, 4 or 10 without updating provideString would change which getter
            // this id reaches.
            case 22:
                return provideString();
            // Id 23 is the ObservableFlagSource, the last explicitly numbered binding.
            case 23: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                ObservableFlagSource observableFlagSource = dependencies.getObservableFlagSource();
                Objects.requireNonNull(observableFlagSource, "Cannot return null from a non-@Nullable @Provides method");
                return observableFlagSource;
            }
            // Covers id 24 and every id outside 0 to 23, such as -1 or 99, returning the
            // FormatUnixTimestampUseCase. An unexpected id therefore yields this object rather
            // than an error.
            default: {
                PolygonHitTester module = this.module;
                AppDependencies dependencies = coreDependenciesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(dependencies, "dependencies");
                // getFormatUnixTimestampUseCase() is the only getter that more than one id value
                // can reach.
                FormatUnixTimestampUseCase formatUnixTimestampUseCase = dependencies.getFormatUnixTimestampUseCase();
                Objects.requireNonNull(formatUnixTimestampUseCase, "Cannot return null from a non-@Nullable @Provides method");
                return formatUnixTimestampUseCase;
            }
        }
    }
}
