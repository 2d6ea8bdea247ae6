package di

import app.security.SecurityApi
import ru.zennomex.security.network.SubmitCode

/**
 * What the auth screens are built with where the class that does the job can't work here: the security library
 * (app.security2.SecurityDiagnosticsCollector, whose checks and secure sign-in call the JNI library "native", which is
 * not in the tree). It is replaced by its class when that comes in.
 */
internal object PendingAuthCollaborators : SecurityApi {
    override fun start() {}
    override fun stop() {}
    override fun warmUp(iAmTested: Boolean) {}
    override fun collectDiagnostics(needEncryptData: Boolean) = TODO("app.security2.SecurityDiagnosticsCollector is not in the build")
    override fun driverAppLogin(code: SubmitCode, deviceToken: String) = TODO("app.security2.SecurityDiagnosticsCollector is not in the build")
}
