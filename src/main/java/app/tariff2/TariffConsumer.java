/*
 * Reacts to tariff request events for TariffsViewModel, with the case picked by kind. Kind 0
 * receives an nj.b_2 value, which it ignores, then hides any error and turns loading on. Kind 1
 * publishes a list to tariffsAndServices, and kinds 2 and above pass an error to handleError.
 */
package app.tariff2;

import java.util.List;

import oj.f_2;
import app.tariffs.error.TariffsErrorState;

import wk.j_2;

public final class TariffConsumer implements f_2 {
    public final int kind;
    public final TariffsViewModel viewModel;

    public TariffConsumer(TariffsViewModel tariffsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tariffsViewModel;
    }

    @Override
    public final void d(Object value) {
        switch (this.kind) {
            case 0: {
                TariffsViewModel tariffsViewModel = this.viewModel;
                nj.b_2 disposable = (nj.b_2) value;
                j_2.e(tariffsViewModel, "this$0");
                tariffsViewModel.screenState.k(TariffsErrorState.HiddenErrorState.INSTANCE);
                // ResultConsumer kinds 0 and 1 clear this same loading flag.
                tariffsViewModel.loading.k(Boolean.TRUE);
                return;
            }
            case 1: {
                TariffsViewModel tariffsViewModel = this.viewModel;
                List list = (List) value;
                j_2.e(tariffsViewModel, "this$0");
                // The list is posted as is, and loading is not changed here.
                tariffsViewModel.tariffsAndServices.k(list);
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
            // Identical to kind 2, including the TariffOrServiceClicked label.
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
