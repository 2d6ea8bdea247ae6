package app.lifecycle2;

/** A screen that an MvpPresenter drives once attached; each screen's own interface extends it. */
public interface MvpView {
}
