/*
 * Reacts to either a Unit or a Throwable for a PhotoCheckPresenter, as chosen by kind. Kind 0
 * sends Unit on completedEvent. Any other kind sends an empty Optional on fenteNorEvent and then
 * wraps the Throwable in a new Exception.
 */
package app.driver.view;

import kotlin.Unit;

import app.common.Optional;

public final class ResultHandler implements oj.f_2 {
    public final int kind;
    public final PhotoCheckPresenter owner;

    @Override
    public final void d(Object obj) {
        switch(this.kind) {
            case 0: {
                PhotoCheckPresenter photoCheckPresenter = this.owner;
                Unit unit = (Unit)obj;
                wk.j_2.e(photoCheckPresenter, "this$0");
                // The incoming Unit is ignored, and the shared Unit.INSTANCE is sent instead.
                photoCheckPresenter.completedEvent.send(Unit.INSTANCE);
                return;
            }
            default: {
                PhotoCheckPresenter photoCheckPresenter = this.owner;
                Throwable throwable = (Throwable)obj;
                wk.j_2.e(photoCheckPresenter, "this$0");
                // An empty Optional is sent on fenteNorEvent before the error is logged.
                photoCheckPresenter.fenteNorEvent.send(Optional.EMPTY);
                t11.a_2.a.e(new Exception(throwable));
                return;
            }
        }
    }

    public ResultHandler(PhotoCheckPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
