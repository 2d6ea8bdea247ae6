package driver.session;

import android.text.TextUtils;

import api.response.DialogData;
import app.driver.profile2.ApiData;
import app.driver.profiles.ErrorActionType;
import app.inject2.ActionLogger;
import app.inject2.LogParams;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import logging.Logger2;
import util.MathUtils;

import okhttp3.Response;

import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException;
import ru.zennomex.driver.type.ResponseType;

/**
 * Turns a Retrofit response into a result for the stream. Every mode first checks the rate limit and
 * then the success status. Modes 0 and 1 also report a 400-599 status message and log the body.
 */
public final class ResponseMapper implements Function {
    // 0: checked body as a single, 1: checked body as a stream, other: body taken as is
    public final int mode;
    public final ResponseHandler handler;
    public final ResponseType responseType;

    public ResponseMapper(ResponseHandler handler, ResponseType responseType, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.responseType = responseType;
    }

    @Override
    public final Object apply(final Object p) {
        switch (mode) {
            case 0: {
                ResponseHandler handler = this.handler;
                ResponseType responseType = this.responseType;
                final retrofit2.Response response = (retrofit2.Response) p;
                Objects.requireNonNull(handler);
                Response raw = response.raw();
                int code = raw.code();
                // Runs before checkSuccessful, so whatever it throws for this code takes
                // precedence over the HttpException.
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers());
                handler.checkSuccessful(response);
                // Any status message goes to the handler's toast consumer.
                Consumer<String> consumer = handler.toastConsumer;
                handler.notifyStatusError(response.raw().code(), responseType, consumer);
                ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
                handler.checkBodyNotNull(responseType, data);
                // The body is delivered as a Single, logged by logErrorBody for this response
                // type.
                return Single.just(data).doOnSuccess(body -> logErrorBody(responseType, body));
            }
            case 1: {
                ResponseHandler handler = this.handler;
                ResponseType responseType = this.responseType;
                final retrofit2.Response response = (retrofit2.Response) p;
                Objects.requireNonNull(handler);
                Response raw = response.raw();
                int code = raw.code();
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers());
                handler.checkSuccessful(response);
                Consumer<String> consumer = handler.toastConsumer;
                handler.notifyStatusError(response.raw().code(), responseType, consumer);
                ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
                handler.checkBodyNotNull(responseType, data);
                // Same checks as mode 0, but the body is wrapped as a one-item stream with
                // logErrorBody attached.
                return Observable.just(data).doOnNext(body -> logErrorBody(responseType, body));
            }
            // Used by createBodyMapper (mode 2). It skips the status message and the body log and
            // reads the body directly, but a null body still throws.
            default: {
                ResponseHandler handler = this.handler;
                ResponseType responseType = this.responseType;
                final retrofit2.Response response = (retrofit2.Response) p;
                Objects.requireNonNull(handler);
                Response raw = response.raw();
                int code = raw.code();
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers());
                handler.checkSuccessful(response);
                ApiData data = (ApiData) response.body();
                handler.checkBodyNotNull(responseType, data);
                return Single.just(data).doOnSuccess(body -> logErrorBody(responseType, body));
            }
        }
    }

    /**
     * Logs a body that carries an error code, with its envelope and dialog fields, to the server
     * log; a null body is only warned about.
     */
    static void logErrorBody(ResponseType requestType, ApiData data) {
        if (data == null) {
            String message = String.format("Server return null response for request [%s]", requestType);
            Logger2.appLogger.warn(new IllegalArgumentException(message));
            return;
        }
        String errorCode = data.getErrorCode();
        // Only responses with a non-blank error code are logged; successful responses
        // produce no log.
        if (errorCode == null || TextUtils.isEmpty(errorCode.trim())) {
            return;
        }
        LogParams metadata = new LogParams();
        metadata.putString("server_response_type", requestType.name());
        String errorMessageType = null;
        ErrorActionType errorActionType = data.getErrorMessageType();
        if (errorActionType != null && errorActionType.getAction() != null) {
            // Locale.ROOT keeps lowercasing independent of the device locale.
            errorMessageType = errorActionType.getAction().toLowerCase(Locale.ROOT);
        }
        // String.valueOf turns a missing type into the text "null", so the key is always present.
        metadata.putMap("server_response_", MathUtils.toMap(
                new Pair<>("success", String.valueOf(data.getSuccess())),
                new Pair<>("result", String.valueOf(data.getResult())),
                new Pair<>("message", data.getMessage()),
                new Pair<>("message_server", data.getServerMessage()),
                new Pair<>("error_code", data.getErrorCode()),
                new Pair<>("error_message", data.getErrorMessage()),
                new Pair<>("error_message_type", String.valueOf(errorMessageType))));
        // Dialog fields are added only when the response carries dialog data.
        DialogData dialogData = data.getDialogData();
        if (dialogData != null) {
            metadata.putMap("server_response_dialog_data_", MathUtils.toMap(
                    new Pair<>("title", dialogData.getTitle()),
                    new Pair<>("subtitle", dialogData.getSubtitle()),
                    new Pair<>("button_title", dialogData.getButtonTitle()),
                    new Pair<>("url", dialogData.getUrl())));
        }
        ActionLogger.logServerError(R.string.log_server_return_error, metadata);
    }
}
