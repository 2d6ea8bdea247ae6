package app.feature.state

import app.background.BackgroundCallable
import app.banner.ActionBanner
import app.common.Optional
import app.feature.SyncGateway
import app.features4.FeatureFlags
import lj.o_2
import tj.j_2
import xj.f0_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the latest [ActionBanner] state in a subject that starts out empty.
 */
class FeatureStateStore(
    val features: FeatureFlags,
) : SyncGateway {
    val stateRelay: jk.a_2<Optional<ActionBanner>> = jk.a_2.y0(Optional.EMPTY)
    val pending = AtomicBoolean(false)

    /**
     * The context may be null and is handed unchanged to BackgroundCallable together with this
     * store.
     */
    override fun sync(context: ActionBanner?): lj.a_2 =
        j_2(BackgroundCallable(this, context))

    override fun clear() {
        // The pending flag is reset before EMPTY is emitted, so observers see the empty state only
        // after the flag is already false.
        pending.set(false)
        stateRelay.f(Optional.EMPTY)
    }

    override fun observeStatus(): o_2<Optional<ActionBanner>> =
        f0_2(stateRelay)
}
