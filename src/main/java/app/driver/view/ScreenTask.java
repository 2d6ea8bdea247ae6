/*
 * A Runnable whose id picks one of three actions on RobotStatusPresenter. Id 0 shows BelriNex and
 * requires an attached view. Id 1 shows the PriroVio list from the stored blocking data payload.
 * Any other id flags a selected profile and refetches driver profiles. Missing blocking data,
 * payload, list or view are logged instead of thrown.
 */
package app.driver.view;

import java.util.List;
import java.util.Objects;

import app.lifecycle2.MvpView;
import blocking.BlockingData;
import blocking.BlockingDataPayload;
import blocking.TaxiHouse;
import logging.Logger2;

public final class ScreenTask
  implements Runnable
{
  public final int id;
  public final RobotStatusPresenter presenter;
  
  public ScreenTask(RobotStatusPresenter paramRobotStatusPresenter, int paramInt)
  {
    id = paramInt;
    presenter = paramRobotStatusPresenter;
  }
  
  @Override
  public final void run()
  {
    int i = id;
    if (i != 0)
    {
      if (i != 1)
      {
        RobotStatusPresenter localPresenter = presenter;
        // The profile flag is set before the profiles are fetched, so the driver is asked to pick
        // a profile (partner) again.
        localPresenter.hasSelectedProfile = true;
        localPresenter.fetchDriverProfiles();
      }
      else
      {
        BlockingData blockingData = presenter.blockingData;
        if (blockingData == null)
        {
          Logger2.Logger.warn(new NullPointerException("blockingData is null"));
        }
        else
        {
          BlockingDataPayload payload = blockingData.getBlockingDataPayload();
          if (payload == null)
          {
            Logger2.Logger.warn(new NullPointerException("payload is null"));
          }
          else
          {
            // An empty list is treated like null: a payload with zero entries logs a warning, and
            // the view is never called.
            List<TaxiHouse> priroVio = payload.getPriroVio();
            if ((priroVio != null) && (!priroVio.isEmpty())) {
              MvpView view = presenter.view;
              if (view == null) {
                Logger2.Logger.error(new NullPointerException("view is null"));
              } else {
                ((DriverScreenView)view).showPriroVio(priroVio);
              }
            } else {
              Logger2.Logger.warn(new NullPointerException("priroVio is null or empty"));
            }
          }
        }
      }
    }
    else
    {
      DriverScreenView view = (DriverScreenView)presenter.view;
      // Throws a NullPointerException if the view is detached, whereas id 1 only logs in that
      // case.
      Objects.requireNonNull(view);
      view.showBelriNex();
    }
  }
}
