package app;

import app.driver.gateway.OrderDependencies;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import retrofit2.Response;
import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfoData;
import ru.zennomex.driver.api.request.SaveCompetitorsPackagesInfoRequest;

/**
 * Sends the competitors' packages request through the order dependencies' CompetitorsApi.
 */
public final class CompetitorsPackagesSaver
        implements Function<SaveCompetitorsPackagesInfoRequest, SingleSource<Response<SaveCompetitorsPackagesInfoData>>> {
    public final OrderDependencies orderDependencies;

    public CompetitorsPackagesSaver(OrderDependencies orderDependencies) {
        this.orderDependencies = orderDependencies;
    }

    @Override
    public SingleSource<Response<SaveCompetitorsPackagesInfoData>> apply(SaveCompetitorsPackagesInfoRequest request) {
        return orderDependencies.orderApi.get().saveCompetitorsPackagesInfo(request);
    }
}
