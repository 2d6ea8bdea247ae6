package di

import app.required.AppRequiredData
import app.required.AppRequiredDataProvider
import app.security.SecurityApi
import ru.zennomex.security.network.SubmitCode

/**
 * What the auth screens are built with where the class that does the job is not in the build yet, or can't work here:
 * the required data (app.required.AppRequiredDataRepository, whose config sources the graph does not build yet) and the
 * security library (app.security2.SecurityDiagnosticsCollector, whose checks and secure sign-in call the JNI library
 * "native", which is not in the tree). Each is replaced by its class when that comes in.
 */
internal object PendingAuthCollaborators : SecurityApi,
    AppRequiredDataProvider {
    override fun start() {}
    override fun stop() {}
    override fun warmUp(iAmTested: Boolean) {}
    override fun collectDiagnostics(needEncryptData: Boolean) = TODO("app.security2.SecurityDiagnosticsCollector is not in the build")
    override fun driverAppLogin(code: SubmitCode, deviceToken: String) = TODO("app.security2.SecurityDiagnosticsCollector is not in the build")
    override fun load(): lj.w_2<AppRequiredData> = TODO("app.required.AppRequiredDataRepository is not in the build")
}
