/*
 * Action that switches one tariff or one service to checked or unchecked through the fetcher's API
 * and blocks until the call completes.
 */
package app.tariff;

import ru.zennomex.api.v3.model.TariffCheckRequest;

import app.model2.ServiceModel;
import app.model2.TariffModel;
import io.reactivex.functions.Action;

public final class TariffCheckTask implements Action {

    // 0 checks a tariff, 1 checks a service
    public final int kind;

    public final TariffsFetcherImpl fetcher;

    /**
     * A TariffModel when kind is 0 and a ServiceModel otherwise; run casts it by kind.
     */
    public final Object model;

    public final boolean checked;

    public TariffCheckTask(TariffsFetcherImpl fetcher, ServiceModel service, boolean checked) {
        this.kind = 1;
        this.fetcher = fetcher;
        this.model = service;
        this.checked = checked;
    }

    public TariffCheckTask(TariffsFetcherImpl fetcher, TariffModel tariff, boolean checked) {
        this.kind = 0;
        this.fetcher = fetcher;
        this.model = tariff;
        this.checked = checked;
    }

    @Override // functions.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // ignoreElements drops any response items, and blockingAwait holds the calling
                // thread until completion and rethrows a failure out of run.
                this.fetcher.api.switchTariff(((TariffModel) this.model).id, new TariffCheckRequest().isChecked(this.checked)).ignoreElements().blockingAwait();
                return;
            // Any kind other than 0 is treated as a service switch.
            default:
                this.fetcher.api.switchService(((ServiceModel) this.model).id, new TariffCheckRequest().isChecked(this.checked)).ignoreElements().blockingAwait();
                return;
        }
    }
}
