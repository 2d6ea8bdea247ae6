/*
 * Contract for syncing an action banner, clearing state and observing the current banner, which
 * may be absent.
 */
package app.feature

import app.banner.ActionBanner
import app.common.Optional
import lj.a_2
import lj.o_2

interface SyncGateway {
    fun sync(banner: ActionBanner): a_2

    fun clear()

    fun observeStatus(): o_2<Optional<ActionBanner>>
}
