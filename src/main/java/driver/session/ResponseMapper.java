package driver.session;

import app.driver.profile2.ApiData;
import app.reactive2.JustStream;
import app.runtime.dispatch.DispatchingConsumer;
import app.zip2.ApiResult;
import app.zip2.MapOperator;

import http.RawResponse;

import java.util.Objects;

import network.ApiResponse;
import stream.EventStream;
import stream.functions.Mapper;
import stream.functions.ValueConsumer;
import stream.internal.StreamFunctions;

import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException;
import ru.zennomex.driver.type.ResponseType;

/**
 * Turns an ApiResponse into a result for the stream. Every mode first checks the rate limit and
 * then the success status. Modes 0 and 1 also report a 400-599 status message and log the body.
 */
public final class ResponseMapper implements Mapper {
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
                final ApiResponse response = (ApiResponse) p;
                Objects.requireNonNull(handler);
                RawResponse raw = response.raw;
                int code = raw.code;
                // Runs before checkSuccessful, so whatever it throws for this code takes
                // precedence over the HttpException.
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers);
                handler.checkSuccessful(response);
                // Any status message goes to a ResultConsumer built on the handler.
                ValueConsumer<String> consumer = new ResultConsumer(handler);
                handler.notifyStatusError(response.raw.code, responseType, consumer);
                ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
                handler.checkBodyNotNull(responseType, data);
                // The body is delivered through MapOperator, with DispatchingConsumer as the
                // consumer for this response type.
                return new MapOperator<>(new ApiResult<>(data), new DispatchingConsumer(handler, responseType));
            }
            case 1: {
                ResponseHandler handler = this.handler;
                ResponseType responseType = this.responseType;
                final ApiResponse response = (ApiResponse) p;
                Objects.requireNonNull(handler);
                RawResponse raw = response.raw;
                int code = raw.code;
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers);
                handler.checkSuccessful(response);
                ValueConsumer<String> consumer = new ResultConsumer(handler);
                handler.notifyStatusError(response.raw.code, responseType, consumer);
                ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
                handler.checkBodyNotNull(responseType, data);
                // Same checks as mode 0, but the body is wrapped as a one-item stream with the
                // dispatching consumer attached.
                EventStream stream = new JustStream<>(data);
                DispatchingConsumer dispatchingConsumer = new DispatchingConsumer(handler, responseType);
                return stream.doOnEach(dispatchingConsumer, StreamFunctions.EMPTY_CONSUMER, StreamFunctions.EMPTY_RUNNABLE, StreamFunctions.EMPTY_RUNNABLE);
            }
            // Used by createBodyMapper (mode 2). It skips the status message and the body log and
            // reads the body directly, but a null body still throws.
            default: {
                ResponseHandler handler = this.handler;
                ResponseType responseType = this.responseType;
                final ApiResponse response = (ApiResponse) p;
                Objects.requireNonNull(handler);
                RawResponse raw = response.raw;
                int code = raw.code;
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers);
                handler.checkSuccessful(response);
                ApiData data = (ApiData) response.body;
                handler.checkBodyNotNull(responseType, data);
                return new MapOperator<>(new ApiResult<>(data), new DispatchingConsumer(handler, responseType));
            }
        }
    }
}
