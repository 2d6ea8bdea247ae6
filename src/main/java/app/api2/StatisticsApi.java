package app.api2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import ru.zennomex.api.v2.model.Statistic;
import ru.zennomex.api.v2.model.WeekStatistic;

/** The driver's statistics by days, weeks and months; tz_offset is the request's time in seconds. */
public interface StatisticsApi {
    @GET("statistic/days")
    lj.w_2<Statistic> fetchDayStatistic(@Query("tz_offset") long tzOffset, @Query("page") int page);

    @GET("statistic/weeks")
    lj.w_2<WeekStatistic> fetchWeekStatistic(@Query("tz_offset") long tzOffset, @Query("page") int page);

    @GET("statistic/months")
    lj.w_2<Statistic> fetchMonthStatistic(@Query("tz_offset") long tzOffset, @Query("page") int page);
}
