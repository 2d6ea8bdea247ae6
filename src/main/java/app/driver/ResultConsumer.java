/*
 * Routes presenter callbacks chosen by kind: kind 0 passes a robot message type to
 * onRobotStateChanged, kind 1 counts server errors in retryCount, and every other kind registers
 * the received disposable with the presenter.
 */
package app.driver;

import app.network.errors2.NetworkErrors;
import robotmessage.MessageRobotType;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {

    // selects which of the bundled presenter callbacks this instance runs
    public final int kind;

    public final GpsPackPresenter presenter;

    public ResultConsumer(GpsPackPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.onRobotStateChanged((MessageRobotType) obj);
                return;
            case 1:
                // Only server errors count toward retryCount. Other failures are ignored
                // here.
                if (NetworkErrors.isServerError((Throwable) obj)) {
                    // The counter is set back to zero by DriverEventConsumer kind 3.
                    this.presenter.retryCount++;
                }
                return;
            // Kind 2 and the default branch do the same, so any kind from 2 upward registers a
            // disposable.
            case 2:
                this.presenter.addDisposable((nj.b_2) obj);
                return;
            default:
                this.presenter.addDisposable((nj.b_2) obj);
                return;
        }
    }
}
