package app.driver;

import app.lifecycle2.MvpPresenter;

/**
 * Presenter for DialogView that can clear its items or show them in a given view.
 */
public interface ListView extends MvpPresenter<DialogView> {
    void clearItems();

    void showItems(DialogView view);
}
