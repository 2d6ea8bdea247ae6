/*
 * Packs fourteen single-argument mapping steps into one class, so a single type can be handed
 * wherever an oj.i_2 is expected. Each constructor fixes caseId and stores up to three captured
 * values in receiver, capturedSecond and capturedThird. apply later casts them back and runs the
 * branch for that caseId, casting its input to the type that branch expects. The branches cover a
 * socket ping, robot switching, order rejection and cancellation, a paid-wait timer, registration
 * message updates keyed by a checksum, an upload notification, city message filtering, map polygon
 * markers and the robot selector state. The fields are final, so an instance stays bound to one
 * branch.
 */
package app.diagnostics2;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.v_2;

import app.map.action.ProjectionAdapter;

import activeorder.data.ActiveOrderStatusUseCase;

import kotlin.collections.CollectionsKt;
import registration.domain.model.CarOwnership;

import app.action.delegate.MessageStatusDelegate;

import app.chat2.CityMessagesLoader;

import registration.extras.DocumentOwner;
import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationActionType;
import registration.extras.RegistrationDocument;

import app.cities.CityMessagesUseCase;
import registration.citylist.LocationCityListItem;

import app.common.Optional;

import polygons.Demand;

import app.map3.GoogleMapFragment;

import app.messages.usecase.CarWorkMessageUseCase;
import app.messages.usecase.OfferDeliveryMessageUseCase;
import app.messages.usecase.UploadFileProgressUseCase;

import activeorder.presentation.OrderCancelViewModel;

import app.order4.OrderTaximeter;
import app.order4.PaidWaitTime;

import app.order3.DeliveryWaitingEntity;
import app.order3.OrderCancelEntity;
import app.order3.OrderRejectReason;
import app.order3.OrderStatus2;

import app.api.model.OrderState;

import api.response.OrderCancelReason2;

import app.runtime.dispatch.ResultMapper;

import app.model4.RegionDetails;

import app.retry.RetryPoliciesKt;

import app.robot.control.CommandHandler;
import robot.state.RobotChangeSource;

import robot.state.RobotStateChange;
import ru.zennomex.driver.type.RobotType;
import robot.state.SourcedRobot;

import robots.selector.RobotErrorConsumer;
import robots.selector.RobotSelectorViewModel;
import robots.selector.RobotStateConsumer;
import robots.selector.RobotsSelectorState;
import robots.selector.RobotsSelectorState2;

import robot.RobotStateUseCase;


import app.ui.Size2;

import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;
import ru.zennomex.robotsselector.RobotState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;

// Runs one of several captured mapping functions, chosen by caseId.
public final class MultiCaseFunction implements oj.i_2 {
    /**
     * Set only by the constructor overload used. Values 0 to 12 pick their own case in apply, and
     * 13 lands in the default branch, which is also where any other value would go.
     */
    public final int caseId;
    /**
     * Usually the object whose members a branch calls, but not always: for case 8 it holds the
     * RegistrationAction2 and for case 11 the LocationCityListItem, with the use case or loader
     * moved to capturedSecond.
     */
    public final Object receiver;
    /**
     * The slot a value lands in differs per constructor. Case 7 puts the title here and the image
     * id in capturedThird, while case 2 puts the reject reason here and the order id in
     * capturedThird. apply reads each slot with the cast its constructor implies, so swapping an
     * assignment turns into a ClassCastException or silently swapped strings.
     */
    public final Object capturedSecond;
    public final Object capturedThird;

    /**
     * The input's type depends on the branch: a String for case 0, a RobotType for case 1, an
     * OrderState for case 2, and so on. A value of another type fails with a ClassCastException at
     * the cast, and since branches return different kinds of values, callers must know which case
     * they built.
     */
    @Override
    public final Object apply(Object input) {
        String str = "";
        Object res = null;

        // Each case ends in a return, so none falls through into the next.
        switch (this.caseId) {
            case 0:
                WebSocketCheck record0 = (WebSocketCheck)this.receiver;
                kotlin.jvm.functions.Function0 connectionIdProvider0 = (kotlin.jvm.functions.Function0)this.capturedSecond;
                String socketName0 = (String)this.capturedThird;
                String firstConnectionId0 = (String)input;

                // Each checkNotNullParameter throws a NullPointerException carrying the given
                // label when its value is null, so a null capture or input stops here before any
                // call is made.
                Intrinsics.checkNotNullParameter(record0, "this$0");
                Intrinsics.checkNotNullParameter(connectionIdProvider0, "$connectionIdProvider");
                Intrinsics.checkNotNullParameter(socketName0, "$socketName");
                Intrinsics.checkNotNullParameter(firstConnectionId0, "firstConnectionId");

                // The result combines the requested connection id with a SwitchedFunction built from
                // the incoming first connection id and the same socket name.
                lj.w_2 connectionId0 = record0.pingWithTimeout(connectionIdProvider0, socketName0);
                SwitchedFunction compare0 = new SwitchedFunction(firstConnectionId0, socketName0);
                return new wj.f_2(connectionId0, compare0);
            case 1:
                RobotStateUseCase useCase1 = (RobotStateUseCase)this.receiver;
                SourcedRobot sourcedRobot1 = (SourcedRobot)this.capturedSecond;
                RobotStateChange changeRequest1 = (RobotStateChange)this.capturedThird;
                RobotType currentRobot1 = (RobotType)input;

                Intrinsics.checkNotNullParameter(useCase1, "this$0");
                Intrinsics.checkNotNullParameter(sourcedRobot1, "$sourcedRobot");
                Intrinsics.checkNotNullParameter(changeRequest1, "$changeRobotRequest");
                Intrinsics.checkNotNullParameter(currentRobot1, "currentRobot");

                // This is a Kotlin when-mapping table: it maps an enum ordinal to the branch
                // position of a when, so the labels below are those positions, not ordinals. The
                // same table is read for currentRobot1 here and for the sourced robot's type in
                // the nested switch.
                int[] mapping1 = RobotStateUseCase.WhenMappings.$EnumSwitchMapping$0;
                lj.a_2 completable1;
                // Keyed by the robot the app is currently on. An ordinal the table does not map
                // holds 0 and therefore reaches default.
                switch (mapping1[currentRobot1.ordinal()]) {
                    case 1:
                        // When skipping setTokenStatus is allowed, the change is applied directly.
                        // Otherwise the token status is set for the sourced robot's type first and
                        // the change follows through f.
                        completable1 = ((Boolean)useCase1.features.getSkipSetTokenStatusEnabled().value).booleanValue()
                                ? useCase1.selectSource(changeRequest1)
                                : useCase1.tokenStatusRepository.handle(sourcedRobot1.robotType).f(useCase1.selectSource(changeRequest1));
                        break;
                    // For this current robot, the sourced robot's type picks a stop step first,
                    // and robotStarter.start() is chained after it through f whichever stop step
                    // was picked.
                    case 2:
                        {
                            lj.a_2 stopCompletable1;
                            switch (mapping1[sourcedRobot1.robotType.ordinal()]) {
                                case 3:
                                    stopCompletable1 = useCase1.belriNexRepository.stop();
                                    break;
                                case 4:
                                    stopCompletable1 = useCase1.robotController.deactivateAutoAccept();
                                    break;
                                case 5:
                                    stopCompletable1 = useCase1.robotController.deactivateHome();
                                    break;
                                // Types outside positions 3 to 5 use tj.i_2.a as the stop step,
                                // and robotStarter.start() is chained onto it the same way.
                                default:
                                    stopCompletable1 = tj.i_2.a;
                                    break;
                            }
                            completable1 = stopCompletable1.f(useCase1.robotStarter.start());
                            break;
                        }
                    // Every other current robot skips both the token step and the stop step and
                    // goes straight to selectSource with the change request.
                    default:
                        completable1 = useCase1.selectSource(changeRequest1);
                        break;
                }
                return completable1;
            case 2:
                // Rejects the order by rewriting the OrderState that arrives as input; it is
                // changed in place and the same object is returned.
                OrderRepositoryImpl repository = (OrderRepositoryImpl)this.receiver;
                String orderId = (String)this.capturedThird;
                OrderRejectReason rejectReason = (OrderRejectReason)this.capturedSecond;

                // rejectReason is not checked, because null is an allowed value that is handled
                // below.
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter((OrderState)input, "it");

                OrderState orderState = (OrderState)input;
                orderState.setIdHash(orderId);

                // The domain REJECT status is turned into the network enum by the repository's
                // mapper, and its name() string is what gets stored.
                orderState.setStatus(repository.domainToNetworkOrderStatusMapper.apply(OrderStatus2.REJECT).name());

                // With no reject reason, the cancel reason is set to null explicitly, replacing
                // any value the incoming OrderState held.
                OrderCancelReason2 cancelReason = null;
                if (rejectReason != null) {
                    // Only the mapper's presence is checked; the OrderCancelReason2 is built
                    // directly from the reason's id and text.
                    Objects.requireNonNull(repository.domainToNetworkOrderRejectReasonMapper);
                    cancelReason = new OrderCancelReason2(rejectReason.getReasonId(), rejectReason.getReasonText());
                }

                orderState.setCancelReason(cancelReason);
                return orderState;
            case 3:
                ActiveOrderStatusUseCase useCase3 = (ActiveOrderStatusUseCase)this.receiver;
                DeliveryWaitingEntity waitingInfo3 = (DeliveryWaitingEntity)this.capturedSecond;
                OrderCancelEntity cancelInfo3 = (OrderCancelEntity)this.capturedThird;
                OrderTaximeter taximeter3 = (OrderTaximeter)input;

                // waitingInfo3 is the only capture not checked here, so ResultMapper can receive
                // null for it.
                Intrinsics.checkNotNullParameter(useCase3, "this$0");
                Intrinsics.checkNotNullParameter(cancelInfo3, "$cancelEntity");
                Intrinsics.checkNotNullParameter(taximeter3, "taximeter");

                // A null currentPaidWaitTime means there is no paid waiting, and res stays null
                // for the check below.
                PaidWaitTime paidWaitTime3 = taximeter3.currentPaidWaitTime;
                if (paidWaitTime3 != null) {
                    // The timer counts up from the wait time already passed, with no end (ResultMapper
                    // reads each count as the seconds waited).
                    res = lj.o_2.of(useCase3.getIntervalTimerUseCase.execute(paidWaitTime3.getWaitTimeSeconds(), null, false))
                            .R(new ResultMapper(useCase3, waitingInfo3, paidWaitTime3, cancelInfo3));
                }
                // Without paid waiting, the result wraps Optional.EMPTY in xj.l0_2, so this branch
                // never returns null.
                if (res == null) {
                    res = new xj.l0_2<>(Optional.EMPTY);
                }
                return res;
            case 4:
                // The input response is not read for data; it is only wrapped in yj.l_2 and passed
                // to h on the value createEvent returns for the order.
                OrderCancelViewModel viewModel4 = (OrderCancelViewModel)this.receiver;
                String orderId4 = (String)this.capturedThird;
                // reason4 is not null-checked, so createEvent receives it as it is, null included.
                OrderRejectReason reason4 = (OrderRejectReason)this.capturedSecond;
                OrderCancelViewModel.CancelResponseWrapper response4 = (OrderCancelViewModel.CancelResponseWrapper)input;

                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                Intrinsics.checkNotNullParameter(orderId4, "$orderId");
                Intrinsics.checkNotNullParameter(response4, "it");

                return viewModel4.cancelOrderUseCase.createEvent(orderId4, reason4).h(new yj.l_2<>(response4));
            case 5:
                // Cases 5, 9 and 10 share one shape: the input is a checksum string, checked for
                // null and passed as the last argument of a repository call, after the two
                // captured values.
                CityMessagesUseCase useCase5 = (CityMessagesUseCase)this.receiver;
                String id = (String)this.capturedThird;
                String messageId = (String)this.capturedSecond;
                Intrinsics.checkNotNullParameter(useCase5, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(messageId, "$messageId");
                Intrinsics.checkNotNullParameter((String)input, "checkSum");
                // id comes from capturedThird and messageId from capturedSecond, matching how the
                // CityMessagesUseCase constructor stored them.
                return useCase5.getCitiesRepository().selectCity(id, messageId, (String)input);
            case 6:
                MessageStatusDelegate handler6 = (MessageStatusDelegate)this.receiver;
                RegistrationAction2 actionType = (RegistrationAction2)this.capturedSecond;
                String registrationId = (String)this.capturedThird;

                Intrinsics.checkNotNullParameter(handler6, "this$0");
                Intrinsics.checkNotNullParameter(actionType, "$type");
                Intrinsics.checkNotNullParameter(registrationId, "$messageId");
                Intrinsics.checkNotNullParameter((List)input, "it");

                // The captured action is passed as its enum name, while the action type argument
                // is always CHOOSE_SELF_EMPLOYED_MODE for this case.
                String actionName = actionType.name();
                return handler6.getHandleActionUseCase()
                        .handleAction(RegistrationActionType.CHOOSE_SELF_EMPLOYED_MODE, actionName, registrationId);
            case 7:
                // Posts a notification whose text is the registration_notification_uploaded
                // string, then returns a timed source mapped through a SwitchedFunction.
                UploadImageService service = (UploadImageService)this.receiver;
                String imageId = (String)this.capturedThird;
                String title = (String)this.capturedSecond;

                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(imageId, "$imageId");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter((Long)input, "it");

                // The id comes from service.getNotificationId for the image id. Where it yields
                // the same number for the same image, a later notify replaces the earlier
                // notification instead of adding another.
                int notificationId = service.getNotificationId(imageId);

                String message = service.getResources()
                        .getString(ru.zennomex.driver.R.string.registration_notification_uploaded);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026on_notification_uploaded)");

                k3.m_2 builder = service.notificationRepository.getNotificationBuilder();

                builder.B.icon = ru.zennomex.driver.R.drawable.ic_downloaded;
                builder.f(title);
                builder.e(message);
                builder.p = "upload_image_";
                builder.j = 0;
                // The accent color is resolved through ContextCompat against the application
                // context.
                builder.w = ContextCompat.getColor(service.getApplicationContext(), ru.zennomex.driver.R.color.wilhelm_icons_accent);

                // The notification is posted synchronously inside apply, before the timed source
                // below is created.
                NotificationManagerCompat.from(service).notify(notificationId, builder.b());

                // The timed source is given 2000 ms, that is two seconds, and its output goes
                // through a SwitchedFunction holding the service and image id.
                return lj.o_2.t0(2000L, TimeUnit.MILLISECONDS).R(new SwitchedFunction(service, imageId));
            case 8:
                // Updates the delivery type of the captured message, using the input string as the
                // second argument.
                RegistrationAction2 action8 = (RegistrationAction2)this.receiver;
                OfferDeliveryMessageUseCase useCase8 = (OfferDeliveryMessageUseCase)this.capturedSecond;
                String messageId8 = (String)this.capturedThird;

                Intrinsics.checkNotNullParameter(action8, "$actionType");
                Intrinsics.checkNotNullParameter(useCase8, "this$0");
                Intrinsics.checkNotNullParameter(messageId8, "$messageId");
                Intrinsics.checkNotNullParameter((String)input, "it");

                lj.a_2 completable8;
                // Only WANT_TAXI and WANT_DELIVERY are accepted; they differ only in the boolean
                // passed, false for WANT_TAXI and true for WANT_DELIVERY.
                switch (action8) {
                    case WANT_TAXI:
                        completable8 = useCase8.getOfferDeliveryRepository()
                                .updateDeliveryType(messageId8, (String)input, false);
                        break;
                    case WANT_DELIVERY:
                        completable8 = useCase8.getOfferDeliveryRepository()
                                .updateDeliveryType(messageId8, (String)input, true);
                        break;
                    // Any other action is thrown from apply directly, before any update is
                    // started.
                    default:
                        throw new IllegalStateException("");
                }

                // A fresh function from createBackoffRetry is made on each apply call and passed
                // to n on the value from E().
                oj.i_2 backoffMapper = RetryPoliciesKt.createBackoffRetry();
                lj.g_2 flowable8 = completable8.E().n(backoffMapper);
                return new tj.l_2<>(flowable8);
            case 9:
                // Updates the rent type using the captured CarOwnership and message id plus the
                // input checksum.
                CarWorkMessageUseCase useCase9 = (CarWorkMessageUseCase)this.receiver;
                CarOwnership carWorkType9 = (CarOwnership)this.capturedSecond;
                String messageId9 = (String)this.capturedThird;
                Intrinsics.checkNotNullParameter(useCase9, "this$0");
                Intrinsics.checkNotNullParameter(carWorkType9, "$carWorkType");
                Intrinsics.checkNotNullParameter(messageId9, "$messageId");
                Intrinsics.checkNotNullParameter((String)input, "checkSum");
                return useCase9.getCarRepository().updateRentType(carWorkType9, messageId9, (String)input);
            case 10:
                // Uploads path10 under id10. id10 is read from capturedThird and path10 from
                // capturedSecond, the reverse of the order of their constructor arguments.
                UploadFileProgressUseCase useCase10 = (UploadFileProgressUseCase)this.receiver;
                String id10 = (String)this.capturedThird;
                String path10 = (String)this.capturedSecond;
                Intrinsics.checkNotNullParameter(useCase10, "this$0");
                Intrinsics.checkNotNullParameter(id10, "$id");
                Intrinsics.checkNotNullParameter(path10, "$path");
                Intrinsics.checkNotNullParameter((String)input, "checkSum");
                return useCase10.getUploadFileRepository().uploadFile(id10, path10, (String)input);
            case 11:
                // Builds the registration documents for a picked city item. The input list is
                // searched for the document carrying city details, and the captured messages11 are
                // used only when that city differs from the picked one.
                LocationCityListItem cityItem11 = (LocationCityListItem)this.receiver;
                CityMessagesLoader loader11 = (CityMessagesLoader)this.capturedSecond;
                List messages11 = (List)this.capturedThird;

                Intrinsics.checkNotNullParameter(cityItem11, "$cityItem");
                Intrinsics.checkNotNullParameter(loader11, "this$0");
                // messages11 is not checked here, because a null value is handled on the mismatch
                // path below.
                Intrinsics.checkNotNullParameter((List)input, "messages");

                // Receives the first SERVER-owned document from messages11, and is filled only on
                // the mismatch path.
                Object metaDoc11 = null;
                Iterator iterator11a = ((Iterable)input).iterator();

                // First message that carries city details
                Object element11a;
                // A linear search that stops at the first document whose details and city are both
                // non-null. When the list runs out, element11a is null.
                while (true) {
                    if (!iterator11a.hasNext()) {
                        element11a = null;
                        break;
                    }
                    element11a = iterator11a.next();
                    RegistrationDocument doc = (RegistrationDocument)element11a;
                    RegistrationActionGroupModel meta = doc.getDetails();

                    if (((meta == null) ? null : meta.getCity()) != null) {
                        break;
                    }
                }

                // Example: in [a document without details, a document with city id "12", a
                // document with city id "40"], the second document is chosen and cityIdDoc becomes
                // "12".
                RegistrationDocument metaDoc = (RegistrationDocument)element11a;
                String cityIdDoc = null;

                if (metaDoc != null) {
                    RegistrationActionGroupModel details = metaDoc.getDetails();
                    if (details != null) {
                        RegionDetails regionDetails = details.getCity();
                        if (regionDetails != null) {
                            cityIdDoc = regionDetails.id;
                        }
                    }
                }

                // areEqual is null-safe. On a match, the result is the stub message of the first
                // CONFIRM_CITY_YES action, or CollectionsKt.emptyList() when there is no such action or stub.
                if (Intrinsics.areEqual(cityIdDoc, cityItem11.getId())) {
                    RegistrationActionGroupModel actionGroup = metaDoc.getDetails();
                    Object finalActions = null;
                    if (actionGroup != null) {
                        Iterable actions = actionGroup.getActions();
                        if (actions != null) {
                            Iterator iterator11b = actions.iterator();
                            Object element11b;

                            while (true) {
                                if (!iterator11b.hasNext()) {
                                    element11b = null;
                                    break;
                                }
                                element11b = iterator11b.next();
                                RegistrationActionModel action = (RegistrationActionModel)element11b;

                                // Only the first action of type CONFIRM_CITY_YES counts; later
                                // ones are never looked at.
                                if (action.getType() == RegistrationAction2.CONFIRM_CITY_YES) {
                                    break;
                                }
                            }

                            RegistrationActionModel targetAction = (RegistrationActionModel)element11b;
                            if (targetAction != null) {
                                finalActions = targetAction.getStubMessage();
                            }
                        }
                    }

                    if (finalActions == null) {
                        finalActions = CollectionsKt.emptyList();
                    }

                    return finalActions;
                } else {
                    // On a mismatch, the result is built from the captured messages11 rather than
                    // the input: the first DRIVER-owned document, rewritten for the picked city,
                    // followed by the first SERVER-owned document.
                    RegistrationDocument driverDoc = null;
                    // A null messages11 skips both searches, and the method then returns an empty
                    // ArrayList.
                    if (messages11 != null) {
                        Iterator iterator11c = messages11.iterator();
                        Object element11c;

                        while (true) {
                            if (!iterator11c.hasNext()) {
                                element11c = null;
                                break;
                            }
                            element11c = iterator11c.next();
                            RegistrationDocument doc = (RegistrationDocument)element11c;

                            if (doc.getOwner() == DocumentOwner.DRIVER) {
                                driverDoc = (RegistrationDocument)element11c;
                                break;
                            }
                        }

                        // This second pass starts again from the beginning, so the SERVER document
                        // is found wherever it sits relative to the DRIVER one.
                        Iterator iterator11d = messages11.iterator();
                        Object element11d;

                        while (true) {
                            if (!iterator11d.hasNext()) {
                                element11d = null;
                                break;
                            }
                            element11d = iterator11d.next();
                            RegistrationDocument doc = (RegistrationDocument)element11d;

                            if (doc.getOwner() == DocumentOwner.SERVER) {
                                metaDoc11 = element11d;
                                break;
                            }
                        }
                    }

                    // Holds at most two documents, with the rewritten DRIVER one first. Either is
                    // left out when no document with that owner was found.
                    List result = new ArrayList();
                    if (driverDoc != null) {
                        String comment;

                        // Ends up true when getNameDeclension() returns null or a zero-length
                        // string.
                        boolean declensionEmpty = true;
                        String nameDeclension = cityItem11.getNameDeclension();

                        if (nameDeclension != null) {
                            declensionEmpty = false;
                            if (nameDeclension.length() == 0) {
                                declensionEmpty = true;
                            }
                        }

                        // With an empty declension, the DRIVER note is the template and getName()
                        // fills it; otherwise the DRIVER comment is the template and
                        // getNameDeclension() fills it. For example, a template "Work in %s" with
                        // the name "Riga" gives "Work in Riga".
                        if (declensionEmpty) {
                            comment = driverDoc.getNote();
                            if (comment == null) {
                                comment = str;
                            }

                            // A one-element argument array is passed. String.format ignores
                            // arguments a template does not use, so a template without a specifier
                            // comes back unchanged.
                            String formattedNote = String.format(comment, Arrays.copyOf(new Object[]{cityItem11.getName()}, 1));
                            Intrinsics.checkNotNullExpressionValue(formattedNote, "format(format, *args)");

                            // Every value is copied from driverDoc except the sixth copy argument,
                            // which takes the formatted text; getNote() is still passed unchanged
                            // in the last position.
                            RegistrationDocument filteredDoc = driverDoc.copy(driverDoc.getId(), driverDoc.getSequenceNumber(), driverDoc.getType(), driverDoc.getOwner(), driverDoc.getConfirmed(), formattedNote, driverDoc.getImages(), driverDoc.getDetails(), driverDoc.getEditable(), driverDoc.getNote());
                            result.add(filteredDoc);
                        } else {
                            comment = driverDoc.getComment();
                            if (comment == null) {
                                comment = str;
                            }

                            // Same rewrite as above, but the template comes from getComment() and
                            // the fill value from the declension.
                            String formattedComment = String.format(comment, Arrays.copyOf(new Object[]{cityItem11.getNameDeclension()}, 1));
                            Intrinsics.checkNotNullExpressionValue(formattedComment, "format(format, *args)");

                            RegistrationDocument filteredDoc = driverDoc.copy(driverDoc.getId(), driverDoc.getSequenceNumber(), driverDoc.getType(), driverDoc.getOwner(), driverDoc.getConfirmed(), formattedComment, driverDoc.getImages(), driverDoc.getDetails(), driverDoc.getEditable(), driverDoc.getNote());
                            result.add(filteredDoc);
                        }
                    }

                    // The SERVER document is added unchanged, after the DRIVER one.
                    if (metaDoc11 != null) {
                        result.add(metaDoc11);
                    }

                    return result;
                }
            case 12:
                // Builds the marker descriptor for one polygon: its demand, any cached marker for
                // it, and a position computed for its image on the current map view.
                GoogleMapFragment fragment12 = (GoogleMapFragment)this.receiver;
                Map cachedMarkers12 = (Map)this.capturedSecond;
                Projection projection12 = (Projection)this.capturedThird;
                lk.e_2 pair12 = (lk.e_2)input;

                Intrinsics.checkNotNullParameter(fragment12, "this$0");
                Intrinsics.checkNotNullParameter(cachedMarkers12, "$cachedPolygonMarkerMap");
                Intrinsics.checkNotNullParameter(pair12, "$dstr$polygon$imageSize");

                // Field a of the input is read as the Demand and field b as the Size2 image size.
                Demand demand12 = (Demand)pair12.a;
                Size2 imageSize12 = (Size2)pair12.b;

                // Map.get returns null for a polygon missing from the cache, so PolygonMarker may
                // receive a null marker.
                Marker marker12 = (Marker)cachedMarkers12.get(demand12);
                // Throws a NullPointerException if the captured projection is null, before any
                // position work begins.
                Intrinsics.checkNotNullExpressionValue(projection12, "projection");

                // computeAnchor takes the demand, the visible region converted from the
                // projection, a ProjectionAdapter around the same projection, the image size and
                // the fragment's padding. latLngConverter turns its result into the position given
                // to PolygonMarker.
                return new GoogleMapFragment.PolygonMarker(
                        demand12,
                        marker12,
                        fragment12.latLngConverter.invoke(
                                fragment12.positionCalculator.computeAnchor(
                                        demand12,
                                        fragment12.visibleRegionConverter.invoke(projection12),
                                        new ProjectionAdapter(projection12),
                                        imageSize12,
                                        fragment12.layoutPadding)
                        )
                );
            // Reached for caseId 13, which only the RobotSelectorViewModel constructor sets; the
            // Boolean input decides which path below runs.
            default:
                RobotSelectorViewModel vm13 = (RobotSelectorViewModel)this.receiver;
                RobotSelectorViewModel.SwitchCommand command13 = (RobotSelectorViewModel.SwitchCommand)this.capturedSecond;
                RobotChangeSource source13 = (RobotChangeSource)this.capturedThird;
                Boolean doLeaveBelriNex13 = (Boolean)input;

                Intrinsics.checkNotNullParameter(vm13, "this$0");
                Intrinsics.checkNotNullParameter(command13, "$switchCommand");
                Intrinsics.checkNotNullParameter(source13, "$robotSwitchingSource");
                Intrinsics.checkNotNullParameter(doLeaveBelriNex13, "doLeaveBelriNex");

                // d() supplies the current selector state. A null state, or an active state that
                // is not a SwitchingState, leaves switchingState13 null.
                RobotsSelectorState2 currentState13 = (RobotsSelectorState2)vm13._state.d();
                RobotsSelectorState activeState13 = currentState13 == null ? null : currentState13.getActiveRobotState();
                RobotsSelectorState.SwitchingState switchingState13 = activeState13 instanceof RobotsSelectorState.SwitchingState
                        ? (RobotsSelectorState.SwitchingState)activeState13
                        : null;

                lj.a_2 completable13;
                // Work happens only while switching away from BelriNex. Every other state returns
                // tj.i_2.a.
                if (switchingState13 == null) {
                    completable13 = tj.i_2.a;
                } else if (switchingState13.getRobotFrom() != RobotState.BelriNex) {
                    completable13 = tj.i_2.a;
                } else if (doLeaveBelriNex13) {
                    CommandHandler commandHandler13 = vm13.getChangeRobotUseCase();
                    completable13 = commandHandler13.changeRobot(RobotSelectorViewModel.Companion.toRequest(command13, source13))
                            .r(new RobotErrorConsumer(vm13, 9))
                            .p(new RobotStateConsumer(vm13, 8));
                } else {
                    // Staying in the queue reverts the selector to SelectedState of robotFrom,
                    // that is BelriNex.
                    v_2 recreatedState = vm13._state;

                    RobotsSelectorState2 selectorState = (RobotsSelectorState2)recreatedState.d();
                    RobotsSelectorState2 copyState = null;

                    if (selectorState != null) {
                        // The new SelectedState holds robotFrom, and every other robot state in
                        // the copy is taken unchanged from the current selector state.
                        RobotsSelectorState.SelectedState selectedState = new RobotsSelectorState.SelectedState(switchingState13.getRobotFrom());
                        copyState = selectorState.copy(selectedState, selectorState.getHomeRobotState(), selectorState.getBelriNexRobotState(), selectorState.getDestinationRobotState(), selectorState.getQuavaTecRobotState());
                    }

                    // The copy is written back through k; when d() returned null, k receives null.
                    recreatedState.k(copyState);
                    completable13 = tj.i_2.a;
                }
                return completable13;
        }
    }

    /**
     * Each constructor fixes one caseId and places its arguments in the slots that branch reads;
     * the order of the arguments does not always match the order of the slots.
     */
    public MultiCaseFunction(MessageStatusDelegate handler, RegistrationAction2 action, String messageId) {
        this.caseId = 6;
        this.receiver = handler;
        this.capturedSecond = action;
        this.capturedThird = messageId;
    }

    public MultiCaseFunction(UploadImageService service, String imageId, String title) {
        this.caseId = 7;
        this.receiver = service;
        this.capturedThird = imageId;
        this.capturedSecond = title;
    }

    /**
     * The order id goes to capturedThird and the reject reason, which may be null, goes to
     * capturedSecond.
     */
    public MultiCaseFunction(String orderId, OrderRepositoryImpl repository, OrderRejectReason cancelReason) {
        this.caseId = 2;
        this.capturedThird = orderId;
        this.receiver = repository;
        this.capturedSecond = cancelReason;
    }

    public MultiCaseFunction(CityMessagesUseCase useCase, String id, String messageId) {
        this.caseId = 5;
        this.receiver = useCase;
        this.capturedThird = id;
        this.capturedSecond = messageId;
    }

    /**
     * Here the action, not the use case, is stored in receiver.
     */
    public MultiCaseFunction(RegistrationAction2 action, OfferDeliveryMessageUseCase useCase, String messageId) {
        this.caseId = 8;
        this.receiver = action;
        this.capturedSecond = useCase;
        this.capturedThird = messageId;
    }

    public MultiCaseFunction(CarWorkMessageUseCase useCase, CarOwnership carWorkType, String messageId) {
        this.caseId = 9;
        this.receiver = useCase;
        this.capturedSecond = carWorkType;
        this.capturedThird = messageId;
    }

    public MultiCaseFunction(UploadFileProgressUseCase useCase, String id, String path) {
        this.caseId = 10;
        this.receiver = useCase;
        this.capturedThird = id;
        this.capturedSecond = path;
    }

    public MultiCaseFunction(OrderCancelViewModel viewModel, String orderId, OrderRejectReason rejectReason) {
        this.caseId = 4;
        this.receiver = viewModel;
        this.capturedThird = orderId;
        this.capturedSecond = rejectReason;
    }

    public MultiCaseFunction(RobotStateUseCase useCase, SourcedRobot currentState, RobotStateChange data) {
        this.caseId = 1;
        this.receiver = useCase;
        this.capturedSecond = currentState;
        this.capturedThird = data;
    }

    public MultiCaseFunction(ActiveOrderStatusUseCase useCase, DeliveryWaitingEntity waitingInfo, OrderCancelEntity cancelInfo) {
        this.caseId = 3;
        this.receiver = useCase;
        this.capturedSecond = waitingInfo;
        this.capturedThird = cancelInfo;
    }

    /**
     * The city item is stored in receiver and the loader in capturedSecond; messages may be null.
     */
    public MultiCaseFunction(LocationCityListItem cityItem, CityMessagesLoader loader, List messages) {
        this.caseId = 11;
        this.receiver = cityItem;
        this.capturedSecond = loader;
        this.capturedThird = messages;
    }

    public MultiCaseFunction(WebSocketCheck record, kotlin.jvm.functions.Function0 connectionIdProvider, String socketName) {
        this.caseId = 0;
        this.receiver = record;
        this.capturedSecond = connectionIdProvider;
        this.capturedThird = socketName;
    }

    public MultiCaseFunction(GoogleMapFragment fragment, Map cachedPolygonMarkerMap, Projection projection) {
        this.caseId = 12;
        this.receiver = fragment;
        this.capturedSecond = cachedPolygonMarkerMap;
        this.capturedThird = projection;
    }

    /**
     * The only constructor that sets caseId 13, which apply handles in its default branch.
     */
    public MultiCaseFunction(RobotSelectorViewModel viewModel, RobotSelectorViewModel.SwitchCommand switchCommand, RobotChangeSource controlSource) {
        this.caseId = 13;
        this.receiver = viewModel;
        this.capturedSecond = switchCommand;
        this.capturedThird = controlSource;
    }
}
