/*
 * Retries after delay seconds when a throwable's class exactly equals one of errorTypes.
 * Subclasses do not match, and any other throwable goes to u_2, as every throwable does when the
 * list is empty.
 */
package app.retry

import java.util.concurrent.TimeUnit
import lj.o_2
import oj.i_2
import xj.u_2

class RetryOnErrorTypes(
    val delay: Long,
    val errorTypes: List<kotlin.reflect.KClass<out Throwable>>
) :
    i_2<o_2<Throwable>, kotlin.Any> {

    override fun apply(t: o_2<Throwable>): kotlin.Any {
        return t.F({ throwable ->
            if (errorTypes.any { it == throwable::class }) {
                o_2.t0(delay, TimeUnit.SECONDS)
            } else {
                u_2<Any>(qj.a_2.l_2(throwable))
            }
        }, false, Int.MAX_VALUE)
    }
}
