/*
 * Turns a stream of errors into one merged result by feeding the same errors down two branches:
 * one built from GuardPredicate and the throwable backoff mapper, the other from PredicateFilter
 * and SwitchedFunction. Each predicate and the switch receive this classifier.
 */
package app.errors

import app.diagnostics2.SwitchedFunction
import app.mappers.IndexedMapper
import app.mappers.PredicateFilter
import app.retry.createBackoffRetryWithCalculator
import app.runtime.dispatch.GuardPredicate
import lj.o_2
import lj.s_2
import oj.i_2
import ru.zennomex.driver.core.network.exceptions.NetworkException

class ErrorClassifier : i_2<o_2<Throwable>, s_2<*>> {

    @Suppress("UNCHECKED_CAST")
    val retryMapper: i_2<o_2<Throwable>, s_2<*>> = createBackoffRetryWithCalculator() as i_2<o_2<Throwable>, s_2<*>>

    /**
     * The same errorObservable is the source of both branches and is also handed to
     * SwitchedFunction. The merged stream is wrapped by o_2.of.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(errorObservable: o_2<Throwable>): s_2<*> =
            o_2.of(errorObservable
                .C(GuardPredicate(this))
                .n0(IndexedMapper.throwableBackoffMapper as i_2<Throwable, s_2<Any>>)
                .mergeWith(errorObservable
                    .C(PredicateFilter(this))
                    .n0(SwitchedFunction(this, errorObservable) as i_2<Throwable, s_2<Any>>)))

    // A 400 response whose error body carries code 2300.
    fun isSpecialBadRequest(throwable: Throwable): Boolean =
            throwable is NetworkException
                && throwable.errorCode == 400
                && throwable.errorResponse?.code == 2300
}
