/*
 * Value callbacks for a TorsaNoViewModel, with the branch chosen by variant. 0 and 1 report a
 * throwable to the chat screen analytics. 2 turns a network event into a hidden or shown error
 * state. 3 logs a loaded message list with personal data masked, then updates image sizes and
 * starts the uploads. Any other variant, such as the 4 that ChatMapper passes for its retry timer,
 * sets the attempts count from a tick.
 */
package app.chat.story;

import app.analytics.tracking.ChatScreenAnalytics;
import usecases.ImageProcessingUseCase;

import registration.extras.RegistrationDocument;

import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChatEventConsumer implements oj.f_2 {
    public final int variant;
    public final TorsaNoViewModel owner;

    @Override
    public final void d(Object value) {
        switch (this.variant) {
            default: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                Long tick = (Long)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                // A tick t sets attempts to 3 - t, so tick 0 gives 3 and tick 2 gives 1.
                torsaNoViewModel.getAttempts().set(3 - (int)tick.longValue());
                return;
            }
            case 3: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                List list = (List)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                ChatScreenAnalytics analytics = torsaNoViewModel.torsaNoAnalytics;
                Objects.requireNonNull(analytics);
                ArrayList maskedMessages;
                // A null list is logged as a null messages value, not as an empty list.
                if (list == null) {
                    maskedMessages = null;
                } else {
                    maskedMessages = new ArrayList<>(mk.q_2.b0(list, 10));
                    for (RegistrationDocument message : (List<RegistrationDocument>)list) {
                        String text = message.getComment();
                        // A null comment becomes empty text, so it is never masked and the copy
                        // carries an empty string in its place.
                        if (text == null) {
                            text = "";
                        }
                        // Personal data (full name, passport and driver's licence numbers) is masked before logging
                        if (kotlin.text.StringsKt.contains(text, "\u0424\u0418\u041e", false) || kotlin.text.StringsKt.contains(text,
                                "\u041d\u043e\u043c\u0435\u0440 \u043f\u0430\u0441\u043f\u043e\u0440\u0442\u0430",
                                false) || kotlin.text.StringsKt.contains(text, "\u041d\u043e\u043c\u0435\u0440 \u0412/\u0423", false)) {
                            text = "***";
                        }
                        // The copy changes only the comment, so the masked copies go only to the
                        // log and the original list goes on to the image use case below.
                        maskedMessages.add(message.copy(message.getId(), message.getSequenceNumber(), message.getType(), message.getOwner(), message.getConfirmed(), text, message.getImages(), message.getDetails(), message.getEditable(), message.getNote()));
                    }
                }
                analytics.analytics.logEvent("Reg - ChatScreen - On message loaded action", gf.s0_2.I(new lk.e_2<>("messages", maskedMessages)));
                ImageProcessingUseCase processRegistrationImages = torsaNoViewModel.processRegistrationImagesUseCase;
                wk.j_2.d(list, "data");
                // The image sizes are read before the upload starts.
                processRegistrationImages.updateImageSizes(list);
                // The upload stream is switched to the main-thread scheduler and handed, with the
                // error handler and analytics logger, to hk.c_2.d; the result is kept in the view
                // model's disposables.
                nj.b_2 disposable = hk.c_2.d(torsaNoViewModel.processRegistrationImagesUseCase.uploadImages(list).C(torsaNoViewModel.baseSchedulerProvider.mainThread()), new ImageUploadErrorHandler(torsaNoViewModel), new ImageUploadAnalyticsLogger(torsaNoViewModel));
                torsaNoViewModel.getDisposables().c(disposable);
                return;
            }
            case 2: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                GetMessagesNetworkEvent getMessagesNetworkEvent = (GetMessagesNetworkEvent)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                wk.j_2.j("event = ", getMessagesNetworkEvent);
                torsaNoViewModel.torsaNoAnalytics.analytics.logEvent("Reg - ChatScreen - On network event action", gf.s0_2.I(new lk.e_2<String, GetMessagesNetworkEvent>("event", getMessagesNetworkEvent)));
                // A null event maps to -1 and, like any unlisted mapping, shows the content state.
                // The events are numbered in their declared order: connected 1, failed with
                // internet 2, failed with server 3.
                int mapping = getMessagesNetworkEvent == null ? -1 : getMessagesNetworkEvent.ordinal() + 1;
                // The connected event hides the error. A failure with internet shows the error
                // state with true, and a failure with the server shows it with false.
                if (mapping == 1) {
                    torsaNoViewModel.updateState(HideErrorReducer.INSTANCE);
                    return;
                }
                if (mapping == 2) {
                    torsaNoViewModel.showErrorState(true);
                    return;
                }
                if (mapping == 3) {
                    torsaNoViewModel.showErrorState(false);
                    return;
                }
                torsaNoViewModel.updateState(HideErrorReducer.INSTANCE);
                return;
            }
            // Cases 1 and 0 run the same code: each reports the throwable to the chat screen
            // analytics.
            case 1: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                Throwable throwable = (Throwable)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                ChatScreenAnalytics analytics = torsaNoViewModel.torsaNoAnalytics;
                wk.j_2.d(throwable, "it");
                analytics.reportError(throwable);
                return;
            }
            case 0: 
        }
        TorsaNoViewModel torsaNoViewModel = this.owner;
        Throwable throwable = (Throwable)value;
        wk.j_2.e(torsaNoViewModel, "this$0");
        ChatScreenAnalytics analytics = torsaNoViewModel.torsaNoAnalytics;
        wk.j_2.d(throwable, "it");
        analytics.reportError(throwable);
    }

    public ChatEventConsumer(TorsaNoViewModel torsaNoViewModel, int variant) {
        this.variant = variant;
        this.owner = torsaNoViewModel;
    }
}
