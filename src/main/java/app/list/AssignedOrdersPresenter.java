/*
 * Presenter type for the assigned orders screen, with AssignedOrdersView as its view.
 */
package app.list;

import app.lifecycle2.MvpPresenter;

public interface AssignedOrdersPresenter extends MvpPresenter<AssignedOrdersView> {
}
