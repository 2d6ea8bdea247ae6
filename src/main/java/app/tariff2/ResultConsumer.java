/*
 * Handles the results of tariff loading and tariff clicks for TariffsViewModel, with the case
 * picked by kind. Kind 0 takes the loaded list, clears the loading flag and sends tariff analytics
 * once. Kind 1 takes a load error, clears the flag, sets an error screen state and logs the error.
 * Kinds 2 and above pass the error to handleError.
 */
package app.tariff2;

import java.util.List;
import java.util.Objects;

import app.analytics3.AnalyticsEvent;
import app.network.errors2.NetworkErrors;
import tariffs.analytics.TariffEventSplitter;
import app.tariffs.error.TariffsErrorState;

import ru.zennomex.driver.core.network.exceptions.NetworkException;

import oj.f_2;

import wk.j_2;

public final class ResultConsumer implements f_2 {
    public final int kind;
    public final TariffsViewModel viewModel;

    public ResultConsumer(TariffsViewModel tariffsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tariffsViewModel;
    }

    @Override
    public final void d(Object value) {
        switch (this.kind) {
            case 0: {
                TariffsViewModel tariffsViewModel = this.viewModel;
                List list = (List) value;
                j_2.e(tariffsViewModel, "this$0");
                tariffsViewModel.loading.k(Boolean.FALSE);
                TariffEventSplitter tariffEventSplitter = tariffsViewModel.tariffsAndServicesAnalyticsUseCase;
                j_2.d(list, "list");
                Objects.requireNonNull(tariffEventSplitter);
                // enabled is cleared before tracking, so only the first list that arrives while it
                // is set is split and sent; later lists only clear loading.
                if (tariffEventSplitter.enabled) {
                    tariffEventSplitter.enabled = false;
                    kotlin.Pair splitEvents = tariffEventSplitter.splitEvents(list);
                    List tariffs = (List) splitEvents.getFirst();
                    List services = (List) splitEvents.getSecond();
                    tariffEventSplitter.analytics.track(new AnalyticsEvent(tariffs, services, tariffEventSplitter.gson));
                    return;
                }
                return;
            }
            case 1: {
                TariffsViewModel tariffsViewModel = this.viewModel;
                Throwable error = (Throwable) value;
                j_2.e(tariffsViewModel, "this$0");
                tariffsViewModel.loading.k(Boolean.FALSE);
                // A NetworkException with code 404 means there are no tariffs to offer. Every
                // other error chooses between the generic and loading error states by
                // NetworkErrors.isGracefulDegradation; for example, a NetworkException with code
                // 500 that is not graceful degradation sets TariffsLoadingErrorState.
                if (!(error instanceof NetworkException) || ((NetworkException) error).getErrorCode() != 404) {
                    j_2.d(error, "error");
                    if (NetworkErrors.isGracefulDegradation(error)) {
                        tariffsViewModel.screenState.k(TariffsErrorState.GenericTariffsErrorState.INSTANCE);
                    } else {
                        tariffsViewModel.screenState.k(TariffsErrorState.TariffsLoadingErrorState.INSTANCE);
                    }
                } else {
                    tariffsViewModel.screenState.k(TariffsErrorState.NoAvailableTariffsState.INSTANCE);
                }
                // Every branch reaches this line, so the error is wrapped and logged through
                // t11.a_2.a.e whichever state was shown.
                Exception exception = new Exception(error);
                t11.a_2.a.e(exception);
                return;
            }
            case 2: {
                TariffsViewModel tariffsViewModel = this.viewModel;
                Throwable error = (Throwable) value;
                j_2.e(tariffsViewModel, "this$0");
                j_2.d(error, "it");
                tariffsViewModel.handleError("TariffOrServiceClicked", error);
                return;
            }
            // Same handling as kind 2, with the same TariffOrServiceClicked label.
            default: {
                TariffsViewModel tariffsViewModel = this.viewModel;
                Throwable error = (Throwable) value;
                j_2.e(tariffsViewModel, "this$0");
                j_2.d(error, "it");
                tariffsViewModel.handleError("TariffOrServiceClicked", error);
                return;
            }
        }
    }
}
