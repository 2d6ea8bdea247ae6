/*
 * View contract that OrderPresenter drives: show on-way status with optional wait info, reset, or
 * show an error.
 */
package app.order6;

import app.lifecycle2.MessageView;

import app.order4.PaidWaitTimeInfo;

public interface OrderView extends MessageView<OrderPresenterContract> {

    void notifyOnWayWithWaitInfo(String string, PaidWaitTimeInfo waitTimeInfo);

    void resetState();

    void showError();
}
