package orders.events;

import ru.zennomex.driver.data.external.api.PushConfirmation;
import ru.zennomex.driver.data.external.api.PushConfirmationApi;
import schedulers.SchedulerProvider;

/** Sends confirm_push for each received push that has an id, on the io scheduler; failures are logged. */
public final class PushConfirmerImpl implements PushConfirmer {
    private final PushConfirmationApi api;
    private final SchedulerProvider schedulers;

    public PushConfirmerImpl(PushConfirmationApi api, SchedulerProvider schedulers) {
        this.api = api;
        this.schedulers = schedulers;
    }

    @Override
    public void confirm(String pushId) {
        if (pushId == null) {
            return;
        }
        api.sendPushConfirmation(new PushConfirmation(pushId)).C(schedulers.io()).p(error -> t11.a_2.a.e(error))
                .A(qj.a_2.c, error -> { });
    }
}
