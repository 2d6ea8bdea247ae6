/*
 * Source of CarBlockingState values that callers invoke as a function.
 */
package app.issues2

import lj.o_2

interface BlockingStateSource {
    operator fun invoke(): o_2<CarBlockingState>
}
