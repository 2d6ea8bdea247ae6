package app.issues

import analytics4.Tracker
import domain.ApplicationConfig
import domain.AuthGateway
import domain.SupportLogLocalGateway
import domain.SupportLogRemoteGateway
import mappers.FlagMapper
import support.SupportLogFlatMapper
import vj.i_2
import java.util.Objects

class SupportLogDependencies(
    val analytics: Tracker,
    val authGateway: AuthGateway,
    val applicationConfig: ApplicationConfig,
    val supportLogLocalGateway: SupportLogLocalGateway,
    val supportLogRemoteGateway: SupportLogRemoteGateway
) {
    /**
     * Maps the auth flag flow through FlagMapper, then combines it with SupportLogFlatMapper bound
     * to these dependencies.
     */
    fun observeAuthorized(): lj.a_2 {
        val w = authGateway.getFlagFlow()
        val h1 = FlagMapper.INSTANCE
        Objects.requireNonNull(w)
        val h = vj.h_2(w, h1)
        val f = SupportLogFlatMapper(this)
        return i_2(h, f)
    }
}
