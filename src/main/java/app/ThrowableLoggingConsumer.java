/*
 * Logs stream errors by a kind fixed at construction: accept switches on kind, casts the value and
 * writes one log entry through Logger2.logger. Kind 5 is the only case that logs nothing; it drops
 * a String value. The other handlers differ only in how the error is packaged: wrapped in a new
 * Exception, a plain Throwable or an IllegalStateException, wrapped with a fixed message, or
 * passed on unwrapped. No kind keeps state between calls, and the instance holds only its final
 * kind.
 */
package app;

import android.content.Context;

import app.demandmap.DemandMapFragment;

import logging.Logger2;

import io.reactivex.functions.Consumer;

import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;

/**
 * Raw Consumer: every case casts Object to its expected type, so a stream of the wrong type makes
 * accept throw ClassCastException.
 */
public final class ThrowableLoggingConsumer implements Consumer {

    /**
     * Shared instances for kinds 0 to 29. ERROR_29 reaches the default handler.
     */
    public static final ThrowableLoggingConsumer ERROR_0 = new ThrowableLoggingConsumer(0);
    public static final ThrowableLoggingConsumer ERROR_1 = new ThrowableLoggingConsumer(1);
    public static final ThrowableLoggingConsumer ERROR_2 = new ThrowableLoggingConsumer(2);
    public static final ThrowableLoggingConsumer ERROR_3 = new ThrowableLoggingConsumer(3);
    public static final ThrowableLoggingConsumer ERROR_4 = new ThrowableLoggingConsumer(4);
    public static final ThrowableLoggingConsumer ERROR_5 = new ThrowableLoggingConsumer(5);
    public static final ThrowableLoggingConsumer ERROR_6 = new ThrowableLoggingConsumer(6);
    public static final ThrowableLoggingConsumer ERROR_7 = new ThrowableLoggingConsumer(7);
    public static final ThrowableLoggingConsumer ERROR_8 = new ThrowableLoggingConsumer(8);
    public static final ThrowableLoggingConsumer ERROR_9 = new ThrowableLoggingConsumer(9);
    public static final ThrowableLoggingConsumer ERROR_10 = new ThrowableLoggingConsumer(10);
    public static final ThrowableLoggingConsumer ERROR_11 = new ThrowableLoggingConsumer(11);
    public static final ThrowableLoggingConsumer ERROR_12 = new ThrowableLoggingConsumer(12);
    public static final ThrowableLoggingConsumer ERROR_13 = new ThrowableLoggingConsumer(13);
    public static final ThrowableLoggingConsumer ERROR_14 = new ThrowableLoggingConsumer(14);
    public static final ThrowableLoggingConsumer ERROR_15 = new ThrowableLoggingConsumer(15);
    public static final ThrowableLoggingConsumer ERROR_16 = new ThrowableLoggingConsumer(16);
    public static final ThrowableLoggingConsumer ERROR_17 = new ThrowableLoggingConsumer(17);
    public static final ThrowableLoggingConsumer ERROR_18 = new ThrowableLoggingConsumer(18);
    public static final ThrowableLoggingConsumer ERROR_19 = new ThrowableLoggingConsumer(19);
    public static final ThrowableLoggingConsumer ERROR_20 = new ThrowableLoggingConsumer(20);
    public static final ThrowableLoggingConsumer ERROR_21 = new ThrowableLoggingConsumer(21);
    public static final ThrowableLoggingConsumer ERROR_22 = new ThrowableLoggingConsumer(22);
    public static final ThrowableLoggingConsumer ERROR_23 = new ThrowableLoggingConsumer(23);
    public static final ThrowableLoggingConsumer ERROR_24 = new ThrowableLoggingConsumer(24);
    public static final ThrowableLoggingConsumer ERROR_25 = new ThrowableLoggingConsumer(25);
    public static final ThrowableLoggingConsumer ERROR_26 = new ThrowableLoggingConsumer(26);
    public static final ThrowableLoggingConsumer ERROR_27 = new ThrowableLoggingConsumer(27);
    public static final ThrowableLoggingConsumer ERROR_28 = new ThrowableLoggingConsumer(28);
    public static final ThrowableLoggingConsumer ERROR_29 = new ThrowableLoggingConsumer(29);

    // Selects which of the handlers below this instance runs.
    public final int kind;

    /**
     * Any int is accepted, and kinds outside 0 to 28 select the default handler.
     */
    public ThrowableLoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Each case returns, so no case falls through.
        switch (kind) {
            case 0: {
                final Throwable throwable = (Throwable) obj;
                {
                    final Context context = App.appContext;
                    {
                        // The new Exception keeps throwable as its cause and takes
                        // throwable.toString() as its message.
                        final Exception uploadReasonsLoadFailure = new Exception(throwable);
                        Logger2.logger.error(uploadReasonsLoadFailure);
                        return;
                    }
                }
            }
            case 1: {
                final Throwable err = (Throwable) obj;
                {
                    // Kinds 1 and 2 wrap in a plain Throwable, so the logged object is not an
                    // Exception subtype.
                    final Throwable driverNotGoOnlineError = new Throwable(err);
                    Logger2.logger.error(driverNotGoOnlineError);
                    return;
                }
            }
            case 2: {
                final Throwable error = (Throwable) obj;
                {
                    Logger2.logger.error(new Throwable(error));
                    return;
                }
            }
            case 3: {
                final Throwable e = (Throwable) obj;
                {
                    // The wrapper is an IllegalStateException with a fixed message. This is the
                    // only case here that wraps in that type.
                    final IllegalStateException failedToGetDataLogException = new IllegalStateException("Failed to get location update", e);
                    Logger2.logger.error(failedToGetDataLogException);
                    return;
                }
            }
            case 4: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception e = new Exception(err);
                    Logger2.logger.error(e);
                    return;
                }
            }
            case 5: {
                // Kind 5 only casts the String and returns, so nothing is logged. A non-String
                // value throws ClassCastException.
                String str = (String) obj;
                return;
            }
            case 6: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception fcmSubscriptionError = new Exception(err);
                    Logger2.logger.error(fcmSubscriptionError);
                    return;
                }
            }
            case 7: {
                final Throwable it = (Throwable) obj;
                {
                    // The fixed text goes to errorWithMessage beside a wrapped copy, rather than
                    // into the wrapper's own message as in kinds 9 and 10.
                    Logger2.logger.errorWithMessage(new Exception(it), "Error while check location manager");
                    return;
                }
            }
            case 8: {
                final Throwable it = (Throwable) obj;
                {
                    Logger2.logger.errorWithMessage(new Exception(it), "Error while permissions check");
                    return;
                }
            }
            case 9: {
                final Throwable e = (Throwable) obj;
                {
                    // Message and cause are joined in one Exception, so the text and the original
                    // error travel as a single chained object.
                    Logger2.logger.error(new Exception("Error while time check", e));
                    return;
                }
            }
            case 10: {
                final Throwable error = (Throwable) obj;
                {
                    Logger2.logger.error(new Exception("Error while ringer vibration check", error));
                    return;
                }
            }
            case 11: {
                final Throwable it = (Throwable) obj;
                {
                    // Kind 11 logs the error itself, and kinds 24 and 27 do the same.
                    Logger2.logger.error(it);
                    return;
                }
            }
            case 12: {
                final Throwable err = (Throwable) obj;
                {
                    // Same plain Throwable wrapping as kinds 1 and 2.
                    Logger2.logger.error(new Throwable(err));
                    return;
                }
            }
            case 13: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception e = new Exception(err);
                    Logger2.logger.error(e);
                    return;
                }
            }
            case 14: {
                final Throwable err = (Throwable) obj;
                {
                    final Exception exception = new Exception(err);
                    // Combines both styles: the error is wrapped in an Exception, and a separate
                    // fixed message is given with no format arguments.
                    Logger2.logger.errorWithMessage(exception, "Viewed pre orders load failed", new Object[0]);
                    return;
                }
            }
            case 15: {
                final Throwable err = (Throwable) obj;
                {
                    // Kinds 15 to 19 are identical cause-carrying Exception wrappers with no extra
                    // text.
                    final Exception error = new Exception(err);
                    Logger2.logger.error(error);
                    return;
                }
            }
            case 16: {
                final Throwable it = (Throwable) obj;
                {
                    final Exception e = new Exception(it);
                    Logger2.logger.error(e);
                    return;
                }
            }
            case 17: {
                final Throwable it = (Throwable) obj;
                {
                    final Exception error = new Exception(it);
                    Logger2.logger.error(error);
                    return;
                }
            }
            case 18: {
                final Throwable it = (Throwable) obj;
                {
                    final Exception e = new Exception(it);
                    Logger2.logger.error(e);
                    return;
                }
            }
            case 19: {
                final Throwable e = (Throwable) obj;
                {
                    final Exception exception = new Exception(e);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 20: {
                final Throwable e = (Throwable) obj;
                {
                    // Kind 20 wraps in a plain Throwable, as do kinds 23 and 26 and the default.
                    final Throwable exception = new Throwable(e);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 21: {
                final Throwable error = (Throwable) obj;
                final int id = DemandMapFragment.DEFAULT_FLAGS;
                Logger2.logger.error(new Exception(error));
                return;
            }
            case 22: {
                final Throwable err = (Throwable) obj;
                {
                    // Kind 22 matches kind 4's wrapping.
                    final Exception exception = new Exception(err);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 23: {
                final Throwable t = (Throwable) obj;
                {
                    final Throwable exception = new Throwable(t);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 24: {
                final Throwable x = (Throwable) obj;
                {
                    Logger2.logger.error(x);
                    return;
                }
            }
            case 25: {
                final Throwable error = (Throwable) obj;
                {
                    final UploadImageService.Companion companion = UploadImageService.Companion;
                    // Kind 25 wraps in an Exception, unlike LoggingErrorConsumer kind 20, which
                    // uses a plain Throwable.
                    final Exception exception = new Exception(error);
                    Logger2.logger.error(exception);
                    return;
                }
            }
            case 26: {
                final Throwable err = (Throwable) obj;
                {
                    final Throwable e = new Throwable(err);
                    Logger2.logger.error(e);
                    return;
                }
            }
            case 27: {
                final Throwable it = (Throwable) obj;
                {
                    Logger2.logger.error(it);
                    return;
                }
            }
            case 28: {
                final Throwable e = (Throwable) obj;
                {
                    // Logs the raw error unwrapped with a fixed message and no format arguments.
                    // This is the only message here that is not in English.
                    Logger2.logger.errorWithMessage(e, "Не удалось переключить на робот \"Не работаю\"", new Object[0]);
                    return;
                }
            }
            default: {
                // Reached by ERROR_29 and by any kind outside 0 to 28. It wraps in a plain
                // Throwable like kind 20.
                final Throwable e = (Throwable) obj;
                final Throwable exception = new Throwable(e);
                Logger2.logger.error(exception);
                return;
            }
        }
    }

}
