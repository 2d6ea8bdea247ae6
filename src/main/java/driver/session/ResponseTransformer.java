package driver.session;

import app.driver.profile2.ApiData;
import app.lifecycle2.ProgressView2;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import okhttp3.Response;
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException;
import ru.zennomex.driver.type.ResponseType;

/**
 * ResponseMapper's checks for a screen's request: a 400-599 status message goes to the screen's
 * view (a null view drops it) rather than to a toast. Mode 0 gives the checked body as a single,
 * mode 1 as a one-item stream.
 */
public final class ResponseTransformer implements Function {
    public final ResponseHandler handler;
    public final ProgressView2 view;
    public final ResponseType responseType;
    public final int mode;

    public ResponseTransformer(ResponseHandler handler, ProgressView2 view, ResponseType responseType, int mode) {
        this.handler = handler;
        this.view = view;
        this.responseType = responseType;
        this.mode = mode;
    }

    @Override
    public Object apply(Object p) {
        final retrofit2.Response response = (retrofit2.Response) p;
        Response raw = response.raw();
        TooManyRequestsException.throwIfTooManyRequests(raw.code(), raw.headers());
        handler.checkSuccessful(response);
        handler.notifyStatusError(raw.code(), responseType, message -> {
            if (view != null) {
                view.showMessage(message);
            }
        });
        ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
        handler.checkBodyNotNull(responseType, data);
        if (mode == 1) {
            return Observable.just(data).doOnNext(body -> ResponseMapper.logErrorBody(responseType, body));
        }
        return Single.just(data).doOnSuccess(body -> ResponseMapper.logErrorBody(responseType, body));
    }
}
