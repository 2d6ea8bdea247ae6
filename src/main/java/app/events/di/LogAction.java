/*
 * Six shared Action constants, built in the static block with ids 0 to 5, each log a fixed message
 * when run. WHATS_NEW logs at info, NO_OP logs nothing and the rest log at debug.
 */
package app.events.di;

import io.reactivex.functions.Action;
import logging.Logger2;

public final class LogAction
  implements Action
{
  public static final LogAction HOT_ORDERS;
  public static final LogAction NO_OP;
  public static final LogAction ORDER_FILTER;
  public static final LogAction PORT_QUEUE;
  public static final LogAction RECONNECTING;
  public static final LogAction WHATS_NEW;
  /**
   * Chooses the message in run; it is fixed per instance.
   */
  public final int id;
  
  static
  {
    RECONNECTING = new LogAction(0);
    WHATS_NEW = new LogAction(1);
    PORT_QUEUE = new LogAction(2);
    NO_OP = new LogAction(3);
    ORDER_FILTER = new LogAction(4);
    HOT_ORDERS = new LogAction(5);
  }
  
  public LogAction(int paramInt)
  {
    id = paramInt;
  }
  
  @Override
  public final void run()
  {
    int i = id;
    if (i != 0)
    {
      if (i != 1)
      {
        if (i != 2)
        {
          if (i != 3)
          {
            if (i != 4)
            {
              // Reached by id 5 and by any other id outside 0 to 4, so an instance built with an
              // unexpected value also logs this message.
              Logger2.Logger.debug("Hot orders deleted", new Object[0]);
            }
            else
            {
              Logger2.Logger.debug("Order filter updated", new Object[0]);
            }
          }
          // Nothing is logged for NO_OP.
          else {}
        }
        else
        {
          Logger2.Logger.debug("Port queue updates stoped", new Object[0]);
        }
      }
      else
      {
        Logger2.Logger.info("WhatsNew successfully checked", new Object[0]);
      }
    }
    else
    {
      Logger2.Logger.debug("Reconnecting", new Object[0]);
    }
  }
}
