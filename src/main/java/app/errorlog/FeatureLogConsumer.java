/*
 * Maps each kind number to one fixed reaction when d receives a value. Most kinds treat the value
 * as a Throwable, wrap it in a new Exception (some with a fixed message) and pass it to a_2.a.e. A
 * few pass it to a_2.a.f or a_2.a.c with a fixed text. Kinds 8 and 14 report a list size or a
 * String instead of an error. The static fields hold one shared instance per kind, and callers
 * choose a behaviour by choosing a field.
 */
package app.errorlog;

import android.content.Context;

import app.MainApplication;

import java.util.List;

import map.widget.FloatingButtonPresenter;

import app.chatbutton.FloatingButtonState;

import oj.f_2;

import t11.a_2;

import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;

import wk.j_2;

/**
 * Holds no state but the final kind set in the constructor, so each shared instance behaves the
 * same on every call.
 */
public final class FeatureLogConsumer implements f_2 {
    /**
     * The thirty fields cover kinds 0 through 29 once each. Kind 29 has no case of its own and
     * runs the default branch, as would any other value passed to the public constructor.
     */
    public static final FeatureLogConsumer rawError26 = new FeatureLogConsumer(26);
    public static final FeatureLogConsumer activeOrderHandler = new FeatureLogConsumer(7);
    public static final FeatureLogConsumer advertisingIdHandler = new FeatureLogConsumer(14);
    public static final FeatureLogConsumer antiFraudLogHandler = new FeatureLogConsumer(0);
    public static final FeatureLogConsumer clientActionErrorHandler = new FeatureLogConsumer(24);
    public static final FeatureLogConsumer fontScaleHandler = new FeatureLogConsumer(5);
    public static final FeatureLogConsumer overlayPermissionHandler = new FeatureLogConsumer(6);
    public static final FeatureLogConsumer preOrdersLoadedHandler = new FeatureLogConsumer(8);
    public static final FeatureLogConsumer rawError22 = new FeatureLogConsumer(22);
    public static final FeatureLogConsumer rawErrorDefaultHandler = new FeatureLogConsumer(29);
    public static final FeatureLogConsumer rootedDeviceHandler = new FeatureLogConsumer(18);
    public static final FeatureLogConsumer serverActionErrorHandler = new FeatureLogConsumer(25);
    public static final FeatureLogConsumer throwableWrapHandler15 = new FeatureLogConsumer(15);
    public static final FeatureLogConsumer uploadImageErrorHandler = new FeatureLogConsumer(23);
    public static final FeatureLogConsumer wrappedError1 = new FeatureLogConsumer(1);
    public static final FeatureLogConsumer wrappedError10 = new FeatureLogConsumer(10);
    public static final FeatureLogConsumer wrappedError11 = new FeatureLogConsumer(11);
    public static final FeatureLogConsumer wrappedError12 = new FeatureLogConsumer(12);
    public static final FeatureLogConsumer wrappedError13 = new FeatureLogConsumer(13);
    public static final FeatureLogConsumer wrappedError16 = new FeatureLogConsumer(16);
    public static final FeatureLogConsumer wrappedError17 = new FeatureLogConsumer(17);
    public static final FeatureLogConsumer wrappedError19 = new FeatureLogConsumer(19);
    public static final FeatureLogConsumer wrappedError2 = new FeatureLogConsumer(2);
    public static final FeatureLogConsumer wrappedError20 = new FeatureLogConsumer(20);
    public static final FeatureLogConsumer wrappedError21 = new FeatureLogConsumer(21);
    public static final FeatureLogConsumer wrappedError27 = new FeatureLogConsumer(27);
    public static final FeatureLogConsumer wrappedError28 = new FeatureLogConsumer(28);
    public static final FeatureLogConsumer wrappedError3 = new FeatureLogConsumer(3);
    public static final FeatureLogConsumer wrappedError4 = new FeatureLogConsumer(4);
    public static final FeatureLogConsumer wrappedError9 = new FeatureLogConsumer(9);
    /** The active order route points stream's failures (a plain wrapped error). */
    public static final FeatureLogConsumer ROUTE_POINTS = wrappedError3;
    // Selects which branch of d() this instance runs.
    public final int kind;

    /**
     * Each branch casts obj to the type its kind expects, so a value of the wrong type throws
     * ClassCastException before anything is reported.
     */
    @Override
    public final void d(Object obj) {
        // A kind with no case, such as 29, falls to default, which passes obj to a_2.a.e
        // unwrapped.
        switch (this.kind) {
            case 0:
                // Passes the Throwable itself, not a wrapper, together with a fixed text and an
                // empty argument array.
                Throwable th = (Throwable) obj;
                Object[] objArr = new Object[0];
                a_2.a.f(th, "Failed to send anti fraud logs", objArr);
                return;
            case 1:
                Throwable th2 = (Throwable) obj;
                Context context = MainApplication.appContext;
                // new Exception(cause) takes cause.toString() as its message. For example, an
                // IOException with message "timeout" gives "java.io.IOException: timeout", and the
                // original stays reachable through getCause().
                a_2.a.e(new Exception(th2));
                return;
            case 2:
                // Kinds 2 to 4, 9 to 13, 16, 17, 19, 21, 27 and 28 repeat the same plain wrap as
                // kind 1 and differ only in which field callers hold.
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 3:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 4:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 5:
                // The two-argument constructor keeps the fixed text as the message and makes the
                // original error the cause, so the text is not replaced by cause.toString().
                a_2.a.e(new Exception("Error while font scale check", (Throwable) obj));
                return;
            case 6:
                // Here the wrapper carries no text of its own; the fixed text goes to a_2.a.f as a
                // separate argument.
                a_2.a.f(new Exception((Throwable) obj), "Error while check overlay permission");
                return;
            case 7:
                a_2.a.e(new Exception("Get active order failed", (Throwable) obj));
                return;
            case 8:
                // Takes obj as a List and reports its size rather than an error; a null obj throws
                // NullPointerException at size().
                String message = j_2.j("Viewed pre orders loaded, size: ", ((List) obj).size());
                Object[] objArr2 = new Object[0];
                a_2.a.a(message, objArr2);
                return;
            case 9:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 10:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 11:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 12:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 13:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 14:
                // Casts obj to String, so a null ID is passed through as null instead of failing
                // the cast.
                a_2.a.i("Advertising ID is [%s]", (String) obj);
                return;
            case 15:
                // Wraps in Throwable rather than Exception, so the outer type differs from the
                // neighbouring kinds, while the cause is kept the same way.
                a_2.a.e(new Throwable((Throwable) obj));
                return;
            case 16:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 17:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 18:
                // Same shape as kind 6, but with an explicit empty argument array after the text.
                a_2.a.f(new Exception((Throwable) obj), "Error while check rooted device", new Object[0]);
                return;
            case 19:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 20:
                FloatingButtonState state = FloatingButtonPresenter.defaultState;
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 21:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 22:
                // Kinds 22, 26 and the default pass the received Throwable as is. The reported
                // type and stack trace are therefore the original's, not a wrapper's created
                // inside d.
                a_2.a.e((Throwable) obj);
                return;
            case 23:
                Throwable error = (Throwable) obj;
                UploadImageService.Companion companion = UploadImageService.Companion;
                j_2.d(error, "error");
                // The wrap happens only after j_2.d returns; if that call throws, nothing reaches
                // a_2.a.e.
                a_2.a.e(new Exception(error));
                return;
            case 24:
                // Kinds 24 and 25 pass the raw Throwable to a_2.a.c with a fixed text and empty
                // arguments, not to a_2.a.e.
                a_2.a.c((Throwable) obj, "Client action consumed with error", new Object[0]);
                return;
            case 25:
                a_2.a.c((Throwable) obj, "Server action consumed with error", new Object[0]);
                return;
            case 26:
                a_2.a.e((Throwable) obj);
                return;
            case 27:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            case 28:
                a_2.a.e(new Exception((Throwable) obj));
                return;
            default:
                a_2.a.e((Throwable) obj);
                return;
        }
    }

    /**
     * Any int is accepted; every value outside 0 to 28 takes the default branch.
     */
    public FeatureLogConsumer(int i) {
        this.kind = i;
    }
}
