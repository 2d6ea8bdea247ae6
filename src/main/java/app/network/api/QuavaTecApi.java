/*
 * Reads a QuavaTecResponse from the base path, and a DorraTorResponse for one id hash placed in
 * the path.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import ru.zennomex.api.v3.model.DorraTorResponse;
import ru.zennomex.api.v3.model.QuavaTecResponse;

public interface QuavaTecApi {
    @GET("quavatec")
    lj.o_2<QuavaTecResponse> getQuavaTec();

    @GET("quavatec/{id_hash}")
    lj.o_2<DorraTorResponse> getDorraTor(@Path("id_hash") String idHash);
}
