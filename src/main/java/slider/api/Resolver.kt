/*
 * Declares a name lookup that takes a ResolveCallback and returns a Completable.
 */
package slider.api

import async.Completable
import callback.ResolveCallback

interface Resolver {
    fun resolve(name: String, callback: ResolveCallback): Completable
}
