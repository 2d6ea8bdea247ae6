/*
 * Builds a BlockingDataUpdateConditions from three values, as an RxJava Function3.
 */
package app.blocking3

import io.reactivex.functions.Function3
import workingmode.AppWorkingMode

class UpdateConditionsCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        // These casts throw ClassCastException unless the arguments are, in order, a String user
        // id, a Boolean and an AppWorkingMode.
        val typedT3 = t3 as AppWorkingMode
        val typedT2 = t2 as Boolean
        val typedT1 = t1 as String

        // The cast to R is unchecked, so a wrong R fails later, where a caller uses the result.
        return BlockingDataUpdateConditions(
            userId = typedT1,
            isRegistrationPassed = typedT2,
            appWorkingMode = typedT3
        ) as R
    }
}
