/*
 * Implements a Dagger Factory that builds one of eight objects, chosen by a switch id fixed at
 * construction. The constructor overload that is picked by module type sets the id, stores the
 * module as Any, and stores one Provider. The q_2 overload that takes an extra marker sets id 6
 * instead of 0. On each get() the factory casts the module and the provider's value back to the
 * types that id expects, null-checks the module, and constructs a new object, so every call
 * returns a fresh instance.
 */
package app.di23

import android.content.Context
import android.os.Build
import androidx.camera.core.i_2
import app.contracts.AppStateProvider
import app.di11.AppSettingsStore
import app.di11.EmptyHolder
import app.di26.HasComponentDependencies
import app.driver.support.ValueSetterAdapter
import app.factory2.GeneralSettings
import app.logging.CrashlyticsLogger
import app.network.interceptors.HttpMockInterceptor
import app.prefs.SharedPreferencesStorage
import app.remoteconfig.RemoteConfigLongReader
import app.torch.Camera2TorchController
import app.torch.LegacyTorchController
import app.torch.TorchUtils
import com.bumptech.glide.load.engine.q_2
import componentmodule.ComponentModule
import t6.g_2 as ModuleMarker
import concurrent.PolygonHitTester
import config.CombinedConfig
import config.DefaultConfig
import app.data.DriverSettings as ConfigSource
import config.RemoteConfig
import dependent.DependentComponent
import dependent.DependentConstants
import app.chat.registration.TorsaNoDependency as DependentDependencies
import driver.logging.EventLogger
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import subjectmodule.SubjectModule
import consumers.ValueConsumer as ResultSubject

// Each constructor selects which dependency get() builds
internal class ProviderFactory : Factory<Any> {

    /**
     * Selects the branch in get(). The constructors only set values 0 to 7, and 7 falls through to
     * the else branch.
     */
    private val switchId: Int
    /**
     * Held as Any so one field serves every constructor. Each branch casts it back to the same
     * type its constructor accepted.
     */
    private val module: Any
    /**
     * Supplies the single input for the chosen branch: an EventLogger, AppStateProvider,
     * RemoteConfigLongReader, subject, GeneralSettings or Context.
     */
    private val provider: Provider<*>

    constructor(module: ComponentModule, provider: Provider<*>) {
        switchId = 4
        this.module = module
        this.provider = provider
    }

    constructor(module: i_2, provider: Provider<*>) {
        switchId = 1
        this.module = module
        this.provider = provider
    }

    constructor(module: q_2, provider: Provider<*>) {
        switchId = 0
        this.module = module
        this.provider = provider
    }

    /**
     * The marker only selects this overload and is not stored. That is why this q_2 factory builds
     * SharedPreferencesStorage rather than CrashlyticsLogger.
     */
    constructor(module: q_2, provider: Provider<*>, marker: ModuleMarker) {
        switchId = 6
        this.module = module
        this.provider = provider
    }

    constructor(module: EmptyHolder, provider: Provider<*>) {
        switchId = 5
        this.module = module
        this.provider = provider
    }

    constructor(module: TorchUtils, provider: Provider<*>) {
        switchId = 7
        this.module = module
        this.provider = provider
    }

    constructor(module: PolygonHitTester, provider: Provider<*>) {
        switchId = 2
        this.module = module
        this.provider = provider
    }

    constructor(module: SubjectModule, provider: Provider<*>) {
        switchId = 3
        this.module = module
        this.provider = provider
    }

    /**
     * Calls provider.get() on every invocation, so whether inputs are shared across calls depends
     * on the provider's own scoping.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val loggerModule = module as q_2
                val supportLogRepository = provider.get() as EventLogger
                // Throws NullPointerException on a null module. The module is not otherwise used
                // in this branch.
                Objects.requireNonNull(loggerModule)
                CrashlyticsLogger(supportLogRepository)
            }
            1 -> {
                val mockModule = module as i_2
                val httpMockSystem = provider.get() as AppStateProvider
                Objects.requireNonNull(mockModule)
                HttpMockInterceptor(httpMockSystem)
            }
            2 -> {
                val configModule = module as PolygonHitTester
                val firebaseRemoteConfigRepository = provider.get() as RemoteConfigLongReader
                Objects.requireNonNull(configModule)
                // Remote config is added first and defaults second, and CombinedConfig receives
                // the sources in that order.
                val sources = ArrayList<ConfigSource>()
                sources.add(RemoteConfig(firebaseRemoteConfigRepository))
                sources.add(DefaultConfig())
                CombinedConfig(*sources.toTypedArray())
            }
            3 -> {
                val subjectModule = module as SubjectModule
                // Unchecked cast: the String? type argument is not verified at runtime.
                val subject = provider.get() as ResultSubject<String?>
                Objects.requireNonNull(subjectModule)
                ValueSetterAdapter(subject)
            }
            4 -> {
                val componentModule = module as ComponentModule
                val context = provider.get() as Context
                Objects.requireNonNull(componentModule)
                // Requires the application context to implement HasComponentDependencies with
                // DependentDependencies as its dependencies. Otherwise one of the casts throws
                // ClassCastException.
                val dependencies = (context.applicationContext as HasComponentDependencies<*>)
                    .dependencies as DependentDependencies
                // static read; the value is not used
                val constant = DependentConstants.MARKER
                val settingsDependencies = dependencies.settingsDependencies()
                // A null from settingsDependencies() throws here, before the component is built.
                Objects.requireNonNull(settingsDependencies)
                // The third constructor argument is always passed as null.
                DependentComponent(dependencies, settingsDependencies, null)
            }
            5 -> {
                val settingsModule = module as EmptyHolder
                val generalSettings = provider.get() as GeneralSettings
                Objects.requireNonNull(settingsModule)
                // Unlike the other branches, this one passes the module itself on to the store.
                AppSettingsStore(settingsModule, generalSettings)
            }
            6 -> {
                val preferencesModule = module as q_2
                val context = provider.get() as Context
                Objects.requireNonNull(preferencesModule)
                // Storage is opened under the fixed name common_preferences.
                SharedPreferencesStorage(context, "common_preferences")
            }
            else -> {
                val torchModule = module as TorchUtils
                val context = provider.get() as Context
                Objects.requireNonNull(torchModule)
                // API 23 (M) and above gets the Camera2 controller built from the context. Older
                // devices get the legacy controller, which takes no context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Camera2TorchController(context)
                } else {
                    LegacyTorchController()
                }
            }
        }
    }
}
