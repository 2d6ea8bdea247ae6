/*
 * Implements one Dagger Factory whose get() switches on an integer id to build one of 30 kinds of
 * object from a single upstream Provider. Every branch except 0 fetches the provider's value right
 * away and casts it to the type that branch expects. Most branches pass that value to a
 * constructor, and the Retrofit branches turn a Retrofit instance into an API proxy. Branch 0
 * defers the fetch behind a cached Lazy, and branch 3 goes through the companion's provideGraph to
 * reach the application's component registry.
 */
package di.providers

import app.api2.DalroMexApi
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.network.api.CitiesApi
import app.network.api.EarningsApi
import app.network.api.FeatureTogglesApi as FeatureToggleApi
import app.network.api.GracefulDegradationApi as GracefulApi
import app.network.api.PartnerDialogApi as PartnerApi
import app.network.api.ProfileApi
import app.network.api.RegistrationApi
import app.network.api.RobotApi
import app.network.api.SelfEmployedApi as SecurityApi
import app.network.api.SocketMessageApi
import app.network.api.SurgeZonesApi as SurgeZoneApi
import app.permission3.RunInBackgroundAction
import component.GraphComponentFactory
import cookie.AndroidCookieStore
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dependency.HasComponentDependencies
import app.lanlalio.DalroMexRepository
import app.features4.FeatureFlags
import graph.Graph
import app.network.interceptors.AuthRequestIdInterceptor
import app.network.interceptors.GracefulDegradationInterceptor
import app.network.interceptors.UserAgentInterceptor
import java.util.Objects
import javax.inject.Provider
import navigation.GardaVioNavigator
import app.permission.flow.RunInBackgroundCheckFragmentFactory
import api.logs.BillApi
import api.logs.ChatApi
import api.logs.GpsPackApi
import api.logs.InstanceIdApi
import api.logs.SelfEmployedApi
import restart.RestartFilter
import retrofit2.Retrofit
import ru.zennomex.driver.data.external.api.PushConfirmationApi
import app.settings2.SettingsUrls
import app.order.state.ValueListener
import app.ui.texts.LocalizedTexts
import app.update.AppUpdateManager
import api2.RestUrlsProvider
import webstorage.WebStorageCleaner
import component.GraphComponent

/**
 * Provides one of several dependencies from the given provider; [providerId] selects which one.
 */
class DependencyProviderFactory(
    private val provider: Provider<*>,
    private val providerId: Int
) : Factory<Any> {
    /**
     * Each call reads provider.get() again and builds a new object, so nothing is cached here
     * except in branch 0. Each cast assumes the provider was paired with the matching id, for
     * example id 4 with a Retrofit provider; a mismatch throws ClassCastException at this call.
     */
    override fun get(): Any {
        when (providerId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val lazyDependency = DoubleCheck.lazy(provider as Provider<Any>)
                return LazyHolder(lazyDependency)
            }
            1 -> {
                val context = provider.get() as Context
                return GardaVioNavigator(context)
            }
            2 -> {
                val dalroMexApi = provider.get() as DalroMexApi
                return DalroMexRepository(dalroMexApi)
            }
            3 -> {
                // Delegates to provideGraph, which looks the graph up through the application's
                // component registry rather than constructing it here.
                return provideGraph(provider.get() as Context)
            }
            4 -> {
                val retrofit = provider.get() as Retrofit
                // Retrofit.create returns a dynamic proxy for the interface. requireNonNull throws
                // NullPointerException with this message if the result is null, keeping the
                // non-nullable provider contract, and branches 5 to 8 repeat the same pattern.
                return Objects.requireNonNull(
                    retrofit.create(ChatApi::class.java),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            5 -> {
                val retrofit = provider.get() as Retrofit
                return Objects.requireNonNull(
                    retrofit.create(GpsPackApi::class.java),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            6 -> {
                val retrofit = provider.get() as Retrofit
                return Objects.requireNonNull(
                    retrofit.create(InstanceIdApi::class.java),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            7 -> {
                val retrofit = provider.get() as Retrofit
                return Objects.requireNonNull(
                    retrofit.create(SelfEmployedApi::class.java),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            8 -> {
                val retrofit = provider.get() as Retrofit
                return Objects.requireNonNull(
                    retrofit.create(BillApi::class.java),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            9 -> {
                val settingsUrls = provider.get() as SettingsUrls
                // Only the urlConfig property is handed on, not the whole SettingsUrls object.
                return RestUrlsProvider(settingsUrls.urlConfig)
            }
            10 -> {
                val flags = provider.get() as FeatureFlags
                return RestartFilter(flags)
            }
            11 -> {
                val context = provider.get() as Context
                return AppUpdateManager(context)
            }
            12 -> {
                val retrofit = provider.get() as Retrofit
                // Branches 12 to 23 return the Retrofit proxy directly, without the requireNonNull
                // wrapper used for ids 4 to 8.
                return retrofit.create(EarningsApi::class.java)
            }
            13 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(FeatureToggleApi::class.java)
            }
            14 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(CitiesApi::class.java)
            }
            15 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(GracefulApi::class.java)
            }
            16 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(PartnerApi::class.java)
            }
            17 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(ProfileApi::class.java)
            }
            18 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(RegistrationApi::class.java)
            }
            19 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(SecurityApi::class.java)
            }
            20 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(SocketMessageApi::class.java)
            }
            21 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(SurgeZoneApi::class.java)
            }
            22 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(RobotApi::class.java)
            }
            23 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(PushConfirmationApi::class.java)
            }
            24 -> {
                val listener = provider.get() as ValueListener
                return GracefulDegradationInterceptor(listener)
            }
            25 -> {
                val texts = provider.get() as LocalizedTexts
                return AuthRequestIdInterceptor(texts)
            }
            26 -> {
                // Here the provider yields a plain String, which goes straight into the
                // interceptor's constructor.
                val generator = provider.get() as String
                return UserAgentInterceptor(generator)
            }
            27 -> {
                val action = provider.get() as RunInBackgroundAction
                return RunInBackgroundCheckFragmentFactory(action)
            }
            28 -> {
                val cookieManager = provider.get() as CookieManager
                return AndroidCookieStore(cookieManager)
            }
            else -> {
                val webStorage = provider.get() as WebStorage
                return WebStorageCleaner(webStorage)
            }
        }
    }

    companion object {
        @JvmStatic
        fun provideGraph(context: Context): Graph {
            // The application context must implement HasComponentDependencies, or this cast throws
            // ClassCastException. The registry is read from the application, not from the passed
            // context, so an activity context and the application context reach the same registry.
            val componentRegistry = (context.applicationContext as HasComponentDependencies<*>).componentRegistry
            val component = componentRegistry.getOrCreateComponent(
                GraphComponent::class.java,
                GraphComponentFactory(context)
            )
            // A null component becomes a NullPointerException with this message instead of being
            // returned as a non-null Graph.
            return Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
