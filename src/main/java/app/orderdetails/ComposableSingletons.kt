/*
 * Keeps one shared composable lambda, created once through composableLambdaInstance around an
 * empty body, so callers reuse the same instance rather than building a new lambda each time.
 */
package app.orderdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {

    /**
     * The cast is unchecked because the runtime's lambda type is only narrowed here to the
     * two-argument function form.
     */
    @Suppress("UNCHECKED_CAST")
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985532823, false, SingletonLambda) as Function2<Composer, Int, Unit>

    // Empty composable content: only skips its group when nothing changed.
    object SingletonLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 11) xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
