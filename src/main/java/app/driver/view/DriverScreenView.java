/*
 * Declares what the driver's main screen can be told to do by its presenter: blocking screens and
 * alerts, loading and error states, counters, filters and routes, robot and online switches,
 * dialogs, sheets and links to open. It extends ProgressView2, which lets DriverEventConsumer pass
 * the view to the response manager's error check.
 */
package app.driver.view;

import java.util.List;

import app.banner.ActionBanner;
import app.base2.BaseToken;
import app.driver.profile2.DriverProfile;
import app.driver.profiles.DriverProfilesData;
import app.lifecycle2.ProgressView2;
import app.order3.OrderStatus2;
import app.order4.Order;
import app.port.BelriNexInfo;
import app.selfemployed.dialog.SelfEmployedBlockingDialogData;
import blocking.BlockingCarData;
import blocking.BlockingData;
import blocking.TaxiHouse;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.type.RobotType;
import ui.dialog.DialogModel;

public abstract interface DriverScreenView
  extends ProgressView2
{
  /**
   * DriverEventConsumer calls this for unblocked data right after it queues the unblocking task.
   */
  public abstract void hideBlocking();
  
  public abstract void hideKeyboard();
  
  public abstract void hideLoading();
  
  /**
   * Receives either a value emitted by a stream or a payload URL that ViewActionTask has already
   * checked to be non-blank.
   */
  public abstract void openGoogleAppUrl(String paramString);
  
  /**
   * ViewActionTask id 0 calls this and throws if no view is attached.
   */
  public abstract void refreshOrders();
  
  /**
   * ViewActionTask id 1 calls this and throws if no view is attached.
   */
  public abstract void reloadData();
  
  public abstract void setOnlineSwitch(boolean paramBoolean);
  
  public abstract void setRobotEnabled(boolean paramBoolean);
  
  public abstract void setRobotType(RobotType paramRobotType);
  
  public abstract void setSoundEnabled(boolean paramBoolean);
  
  public abstract void setVisible(boolean paramBoolean);
  
  public abstract void showBlockingAlert(BlockingCarData paramBlockingCarData);
  
  public abstract void showBlockingScreen(BlockingData paramBlockingData);
  
  /**
   * The counter arrives wrapped in a BaseToken, not as a plain integer.
   */
  public abstract void showCounter(BaseToken paramBaseToken);
  
  public abstract void showDialogInfo(ActionBanner paramActionBanner);
  
  public abstract void showDocument(DriverProfilesData paramDriverProfilesData);
  
  public abstract void showEmpty();
  
  /**
   * Receives the size of the filter list, so zero means the list was empty.
   */
  public abstract void showFiltersCount(int paramInt);
  
  public abstract void showLoading();
  
  /**
   * By the time this is called, the exception has already been logged.
   */
  public abstract void showNetworkError(NetworkException paramNetworkException);
  
  public abstract void showNotification(DriverProfile paramDriverProfile);
  
  /**
   * Called at most once for each needOpenActiveOrder request, with the id and status of an active
   * order.
   */
  public abstract void showOrderFilter(String paramString, OrderStatus2 paramOrderStatus2);
  
  public abstract void showOrdersCount(Integer paramInteger);
  
  public abstract void showPopup(BelriNexInfo paramBelriNexInfo);
  
  /**
   * ScreenTask id 0 calls this and throws if no view is attached.
   */
  public abstract void showBelriNex();
  
  public abstract void showRegisterError();
  
  public abstract void showRobotStatus(SelfEmployedBlockingDialogData paramSelfEmployedBlockingDialogData);
  
  public abstract void showRoute(Order paramOrder2);
  
  public abstract void showSheet(DialogModel paramDialogModel);
  
  public abstract void showSplash();
  
  /**
   * ScreenTask passes only non-null, non-empty lists.
   */
  public abstract void showPriroVio(List<TaxiHouse> paramList);
  
  public abstract void showTimer(long paramLong);
  
  /**
   * Shown when the driver is not on an order, or when the order is missing or inactive.
   */
  public abstract void showUnavailable();
  
  public abstract void showWhatsNew();
  
  /**
   * DriverEventConsumer calls this immediately before showRegisterError, on the same view.
   */
  public abstract void showWrongRegisterType();
  
  public abstract void checkAppUpdate();
  
  public abstract void openDriverStatus();
  
  public abstract void openUrl(String paramString);
  
  /**
   * RobotStatusPresenter.onReady: the presenter has started and the screen may load its content.
   */
  public abstract void onPresenterReady();
  
  /**
   * RobotStatusPresenter.notifyViewRefresh: redraw the screen's current state.
   */
  public abstract void refresh();
  
  /**
   * After a successful robot change requested from the assigned-orders menu item.
   */
  public abstract void openAssignedOrders();
  
  /**
   * The driver's initial data says an action is required of the driver.
   */
  public abstract void showDriverInitialDataWarning();
  
  /**
   * A robot state change was emitted while the robot is not offline.
   */
  public abstract void refreshRobotState();
  
  /**
   * A load failed; called after hideLoading.
   */
  public abstract void showLoadError();
}
