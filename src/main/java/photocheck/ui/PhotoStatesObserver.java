/*
 * Receives results from the view model's photo-check streams, selected by kind. Loaded states
 * become Success, or Loading for an empty list, followed by an analytics screen-open event. Errors
 * while creating a photo become string resource ids on positionEvents, or are wrapped and passed
 * on.
 */
package photocheck.ui;

import androidx.lifecycle.v_2;

import java.util.List;

import photocheck.state.PhotoCheckViewState;
import analytics.event.AnalyticsScreenOpenEvent;
import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.exceptions.NoFileException;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.exceptions.NotSuccessException;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState;

public final class PhotoStatesObserver implements oj.f_2 {

    // 0 receives the loaded check states, any other value a photo creation error
    public final int kind;

    public final PhotoModerationViewModel viewModel;

    @Override
    public final void d(Object obj) {
        switch (kind) {
            case 0:
                PhotoModerationViewModel photoModerationViewModel = viewModel;
                List<PhotoCheckState> list = (List)obj;
                wk.j_2.e(photoModerationViewModel, "this$0");
                v_2<PhotoChecksState> stateLiveData = photoModerationViewModel.state;
                wk.j_2.d(list, "states");
                // An empty list is posted as Loading, which FenteNorStateObserver renders as the
                // no-active-checks status. A non-empty list becomes Success holding that same
                // list.
                stateLiveData.k(!list.isEmpty() ? new PhotoChecksState.Success(list) : PhotoChecksState.Loading.INSTANCE);
                PhotoCheckViewState analyticsModel = photoModerationViewModel.buildCommonAnalyticsModel();
                // The screen-open event is skipped whenever buildCommonAnalyticsModel returns
                // null.
                if (analyticsModel != null) {
                    photoModerationViewModel.analytics.track(new AnalyticsScreenOpenEvent(analyticsModel));
                    return;
                }
                return;
            default:
                PhotoModerationViewModel photoModerationViewModel2 = viewModel;
                Throwable th = (Throwable)obj;
                wk.j_2.e(photoModerationViewModel2, "this$0");
                // Only NoFileException and NotSuccessException become user-facing messages. Each
                // posts a string resource id, the Integer form that the toast branch of
                // FenteNorStateObserver resolves and shows.
                if (th instanceof NoFileException) {
                    photoModerationViewModel2.positionEvents.k(R.string.photomoderationv2_photo_creation_error);
                } else if (th instanceof NotSuccessException) {
                    photoModerationViewModel2.positionEvents.k(R.string.photomoderationv2_photo_creation_canceled);
                } else {
                    t11.a_2.a.e(new Exception(th));
                }
        }
    }

    public PhotoStatesObserver(PhotoModerationViewModel photoModerationViewModel, int i) {
        this.kind = i;
        this.viewModel = photoModerationViewModel;
    }
}
