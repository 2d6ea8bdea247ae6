package sf0

import app.analytics5.EventSink
import app.features4.FeatureFlags
import app.install.DefaultAppRouter
import app.install.InstallCheckState
import app.install.NavigationActions
import driver.contracts.ChangeRequestFactory
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase
import schedulers.SchedulerProvider

/** What the diagnostics issue details screen (IssueDetailsFragment) reads from the application's component. */
interface IssueDetailsDependencies {
    fun installCheckState(): InstallCheckState
    fun navigationActions(): NavigationActions
    fun schedulerProvider(): SchedulerProvider
    fun setWebViewCookiesUseCase(): SetWebViewCookiesUseCase
    fun features(): FeatureFlags
    fun defaultAppRouter(): DefaultAppRouter
    fun requestPermissionWithFlowUseCase(): ChangeRequestFactory
    fun supportLog(): EventSink
}
