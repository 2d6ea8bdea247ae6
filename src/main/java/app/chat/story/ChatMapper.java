/*
 * Mapping functions for a TorsaNoViewModel. Variant 0 turns a network event into a stream: a
 * socket-connected event passes through at once after the retry timer is stopped. Any other event
 * may start a countdown timer and is re-emitted after a delay. Other variants split a message list
 * into its uploading images.
 */
package app.chat.story;

import app.messages.usecase.CapturedArgMapper;

import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.internal.functions.Functions;

public final class ChatMapper implements oj.i_2 {
    public final int variant;
    public final TorsaNoViewModel owner;

    @Override
    public final Object apply(Object value) {
        switch (this.variant) {
            default: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                List list = (List)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                wk.j_2.e(list, "list");
                return torsaNoViewModel.processRegistrationImagesUseCase.separateUploadingImages(list);
            }
            case 0: 
        }
        TorsaNoViewModel viewModel = this.owner;
        GetMessagesNetworkEvent event = (GetMessagesNetworkEvent)value;
        wk.j_2.e(viewModel, "this$0");
        wk.j_2.e(event, "item");
        if (event == GetMessagesNetworkEvent.SOCKET_CONNECTED) {
            nj.b_2 retryTimer;
            if ((retryTimer = viewModel.viewStateDisposable) != null) {
                retryTimer.b();
            }
            return new xj.l0_2<GetMessagesNetworkEvent>(event);
        }
        nj.b_2 retryTimer = viewModel.viewStateDisposable;
        // A new timer starts only when none exists or the old one reports disposed, so further
        // failures during a running countdown don't reset attempts to 3.
        if (retryTimer == null ? true : retryTimer.e()) {
            viewModel.getAttempts().set(3);
            // The timer's ticks go to ChatEventConsumer with variant 4, which falls to its default
            // branch and sets attempts to 3 minus the tick.
            viewModel.viewStateDisposable = lj.o_2.M(0L, 1L, TimeUnit.SECONDS).q0(3L).k0(new ChatEventConsumer(viewModel, 4), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d);
        }
        // The delay in seconds is the current attempts count: 3 right after a reset, and lower
        // as the timer ticks.
        return lj.o_2.t0(viewModel.getAttempts().get(), TimeUnit.SECONDS).n0(new CapturedArgMapper(viewModel, event));
    }

    public ChatMapper(TorsaNoViewModel torsaNoViewModel, int variant) {
        this.variant = variant;
        this.owner = torsaNoViewModel;
    }
}
