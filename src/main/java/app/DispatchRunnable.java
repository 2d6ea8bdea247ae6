/*
 * Packs many small callbacks into one Rx Action. Each constructor stores one target together with
 * a kind tag unique to that target's type, and run() switches on the tag, casts the target back
 * and performs that type's step. The steps include saving a timestamp, draining a socket queue,
 * starting a 20-second queue poll, resetting robot state, and firing analytics and LiveData
 * updates. An instance holds nothing beyond these two final fields, so the same object can be run
 * any number of times. The tag and the cast must stay paired: a case that casts to a type other
 * than the one its constructor took fails with ClassCastException when run.
 */
package app;

import activeorder.presentation.ArrivalViewModel;
import activeorder.presentation.OrderCancelViewModel;
import activeorder.ui.DeliveryCodeViewModel;

import app.action.delegate.AccountActionDelegate;
import app.action.delegate.ActionOfferGoTaxAppDelegate;
import app.action.delegate.BindActionHandler;
import app.actions.handler.MessageActionHandler;
import auth.PhoneAuthViewModel;
import app.chatbutton.FloatingButtonState;
import app.chatbutton.IconColor;
import app.codeinput.ReferralCodeViewModel;
import app.codeinput.ReferralErrorConsumer;
import app.codeinput.ReferralSuccessConsumer;
import app.degradation.GracefulDegradationController;
import app.errors.ErrorClassifier;
import app.events.di.WebSocketConnection;
import app.install.DefaultAppViewModel;
import app.install.IssueDetailsFragment;
import app.livedata.SingleEventLiveData;
import app.mapper.common.ResultMapper;
import app.common.Optional;
import io.reactivex.functions.Action;
import navigation.NavigationStore;
import app.prefs.KeyValueStorage;
import app.search.ActionForwarder;
import app.search.OfferRepository;
import app.search.SearchPipeline;
import app.session.data.LogoutUseCase;
import app.settings3.LogoutAwareViewModel;
import app.runtime.dispatch.SocketClient;
import app.welcome.WelcomeGeolocationEvent;
import kotlin.Unit;
import location.source2.FusedLocationSource;
import map.widget.FloatingButtonPresenter;
import queue.DriverBelriNexFunction;
import queue.QueueRepository;
import registration.extras.RegistrationActionGroupModel;
import registration.impl.ChatUpdatesSource;
import referraldomain.DialogStore;
import robot.offline.OfflineRobotHandler;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import io.reactivex.rxkotlin.Observables;
import selfemployed.smssign.SmsCodeSignViewModel;
import ui.state.UiState;
import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderInteractor;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/** Rx action that runs one of several callbacks on its target, chosen by {@link #kind}. */
public final class DispatchRunnable implements Action {
    /**
     * Tags 0 through 29 are each set by exactly one constructor. Tag 29 (NavigationStore) has no
     * case of its own and is served by the default branch, so a new tag needs its own case placed
     * before default.
     */
    public final int kind;
    /**
     * Held as Object and cast back in run() according to kind; the constructors store whatever
     * reference they receive.
     */
    public final Object target;

    public DispatchRunnable(GeneralHolder obj) {
        kind = 0;
        this.target = obj;
    }

    public DispatchRunnable(GracefulDegradationController obj) {
        kind = 1;
        this.target = obj;
    }

    public DispatchRunnable(FusedLocationSource obj) {
        kind = 2;
        this.target = obj;
    }

    /**
     * Stored under kind 15. Its case reads the target through androidx.lifecycle.v_2, which
     * compiles only because t_2 can be assigned to v_2.
     */
    public DispatchRunnable(androidx.lifecycle.t_2 liveData) {
        kind = 15;
        this.target = liveData;
    }

    public DispatchRunnable(DeliveryCodeViewModel obj) {
        kind = 16;
        this.target = obj;
    }


    public DispatchRunnable(SingleEventLiveData obj) {
        kind = 14;
        this.target = obj;
    }

    public DispatchRunnable(LogoutAwareViewModel obj) {
        kind = 19;
        this.target = obj;
    }

    /**
     * Function0 and Function1 targets get separate tags: kind 18 invokes the no-argument action,
     * while kind 6 calls the one-argument function with FALSE.
     */
    public DispatchRunnable(kotlin.jvm.functions.Function0 obj) {
        kind = 18;
        this.target = obj;
    }

    public DispatchRunnable(lj.x_2 obj) {
        kind = 5;
        this.target = obj;
    }

    public DispatchRunnable(kotlin.jvm.functions.Function1 obj) {
        kind = 6;
        this.target = obj;
    }

    public DispatchRunnable(IconColor obj) {
        kind = 22;
        this.target = obj;
    }

    public DispatchRunnable(AccountActionDelegate obj) {
        kind = 23;
        this.target = obj;
    }

    public DispatchRunnable(ActionOfferGoTaxAppDelegate obj) {
        kind = 24;
        this.target = obj;
    }

    public DispatchRunnable(BindActionHandler obj) {
        kind = 25;
        this.target = obj;
    }

    public DispatchRunnable(MessageActionHandler obj) {
        kind = 26;
        this.target = obj;
    }

    public DispatchRunnable(ReferralCodeViewModel obj) {
        kind = 27;
        this.target = obj;
    }

    public DispatchRunnable(ChatUpdatesSource obj) {
        kind = 28;
        this.target = obj;
    }

    public DispatchRunnable(NavigationStore obj) {
        kind = 29;
        this.target = obj;
    }

    public DispatchRunnable(QueueRepository obj) {
        kind = 7;
        this.target = obj;
    }

    public DispatchRunnable(LogoutUseCase obj) {
        kind = 8;
        this.target = obj;
    }

    public DispatchRunnable(OfferRepository obj) {
        kind = 9;
        this.target = obj;
    }

    public DispatchRunnable(OfflineRobotHandler robotHandler) {
        kind = 10;
        this.target = robotHandler;
    }

    public DispatchRunnable(ActiveOrderInteractor obj) {
        kind = 11;
        this.target = obj;
    }

    public DispatchRunnable(ArrivalViewModel obj) {
        kind = 12;
        this.target = obj;
    }

    public DispatchRunnable(OrderCancelViewModel obj) {
        kind = 13;
        this.target = obj;
    }

    public DispatchRunnable(IssueDetailsFragment fragment) {
        kind = 20;
        this.target = fragment;
    }

    public DispatchRunnable(PhoneAuthViewModel obj) {
        kind = 17;
        this.target = obj;
    }

    public DispatchRunnable(SmsCodeSignViewModel obj) {
        kind = 21;
        this.target = obj;
    }

    public DispatchRunnable(WebSocketConnection obj) {
        kind = 4;
        this.target = obj;
    }

    public DispatchRunnable(SocketClient obj) {
        kind = 3;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Every case ends in return, so exactly one callback runs per call and no case falls
        // through into the next.
        switch (kind) {
            case 0:
                GeneralHolder holder = (GeneralHolder) target;
                wk.j_2.e(holder, "this$0");
                // Wall-clock milliseconds since the epoch, so the stored marker changes on each
                // run and follows any change to the device clock.
                long now = System.currentTimeMillis();
                ((KeyValueStorage) holder.getGeneral().keyValueStorage).putLong("session_alive_time_marker", now, false);
                return;
            case 1:
                GracefulDegradationController controller = (GracefulDegradationController) target;
                wk.j_2.e(controller, "this$0");
                // Returns the controller to its starting figures: both counters at zero and
                // recovering false, each set by a separate call rather than as one step.
                controller.emptyCount.set(0);
                controller.errorCount.set(0);
                controller.recovering.set(false);
                return;
            case 2:
                FusedLocationSource locationSource = (FusedLocationSource) target;
                wk.j_2.e(locationSource, "this$0");
                // Location updates stop only when locationSubject has no observers left;
                // otherwise nothing happens.
                if (!locationSource.locationSubject.hasObservers()) {
                    locationSource.stopLocationUpdates();
                    return;
                }
                return;
            case 3:
                SocketClient socketClient = (SocketClient) target;
                wk.j_2.e(socketClient, "this$0");
                // Failed sends are collected here and put back only after the loop. Each run
                // therefore tries every queued message once, instead of polling the same failing
                // message forever.
                ArrayList unsent = new ArrayList();
                UiState message = socketClient.pendingMessages.poll();
                // A null from poll ends the loop, so an empty queue sends nothing and the log
                // reports zero.
                while (message != null) {
                    if (!socketClient.sendMessageToSocket(message)) unsent.add(message);
                    message = socketClient.pendingMessages.poll();
                }
                // Example: five messages are queued and two fail to send. The three that were sent
                // are gone, the two failures are added back, and the log below reports 2 unless
                // others were queued meanwhile.
                socketClient.pendingMessages.addAll(unsent);
                t11.a_2.a.a("Unsent messages remain: %d", new Object[]{
                        socketClient.pendingMessages.size()
                });
                return;
            case 4:
                WebSocketConnection connectionOwner = (WebSocketConnection) target;
                wk.j_2.e(connectionOwner, "this$0");
                // With no client there is no dispatcher and no connection to close, so the run
                // ends here.
                okhttp3.OkHttpClient client = connectionOwner.webSocketFactory.getClient();
                if (client == null) return;
                // The dispatcher's threads stop, then every idle pooled connection is closed.
                client.dispatcher().executorService().shutdown();
                connectionOwner.webSocketFactory.closeAllConnections();
                return;
            case 5:
                // Kind 5 signals success to the emitter with TRUE, unless its e() check reports
                // true, in which case nothing is emitted.
                lj.x_2 emitter = (lj.x_2) target;
                wk.j_2.e(emitter, "$emitter");
                if (emitter.e()) return;
                emitter.onSuccess(Boolean.TRUE);
                return;
            case 6:
                kotlin.jvm.functions.Function1 loadingHolder = (kotlin.jvm.functions.Function1) target;
                wk.j_2.e(loadingHolder, "$loadingHolder");
                loadingHolder.invoke(Boolean.FALSE);
                return;
            case 7:
                QueueRepository queueRepository = (QueueRepository) target;
                wk.j_2.e(queueRepository, "this$0");
                nj.b_2 current = queueRepository.getDisposable();
                // Starts polling only when there is no active subscription
                if (current == null || current.e()) {
                    // Ticks at once and then every 20 seconds. Each tick goes through
                    // DriverBelriNexFunction and then ResultMapper.belriNexInfo.
                    lj.o_2 polling = app.reactive.IntervalObservableKt.intervalObservable(0L, 20L, TimeUnit.SECONDS, new DriverBelriNexFunction(queueRepository)).R(ResultMapper.belriNexInfo);

                    // Each answer is published to the queue's observers (observeState).
                    oj.f_2<Object> scanner = info -> queueRepository.getResponseSubject().f(new Optional<>((app.port.BelriNexInfo) info));

                    oj.f_2<Object> errorConsumer = qj.a_2.d;
                    Action act = qj.a_2.c;
                    // The chain, with the scanner attached for each answer, is wrapped together
                    // with a new ErrorClassifier before it is subscribed.
                    xj.z0_2 retry = new xj.z0_2<>(polling.z(scanner, errorConsumer, act, act),
                        new ErrorClassifier());
                    // Storing the result here is what lets the check above see a running poll on
                    // later runs, so calling this case repeatedly keeps a single poll.
                    queueRepository.setDisposable(retry.j0());
                }
                return;
            case 8:
                LogoutUseCase logoutUseCase = (LogoutUseCase) target;
                wk.j_2.e(logoutUseCase, "this$0");
                // Three independent clean-ups run in sequence. If one throws, the later ones are
                // skipped and the exception leaves run().
                logoutUseCase.getBlockingByMotivationUseCase().clear();
                logoutUseCase.getCarBlockingInteractor().refresh();
                logoutUseCase.getRequisitesRepositories().clear();
                return;
            case 9:
                OfferRepository offerRepository = (OfferRepository) target;
                wk.j_2.e(offerRepository, "this$0");
                // b() is called on the previous subscription before the field is replaced at the
                // end of this case, so each run swaps in one new request chain; the field must be
                // non-null on entry.
                offerRepository.subscription.b();
                // The api request flows through SearchPipeline built with 2, and each result is
                // handed to ActionForwarder built with 1 as it passes.
                lj.o_2 offerUpdates = new wj.f_2<>(offerRepository.api.request(), new SearchPipeline(offerRepository, 2))
                        .z(new ActionForwarder(offerRepository, 1),
                        qj.a_2.d,
                        qj.a_2.c,
                        qj.a_2.c);

                // The chain is given the repository's io scheduler through C(), and the resulting
                // handle becomes the new subscription field.
                offerRepository.subscription = hk.c_2.f(new xj.h0_2<>(offerUpdates).x().C(offerRepository.schedulerProvider.io()), null, null, 3);
                return;
            case 10:
                OfflineRobotHandler robotHandler = (OfflineRobotHandler) target;
                wk.j_2.e(robotHandler, "this$0");
                // Order matters: the stored robot state is cleared, storage reset and the timer
                // stopped, and only then is OFFLINE with RESPONSE_ERROR emitted, so observers get
                // the offline robot after the local state is gone.
                robotHandler.storage.robotState.set(null);
                robotHandler.storage.reset();
                robotHandler.timer.stop();
                robotHandler.robotSubject.emit(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.RESPONSE_ERROR));
                return;
            case 11:
                ActiveOrderInteractor interactor = (ActiveOrderInteractor) target;
                wk.j_2.e(interactor, "this$0");
                // Tracks one screen whose name is built from two string parts: the dialog prefix
                // and the sent-message suffix.
                interactor.analytics.getTracker().trackScreen(
                        wk.j_2.j("Order - Im Going Dialog - ",
                                "Message Sent"));
                return;
            case 12:
                ArrivalViewModel arrivalViewModel = (ArrivalViewModel) target;
                wk.j_2.e(arrivalViewModel, "this$0");
                arrivalViewModel.isChatEnabled().setValue(Boolean.TRUE);
                return;
            case 13:
                OrderCancelViewModel cancelViewModel = (OrderCancelViewModel) target;
                wk.j_2.e(cancelViewModel, "this$0");
                cancelViewModel.updateActiveOrderDataUseCase.reset();
                return;
            case 14:
                ((SingleEventLiveData) target).k(null);
                return;
            case 15:
                androidx.lifecycle.v_2 liveData = (androidx.lifecycle.t_2) target;
                wk.j_2.e(liveData, "$liveData");
                liveData.k(Boolean.FALSE);
                return;
            case 16:
                DeliveryCodeViewModel deliveryCodeViewModel = (DeliveryCodeViewModel) target;
                wk.j_2.e(deliveryCodeViewModel, "this$0");
                deliveryCodeViewModel.getSuccessSignal().k(Unit.INSTANCE);
                return;
            case 17:
                PhoneAuthViewModel phoneAuthViewModel = (PhoneAuthViewModel) target;
                wk.j_2.e(phoneAuthViewModel, "this$0");
                // Logs the logout resource string for support first, then posts Unit to the error
                // events, in that order.
                phoneAuthViewModel.authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_logout);
                phoneAuthViewModel.getErrorEvents().postValue(Unit.INSTANCE);
                return;
            case 18:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) target;
                wk.j_2.e(action, "$action");
                action.invoke();
                return;
            case 19:
                LogoutAwareViewModel logoutAwareViewModel = (LogoutAwareViewModel) target;
                wk.j_2.e(logoutAwareViewModel, "this$0");
                logoutAwareViewModel.authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_granted_location_permissions);

                Object[] args = new Object[0];
                t11.a_2.a.a("Location permission was granted", args);
                logoutAwareViewModel.analytics.track(new WelcomeGeolocationEvent(true));
                return;
            case 20:
                IssueDetailsFragment fragment = (IssueDetailsFragment) target;
                wk.j_2.e(fragment, "this$0");
                DefaultAppViewModel viewModel = fragment.viewModel;
                // A missing viewModel ends the run with an exception instead of a silent return,
                // because throw null raises NullPointerException if the preceding call returns.
                if (viewModel == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                // Clears the navigation event by setting it to null, then logs the granted
                // location permission.
                viewModel.getNavigationEvent().setValue(null);
                t11.a_2.a.o("Location permission, successful granted", new Object[0]);
                return;
            case 21:
                SmsCodeSignViewModel smsCodeSignViewModel = (SmsCodeSignViewModel) target;
                wk.j_2.e(smsCodeSignViewModel, "this$0");
                // Only sets loading to FALSE. Unlike kind 6, the target here is the view model
                // rather than a callback.
                smsCodeSignViewModel.getLoadingLiveData().k(Boolean.FALSE);
                return;
            case 22:
                IconColor newRobotStatus = (IconColor) target;
                FloatingButtonState defaultState = FloatingButtonPresenter.defaultState;
                wk.j_2.e(newRobotStatus, "$newRobotStatus");
                // Only logs the switch, with the colour value attached to the message.
                t11.a_2.a.a(wk.j_2.j("robot switched to ", newRobotStatus), new Object[0]);
                return;
            case 23:
                AccountActionDelegate accountActionDelegate = (AccountActionDelegate) target;
                wk.j_2.e(accountActionDelegate, "this$0");
                accountActionDelegate.accountRepository.resetAccount();
                return;
            case 24:
                ActionOfferGoTaxAppDelegate offerDelegate = (ActionOfferGoTaxAppDelegate) target;
                wk.j_2.e(offerDelegate, "this$0");
                offerDelegate.getToActionScreenRouter().openMarket();
                return;
            case 25:
                BindActionHandler bindHandler = (BindActionHandler) target;
                wk.j_2.e(bindHandler, "this$0");
                // The bind instruction's stories, as BindActionHandler shows them.
                bindHandler.showStoriesUseCase.showStories();
                return;
            case 26:
                MessageActionHandler messageHandler = (MessageActionHandler) target;
                wk.j_2.e(messageHandler, "this$0");
                messageHandler.analytics.trackEvent("HANDLE_ACTION_SUCCESS_EVENT");
                return;
            case 27:
                ReferralCodeViewModel referralViewModel = (ReferralCodeViewModel) target;
                wk.j_2.e(referralViewModel, "this$0");
                DialogStore referralCodeUseCase = referralViewModel.getGetAcceptedReferralCodeUseCase();
                String code = referralViewModel.getCode();
                RegistrationActionGroupModel actionGroupModel = referralViewModel.getActionGroup();
                // The action group and the message id must both be set before this runs. If either
                // is null, the run ends with an exception before the use case starts.
                if (actionGroupModel == null) {
                    wk.j_2.l("actionGroup");
                    throw null;
                }
                String messageId = referralViewModel.messageId;
                if (messageId == null) {
                    wk.j_2.l("messageId");
                    throw null;
                }

                // The use case gets the current code, group, id and edit flag. Results arrive on
                // the ui scheduler at ReferralSuccessConsumer or ReferralErrorConsumer, both built
                // with 1, and the view model keeps the handle through addDisposable.
                referralViewModel.addDisposable(referralCodeUseCase.execute(code, actionGroupModel, messageId, referralViewModel.isForEdit())
                        .r(referralViewModel.getSchedulerProvider().ui())
                        .x(new ReferralSuccessConsumer(referralViewModel, 1),
                   new ReferralErrorConsumer(referralViewModel, 1)));
                return;
            case 28:
                ChatUpdatesSource chatUpdatesSource = (ChatUpdatesSource) target;
                wk.j_2.e(chatUpdatesSource, "this$0");
                // Calls b() only when updatesSubject has no observers left and a disposable is
                // held; a null disposable just returns.
                if (!chatUpdatesSource.updatesSubject.hasObservers()) {
                    nj.b_2 disposable = chatUpdatesSource.getDisposable();
                    if (disposable == null) return;
                    disposable.b();
                    return;
                }
                return;
            default:
                // Reached only by kind 29, since every other tag the constructors set has its own
                // case; the navigation events are cleared.
                NavigationStore navigationStore = (NavigationStore) target;
                wk.j_2.e(navigationStore, "this$0");
                navigationStore.getNavigationEvents().clear();
        }
    }
}
