/*
 * Each instance is bound to one DocumentsListViewModel and a fixed type code, and d casts its
 * argument according to that code. Results go to the documents relay, the error handler and
 * analytics. Code 0 takes a pair of paging data and a to-sign list, code 2 takes a document count,
 * and codes 1, 3 and any other code take a Throwable. The error branches also wrap the throwable
 * in an Exception and pass it to t11.a_2.a.e.
 */
package documents.list;

import androidx.lifecycle.v_2;
import androidx.paging.PagingData;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsEvent;
import analytics4.Tracker;
import analytics.event.AnalyticsScreenOpenEvent;
import documents.errors.ErrorHandler;
import app.documents.DocumentsState;
import documents3.DocumentLoadError;
import mk.g0_2;
import app.documents2.DocumentsListTab;

// Handles one of several view model callbacks, chosen by type.
public final class SignAllConsumer implements oj.f_2 {
    /**
     * Selects the branch taken in d and does not change for the life of the instance.
     */
    public final int type;
    public final DocumentsListViewModel viewModel;

    @Override
    public final void d(Object o) {
        switch (type) {
            case 0:
                {
                    // hasToSign is true only when the list has at least one entry; the paging data
                    // is passed on unchanged in ContentUpdate.
                    lk.e_2 pair = (lk.e_2) o;
                    PagingData signed = (PagingData) pair.a;
                    Collection toSign = (List) pair.b;
                    v_2 state = viewModel.getDocumentsRelay();
                    boolean hasToSign = !toSign.isEmpty();
                    state.l(new DocumentsState.ContentUpdate(signed, hasToSign));
                    return;
                }
            case 1:
                {
                    Throwable throwable = (Throwable) o;
                    // The error gets a RetryLoadAction bound to the same view model, followed by
                    // an ERROR_LOAD_DOC_LIST screen event; the default branch does the same
                    // without the event.
                    viewModel.getErrorHandler().handleError(throwable, new RetryLoadAction(viewModel));
                    Exception exception = new Exception(throwable);
                    t11.a_2.a.e(exception);
                    Tracker tracker = viewModel.getAnalytics();
                    DocumentLoadError errorType = DocumentLoadError.ERROR_LOAD_DOC_LIST;
                    tracker.dispatchScreen(new AnalyticsScreenOpenEvent(errorType));
                    return;
                }
            case 2:
                {
                    Integer count = (Integer) o;
                    // A null count is treated like a non-zero one and triggers a load; only an
                    // exact 0 sets Empty.
                    if (count == null || count.intValue() != 0) {
                        Integer selectedTab = viewModel.getSigningMode().d();
                        int signedTab = DocumentsListTab.SIGNED.getPosition();
                        // loadDocuments(true) runs only when the selected tab equals the SIGNED
                        // tab position; a null tab loads with false.
                        if (selectedTab == null || selectedTab.intValue() != signedTab) {
                            viewModel.loadDocuments(false);
                        } else {
                            viewModel.loadDocuments(true);
                        }
                    } else {
                        viewModel.getDocumentsRelay().l(DocumentsState.Empty.INSTANCE);
                    }
                    return;
                }
            case 3:
                {
                    // Sign-all request failure uses the signing error adapter instead of a retry, and sends
                    // the throwable in the analytics event map.
                    Throwable throwable = (Throwable) o;
                    ErrorHandler errorHandler = viewModel.getErrorHandler();
                    errorHandler.handleError(throwable, viewModel.getDocumentsRequestSigningErrorAdapter());
                    Tracker tracker = viewModel.getAnalytics();
                    // Builds a single-entry map under the key "error".
                    Map map = g0_2.e0(new lk.e_2<>("error", throwable));
                    tracker.dispatchScreen(new AnalyticsEvent("SIGN ALL DOCUMENTS REQUESTED ERROR", map, false));
                    Exception exception = new Exception(throwable);
                    t11.a_2.a.e(exception);
                    return;
                }
            // Any code other than 0 to 3 lands here.
            default:
                {
                    Throwable throwable = (Throwable) o;
                    viewModel.getErrorHandler().handleError(throwable, new RetryLoadAction(viewModel));
                    Exception exception = new Exception(throwable);
                    t11.a_2.a.e(exception);
                    return;
                }
        }
    }

    public SignAllConsumer(DocumentsListViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
