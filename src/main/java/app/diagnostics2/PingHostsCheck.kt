package app.diagnostics2

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import lj.o_2
import lj.w_2
import app.map.visibility.ModelMapper
import app.map.visibility.ValueMapper
import ru.zennomex.driver.domain.DiagnosticIssue
import schedulers.SchedulerProvider

class PingHostsCheck(val schedulerProvider: SchedulerProvider) {

    // Runs ping against the host and maps its output to a diagnostic result
    fun pingHost(host: String): o_2<DiagnosticIssue> {
        // The system property "ping.host" (as "server.url" for the servers) pings that host instead, so a run keeps to this machine.
        @Suppress("NAME_SHADOWING") val host = System.getProperty("ping.host") ?: host
        // -c 20 sends twenty echo requests, so the process ends by itself.
        val command = "/system/bin/ping -c 20 $host"
        val runtime = w_2.p(Runtime.getRuntime())
        // Each step makes a Single from the one before (the first commit's yj.m_2 is SingleFlatMap: yj.n_2 here).
        val process = yj.n_2(runtime, ResultMapper(command, 0) as Function<Runtime, SingleSource<Any>>)
        val wrapper = yj.n_2(process, SwitchedFunction(this, command) as Function<Any, SingleSource<Any>>)
        val output = yj.n_2(wrapper, ValueMapper.MAPPER_7 as Function<Any, SingleSource<Any>>)
        return wj.f_2(output, ModelMapper.NETWORK_ERROR_ISSUE as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<DiagnosticIssue>>).m0(schedulerProvider.newThread())
    }

    companion object {

        /**
         * Matches reply lines such as "64 bytes from host: icmp_seq=1 ttl=57 time=12.3 ms"; time
         * needs a decimal part.
         */
        @JvmField
        val PING_PATTERN = Regex("\\d+ bytes from .+: icmp_seq=\\d+ ttl=\\d+ time=\\d+\\.\\d+ ms")
    }

    /**
     * Pairs the process exit value with its output lines.
     */
    data class ProcessWrapper(val exitValue: w_2<Int>, val outputLines: o_2<String>)
}
