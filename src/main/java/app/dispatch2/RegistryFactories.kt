package app.dispatch2

import javax.inject.Provider

/**
 * The providers of InitializersComponent's registry set, written as Dagger writes a binding without dependencies:
 * each builds one registry of one kind, and its NotificationRouter holds the single instance that the component lists.
 * The set's order matters only where two registries accept one family: the first one takes it.
 */
abstract class RegistryFactory(private val create: () -> SubscriptionRegistry) : Provider<SubscriptionRegistry> {
    override fun get(): SubscriptionRegistry = create()
}

class TaximeterProvider : RegistryFactory({ DispatchRouter(1) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = TaximeterProvider() } }
}

class RouteTypeLoader : RegistryFactory({ DispatchRouter(2) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = RouteTypeLoader() } }
}

class PushLoader : RegistryFactory({ DispatchRouter(3) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = PushLoader() } }
}

class RouteLogger : RegistryFactory({ ActionSorter(1) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = RouteLogger() } }
}

class ProfileLoader : RegistryFactory({ ActionSorter(3) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = ProfileLoader() } }
}

class BannerRecord : RegistryFactory({ ActionForwarder(0) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = BannerRecord() } }
}

class AppComponent : RegistryFactory({ ActionForwarder(2) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = AppComponent() } }
}

class TariffLoader : RegistryFactory({ ActionForwarder(3) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = TariffLoader() } }
}

class PlayerController : RegistryFactory({ CategoryDispatcher(1) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = PlayerController() } }
}

class ZoneLoader : RegistryFactory({ CategoryDispatcher(2) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = ZoneLoader() } }
}

class VideoPlayerHolder : RegistryFactory({ CategoryDispatcher(3) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = VideoPlayerHolder() } }
}

class AuthorizedLoader : RegistryFactory({ ModeEventDispatcher(0) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = AuthorizedLoader() } }
}

class DriverStateLoader : RegistryFactory({ ModeEventDispatcher(1) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = DriverStateLoader() } }
}

class MarginChangeable : RegistryFactory({ ModeEventDispatcher(2) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = MarginChangeable() } }
}

class ConfigLoader : RegistryFactory({ ModeEventDispatcher(3) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = ConfigLoader() } }
}

class ShiftLoader : RegistryFactory({ MultiModeDispatcher(0) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = ShiftLoader() } }
}

class RouteProvider : RegistryFactory({ MultiModeDispatcher(1) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = RouteProvider() } }
}

class MapScreenPresenter : RegistryFactory({ MultiModeDispatcher(2) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = MapScreenPresenter() } }
}

class Clock : RegistryFactory({ MultiModeDispatcher(3) }) {
    class NotificationRouter { companion object { @JvmField val INSTANCE = Clock() } }
}
