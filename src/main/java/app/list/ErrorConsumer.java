/*
 * Consumer callback that hands any received object to OrdersPresenter.showError as a Throwable.
 */
package app.list;

import oj.f_2;

public final class ErrorConsumer implements f_2 {
    public final int index;
    public final OrdersPresenter presenter;

    public ErrorConsumer(OrdersPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void d(Object obj) {
        // The switch has only a default branch, so every index goes to showError. A non-Throwable
        // argument throws ClassCastException.
        switch (this.index) {
            default:
                this.presenter.showError((Throwable) obj);
                return;
        }
    }
}
