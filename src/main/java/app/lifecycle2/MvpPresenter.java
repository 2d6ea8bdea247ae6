package app.lifecycle2;

/**
 * Presenter contract: attach or detach a view, and react to start, pause and stop.
 */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V v);

    void detachView();

    void detachView(V v);

    void onPause();

    void onStart();

    void onStop();
}
