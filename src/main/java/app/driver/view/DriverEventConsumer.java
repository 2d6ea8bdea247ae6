/*
 * One consumer class serves many of RobotStatusPresenter's event streams. The id fixed at
 * construction selects the branch of d that handles each value, and that branch casts the value to
 * the type its stream carries. Branches read and update presenter state, such as view,
 * blockingData, orderUpdatesDisposable, needOpenActiveOrder and robotStatusChecked, and push
 * results to the DriverScreenView. Most branches that touch the view check it for null first, but
 * the WrongRegisterTypeException path of id 10 throws if the view is gone.
 */
package app.driver.view;

import io.reactivex.functions.Action;
import java.util.List;
import java.util.Objects;

import analytics4.AppSection;
import app.drasaza.ActionLogRunnable;
import app.base2.BaseToken;
import app.lifecycle2.MvpView;
import app.lifecycle2.ProgressView2;
import app.order.model.ActiveOrderData;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.retry.RetryPoliciesKt;
import app.ride.timer.MediumTask;
import app.ride.timer.PausableTask;
import app.ride.timer.ScheduledTask;
import app.settings4.ErrorConsumer;
import app.settings4.ErrorReporter;
import blocking.BlockingCarData;
import blocking.BlockingData;
import app.tasks.DispatchRunnable;
import logging.Logger2;
import robot.state.RobotChangeSource;
import robot.state.RobotStateChange;
import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfoData;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.domain.WrongRegisterTypeException;
import ru.zennomex.driver.type.ResponseType;
import ru.zennomex.driver.type.RobotType;

import lj.w_2;

import xj.z0_2;

public final class DriverEventConsumer
  implements oj.f_2
{
  /**
   * The id is fixed per instance, so each instance handles exactly one kind of emitted value.
   */
  public final int id;
  public final RobotStatusPresenter presenter;
  
  public DriverEventConsumer(RobotStatusPresenter paramRobotStatusPresenter, int paramInt)
  {
    id = paramInt;
    presenter = paramRobotStatusPresenter;
  }
  
  @Override
  public final void d(Object paramObject)
  {
    switch (id)
    {
    case 0: 
      {
        SaveCompetitorsPackagesInfoData data = (SaveCompetitorsPackagesInfoData)paramObject;
        // Success is judged by the response manager against the presenter's view. On failure the
        // whole response is logged as JSON, then a wrapped exception is logged so the error report
        // carries the message.
        if (presenter.responseManager.checkResponseError((ProgressView2)presenter.view, data))
        {
          Logger2.Logger.info(":: saveCompetitorsPackagesInfo success", new Object[0]);
        }
        else
        {
          Logger2.Logger.info("JSON from saveCompetitorsPackagesInfo response: \n%s", presenter.gson.toJson(data));
          Exception cause = new Exception("saveCompetitorsPackagesInfo - response is not success");
          Exception error = new Exception(cause);
          Logger2.Logger.errorWithMessage(error, "Error while sending competitors package info", new Object[0]);
        }
        return;
      }
    case 1: 
      {
        // A detached view is reported as a logged NullPointerException instead of being thrown.
        MvpView view = presenter.view;
        if (view == null) {
          Logger2.Logger.error(new NullPointerException("View is null"));
        } else {
          ((DriverScreenView)view).showWhatsNew();
        }
        return;
      }
    case 2: 
      {
        // Only the list's size reaches the view; for example, three filter items lead to
        // showFiltersCount(3). A detached view is skipped without logging.
        List list = (List)paramObject;
        Logger2.Logger.debug("filtersItems: %s", new Object[] { list });
        MvpView view = presenter.view;
        if (view != null) {
          ((DriverScreenView)view).showFiltersCount(list.size());
        }
        return;
      }
    case 3: 
      {
        // The count is wrapped in a BaseToken before it is shown.
        Integer count = (Integer)paramObject;
        MvpView view = presenter.view;
        if (view == null) {
          Logger2.Logger.error(new NullPointerException("view is null"));
        } else {
          ((DriverScreenView)view).showCounter(new BaseToken(count));
        }
        return;
      }
    case 4: 
      {
        // Nothing happens without a view. An active order gets a new order-updates subscription
        // for its id. Not being on an order, a missing order or an inactive order all remove that
        // subscription and show the unavailable state.
        ActiveOrderData orderData = (ActiveOrderData)paramObject;
        if (presenter.view != null) {
          if (orderData.isOnOrder())
          {
            Order order = orderData.getOrder();
            if ((order != null) && (order.getStatus().isActive()))
            {
              String orderId = order.getId();
              // The previous subscription is removed before the field is overwritten, so updates
              // for an earlier order are not left registered alongside the new one.
              presenter.removeDisposable(presenter.orderUpdatesDisposable);
              lj.o_2 updates = lj.o_2.of(presenter.getActiveOrderObservableUseCase.execute(orderId)).m0(presenter.schedulers.io()).W(presenter.schedulers.main());
              PresenterEventHandler handler = new PresenterEventHandler(presenter, 12);
              oj.f_2<Object> emptyConsumer = qj.a_2.d;
              Action emptyAction = qj.a_2.c;
              lj.o_2 observed = updates.z(handler, emptyConsumer, emptyAction, emptyAction).z(emptyConsumer, ErrorReporter.LOG_ERROR, emptyAction, emptyAction);
              oj.i_2 retryPolicy = RetryPoliciesKt.defaultRetryWithCalculator();
              // The new subscription is kept in orderUpdatesDisposable, so the next active-order
              // event or a finished order can remove it. It is built with the default retry policy
              // from RetryPoliciesKt.
              presenter.addDisposable(presenter.orderUpdatesDisposable = new z0_2<>(observed, retryPolicy).j0());
              // needOpenActiveOrder is a one-shot request. It is cleared before the filter is
              // shown, so only the first active order after it was set opens the filter.
              if (presenter.needOpenActiveOrder)
              {
                presenter.needOpenActiveOrder = false;
                MvpView view = presenter.view;
                if (view != null) {
                  ((DriverScreenView)view).showOrderFilter(order.getId(), order.getStatus());
                }
              }
            }
            else
            {
              // A missing or inactive order is handled the same way as not being on an order.
              presenter.removeDisposable(presenter.orderUpdatesDisposable);
              MvpView view = presenter.view;
              if (view != null) {
                ((DriverScreenView)view).showUnavailable();
              }
            }
          }
          else
          {
            presenter.removeDisposable(presenter.orderUpdatesDisposable);
            MvpView view = presenter.view;
            if (view != null) {
              ((DriverScreenView)view).showUnavailable();
            }
          }
        }
        return;
      }
    case 5: 
      {
        // Failures of the port queue update stream are wrapped with context and logged; no
        // presenter state changes.
        Throwable throwable = (Throwable)paramObject;
        Logger2.Logger.error(new Exception("Failed to start update port queue changes", throwable));
        return;
      }
    case 6: 
      {
        // Once data is stored, an update is skipped when its last-change timestamp matches the
        // stored one or when it equals DEFAULT_BLOCKING_DATA. For example, stored 100 and incoming
        // 100 is ignored, while incoming 101 is taken. With nothing stored, the first value is
        // always accepted, even the default.
        BlockingData blockingData = (BlockingData)paramObject;
        BlockingData current = presenter.blockingData;
        if ((current != null) && ((blockingData.getLastChangeTimestamp() == current.getLastChangeTimestamp()) || (blockingData.equals(RobotStatusPresenter.DEFAULT_BLOCKING_DATA))))
        {
          Logger2.Logger.debug("Received the same blocking data", new Object[0]);
        }
        else
        {
          Logger2.Delegate logger = Logger2.Logger;
          logger.debug("New blocking data received", new Object[0]);
          // The data is stored before the view check, so the next duplicate test compares against
          // it even while the view is detached.
          presenter.blockingData = blockingData;
          if (presenter.view == null)
          {
            logger.error(new NullPointerException("View is null"));
          }
          else if (blockingData.isBlocked())
          {
            // Blocked data queues a PausableTask whose cancel action is a DispatchRunnable bound
            // to the presenter and this data. Unblocked data queues PausableTask(true) and hides
            // the blocking UI.
            PausableTask task = new PausableTask();
            task.setCancelAction(new DispatchRunnable(presenter, blockingData));
            presenter.analytics.addTask(task);
          }
          else
          {
            presenter.analytics.addTask(new PausableTask(true));
            ((DriverScreenView)presenter.view).hideBlocking();
            // This check needs a view, a known robotType, robotStatusChecked still false and the
            // auto-off setting off. robotStatusChecked is set afterwards even when the robot was
            // not offline, so the check does not repeat until something clears the flag.
            if ((presenter.view != null) && (presenter.robotType != null) && (!presenter.robotStatusChecked) && (!(Boolean)presenter.autoOffSetting.current().value))
            {
              // An offline robot is switched off once when the app starts.
              if (presenter.robotType == RobotType.ROBOT_OFFLINE)
              {
                AppSection section = AppSection.APP_STARTED;
                presenter.tracker.trackEvent(section.name());
                // Requests token status 1 with ROBOT_OFF's value and maps the reply through the
                // SET_TOKEN_STATUS mapper. TokenStatusHandler instances 2 and 3, both given the
                // APP_STARTED section, are attached in turn.
                w_2 request = presenter.tokenStatusRepository.setTokenStatus(1, RobotType.ROBOT_OFF.autogetValue).r(presenter.schedulers.main());
                w_2 mapped = request.l(presenter.responseManager.createMapper(ResponseType.SET_TOKEN_STATUS));
                TokenStatusHandler successHandler = new TokenStatusHandler(presenter, section, 2);
                yj.k_2 handled = new yj.k_2<>(mapped, successHandler);
                TokenStatusHandler errorHandler = new TokenStatusHandler(presenter, section, 3);
                w_2 single = new yj.i_2<>(handled, errorHandler).r(presenter.schedulers.io());
                // The token request is chained with a change of the robot to red, with source
                // FIRST_OPEN, and the chain's disposable is registered with the presenter.
                presenter.addDisposable(new tj.m_2<>(single).f(presenter.changeRobotUseCase.convert(new RobotStateChange.ToRed(RobotChangeSource.FIRST_OPEN)))
                    .A(ActionLogRunnable.ROBOT_CHANGED_LOG, ErrorConsumer.LOG_ACTION_LOG_ERROR));
              }
              presenter.robotStatusChecked = true;
            }
            // Runs for every unblocked update, whether or not the robot check ran: the view redraws
            // its current state.
            presenter.notifyViewRefresh();
          }
        }
        return;
      }
    case 7: 
      {
        // Unboxing assumes a non-null Boolean; a null value would throw a NullPointerException
        // here.
        boolean enabled = (Boolean)paramObject;
        MvpView view = presenter.view;
        if (view == null) {
          Logger2.Logger.error(new NullPointerException("view is null"));
        } else {
          ((DriverScreenView)view).setSoundEnabled(enabled);
        }
        return;
      }
    case 8: 
      {
        // An absent view drops the URL without logging, unlike ids 1, 3 and 7, which log it.
        String url = (String)paramObject;
        MvpView view = presenter.view;
        if (view != null) {
          ((DriverScreenView)view).openGoogleAppUrl(url);
        }
        return;
      }
    case 9: 
      {
        // Car blocking follows the same blocked/unblocked split as id 6 but uses MediumTask. Here
        // there is no duplicate check, no stored state and no view access.
        BlockingCarData carData = (BlockingCarData)paramObject;
        if (carData.isBlocked())
        {
          ScheduledTask task = new MediumTask();
          task.setCancelAction(new DispatchRunnable(presenter, carData));
          presenter.analytics.addTask(task);
        }
        else
        {
          presenter.analytics.addTask(new MediumTask(true));
        }
        return;
      }
    case 10: 
      {
        Throwable throwable = (Throwable)paramObject;
        Logger2.Delegate logger = Logger2.Logger;
        // Every error is logged with its message first and then routed by its type.
        logger.errorWithMessage(throwable, "handleChangeRobotStatusError: throwable: %s", new Object[] { throwable.getMessage() });
        if ((throwable instanceof WrongRegisterTypeException))
        {
          logger.warn(throwable);
          // Unlike the other branches, this path throws a NullPointerException if the view is
          // detached, and it reads the view again before the second call.
          DriverScreenView view = (DriverScreenView)presenter.view;
          Objects.requireNonNull(view);
          view.showWrongRegisterType();
          DriverScreenView sameView = (DriverScreenView)presenter.view;
          Objects.requireNonNull(sameView);
          sameView.showRegisterError();
        }
        else if ((throwable instanceof NetworkException))
        {
          // The network error is shown only if a view is attached; otherwise the earlier log entry
          // is all that remains.
          NetworkException networkException = (NetworkException)throwable;
          MvpView view = presenter.view;
          if (view != null) {
            ((DriverScreenView)view).showNetworkError(networkException);
          }
        }
        else
        {
          // Errors of any other type reach only the response manager's log; the screen shows
          // nothing.
          presenter.responseManager.logError(throwable);
        }
        return;
      }
    default: 
      {
        // Every id outside 0 to 10 ends here and expects an ActiveOrder, and the route shown is
        // built from its order.
        ActiveOrder activeOrder = (ActiveOrder)paramObject;
        MvpView view = presenter.view;
        if (view != null) {
          ((DriverScreenView)view).showRoute(activeOrder.getOrder());
        }
        return;
      }
    }
  }
}
