/*
 * Handles the start and the failure of loading the check list for the view model. On start it
 * resets the screen state to Idle. On failure it maps the throwable to an InitialLoadingError
 * reason and posts it, tracks an analytics screen event with the most specific error message
 * available, then wraps the throwable in a new Exception and passes it on.
 */
package photocheck.ui;

import ru.zennomex.api.v2.model.ErrorResponse;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.feature.photomoderationv2.impl.data.exception.NoActiveCarException;
import ru.zennomex.driver.feature.photomoderationv2.impl.data.exception.PhotoModerationException;

import app.network.errors2.NetworkErrors;
import analytics.event.AnalyticsScreenEvent;
import photocheck.state.PhotoCheckViewState;

public final class PhotoLoadErrorObserver implements oj.f_2 {

    // 0 is called on subscription, any other value on a loading error
    public final int kind;

    public final PhotoModerationViewModel viewModel;

    @Override
    public final void d(Object obj) {
        // This default analytics message is replaced only by a non-null message taken from the
        // error itself.
        String errorMessage = "Ошибка загрузки списка проверок";
        switch (kind) {
            case 0:
                PhotoModerationViewModel photoModerationViewModel = viewModel;
                nj.b_2 disposable = (nj.b_2)obj;
                wk.j_2.e(photoModerationViewModel, "this$0");
                photoModerationViewModel.state.l(PhotoChecksState.Idle.INSTANCE);
                return;
            default:
                PhotoModerationViewModel photoModerationViewModel2 = viewModel;
                Throwable th = (Throwable)obj;
                wk.j_2.e(photoModerationViewModel2, "this$0");
                // Order matters here. NoActiveCarException is tested first and becomes
                // ServerError, then a connection error becomes NoInternet, and everything else
                // becomes Timeout.
                photoModerationViewModel2.state.k(new PhotoChecksState.InitialLoadingError(th instanceof NoActiveCarException ? PhotoChecksState.ErrorReason.ServerError.INSTANCE : NetworkErrors.isConnectionError(th) ? PhotoChecksState.ErrorReason.NoInternet.INSTANCE : PhotoChecksState.ErrorReason.Timeout.INSTANCE));
                PhotoCheckViewState analyticsModel = photoModerationViewModel2.buildCommonAnalyticsModel();
                // A NetworkException contributes its ErrorResponse message when both are non-null,
                // and a PhotoModerationException contributes its own message when non-null. Any
                // other throwable keeps the default.
                if (th instanceof NetworkException) {
                    ErrorResponse errorResponse = ((NetworkException) th).errorResponse;
                    if (errorResponse != null) {
                        String message = errorResponse.getMessage();
                        if (message != null) {
                            errorMessage = message;
                        }
                    }
                } else if (th instanceof PhotoModerationException) {
                    String message = th.getMessage();
                    if (message == null) {
                        message = errorMessage;
                    }
                    errorMessage = message;
                }
                // The analytics model from buildCommonAnalyticsModel is passed into the event as
                // returned.
                photoModerationViewModel2.analytics.track(new AnalyticsScreenEvent(analyticsModel, errorMessage));
                t11.a_2.a.e(new Exception(th));
        }
    }

    public PhotoLoadErrorObserver(PhotoModerationViewModel photoModerationViewModel, int i) {
        this.kind = i;
        this.viewModel = photoModerationViewModel;
    }
}
