package trips;

import app.message.CameOutMessageData;

/** The client-came-out messages of the current trip. */
public interface TripSource {
    lj.o_2<CameOutMessageData> observe();
}
