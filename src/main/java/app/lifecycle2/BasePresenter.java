/*
 * Base presenter that holds the attached view and a container of subscriptions that survives
 * repeated start and stop cycles. addDisposable puts items into the current container. onStop
 * logs, then clearDisposable calls f() on the container and drops the reference. The next
 * attachView or addDisposable builds a new container, so a presenter can be stopped and reattached
 * again and again. ResponseHandler is a public field assigned from outside, not through a
 * constructor.
 */
package app.lifecycle2;

import app.logging.Logger2;
import driver.session.ResponseHandler;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    public ResponseHandler responseManager;
    /**
     * clearDisposable sets this to null. addDisposable and attachView recreate it when it is null
     * or disposed.
     */
    private nj.a_2 mCompositeDisposable = new nj.a_2();
    public V view;

    public void addDisposable(nj.b_2 disposable) {
        nj.a_2 compositeDisposable = this.mCompositeDisposable;
        // Checked before every add so that an item added after onStop lands in a new container
        // rather than on a null reference.
        if (compositeDisposable == null || compositeDisposable.e()) {
            this.mCompositeDisposable = new nj.a_2();
        }
        this.mCompositeDisposable.c(disposable);
    }

    /** The library's Disposable, as a subscribe(...) call hands it back. */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Wraps the library Disposable with nj.b_2.of so both overloads feed the same container.
        addDisposable(nj.b_2.of(disposable));
    }

    @Override
    public void attachView(V v) {
        this.view = v;
        nj.a_2 compositeDisposable = this.mCompositeDisposable;
        // Mirrors the check in addDisposable, so reattaching after onStop starts with a container
        // ready for new subscriptions.
        if (compositeDisposable == null || compositeDisposable.e()) {
            this.mCompositeDisposable = new nj.a_2();
        }
    }

    public void clearDisposable() {
        nj.a_2 compositeDisposable = this.mCompositeDisposable;
        // Safe to call repeatedly: after the first call the field is null and later calls skip the
        // block.
        if (compositeDisposable != null) {
            compositeDisposable.f();
            this.mCompositeDisposable = null;
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onPause() {
        PresenterLogger.logPause(this);
    }

    @Override
    public void onStart() {
        PresenterLogger.logStart(this);
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        Logger2.logger.log("::", objArr);
        clearDisposable();
    }

    public void removeDisposable(nj.b_2 disposable) {
        Object[] objArr = new Object[0];
        Logger2.logger.log("::", objArr);
        nj.a_2 compositeDisposable = this.mCompositeDisposable;
        // Ignores null items and does nothing after clearDisposable, because the container
        // reference is then null.
        if (compositeDisposable != null && disposable != null) {
            compositeDisposable.d(disposable);
        }
    }

    @Override
    public void detachView(V v) {
        // Compares by identity so that a stale view detaching late cannot clear a newer view
        // attached since.
        if (v == this.view) {
            this.view = null;
        }
    }
}
