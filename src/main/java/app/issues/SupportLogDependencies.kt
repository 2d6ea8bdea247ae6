/*
 * Holds the support log collaborators used by IssueMessagesFunction and builds an
 * authorization-gated stream. The auth gateway's flag flow is filtered by
 * SuggestFilter.BOOLEAN_PASS_THREE, and only a value that passes reaches SupportLogFlatMapper,
 * which receives this holder.
 */
package app.issues

import analytics4.Tracker
import app.data.DriverSettings as ApplicationConfig
import app.data.Preferences as AuthGateway
import app.data.OrderDomainApi as SupportLogLocalGateway
import app.data.OrderActions as SupportLogRemoteGateway
import app.driver.gateway.SuggestFilter
import support.SupportLogFlatMapper
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable as i_2
import java.util.Objects
import io.reactivex.internal.operators.maybe.MaybeFilterSingle

class SupportLogDependencies(
    val analytics: Tracker,
    val authGateway: AuthGateway,
    val applicationConfig: ApplicationConfig,
    val supportLogLocalGateway: SupportLogLocalGateway,
    val supportLogRemoteGateway: SupportLogRemoteGateway
) {
    /**
     * With RxJava, MaybeFilterSingle yields an empty Maybe when the predicate rejects, and
     * MaybeFlatMapCompletable then completes without calling the mapper.
     */
    fun observeAuthorized(): lj.a_2 {
        val w = authGateway.getFlagFlow()
        val h1 = SuggestFilter.BOOLEAN_PASS_THREE
        // Throws NullPointerException here if getFlagFlow() returns null, before any operator is
        // built.
        Objects.requireNonNull(w)
        val h = MaybeFilterSingle(w, h1)
        val f = SupportLogFlatMapper(this)
        return lj.a_2.of(i_2(h, f))
    }
}
