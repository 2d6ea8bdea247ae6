/*
 * Declares an invokable source of an Observable stream of Boolean values.
 */
package app.blocking4

import io.reactivex.Observable

interface BlockingFlagSource {

    operator fun invoke(): Observable<Boolean>

}
