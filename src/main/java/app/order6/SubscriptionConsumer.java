/*
 * Three consumers for the order presenter in one class, chosen by kind. Kinds 0 and 1 act the
 * same: each receives a Disposable and adds it to the presenter's composite container. The
 * container is created again when it is missing or when e() returns true. Any other kind, such as
 * the 2 used by ConfirmClickAction, receives a Throwable, wraps it in a new Exception for a_2.a.e,
 * and asks the attached OrderView to show an error.
 */
package app.order6;

import java.util.Objects;

import app.lifecycle2.BaseOverlayView;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import t11.a_2;

public final class SubscriptionConsumer implements Consumer {
    public final OrderPresenter presenter;
    public final int kind;

    public SubscriptionConsumer(OrderPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                OrderPresenter presenter = this.presenter;
                // The value must be a Disposable here, or the cast throws a ClassCastException.
                Disposable disposable = (Disposable) t;
                if (presenter.compositeDisposable == null || presenter.compositeDisposable.e()) {
                    presenter.compositeDisposable = new nj.a_2();
                }
                presenter.compositeDisposable.c(disposable);
                return;
            }
            case 1: {
                OrderPresenter presenter2 = this.presenter;
                Disposable disposable2 = (Disposable) t;
                if (presenter2.compositeDisposable == null || presenter2.compositeDisposable.e()) {
                    presenter2.compositeDisposable = new nj.a_2();
                }
                presenter2.compositeDisposable.c(disposable2);
                return;
            }
            default: {
                // The presenter is used through its base type so that dialogView can be read and
                // then cast to OrderView.
                BaseOverlayView baseOverlayView = this.presenter;
                Throwable throwable = (Throwable) t;

                Objects.requireNonNull(baseOverlayView);
                a_2.a.e(new Exception(throwable));
                // With no view attached, the error is only passed to a_2.a.e and nothing is shown.
                if (baseOverlayView.dialogView != null) {
                    ((OrderView) baseOverlayView.dialogView).showError();
                }
                return;
            }
        }
    }
}
