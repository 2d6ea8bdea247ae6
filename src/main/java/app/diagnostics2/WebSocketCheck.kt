/*
 * Runs a string-returning function against a host. pingWithTimeout wraps fn in a FunctionCallable
 * and chains defaultRetry(), a five-second argument and a CommandLogConsumer tagged 3.
 * checkWithRetry builds on that result, adds connection and command log consumers, and lets
 * MultiCaseFunction turn each string into DiagnosticIssue values. ResultMapFunction turns any
 * Throwable into DiagnosticIssue values.
 */
package app.diagnostics2

import android.content.Context
import callables.FunctionCallable
import lj.o_2
import lj.w_2
import app.network2.NetworkConstants
import app.retry.defaultRetry
import ru.zennomex.driver.domain.DiagnosticIssue
import java.util.concurrent.TimeUnit

class WebSocketCheck(val context: Context) {

    fun pingWithTimeout(fn: () -> String, host: String): w_2<String> {
        return yj.b_2(FunctionCallable(fn), 1)
                .v(defaultRetry())
                .A(5L, TimeUnit.SECONDS)
                .j(CommandLogConsumer(host, 3))
    }

    fun checkWithRetry(host: String, fn: () -> String): o_2<DiagnosticIssue> {
        val mapped = yj.k_2(pingWithTimeout(fn, host), ConnectionLogConsumer(host, 1))
        // The duration passed next is PING_TIMEOUT in milliseconds plus 1000, so a 3-second
        // PING_TIMEOUT gives 4000.
        val checked = yj.k_2(mapped, CommandLogConsumer(host, 1))
                .d(NetworkConstants.PING_TIMEOUT.toMillis() + 1000, TimeUnit.MILLISECONDS)
        return wj.f_2(checked, MultiCaseFunction(this, fn, host) as io.reactivex.functions.Function<String, io.reactivex.ObservableSource<DiagnosticIssue>>)
                .Y(ResultMapFunction(host, 0) as io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<DiagnosticIssue>>)
                .A(CommandLogConsumer(host, 2))
    }
}
