package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import ru.zennomex.api.v2.model.Chunked;

/** The demand polygons of the map, fetched by the version the app last got. */
public interface PolygonsApi {
    @GET("polygons/chunked")
    lj.o_2<Chunked> fetchPolygonsChunked(@Query("version") int version);
}
