package di

import app.permission2.PermissionRequest
import app.settings2.SettingsUrls
import app.urls.AppUrls
import app.urls.UrlProvider
import driver.contracts.ChangeRequestFactory
import driver.contracts.ResultCallback

/**
 * What the web pages (ru.zennomex.driver.screen.web.WebFragment) are built with where the class that
 * does the job is not in the build yet: the app's URLs (app.userid.DriverUserIdProvider), the
 * permission requests (app.permission3.PermissionRequester) and the URL config, which no class gives
 * yet. Each is replaced by its class when that comes in.
 */
internal object PendingWebCollaborators : UrlProvider, ChangeRequestFactory, SettingsUrls {
    override fun observeUrls(): lj.w_2<AppUrls> =
        lj.w_2.of(io.reactivex.Single.error(UnsupportedOperationException("DriverUserIdProvider is not in the build")))
    override fun request(request: PermissionRequest, didSkip: ResultCallback?): lj.a_2 =
        lj.a_2.s(UnsupportedOperationException("PermissionRequester is not in the build"))
    override fun requestForResult(request: PermissionRequest, didTry: ResultCallback): lj.w_2<Boolean> =
        lj.w_2.of(io.reactivex.Single.error(UnsupportedOperationException("PermissionRequester is not in the build")))
    override val urlConfig get() = TODO("no class gives the URL config yet")
}
