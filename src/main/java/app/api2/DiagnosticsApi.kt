package app.api2

import lj.o_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.zennomex.api.v2.model.DiagnosticsResultMessage

/** The issues that the server finds with the driver's setup (issues.ServerIssuesRepositoryImpl). */
interface DiagnosticsApi {
    @GET("diagnostics")
    fun fetchDiagnostics(@Query("theme") theme: String): o_2<Response<List<DiagnosticsResultMessage>>>
}
