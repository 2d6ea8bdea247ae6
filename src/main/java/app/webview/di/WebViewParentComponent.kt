package app.webview.di

import analytics4.Tracker
import app.analytics5.EventSink
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.settings2.SettingsUrls
import camera.PhotoScreenNavigator
import navigator.option.NavigatorOption
import ru.zennomex.driver.webview.domain.GetUrlByTypeUseCase
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase

/** What the web view screen's component (WebViewComponent) takes from its host's graph. */
interface WebViewParentComponent : ComponentDependencies {
    val settingsUrls: SettingsUrls
    val navigatorOption: NavigatorOption
    /** The device id the page's address carries; may be missing. */
    val stringValue: String?
    val tracker: Tracker
    val urlByTypeUseCase: GetUrlByTypeUseCase
    val setWebViewCookiesUseCase: SetWebViewCookiesUseCase
    val photoScreenNavigator: PhotoScreenNavigator
    val featureFlags: FeatureFlags
    val combinedListener: CombinedListener
    val eventSink: EventSink
}
