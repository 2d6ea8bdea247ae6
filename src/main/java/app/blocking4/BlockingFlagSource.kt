package app.blocking4

import lj.Observable

interface BlockingFlagSource {

    /**
     * The operator lets callers write source() instead of source.invoke().
     */
    operator fun invoke(): Observable<Boolean>

}
