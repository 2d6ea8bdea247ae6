package app.trigger

import io.reactivex.Observable

/**
 * Declares running an action and an Observable of Unit signals named for completion.
 */
interface Trigger {
    fun execute()
    fun observeCompletion(): Observable<Unit>
}
