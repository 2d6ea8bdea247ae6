/*
 * Fetches the freight contract for an order by putting its order id hash into the URL path;
 * Retrofit rejects a null hash.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import ru.zennomex.api.v3.model.FreightContractResponse;

public interface FreightContractApi {
    @GET("freight-contracts/{order_id_hash}")
    lj.o_2<FreightContractResponse> getFreightContract(@Path("order_id_hash") String orderIdHash);
}
