/*
 * Tracks one photo-sending request for a single check group fixed at construction. On start it
 * posts the group paired with TRUE to groupCheckedStates. On failure it posts the group paired
 * with FALSE, sends an ERROR_TEMPORARY InfoEvent through the feature mediator, tracks an analytics
 * screen event for network errors, and finally wraps the throwable in a new Exception and passes
 * it on.
 */
package photocheck.ui;

import ru.zennomex.api.v2.model.ErrorResponse;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType;

import app.ui.event.Event2;
import analytics.event.AnalyticsScreenEvent;
import infoevent.InfoEvent;
import infoevent.InfoEventType;
import photocheck.state.PhotoCheckViewState;

public final class PhotoSendResultObserver implements oj.f_2 {

    // 0 is called on subscription, any other value on a sending error
    public final int kind;

    public final PhotoModerationViewModel viewModel;

    /**
     * Both branches pair this group with their Boolean flag, so every pair this observer posts
     * refers to the same group.
     */
    public final PhotoCheckGroupType groupType;

    @Override
    public final void d(Object obj) {
        // This analytics message is used when the network error carries no response message.
        String errorMessage = "Ошибка отправки фотографий";
        switch (kind) {
            case 0:
                PhotoModerationViewModel photoModerationViewModel = viewModel;
                PhotoCheckGroupType checkGroupType = groupType;
                nj.b_2 disposable = (nj.b_2)obj;
                wk.j_2.e(photoModerationViewModel, "this$0");
                wk.j_2.e(checkGroupType, "$groupType");
                photoModerationViewModel.groupCheckedStates.k(new kotlin.Pair<>(checkGroupType, Boolean.TRUE));
                return;
            default:
                PhotoModerationViewModel photoModerationViewModel2 = viewModel;
                PhotoCheckGroupType checkGroupType2 = groupType;
                Throwable th = (Throwable)obj;
                wk.j_2.e(photoModerationViewModel2, "this$0");
                wk.j_2.e(checkGroupType2, "$groupType");
                photoModerationViewModel2.groupCheckedStates.k(new kotlin.Pair<>(checkGroupType2, Boolean.FALSE));
                // The user-facing event carries the use case's error message rather than the
                // throwable's, and it is delivered as an Event2.Scroll through featureMediator.
                InfoEvent errorDescriptionHolder = new InfoEvent("-1", "PhotoModerationFragment_sendError", InfoEventType.ERROR_TEMPORARY, photoModerationViewModel2.loadFenteNorUseCase.getErrorMessage(), null);
                photoModerationViewModel2.featureMediator.onResult(new Event2.Scroll(errorDescriptionHolder));
                PhotoCheckViewState analyticsModel = photoModerationViewModel2.buildCommonAnalyticsModel();
                // Analytics are tracked only for a NetworkException and only when an analytics
                // model exists. Other errors go straight to the wrapping step below.
                if (analyticsModel != null && (th instanceof NetworkException)) {
                    ErrorResponse errorResponse = ((NetworkException) th).errorResponse;
                    String message;
                    if (errorResponse != null && (message = errorResponse.getMessage()) != null) {
                        errorMessage = message;
                    }
                    photoModerationViewModel2.analytics.track(new AnalyticsScreenEvent(analyticsModel, errorMessage));
                }
                t11.a_2.a.e(new Exception(th));
        }
    }

    public PhotoSendResultObserver(PhotoModerationViewModel photoModerationViewModel, PhotoCheckGroupType checkGroupType, int i) {
        this.kind = i;
        this.viewModel = photoModerationViewModel;
        this.groupType = checkGroupType;
    }
}
