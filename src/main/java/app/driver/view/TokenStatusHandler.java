/*
 * Passes a set-token-status outcome to RobotStatusPresenter together with the AppSection given at
 * construction. Kinds 0 and 2 cast the value to SetTokenStatusData for
 * handleSetTokenStatusResponse. Kind 1 and every other kind cast it to Throwable and call
 * handleSetTokenStatusError with false.
 */
package app.driver.view;

import analytics4.AppSection;
import ru.zennomex.driver.api.data.SetTokenStatusData;

public final class TokenStatusHandler implements oj.f_2 {
    public final int kind;
    public final RobotStatusPresenter presenter;
    public final AppSection callback;

    @Override
    public final void d(Object obj) {
        switch(this.kind) {
            case 0: {
                RobotStatusPresenter presenter = this.presenter;
                presenter.handleSetTokenStatusResponse(((SetTokenStatusData)obj), this.callback);
                return;
            }
            case 1: {
                RobotStatusPresenter presenter = this.presenter;
                presenter.handleSetTokenStatusError(((Throwable)obj), false, this.callback);
                return;
            }
            case 2: {
                RobotStatusPresenter presenter = this.presenter;
                presenter.handleSetTokenStatusResponse(((SetTokenStatusData)obj), this.callback);
                return;
            }
            default: {
                RobotStatusPresenter presenter = this.presenter;
                presenter.handleSetTokenStatusError(((Throwable)obj), false, this.callback);
            }
        }
    }

    /**
     * The parameters are ordered presenter, callback, kind, unlike PresenterEventHandler and
     * ResultHandler, which take kind right after their presenter.
     */
    public TokenStatusHandler(RobotStatusPresenter presenter, AppSection callback, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.callback = callback;
    }
}
