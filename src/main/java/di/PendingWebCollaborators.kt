package di

import app.permission2.PermissionRequest
import driver.contracts.ChangeRequestFactory
import driver.contracts.ResultCallback

/**
 * What the web pages (ru.zennomex.driver.screen.web.WebFragment) are built with where the class that
 * does the job is not in the build yet: the permission requests (app.permission3.PermissionRequester, which the
 * listed app.di10.CoreComponentBuilder builds). It is replaced by its class when that comes in.
 */
internal object PendingWebCollaborators : ChangeRequestFactory {
    override fun request(request: PermissionRequest, didSkip: ResultCallback?): lj.a_2 =
        lj.a_2.s(UnsupportedOperationException("PermissionRequester is not in the build"))
    override fun requestForResult(request: PermissionRequest, didTry: ResultCallback): lj.w_2<Boolean> =
        lj.w_2.of(io.reactivex.Single.error(UnsupportedOperationException("PermissionRequester is not in the build")))
}
