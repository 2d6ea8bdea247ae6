/*
 * Exposes server diagnostics as a stream of IssueDetails. The API is asked for diagnostics in a
 * "night" or "day" mode. The response is parsed by the parser's mapper for "diagnosticsGet". The
 * next stage is cast to a function from a message list to a source of single messages. Each
 * message is then converted by a DispatchFunction bound to this repository.
 */
package issues

import app.ApiErrorConsumer
import app.api2.DiagnosticsApi
import app.data.IssueDetails
import app.data.IssueFlowSource
import app.map.visibility.DispatchFunction
import app.map.visibility.ValueMapper
import api.response2.ApiResponseParser
import lj.o_2
import ru.zennomex.api.v2.model.DiagnosticsResultMessage

class ServerIssuesRepositoryImpl constructor(
        private val api: DiagnosticsApi,
        private val responseHandler: ApiResponseParser
) : IssueFlowSource {

    /**
     * night = true requests "night"; any other value requests "day". Each call builds a new chain
     * from a fresh fetchDiagnostics request.
     */
    override fun observeIssues(night: Boolean): o_2<IssueDetails> {
        return api.fetchDiagnostics(if (night) "night" else "day")
                .F(responseHandler.responseMapper("diagnosticsGet"), false, Int.MAX_VALUE)
                .F(ValueMapper.MAPPER_10 as io.reactivex.functions.Function<List<DiagnosticsResultMessage>, io.reactivex.ObservableSource<DiagnosticsResultMessage>>, false, Int.MAX_VALUE)
                .R(DispatchFunction(this) as io.reactivex.functions.Function<DiagnosticsResultMessage, IssueDetails>)
                // only errors are handled: empty consumer and actions for the other events
                .z(
                        qj.a_2.d,
                        ApiErrorConsumer.API_ERROR_11,
                        qj.a_2.c,
                        qj.a_2.c
                )
    }

    companion object {
        @JvmField val LOGGER: eq.b_2 = eq.c_2.b(ServerIssuesRepositoryImpl::class.java)
    }
}
