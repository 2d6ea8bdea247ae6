package driver.session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ru.zennomex.driver.api.data.message.GetNewMailCountData;

/**
 * For each tick of DriverSessionManager.pollDriverInitialData: the driver's new-message count,
 * asked of the server (getnewmail). The id is the one case there is (0).
 */
public final class PollingCallback implements Function<Long, ObservableSource<Integer>> {
    public final DriverSessionManager manager;

    public PollingCallback(DriverSessionManager manager, int id) {
        this.manager = manager;
    }

    @Override
    public ObservableSource<Integer> apply(Long tick) {
        return manager.driverInitialDataApi.getNewMail().map(GetNewMailCountData::getCount).toObservable();
    }
}
