/*
 * Checks Retrofit responses and the error fields of ApiData bodies, and turns failures into user
 * feedback. The mapper factories hand out ResponseMapper instances that run the rate-limit,
 * success, status-message and null-body checks. handleErrorResponse and its wrappers decide
 * whether a body is accepted and route its error: a blocked-until time, a stored error, an offline
 * robot state, an info dialog or a message to a consumer, plus a restart into StartActivity for
 * codes "300" and "400". logError writes failures to the server log and toasts API error messages
 * on the main thread.
 */
package driver.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.MainApplication;
import app.bottomsheet.ui.AppDialogFragment;
import app.bottomsheet.ui.AppDialogParams;
import app.bottomsheet.ui.DialogHelper;
import app.driver.profile2.ApiData;
import app.driver.profiles.ErrorActionType;
import app.error.ErrorStore;
import app.features4.FeatureFlags;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.lifecycle2.BaseInjectedActivity;
import app.lifecycle2.DialogClickListener;
import app.lifecycle2.ProgressView2;
import app.pipeline2.ItemHandler;
import app.state.UiStateStore;
import app.window.Toast2;
import motivation.BlockingByMotivationUseCase;
import logging.Logger2;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import util.MathUtils;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.zennomex.api.v2.model.ErrorResponse;
import ru.zennomex.driver.R;
import ru.zennomex.driver.data.api.exception.ApiException;
import ru.zennomex.driver.data.api.exception.AppHttpException;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.type.ResponseType;

public class ResponseHandler {
    /**
     * Bound to the main looper at construction, so runnables posted from any thread run on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shows a text as a short toast, posted through mainHandler whatever thread emits it.
     */
    public final Consumer<String> toastConsumer;
    public final FeatureFlags mapper;
    public final Context context;
    public final ErrorStore<String> messageSource;
    public final BlockingByMotivationUseCase configStore;
    public final Provider<DriverSessionManager> orderApiProvider;
    public final UiStateStore apiClient;
    public final ItemHandler eventTracker;

    public ResponseHandler(
            UiStateStore apiClient,
            Provider<DriverSessionManager> orderApi,
            Context context,
            ItemHandler eventTracker,
            BlockingByMotivationUseCase configStore,
            ErrorStore<String> errorMessageProvider,
            FeatureFlags featureFlags
    ) {
        this.orderApiProvider = orderApi;
        this.context = context;
        this.eventTracker = eventTracker;
        this.configStore = configStore;
        this.messageSource = errorMessageProvider;
        this.apiClient = apiClient;
        this.mapper = featureFlags;
        // The toast is created on the calling thread when the method reference is evaluated; only
        // show() is posted to the main thread.
        this.toastConsumer = text -> mainHandler.post(Toast2.makeText(context, text, 0)::show);
    }

    /**
     * The body must not be null, because its type is read first. Returns true only for the dialog
     * type together with error code "1012".
     */
    public static boolean isDialogError(ApiData body) {
        if (ErrorActionType.ERROR_TYPE_DIALOG != body.getErrorMessageType()) {
            return false;
        }

        String errorCode = body.getErrorCode();
        return "1012".equals(errorCode);
    }

    /**
     * Returns the body exactly as Retrofit gives it, which may be null, after logging it with the
     * response type.
     */
    public static <T> T extractBody(Response<T> response, ResponseType responseType) {
        T body = response.body();
        Logger2.appLogger.log("Response type is [%s], body: %s", responseType, (Object) body);
        return body;
    }

    public final void checkBodyNotNull(ResponseType responseType, ApiData body) {
        if (body == null) {
            throw new IllegalArgumentException(
                    String.format("Body for [%s] is null", responseType.name())
            );
        }
    }

    /**
     * Retrofit counts only 2xx codes as successful. Any other code throws HttpException carrying
     * the response, before the body is read.
     */
    public final void checkSuccessful(Response response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }

    /**
     * Returns true only for a non-null body whose error code is null or empty. A null body returns
     * false with nothing reported. Any error code gives false after handling: the dialog type goes
     * only to handleExpiredToken, and any other type first goes to onErrorMessage. Example: code
     * "300" with a non-dialog type runs onErrorMessage, then handleExpiredToken starts
     * StartActivity.
     */
    public final boolean handleErrorResponse(ApiData body, Consumer<String> messageConsumer) {
        Consumer<String> onItemRemoved = message -> onErrorMessage(body, messageConsumer, message);
        if (body != null) {

            String errorCode = body.getErrorCode();
            if (errorCode == null || TextUtils.isEmpty(errorCode)) {
                return true;

            } else {
                if (ErrorActionType.ERROR_TYPE_DIALOG == body.getErrorMessageType()) {
                    handleExpiredToken(body);

                } else {
                    String errorMessage = body.getErrorMessage();
                    // A failure while handling the message is only logged, so the expired-token
                    // check below still runs.
                    try {
                        onItemRemoved.accept(errorMessage);
                    } catch (Exception e) {
                        Throwable error = new Exception(e);
                        Logger2.appLogger.error(error);
                    }
                    handleExpiredToken(body);
                }
            }
        }
        return false;
    }

    /**
     * Handles an error body's message. Error codes are checked before the message type, so a
     * matching code wins even when the type is TOKEN or INFO_DIALOG.
     */
    private void onErrorMessage(ApiData apiData, Consumer<String> consumer, String message) {
        if ("2250".equals(apiData.getErrorCode())) {
            // The timestamp is read as seconds and stored as milliseconds; 90 becomes 90,000.
            configStore.setBlockedUntil(TimeUnit.SECONDS.toMillis(apiData.getTimestamp()));
        } else if ("1032".equals(apiData.getErrorCode()) && (Boolean) mapper.getBlockingDialogs().value) {
            // Code "1032" stores the message only while the blocking-dialogs flag is on. With the
            // flag off, the checks fall through to the message type.
            messageSource.setError(apiData.getErrorMessage());
        } else if (ErrorActionType.ERROR_TYPE_TOKEN == apiData.getErrorMessageType()) {
            // For the token type, eventTracker gets an OFFLINE robot with the response-error
            // source, and the message itself is not shown.
            t11.a_2.a.i("::** : RobotType");
            eventTracker.handle(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.RESPONSE_ERROR));
        } else if (ErrorActionType.ERROR_TYPE_INFO_DIALOG == apiData.getErrorMessageType()) {
            Activity activity = apiClient.getState().getCurrentActivity();
            // The dialog needs a live BaseInjectedActivity. With no current activity, a finishing
            // or destroyed one, or another activity type, the message is dropped.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && (activity instanceof BaseInjectedActivity)) {
                BaseInjectedActivity baseInjectedActivity = (BaseInjectedActivity) activity;
                AppDialogParams appDialogParams = new AppDialogParams();
                appDialogParams.message = message;
                appDialogParams.neutralText = baseInjectedActivity.getString(R.string.got_it);
                appDialogParams.neutralListener = DialogClickListener.INSTANCE;
                AppDialogFragment dialogFragment = new AppDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("dialog_param", appDialogParams);
                dialogFragment.setArguments(bundle);
                DialogHelper.INSTANCE.findOrShowDialog(dialogFragment, baseInjectedActivity, baseInjectedActivity.getSupportFragmentManager(), "ru.zennomex.driver.FRAGMENT_TAG_ALERT");
            }
        } else if (orderApiProvider.get().hasAuthToken()) {
            // An exception from the forwarded consumer is caught and logged, so it never leaves here.
            try {
                // Reached for any other code and type, and only while the session manager reports
                // an auth token; without a token, the message is dropped.
                consumer.accept(message);
            } catch (Exception e) {
                t11.a_2.a.e(new Exception(e));
            }
        }
    }

    /**
     * The wrapped copy goes to the app logger, and the server log gets fields chosen by error
     * class. ApiException adds the method name and the response's code, message and errors as
     * JSON, and toasts the message. AppHttpException adds the method name, its message and the
     * HTTP code when a response is attached. Any other error adds only its message.
     */
    public void logError(Throwable error) {
        Throwable error1 = new Exception(error);
        Logger2.appLogger.error(error1);
        LogParams logParams = new LogParams();
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            ErrorResponse response = apiException.errorResponse;
            logParams.putString("server_response_type", apiException.methodName);
            ActionLogger actionLogger = ActionLogger.INSTANCE;
            wk.j_2.d(response, "response");
            Pair<String, String>[] pairs = new Pair[3];
            Integer responseCode = response.getCode();
            // A missing response code is logged as null rather than as a number.
            String code = responseCode == null ? null : String.valueOf(responseCode);
            pairs[0] = new Pair<String, String>("code", code);
            Pair<String, String> pair2 = new Pair<String, String>("message", response.getMessage());
            pairs[1] = pair2;
            Gson gson = ActionLogger.gson;
            if (gson == null) {
                wk.j_2.l("gson");
                throw null;
            }
            String json = gson.toJson(response.getErrors());
            Pair<String, String> errors = new Pair<String, String>("errors", json);
            pairs[2] = errors;
            logParams.putMap("server_response_", MathUtils.toMap(pairs));
            String errorMessage = response.getMessage();
            Toast2 toast = Toast2.makeText(context, errorMessage, 0);
            mainHandler.post(toast::show);
        } else if (error instanceof AppHttpException) {
            AppHttpException appEx = (AppHttpException) error;
            logParams.putString("server_response_type", appEx.methodName);
            logParams.putString("server_response_http_error_message", appEx.getMessage());
            Response response1 = appEx.response;
            if (response1 != null) {
                logParams.putLong("server_response_http_code", response1.raw().code());
            }
        } else {
            logParams.putString("server_response_unknown_error_message", error.getMessage());
        }
        ActionLogger.logServerError(R.string.log_server_return_error, logParams);
    }

    /**
     * Only error codes "300" and "400" act here. The message is logged, and StartActivity is
     * started from the application context with the expired flag and the message as extras; any
     * other code does nothing.
     */
    public final void handleExpiredToken(ApiData body) {
        String errorCode = body.getErrorCode();
        if ("300".equals(errorCode) || "400".equals(errorCode)) {
            String errorMessage = body.getErrorMessage();
            LogParams logParams = new LogParams();
            logParams.putString("error_message", errorMessage);
            ActionLogger.logServerError(R.string.log_server_response_error_auth_token_expired, logParams);
            Context applicationContext = MainApplication.appContext;
            Bundle args = new Bundle();
            args.putBoolean("ru.zennomex.driver.EXTRA_KEY_EXPIRED", true);
            args.putString("CM_EXTRA_ERROR_MSG", errorMessage);
            applicationContext.startActivity(StartActivity.createIntentWithArgs(applicationContext, args));
        }
    }

    /**
     * Same as handleErrorResponse, but messages go to the given callback; a null callback drops them.
     */
    public boolean checkResponseError(ProgressView2 callback, ApiData body) {
        Consumer<String> progressMessageConsumer = message -> {
            if (callback != null) {
                callback.showMessage(message);
            }
        };
        return handleErrorResponse(body, progressMessageConsumer);
    }

    /**
     * Yields the body when handleErrorResponse accepts it. Otherwise it yields an error built from
     * message. Messages go to toastConsumer.
     */
    public <T extends ApiData> Single<T> requireValid(T body, String message) {
        yj.l_2 result;
        if (handleErrorResponse(body, toastConsumer)) {
            result = new yj.l_2<>(body);
        } else {
            Exception error = new Exception(message);
            qj.a_2.l_2 value = new qj.a_2.l_2<>(error);
            result = new yj.l_2<>(value);
        }
        return result;
    }

    /**
     * Mode 0 of ResponseMapper runs the rate-limit and success checks, sends any status message to
     * toastConsumer, and returns the non-null body as a Single with logErrorBody run on success.
     */
    public <T extends ApiData> Function<Response<T>, SingleSource<T>> createMapper(ResponseType responseType) {
        return new ResponseMapper(this, responseType, 0);
    }

    /**
     * For map(): a failed status throws as checkSuccessful does; the logged body comes back as an
     * Optional, empty when it is null.
     */
    public <T extends ApiData> Function<Response<T>, app.common.Optional<T>> responseMapper(ResponseType responseType) {
        return response -> {
            checkSuccessful(response);
            return new app.common.Optional<>(extractBody(response, responseType));
        };
    }

    /**
     * Mode 2 takes ResponseMapper's default branch: the same rate-limit, success and null checks,
     * but no status message, with logErrorBody run on success.
     */
    public <T extends ApiData> Function<Response<T>, SingleSource<T>> createBodyMapper(ResponseType responseType) {
        return new ResponseMapper(this, responseType, 2);
    }

    /**
     * Only codes 400 through 599 produce the failed-request text. Example: 404 sends it to
     * messageConsumer, while 302 returns at once. An exception from the consumer is logged, not
     * rethrown.
     */
    public final void notifyStatusError(int statusCode, ResponseType responseType, Consumer<String> messageConsumer) {
        Logger2.appLogger.log(":: responseType : %s, statusCode : %d", responseType.name(), statusCode);
        String errorMessage = null;
        if (statusCode >= 400 && statusCode < 600) {
            errorMessage = MainApplication.getLegacyComponent().context.getString(R.string.str_failed_request_message);
        }

        if (errorMessage == null) {
            return;
        }

        try {
            messageConsumer.accept(errorMessage);
        } catch (Exception e) {
            Throwable error = new Exception(e);
            Logger2.appLogger.error(error);
        }
    }
}
