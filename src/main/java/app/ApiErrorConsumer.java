/*
 * Routes values from reactive streams to logging by a numeric kind fixed at construction: accept
 * switches on kind and runs one small handler per value, casting the value to the type that
 * handler expects. Most handlers wrap the received Throwable in a new Exception or Throwable and
 * pass it to Logger2.logger, some with a fixed message. Kinds 4 and 12 log a debug line for
 * non-error items, and kind 6 logs nothing. The thirty shared constants cover kinds 0 through 29,
 * and kind 29 or any unlisted number falls to the default handler. An instance holds only its
 * final kind, so one constant can be handed to many subscriptions.
 */
package app;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

import app.inject2.ActionLogger;
import app.inject2.LogParams;

import issues.ServerIssuesRepositoryImpl;

import logging.Logger2;

import io.reactivex.functions.Consumer;

import ru.zennomex.api.v2.model.MessageResponse2;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;

/**
 * Implements the raw RxJava Consumer, so accept receives Object and each handler must cast it.
 * Pairing a constant with a stream of another value type makes that cast throw ClassCastException
 * out of accept.
 */
public final class ApiErrorConsumer implements Consumer {

    /**
     * Shared instances, one per kind from 0 to 29. API_ERROR_29 has no case of its own and runs
     * the default handler, and the two aliases below are these same objects, not copies.
     */
    public static final ApiErrorConsumer API_ERROR_0 = new ApiErrorConsumer(0);
    public static final ApiErrorConsumer API_ERROR_1 = new ApiErrorConsumer(1);
    public static final ApiErrorConsumer API_ERROR_2 = new ApiErrorConsumer(2);
    public static final ApiErrorConsumer API_ERROR_3 = new ApiErrorConsumer(3);
    public static final ApiErrorConsumer API_ERROR_4 = new ApiErrorConsumer(4);
    public static final ApiErrorConsumer API_ERROR_5 = new ApiErrorConsumer(5);
    public static final ApiErrorConsumer API_ERROR_6 = new ApiErrorConsumer(6);
    public static final ApiErrorConsumer API_ERROR_7 = new ApiErrorConsumer(7);
    public static final ApiErrorConsumer API_ERROR_8 = new ApiErrorConsumer(8);
    public static final ApiErrorConsumer API_ERROR_9 = new ApiErrorConsumer(9);
    public static final ApiErrorConsumer API_ERROR_10 = new ApiErrorConsumer(10);
    public static final ApiErrorConsumer API_ERROR_11 = new ApiErrorConsumer(11);
    public static final ApiErrorConsumer API_ERROR_12 = new ApiErrorConsumer(12);
    public static final ApiErrorConsumer API_ERROR_13 = new ApiErrorConsumer(13);
    public static final ApiErrorConsumer API_ERROR_14 = new ApiErrorConsumer(14);
    public static final ApiErrorConsumer API_ERROR_15 = new ApiErrorConsumer(15);
    public static final ApiErrorConsumer API_ERROR_16 = new ApiErrorConsumer(16);
    public static final ApiErrorConsumer API_ERROR_17 = new ApiErrorConsumer(17);
    public static final ApiErrorConsumer API_ERROR_18 = new ApiErrorConsumer(18);
    public static final ApiErrorConsumer API_ERROR_19 = new ApiErrorConsumer(19);
    public static final ApiErrorConsumer API_ERROR_20 = new ApiErrorConsumer(20);
    public static final ApiErrorConsumer API_ERROR_21 = new ApiErrorConsumer(21);
    public static final ApiErrorConsumer API_ERROR_22 = new ApiErrorConsumer(22);
    public static final ApiErrorConsumer API_ERROR_23 = new ApiErrorConsumer(23);
    public static final ApiErrorConsumer API_ERROR_24 = new ApiErrorConsumer(24);
    public static final ApiErrorConsumer API_ERROR_25 = new ApiErrorConsumer(25);
    public static final ApiErrorConsumer API_ERROR_26 = new ApiErrorConsumer(26);
    public static final ApiErrorConsumer API_ERROR_27 = new ApiErrorConsumer(27);
    public static final ApiErrorConsumer API_ERROR_28 = new ApiErrorConsumer(28);
    public static final ApiErrorConsumer API_ERROR_29 = new ApiErrorConsumer(29);
    /** The assigned timer stream's failures (a plain wrapped error). */
    public static final ApiErrorConsumer TIMER_ERROR = API_ERROR_0;
    /** The order cancel info lookup's failures (OrderRepositoryImpl.observeOffers; a plain wrapped error). */
    public static final ApiErrorConsumer ORDER_CANCEL_INFO = API_ERROR_0;

    // Selects which of the handlers below this instance runs.
    public final int kind;

    /**
     * Accepts any int without checking. A kind outside 0 to 28 silently selects the default
     * handler rather than failing.
     */
    public ApiErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Every case ends in return or break, so no handler falls through into the next one.
        switch (kind) {
            case 0: {
                // A null value also passes this cast, and the wrapper below is then built with no
                // cause.
                final Throwable err = (Throwable) obj;
                {
                    final Context context = App.appContext;
                    {
                        // Wrapping records a stack trace inside accept while keeping err as the
                        // cause. The wrapper's message is err.toString(), so an
                        // IOException("timeout") becomes the message "java.io.IOException:
                        // timeout".
                        final Exception e = new Exception(err);

                        Logger2.logger.error(e);
                        return;
                    }
                }

            }
            case 1: {
                final Throwable throwable = (Throwable) obj;
                {
                    // Logs the throwable itself, not a wrapper, together with a fixed message
                    // naming the repository. The empty array supplies no format arguments.
                    Logger2.logger.errorWithMessage(throwable, "DalroMex request failed in DalroMexRepositoryImpl", new Object[0]);
                    return;
                }
            }
            case 2: {
                final Throwable err = (Throwable) obj;
                // Reported as the handler class reports a failed update.
                logging.AppLogger.INSTANCE.reportError(new Exception(err), "CarReclassification update failed");

                return;
            }
            case 3: {
                final Throwable it = (Throwable) obj;
                // Logs the original error unwrapped with a fixed message. LoggingErrorConsumer
                // kind 1 sends the same text at warn level instead.
                Logger2.logger.errorWithMessage(it, "Error sending LibNotify InstanceId to server");
                return;
            }
            case 4: {
                // Kind 4 handles stream items, not errors. The MessageResponse2 is only cast, and
                // nothing from it reaches the log beyond a fixed debug line.
                final MessageResponse2 it = (MessageResponse2) obj;
                {
                    Logger2.logger.debug("inAppUpdates: onNext");
                    return;
                }
            }
            case 5: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception e = new Exception(err);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 6: {
                // The Unit value is cast and dropped. break leaves the switch and accept returns
                // without logging anything.
                final Unit t = (Unit) obj;
                break;
            }
            case 7: {
                final Throwable err = (Throwable) obj;
                {
                    // The wrapper, not err itself, goes to errorWithMessage, so the logged chain
                    // is the new Exception with err as its cause.
                    Logger2.logger.errorWithMessage(new Exception(err), "Error while check background data restriction");
                    return;
                }

            }
            case 8: {
                final Throwable it = (Throwable) obj;
                {
                    Logger2.logger.errorWithMessage(new Exception(it), "Error while check notifications settings");
                    return;
                }
            }
            case 9: {
                final Throwable err = (Throwable) obj;
                {
                    // Here the text becomes the wrapper's own message instead of a separate
                    // argument, and err stays attached as the cause.
                    Logger2.logger.error(new Exception("Error while ringer silent mode check", err));
                    return;
                }
            }
            case 10: {
                final Throwable it = (Throwable) obj;
                {
                    // Same pattern as kind 9: a new Exception whose message is the fixed text and
                    // whose cause is the received error.
                    Logger2.logger.error(new Exception("Error while timezone check", it));
                    return;
                }

            }
            case 11: {
                final Throwable error = (Throwable) obj;
                {
                    // Sends the message and the unwrapped error to
                    // ServerIssuesRepositoryImpl.LOGGER instead of Logger2.
                    ServerIssuesRepositoryImpl.LOGGER.a("Can't get issues from server", error);
                    return;
                }
            }
            case 12: {
                // Kind 12 receives a List item. A null item passes the cast but throws
                // NullPointerException at size().
                final List it = (List) obj;

                // The text is concatenated before the call, so a list of 3 entries logs "Viewed
                // urgent orders loaded, size: 3".
                Logger2.logger.debug("Viewed urgent orders loaded, size: " + it.size(), new Object[0]);

                return;
            }
            case 13: {
                final Throwable error = (Throwable) obj;
                {
                    // Kind 13 reports to two sinks in order. First ActionLogger gets the string
                    // resource id and a LogParams carrying the error, then Logger2 gets a wrapped
                    // copy.
                    final LogParams params = new LogParams();
                    {
                        params.putThrowable(error);
                        {
                            final int errorStringRes = ru.zennomex.driver.R.string.support_log_failed_to_save_floating_button_settings;
                            ActionLogger.log(errorStringRes, params);
                            {
                                final Exception exception = new Exception(error);
                                Logger2.logger.error(exception);

                                return;
                            }
                        }
                    }
                }

            }
            case 14: {
                final Throwable err = (Throwable) obj;
                {
                    // Kinds 14 through 17 share kind 5's behaviour: wrap in a new Exception and
                    // log it with no extra text.
                    final Exception error = new Exception(err);

                    Logger2.logger.error(error);
                    return;
                }
            }
            case 15: {
                final Throwable error = (Throwable) obj;
                {
                    final Exception e = new Exception(error);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 16: {
                final Throwable throwable = (Throwable) obj;
                {
                    final Exception error = new Exception(throwable);

                    Logger2.logger.error(error);
                    return;
                }
            }
            case 17: {
                final Throwable throwable = (Throwable) obj;
                {
                    final Exception e = new Exception(throwable);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 18: {
                final Throwable error = (Throwable) obj;
                {
                    // Like kind 11, the message and the raw error go to a class's own LOGGER, here
                    // OrderRepositoryImpl's.
                    OrderRepositoryImpl.LOGGER.a("Can't receive waiting time data from server", error);
                    return;
                }
            }
            case 19: {
                final Throwable err = (Throwable) obj;
                {
                    // Kinds 19 to 23 again wrap in an Exception with no added text. Only the local
                    // names differ between them.
                    final Exception exception = new Exception(err);

                    Logger2.logger.error(exception);
                    return;
                }

            }
            case 20: {
                final Throwable error = (Throwable) obj;
                {
                    final Exception e = new Exception(error);

                    Logger2.logger.error(e);
                    return;
                }

            }
            case 21: {
                final Throwable error1 = (Throwable) obj;
                {
                    final Exception error = new Exception(error1);

                    Logger2.logger.error(error);
                    return;
                }
            }
            case 22: {
                final Throwable t = (Throwable) obj;
                {
                    final Exception e = new Exception(t);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 23: {
                final Throwable it = (Throwable) obj;
                {
                    final Exception error = new Exception(it);

                    Logger2.logger.error(error);
                    return;
                }

            }
            case 24: {
                final Throwable err = (Throwable) obj;
                {
                    // Kinds 24 and 25 wrap in a plain Throwable rather than an Exception. The
                    // logged object is therefore not an Exception subtype, while err remains its
                    // cause.
                    final Throwable exception = new Throwable(err);
                    Logger2.logger.error(exception);
                    return;
                }

            }
            case 25: {
                final Throwable error1 = (Throwable) obj;
                {
                    final Throwable exception = new Throwable(error1);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 26: {
                final Throwable throwable = (Throwable) obj;
                {
                    // Kinds 26 to 28 build the same cause-carrying Exception, either inline or
                    // through a local.
                    Logger2.logger.error(new Exception(throwable));
                    return;
                }

            }
            case 27: {
                final Throwable throwable = (Throwable) obj;
                {
                    Logger2.logger.error(new Exception(throwable));
                    return;
                }

            }
            case 28: {
                final Throwable throwable = (Throwable) obj;
                {
                    final Exception e = new Exception(throwable);

                    Logger2.logger.error(e);
                    return;
                }
            }
            // Reached by kind 29 and by any kind outside 0 to 28. It logs the same cause-carrying
            // Exception as kind 0, without reading the application context first.
            default:
                final Throwable throwable = (Throwable) obj;
                {
                    final Exception e = new Exception(throwable);

                    Logger2.logger.error(e);
                    return;
                }
        }
    }

}
