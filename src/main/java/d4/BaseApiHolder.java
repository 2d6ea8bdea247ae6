package d4;

import app.MainApplication;
import driver.session.ResponseHandler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import logging.Logger2;
import retrofit2.Response;

/**
 * Base of the API holders of app.driver.gateway: the response handler their answers are mapped
 * with, and the logging of a request's response.
 */
public abstract class BaseApiHolder {
    public ResponseHandler responseHandler;

    /**
     * Logs a failed response under the message [messageRes] with its code, and a successful one with
     * what [mapper] reads from its body.
     */
    protected <T> Consumer<Response<T>> logRequestError(int messageRes, Function<? super T, ?> mapper) {
        return response -> {
            String message = MainApplication.appContext.getString(messageRes);
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                Logger2.appLogger.error("%s: code %d", message, response.code());
            } else {
                Logger2.appLogger.log("%s: %s", message, mapper.apply(body));
            }
        };
    }
}
