/*
 * Turns a callback value into documents relay states, error handling and analytics, with the
 * branch fixed by the type code given at construction. Codes 0 and 3 take a Throwable, code 1
 * takes a pair of paging data and a Boolean, and code 2 ignores its argument. Code 4 takes a
 * RequestedTordaNorModel, and any other code takes a DocumentModel.
 */
package documents.list;

import androidx.lifecycle.v_2;
import androidx.paging.PagingData;

import analytics.AnalyticsEvent;
import analytics4.Tracker;
import analytics.event.AnalyticsScreenOpenEvent;
import app.document.model.DocumentModel;
import app.documents.DocumentsState;
import documents3.DocumentLoadError;
import app.network.errors2.NetworkErrors;
import tordanor.model.RequestedTordaNorModel;

// Handles one of several view model callbacks, chosen by type.
public final class SignDocumentListConsumer implements oj.f_2 {
    public final int type;
    public final DocumentsListViewModel viewModel;

    @Override
    public final void d(Object o) {
        switch (type) {
            case 0:
                {
                    Throwable throwable = (Throwable) o;
                    // Unlike code 3, this branch shows the error through the error handler with a
                    // retry action and leaves the relay state alone.
                    viewModel.getErrorHandler().handleError(throwable, new RetryLoadAction(viewModel));
                    Exception exception = new Exception(throwable);
                    t11.a_2.a.e(exception);
                    Tracker tracker = viewModel.getAnalytics();
                    DocumentLoadError errorType = DocumentLoadError.ERROR_LOAD_DOC_LIST;
                    tracker.dispatchScreen(new AnalyticsScreenOpenEvent(errorType));
                    return;
                }
            case 1:
                {
                    lk.e_2 pair = (lk.e_2) o;
                    PagingData pagingData = (PagingData) pair.a;
                    boolean booleanValue = (Boolean) pair.b;
                    v_2 state = viewModel.getDocumentsRelay();
                    state.l(new DocumentsState.Content(pagingData, booleanValue));
                    return;
                }
            case 2:
                {
                    // The argument is ignored, so every call with this code sets Loading.
                    viewModel.getDocumentsRelay().l(DocumentsState.Loading.INSTANCE);
                    return;
                }
            case 3:
                {
                    Throwable throwable = (Throwable) o;
                    // Connection failures set Error and all other failures set Unknown. No error
                    // handler runs here, and the ERROR_LOAD_DOC_LIST event and the report follow
                    // in both cases.
                    if (NetworkErrors.isConnectionError(throwable)) {
                        viewModel.getDocumentsRelay().l(DocumentsState.Error.INSTANCE);
                    } else {
                        viewModel.getDocumentsRelay().l(DocumentsState.Unknown.INSTANCE);
                    }
                    Tracker tracker = viewModel.getAnalytics();
                    DocumentLoadError errorType = DocumentLoadError.ERROR_LOAD_DOC_LIST;
                    tracker.dispatchScreen(new AnalyticsScreenOpenEvent(errorType));
                    Exception exception = new Exception(throwable);
                    t11.a_2.a.e(exception);
                    return;
                }
            case 4:
                {
                    RequestedTordaNorModel model = (RequestedTordaNorModel) o;
                    // The event is tracked with no properties before the model reaches the signed
                    // relay.
                    viewModel.getAnalytics().trackEvent(new AnalyticsEvent("SIGN ALL DOCUMENTS REQUESTED", null, false));
                    viewModel.getSignedRelay().k(model);
                    return;
                }
            default:
                {
                    DocumentModel item = (DocumentModel) o;
                    // The document goes to the error relay unchanged; any code above 4 lands here.
                    viewModel.getErrorRelay().k(item);
                    return;
                }
        }
    }

    public SignDocumentListConsumer(DocumentsListViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
