package app.common

import app.mapper.common.MapperFunction
import lj.g_2
import uj.n0_2
import io.reactivex.internal.operators.flowable.FlowableRange
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.functions.Functions

// Pairs each error with its attempt index (0..1) and maps the result to a retry delay.
object RetryErrorsTransform : (g_2<Throwable>) -> Any? {
    override fun invoke(errors: g_2<Throwable>): Any? {
        if (0L + 1 > Int.MAX_VALUE) {
            throw IllegalArgumentException("Integer overflow")
        }
        val range = FlowableRange(0, 2)
        val zipper = Functions.toFunction(RetryDelayFunction<Throwable, Int, Long>())
        val bufferSize = g_2.a_5
        // Errors come first and the index range second, matching the (error, retryCount) parameter
        // order.
        val sources = arrayOf<org.reactivestreams.Publisher<*>>(errors, range)
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Delays are converted through MapperFunction.sleepTimer (seconds to a timer).
        return n0_2(sources, null, zipper, bufferSize, false)
            .g(MapperFunction.sleepTimer as io.reactivex.functions.Function<Any?, org.reactivestreams.Publisher<Long>>)
    }
}
