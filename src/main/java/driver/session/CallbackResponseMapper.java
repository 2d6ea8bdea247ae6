/*
 * Turns a Retrofit response into its checked body for a reactive chain. Both modes run the same
 * steps in the same order: the rate-limit check on the raw status code and headers, the success
 * check, a status message to the given ProgressView2 through CallbackDispatcher, then body
 * extraction and a null check. Mode 0 returns the body as a Single and runs a DispatchingConsumer,
 * built from the handler and response type, on success. Any other mode wraps the body differently
 * and hands the same kind of consumer to that stream.
 */
package driver.session;

import camera.CallbackDispatcher;
import app.driver.profile2.ApiData;
import app.lifecycle2.ProgressView2;
import app.runtime.dispatch.DispatchingConsumer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;

import okhttp3.Response;

import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException;
import ru.zennomex.driver.type.ResponseType;

/**
 * As an RxJava Function, apply takes and returns Object and casts its input to a Retrofit
 * response, so any other input type fails with ClassCastException.
 */
public final class CallbackResponseMapper implements Function {
    // 0: checked body as a single, other: checked body as a stream
    public final int mode;
    public final ResponseHandler handler;
    public final ProgressView2 callback;
    public final ResponseType responseType;

    public CallbackResponseMapper(ResponseHandler handler, ProgressView2 callback, ResponseType responseType, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.callback = callback;
        this.responseType = responseType;
    }

    @Override
    public final Object apply(final Object p) {
        switch (mode) {
            case 0: {
                ResponseHandler handler = this.handler;
                ProgressView2 callback = this.callback;
                ResponseType responseType = this.responseType;
                final retrofit2.Response response = (retrofit2.Response) p;
                Objects.requireNonNull(handler);
                Response raw = response.raw();
                int code = raw.code();
                // The rate-limit check runs before checkSuccessful, so for any status it rejects,
                // its exception is raised instead of the generic HttpException.
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers());
                handler.checkSuccessful(response);
                // Status messages reach the caller's ProgressView2 here, whereas ResponseMapper
                // sends them to the handler's toast consumer.
                Consumer<String> consumer = new CallbackDispatcher(callback);
                handler.notifyStatusError(response.raw().code(), responseType, consumer);
                ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
                handler.checkBodyNotNull(responseType, data);
                return Single.just(data).doOnSuccess(new DispatchingConsumer(handler, responseType));
            }
            default: {
                ResponseHandler handler = this.handler;
                ProgressView2 callback = this.callback;
                ResponseType responseType = this.responseType;
                final retrofit2.Response response = (retrofit2.Response) p;
                Objects.requireNonNull(handler);
                Response raw = response.raw();
                int code = raw.code();
                TooManyRequestsException.throwIfTooManyRequests(code, raw.headers());
                handler.checkSuccessful(response);
                Consumer<String> consumer = new CallbackDispatcher(callback);
                handler.notifyStatusError(response.raw().code(), responseType, consumer);
                ApiData data = (ApiData) ResponseHandler.extractBody(response, responseType);
                handler.checkBodyNotNull(responseType, data);
                lj.o_2 stream = new xj.l0_2<>(data);
                DispatchingConsumer dispatchingConsumer = new DispatchingConsumer(handler, responseType);
                return stream.z(dispatchingConsumer, qj.a_2.d, qj.a_2.c, qj.a_2.c);
            }
        }
    }
}
