package app.driver.view;

import blocking.BlockingData;

public final class BlockingDataMerger
  implements oj.c_2
{
  public static final BlockingDataMerger INSTANCE = new BlockingDataMerger();
  
  // Keeps the first value while it is blocked, otherwise takes the second.
  @Override
  public final Object a(Object first, Object second)
  {
    BlockingData orders = (BlockingData)first;
    BlockingData blockingCar = (BlockingData)second;
    // A null first value throws. When the first is not blocked, the second is returned even if it
    // is null.
    boolean bool = orders.isBlocked();
    if (!bool) {
      orders = blockingCar;
    }
    return orders;
  }
}
