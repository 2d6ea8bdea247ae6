/*
 * Dispatches stream values to logging or caching by a kind fixed at construction: accept switches
 * on kind, casts the value to what that case expects and handles it once. Most kinds wrap the
 * received Throwable in a new Exception or Throwable and hand it to Logger2.logger. Kinds 1 and 12
 * log at warn level, kinds 2 and 4 log non-error values, and kind 25 stores a key and Bitmap pair
 * into BitmapCache instead of logging. The named aliases are the same instances as the numbered
 * constants they point to, so they behave exactly like those kinds.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.EnumMap;
import java.util.List;

import kotlin.Unit;

import app.order.active.ActiveOrderFragment;

import app.factory.BitmapCache;

import app.driver.GpsPackPresenter;

import logging.Logger2;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;
import ru.zennomex.driver.type.RobotType;

/**
 * Raw Consumer, so accept takes Object. Each case's cast is its only type check, and a mismatched
 * value throws ClassCastException.
 */
public final class LoggingErrorConsumer implements Consumer {

    /**
     * Shared instances for kinds 0 to 29. LOG_29 has no case of its own and runs the default
     * handler.
     */
    public static final LoggingErrorConsumer LOG_0 = new LoggingErrorConsumer(0);
    public static final LoggingErrorConsumer LOG_1 = new LoggingErrorConsumer(1);
    public static final LoggingErrorConsumer LOG_2 = new LoggingErrorConsumer(2);
    public static final LoggingErrorConsumer LOG_3 = new LoggingErrorConsumer(3);
    public static final LoggingErrorConsumer LOG_4 = new LoggingErrorConsumer(4);
    public static final LoggingErrorConsumer LOG_5 = new LoggingErrorConsumer(5);
    public static final LoggingErrorConsumer LOG_6 = new LoggingErrorConsumer(6);
    public static final LoggingErrorConsumer LOG_7 = new LoggingErrorConsumer(7);
    public static final LoggingErrorConsumer LOG_8 = new LoggingErrorConsumer(8);
    public static final LoggingErrorConsumer LOG_9 = new LoggingErrorConsumer(9);
    public static final LoggingErrorConsumer LOG_10 = new LoggingErrorConsumer(10);
    public static final LoggingErrorConsumer LOG_11 = new LoggingErrorConsumer(11);
    public static final LoggingErrorConsumer LOG_12 = new LoggingErrorConsumer(12);
    public static final LoggingErrorConsumer LOG_13 = new LoggingErrorConsumer(13);
    public static final LoggingErrorConsumer LOG_14 = new LoggingErrorConsumer(14);
    public static final LoggingErrorConsumer LOG_15 = new LoggingErrorConsumer(15);
    public static final LoggingErrorConsumer LOG_16 = new LoggingErrorConsumer(16);
    public static final LoggingErrorConsumer LOG_17 = new LoggingErrorConsumer(17);
    public static final LoggingErrorConsumer LOG_18 = new LoggingErrorConsumer(18);
    public static final LoggingErrorConsumer LOG_19 = new LoggingErrorConsumer(19);
    public static final LoggingErrorConsumer LOG_20 = new LoggingErrorConsumer(20);
    public static final LoggingErrorConsumer LOG_21 = new LoggingErrorConsumer(21);
    public static final LoggingErrorConsumer LOG_22 = new LoggingErrorConsumer(22);
    public static final LoggingErrorConsumer LOG_23 = new LoggingErrorConsumer(23);
    public static final LoggingErrorConsumer LOG_24 = new LoggingErrorConsumer(24);
    public static final LoggingErrorConsumer LOG_25 = new LoggingErrorConsumer(25);
    public static final LoggingErrorConsumer LOG_26 = new LoggingErrorConsumer(26);
    public static final LoggingErrorConsumer LOG_27 = new LoggingErrorConsumer(27);
    public static final LoggingErrorConsumer LOG_28 = new LoggingErrorConsumer(28);
    public static final LoggingErrorConsumer LOG_29 = new LoggingErrorConsumer(29);
    /** The active order route stream's failures (a plain wrapped error, as kind 6 logs it). */
    public static final LoggingErrorConsumer ROUTE = LOG_6;
    /** The registration upload service's failed uploads (kind 20, UploadImageService's). */
    public static final LoggingErrorConsumer UPLOAD_ERROR_LOGGER = LOG_20;

    /** The plain error log (a wrapped Exception) that the socket router and the photo save name. */
    public static final LoggingErrorConsumer LOG_ERROR = LOG_16;

    // Selects which of the handlers below this instance runs.
    public final int kind;

    /**
     * No range check: any int is accepted, and kinds outside 0 to 28 use the default handler.
     */
    public LoggingErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Each case exits with return, so no case falls through into the next.
        switch (kind) {
            case 0: {
                final Throwable err = (Throwable) obj;
                {
                    final Context context = App.appContext;
                    {
                        // The wrapper carries err as its cause and takes err.toString() as its
                        // message. Its own stack trace is captured inside accept.
                        final Exception uploadReasonsLoadFailure = new Exception(err);
                        {
                            Logger2.logger.error(uploadReasonsLoadFailure);

                            return;
                        }
                    }
                }
            }
            case 1: {
                final Throwable it = (Throwable) obj;
                // Unlike ApiErrorConsumer kind 3, which sends the same text through
                // errorWithMessage, this logs it at warn level with the raw error.
                Logger2.logger.warn(it, "Error sending LibNotify InstanceId to server");
                return;
            }
            case 2: {
                final Unit it = (Unit) obj;
                // Kind 2 consumes the Unit emitted on success and records only a fixed info line.
                Logger2.logger.info("Story was successfully shown");
                return;
            }
            case 3: {
                final Throwable e = (Throwable) obj;
                {
                    // Puts the text in the wrapper itself rather than passing it separately, so
                    // the original error appears only as the cause.
                    final Exception exception = new Exception("Failed to store user setting", e);
                    {
                        Logger2.logger.error(exception);

                        return;
                    }
                }
            }
            case 4: {
                final List it = (List) obj;

                // A list of 5 entries logs "Viewed hot orders loaded, size: 5". A null list throws
                // NullPointerException at size().
                Logger2.logger.debug("Viewed hot orders loaded, size: " + it.size(), new Object[0]);

                return;
            }
            case 5: {
                final Throwable error = (Throwable) obj;
                {
                    final Exception e = new Exception(error);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 6: {
                final Throwable error = (Throwable) obj;
                {
                    // Kinds 5 through 8 are identical: a cause-carrying Exception with no extra
                    // text.
                    final Exception e = new Exception(error);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 7: {
                final Throwable error = (Throwable) obj;
                {
                    final Exception e = new Exception(error);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 8: {
                final Throwable e = (Throwable) obj;
                {
                    final Exception exception = new Exception(e);

                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 9: {
                final Throwable it = (Throwable) obj;
                {
                    // The message is fixed text and the received error stays attached as the
                    // cause, so both appear in one logged chain.
                    final Exception exception = new Exception("Send chat message failed", it);

                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 10: {
                final Throwable error = (Throwable) obj;
                {
                    final int activeOrderFragmentTag = ActiveOrderFragment.DEFAULT_FLAGS;
                    {
                        final Exception exception = new Exception(error);

                        Logger2.logger.error(exception);
                        return;
                    }
                }

            }
            case 11: {
                final Throwable error = (Throwable) obj;
                {
                    final Exception e = new Exception(error);

                    Logger2.logger.error(e);
                    return;
                }
            }
            case 12: {
                final Throwable e = (Throwable) obj;
                {
                    // Logged as a warning, not an error, with the raw throwable and no format
                    // arguments.
                    Logger2.logger.warn(e, "Error getting AdvertisingIdClient.Info", new Object[0]);

                    return;
                }
            }
            case 13: {
                final Throwable e = (Throwable) obj;
                {
                    final Exception exception = new Exception(e);

                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 14: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception e = new Exception(err);

                    Logger2.logger.error(e);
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
                final Throwable error = (Throwable) obj;
                {
                    // Kind 16, also named LOG_ERROR, wraps inline. Kinds 11 and 13 to 19 produce
                    // the same cause-carrying Exception.
                    Logger2.logger.error(new Exception(error));

                    return;
                }
            }
            case 17: {
                final Throwable err = (Throwable) obj;
                {
                    Logger2.logger.error(new Exception(err));
                    return;
                }
            }
            case 18: {
                final Throwable error = (Throwable) obj;
                {
                    final Exception exception2 = new Exception(error);

                    Logger2.logger.error(exception2);
                    return;
                }
            }
            case 19: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception exception1 = new Exception(err);

                    Logger2.logger.error(exception1);
                    return;
                }
            }
            case 20: {
                final Throwable err = (Throwable) obj;
                {
                    final UploadImageService.Companion companion = UploadImageService.Companion;
                    // Kind 20, also UPLOAD_ERROR_LOGGER, wraps in a plain Throwable rather than an
                    // Exception.
                    final Throwable exception = new Throwable(err);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 21: {
                final Throwable error2 = (Throwable) obj;
                {
                    final Exception error1 = new Exception(error2);
                    {
                        Logger2.logger.error(error1);

                        return;
                    }
                }
            }
            case 22: {
                final Throwable error = (Throwable) obj;
                {
                    // Kind 22 logs the received error as is, with no wrapper, so the logged stack
                    // trace is the original one.
                    Logger2.logger.error(error);

                    return;
                }
            }
            case 23: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception exception2 = new Exception(err);

                    Logger2.logger.error(exception2);
                    return;
                }
            }

            case 24: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception exception = new Exception(err);

                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 25: {
                // Kind 25 expects a Pair whose first component is a String key and whose second is
                // a Bitmap. Either cast throws ClassCastException if the pair holds other types,
                // and null components pass the casts unchanged into put.
                final Pair it = (Pair) obj;
                {
                    final String key = (String) it.getFirst();
                    {
                        final Bitmap value = (Bitmap) it.getSecond();
                        {
                            final BitmapCache instance = BitmapCache.INSTANCE;
                            instance.put(key, value);
                            return;
                        }
                    }
                }
            }
            case 26: {
                final Throwable t = (Throwable) obj;
                {
                    // Like kind 22, the throwable goes to the logger without wrapping.
                    Logger2.logger.error(t);

                    return;
                }
            }
            case 27: {
                final Throwable throwable = (Throwable) obj;
                {
                    // Kinds 27 and 28 wrap in a plain Throwable, matching kind 20.
                    Logger2.logger.error(new Throwable(throwable));
                    return;
                }
            }
            case 28: {
                final Throwable error = (Throwable) obj;
                {
                    final EnumMap<RobotType, Boolean> robotTypeActive = GpsPackPresenter.robotTypeActive;
                    {
                        final Throwable exception = new Throwable(error);
                        {
                            Logger2.logger.error(exception);

                            return;
                        }
                    }
                }
            }
            default:
                // LOG_29 and any kind outside 0 to 28 land here and log a cause-carrying
                // Exception.
                final Throwable throwable = (Throwable) obj;
                {
                    Logger2.logger.error(new Exception(throwable));
                    return;
                }
        }
    }

}
