package app.api2;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import ru.zennomex.api.v2.model.ApplicationSettings;
import ru.zennomex.api.v2.model.MessageResponse2;
import ru.zennomex.api.v2.model.RatingQuizStatusResponse;
import ru.zennomex.api.v2.model.RatingRequest;

/** The app-wide calls: the application's settings and the driver's rating quiz. */
public interface AppApi {
    @GET("app/settings")
    lj.o_2<Response<ApplicationSettings>> fetchAppSettings();

    @GET("app/version/validation")
    lj.o_2<MessageResponse2> fetchVersionValidation();

    @GET("app/rating/quiz/status")
    lj.o_2<RatingQuizStatusResponse> fetchRatingQuizStatus();

    @POST("rating")
    lj.o_2<Response<Void>> postRating(@Body RatingRequest request);
}
