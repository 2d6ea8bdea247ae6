/*
 * Runnable that calls OrderOfferPresenter2.onTimeout when run; both kind branches do the same, so
 * kind has no effect on the result.
 */
package app.orderoffer;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final OrderOfferPresenter2 presenter;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.onTimeout();
                return;
            default:
                this.presenter.onTimeout();
                return;
        }
    }

    public ViewActionRunnable(OrderOfferPresenter2 presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
