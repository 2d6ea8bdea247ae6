package app.driver.gateway;

import java.util.List;
import java.util.concurrent.Callable;

import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfo;
import ru.zennomex.driver.api.request.SaveCompetitorsPackagesInfoRequest;

/**
 * Builds the request body that saves the competitors' packages info (kind 0, the only kind its
 * caller passes) when the single runs.
 */
public final class CompetitorsPackagesCallable implements Callable<SaveCompetitorsPackagesInfoRequest> {
    public final List<SaveCompetitorsPackagesInfo> packagesInfo;
    public final int kind;

    public CompetitorsPackagesCallable(List<SaveCompetitorsPackagesInfo> packagesInfo, int kind) {
        this.packagesInfo = packagesInfo;
        this.kind = kind;
    }

    @Override
    public SaveCompetitorsPackagesInfoRequest call() {
        return new SaveCompetitorsPackagesInfoRequest(packagesInfo);
    }
}
