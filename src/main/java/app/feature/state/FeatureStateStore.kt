package app.feature.state

import app.banner.ActionBanner
import app.common.Optional
import app.feature.SyncGateway
import app.features4.FeatureFlags
import lj.o_2
import xj.f0_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the latest [ActionBanner] state in a subject that starts out empty.
 */
class FeatureStateStore(
    val features: FeatureFlags,
) : SyncGateway {
    val stateRelay: jk.a_2<Optional<ActionBanner>> = jk.a_2.y0(Optional<ActionBanner>(null))
    val pending = AtomicBoolean(false)

    /**
     * On subscription, while car reclassification is enabled, only the first caller that finds
     * pending false pushes the banner; later calls do nothing while it stays true.
     */
    override fun sync(context: ActionBanner): lj.a_2 = lj.a_2.of(io.reactivex.Completable.fromCallable {
        t11.a_2.a.a("isCarReclassificationEnabled: ${features.carReclassification.enabled}")
        if (features.carReclassification.enabled && pending.compareAndSet(false, true)) {
            stateRelay.f(Optional(context))
        }
    })

    override fun clear() {
        // The pending flag is reset before EMPTY is emitted, so observers see the empty state only
        // after the flag is already false.
        pending.set(false)
        stateRelay.f(Optional(null))
    }

    override fun observeStatus(): o_2<Optional<ActionBanner>> =
        f0_2(stateRelay)
}
