/*
 * A Runnable whose id selects one action on RobotStatusPresenter's view. Id 0 refreshes orders and
 * id 1 reloads data; both throw if the view is detached. Any other id opens the Google app URL
 * from the stored blocking data payload. Each missing piece along that path is logged and ends the
 * run: blocking data, payload, URL or view.
 */
package app.driver.view;

import java.util.Objects;

import app.lifecycle2.MvpView;
import blocking.BlockingData;
import blocking.BlockingDataPayload;
import logging.Logger2;

public final class ViewActionTask
  implements Runnable
{
  public final int id;
  public final RobotStatusPresenter presenter;
  
  public ViewActionTask(RobotStatusPresenter paramRobotStatusPresenter, int paramInt)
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
            String googleAppUrl = payload.getGoogleAppUrl();
            // trim makes a whitespace-only URL count as blank; for example, "  " logs a warning
            // instead of opening anything.
            if ((googleAppUrl != null) && (!googleAppUrl.trim().isEmpty())) {
              // The view is checked only after the URL is validated, so a blank URL is reported
              // even when no view is attached.
              MvpView view = presenter.view;
              if (view == null) {
                Logger2.Logger.error(new NullPointerException("view is null"));
              } else {
                ((DriverScreenView)view).openGoogleAppUrl(googleAppUrl);
              }
            } else {
              Logger2.Logger.warn(new NullPointerException("googleAppUrl is null or blank"));
            }
          }
        }
      }
      else
      {
        DriverScreenView view = (DriverScreenView)presenter.view;
        Objects.requireNonNull(view);
        view.reloadData();
      }
    }
    else
    {
      DriverScreenView view = (DriverScreenView)presenter.view;
      Objects.requireNonNull(view);
      view.refreshOrders();
    }
  }
}
