/*
 * Hands a stored completer to Camera2ControlSession.submitCompleter when run.
 */
package camera3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;
    public final Camera2ControlSession owner;

    public CompleterRunnable(Camera2ControlSession camera2ControlSession, CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.owner = camera2ControlSession;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Camera2ControlSession camera2ControlSession = this.owner;
        CallbackToFutureAdapter.Completer completer = this.completer;
        // Both branches make the same call, so any kind value, negatives included, behaves exactly
        // like kind 0.
        switch (kind) {
            case 0:
                camera2ControlSession.submitCompleter(completer);
                return;
            default:
                camera2ControlSession.submitCompleter(completer);
                return;
        }
    }
}
