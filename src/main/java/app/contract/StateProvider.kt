/*
 * Exposes the current ActionBanner, or its absence, as an Observable stream.
 */
package app.contract

import app.banner.ActionBanner
import app.common.Optional
import io.reactivex.Observable

interface StateProvider {

    val state: Observable<Optional<ActionBanner>>
}
