/*
 * Converts values flowing through reactive chains by branching on the kind field and reading the
 * captured object. Each constructor sets one kind together with the object type that its branch
 * casts captured to. Most branches turn a network response into a UI or domain model. Some also
 * write state back onto the captured object: the cached rating, the message key and cache, and the
 * tariff list. Others ignore their input and return a further chain built from the captured
 * object's dependencies. The input r is cast to whatever the chosen branch expects, so a
 * mismatched kind, captured or input type throws ClassCastException, and kind 19 builds a kind-20
 * instance around the same stories.
 */
package app.map.demand;

import activeorder.domain.GetActiveOrderObservableUseCase;

import android.util.Base64;

import app.LoggingErrorConsumer;
import app.analytics3.ScreenAnalyticsEvent;
import camera.CallbackDispatcher;
import app.chat2.ImageMessagesProcessor;
import app.cities.CitySearchUseCase;
import app.citylist.CityListViewModel;
import app.citylist.CityMessage;
import app.common.Optional;
import app.confirmcode.ResendCodeRepository;
import app.documents.DocumentsListInfoItem;
import app.documents.SignState;
import app.driver.GpsPackPresenter;
import app.driver.WsMessageRouter;
import app.driver.gateway.TaskCallable;
import app.driver.profile2.ApiData;
import app.driver.profile2.NetworkMapZonesResponse;
import driver.session.DriverSessionManager;
import driver.session.ResponseHandler;
import app.feedback.StatusResponse;
import app.dorrator.mapping.DorraTorMapper;
import app.dorrator.mapping.DorraTorProvider;
import app.inject2.LogFlusher;
import app.map.action.NavigationRoutePresenter;
import app.mappers.ResultMapper;
import app.messages.Result;
import app.messages.usecase.CapturedArgMapper;
import app.model2.TariffItem;
import app.model3.OptionsHolder;
import app.model3.StatusOption;
import app.model3.TypeOption;
import app.navigation2.RoutePointFilter;
import app.network.errors2.NetworkErrors;
import app.dormetix.ui.DormeTixViewModel;
import app.jalbevan.NeedFenteNorData;
import app.promo.PrizesProgress;
import app.rx.functions.FenteNorHandler;
import app.sampling.Demand;
import app.spin.SpinViewModel;
import app.subscribe.OrderSubscribeActions;
import app.evlavo.TariffListLoader;
import app.util3.AppUtils;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;
import torsano.callbacks.ChatActionRunnable;

import registration.countries.model.CountryItem;

import selfemployed.documents.DocumentsListRepository;

import selfemployed.listitems.DocumentItemMapper;

import util.MathUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import lj.w_2;

import app.loyaltyprogram.AdditionalInfo;
import app.loyaltyprogram.ImportantInfo;
import app.loyaltyprogram.ImportantInfoDescription;
import app.loyaltyprogram.InfoV2;
import app.loyaltyprogram.LoyaltyProgramStatusMapper;
import app.loyaltyprogram.LoyaltyProgramStatusModel;
import app.loyaltyprogram.PrivilegesUiModel;
import app.loyaltyprogram.ProgressUiModel;

import map2.DemandLevelCombiner;
import map2.MapStateCombiner;
import map2.MapStateRepository;

import zones.map.MapZonesMapper;
import zones.map.PolygonsMapper;

import mk.q_2;

import network.ContextNetworkUtilsKt;

import oj.i_2;

import fentenor.FenteNorTypeMapper;

import rating.repository.RatingRepositoryImpl;

import registration.impl.AdditionalDataDownloader;
import registration.impl.ChatUpdatesSource;
import registration.impl.MessageComparator;
import registration.impl.MessagesRepository;

import registrationcountries.CountryFlagDecoder;
import registration.countries.data.CountriesRepository;

import registration.extras.CameraExtraModel;
import registration.extras.DocumentInputType;
import registration.extras.DocumentOwner;
import registration.extras.ProcessStatus;
import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationActionType;
import registration.extras.RegistrationDocument;
import registration.extras.RegistrationImageModel;

import app.robot.RobotInfo;

import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.api.v2.model.RatingQuizStatusResponse;
import ru.zennomex.api.v3.model.DocumentListItem;
import ru.zennomex.api.v3.model.DorraTorResponse;
import ru.zennomex.api.v3.model.QuavaTecResponse;
import ru.zennomex.api.v3.model.LoyaltyProgramAdditionalInfo;
import ru.zennomex.api.v3.model.LoyaltyProgramImportantInfo;
import ru.zennomex.api.v3.model.LoyaltyProgramImportantInfoDescription;
import ru.zennomex.api.v3.model.LoyaltyProgramInfoV2;
import ru.zennomex.api.v3.model.LoyaltyProgramProgress;
import ru.zennomex.api.v3.model.LoyaltyProgramStatus;
import ru.zennomex.api.v3.model.LoyaltyProgramStatusPrivileges;
import ru.zennomex.api.v3.model.LoyaltyProgramStatusResponse;
import ru.zennomex.api.v3.model.Page;
import ru.zennomex.api.v3.model.PartnerDialog;
import ru.zennomex.api.v3.model.PartnerDialogCarItem;
import ru.zennomex.api.v3.model.PartnerDialogCompanyItem;
import ru.zennomex.api.v3.model.FenteNor;
import ru.zennomex.api.v3.model.FenteNorResponse;
import ru.zennomex.api.v3.model.RegistrationCountry;
import ru.zennomex.api.v3.model.RegistrationMessage;
import ru.zennomex.api.v3.model.RegistrationMessagesListResponse;
import ru.zennomex.api.v3.model.SignResponse;
import ru.zennomex.api.v3.model.Stories;
import ru.zennomex.api.v3.model.Story;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails;
import ru.zennomex.driver.feature.partners.data.PartnersRepositoryImpl;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.CheckType;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModelKt;
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent;
import ru.zennomex.driver.type.ResponseType;
import ru.alneria.sdk.routing.GeoPointRouteAttribute;
import ru.alneria.sdk.routing.GeoPointRouteEntry;
import ru.alneria.sdk.routing.Route;
import ru.alneria.sdk.routing.RoutePoint;
import ru.alneria.sdk.routing.TrafficRoute;

import signing.SigningResult;
import signing.SigningStatus;

import repository.PhoneHost;

import photocheck.feature.SuggestsActionsSource;
import photocheck.feature.SuggestsActionsStream;

import xj.h0_2;
import xj.l0_2;
import xj.o1_2;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;

public final class DispatchingMapper implements i_2 {
    /**
     * Selects the branch in apply. It is set only by the constructors, one value per constructor
     * from 0 to 29, and 29 is served by the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and reads. Its runtime type must be the one its
     * constructor took, or apply throws ClassCastException.
     */
    public final Object captured;

    @Override
    public final Object apply(Object r) {
        // Every case returns, so control never falls through to the next case. The default branch
        // handles kind 29, the only kind without its own label.
        switch (this.kind) {
            case 0: {
                PolygonsMapper mapper = (PolygonsMapper) this.captured;
                Chunked chunked = (Chunked) r;
                // Passes the chunked response to the captured polygons mapper and returns its
                // result unchanged.
                return mapper.invoke(chunked);
            }
            case 1: {
                MapZonesMapper mapper = (MapZonesMapper) this.captured;
                NetworkMapZonesResponse response = (NetworkMapZonesResponse) r;
                // Passes the zones response to the captured zones mapper and returns its result
                // unchanged.
                return mapper.invoke(response);
            }
            // Maps each document to an DocumentsListInfoItem, keeping input order. A null isSigned or period
            // throws NullPointerException when it is unboxed.
            case 2: {
                DocumentsListRepository repository = (DocumentsListRepository) this.captured;
                List<DocumentListItem> documents = (List<DocumentListItem>) r;

                // The value from q_2.b0 is used only as the initial capacity of the result list.
                int size = q_2.b0(documents, 10);
                ArrayList<DocumentsListInfoItem> infoItems = new ArrayList<>(size);
                for (DocumentListItem item : documents) {
                    DocumentItemMapper mapper = repository.getDocumentsListItemMapper();
                    Objects.requireNonNull(mapper);
                    Boolean isSignedObj = item.isSigned();
                    boolean isSigned = isSignedObj;
                    // For example, isSigned true gives SIGNED and false gives TO_SIGN. No third
                    // state is produced.
                    SignState signState = isSigned ? SignState.SIGNED : SignState.TO_SIGN;
                    DocumentsListInfoItem info = new DocumentsListInfoItem(
                            item.getUuid(),
                            item.getTitle(),
                            signState,
                            item.getPeriod().intValue()
                    );
                    // The uuid and title are passed through as they are, and the period is
                    // narrowed with intValue.
                    infoItems.add(info);
                }
                return infoItems;
            }
            case 3: {
                ResendCodeRepository repository = (ResendCodeRepository) this.captured;
                SignResponse response = (SignResponse) r;

                // Any status other than SUCCESS, including a null status, maps to
                // VALIDATION_ERROR.
                SigningStatus status = (response.getStatus() == SignResponse.StatusEnum.SUCCESS)
                        ? SigningStatus.SUCCESS
                        : SigningStatus.VALIDATION_ERROR;
                // The server message is passed on unchanged, whatever the status, and may be null.
                String message = response.getMessage();
                return new SigningResult(message, status);
            }
            case 4: {
                RatingRepositoryImpl repository = (RatingRepositoryImpl) this.captured;
                RatingQuizStatusResponse response = (RatingQuizStatusResponse) r;

                Objects.requireNonNull(repository.dsatRepositoryMapper);
                Boolean status = response.isStatus();
                // Unboxing throws NullPointerException when the response has no status.
                boolean isStatus = status.booleanValue();

                Number motivationPoints = response.getMotivationPoints();
                // The motivation points are narrowed to int with intValue, so a missing value
                // throws here as well.
                int points = motivationPoints.intValue();

                StatusResponse statusResponse = new StatusResponse(isStatus, points);
                // The result is stored on the repository before it is returned, so cachedRating
                // holds the latest response mapped through this branch.
                repository.cachedRating = statusResponse;
                return statusResponse;
            }
            case 5: {
                DorraTorProvider provider = (DorraTorProvider) this.captured;
                QuavaTecResponse quavaTecResponse = (QuavaTecResponse) r;

                Objects.requireNonNull(provider);

                Iterable<DorraTorResponse> quavaTec = quavaTecResponse.getItems();

                // Without items the result is an empty list
                List mappedOrders = null;
                if (quavaTec != null) {
                    DorraTorMapper mapper = provider.mapper;
                    int size = q_2.b0(quavaTec, 10);
                    ArrayList items = new ArrayList<>(size);
                    mappedOrders = items;
                    // Each item goes through the provider's mapper, and the output keeps the order
                    // of the items iterable.
                    for (DorraTorResponse hr : quavaTec) {
                        items.add(mapper.map(hr));
                    }
                }
                return (mappedOrders == null) ? kotlin.collections.CollectionsKt.emptyList() : mappedOrders;
            }
            case 6: {
                LoyaltyProgramStatusMapper mapper = (LoyaltyProgramStatusMapper) this.captured;
                LoyaltyProgramStatusResponse networkResponse = (LoyaltyProgramStatusResponse) r;
                Objects.requireNonNull(mapper);

                // The current status and every entry of statuses go through the same mapper, so
                // both come out as the same model type.
                LoyaltyProgramStatusModel currentStatusModel = mapper.map(networkResponse.getCurrentStatus());

                Iterable<LoyaltyProgramStatus> statuses = networkResponse.getStatuses();
                int size = q_2.b0(statuses, 10);
                ArrayList<LoyaltyProgramStatusModel> allStatuses = new ArrayList<>(size);
                // The loop needs statuses to be non-null. A response without the list throws here.
                for (LoyaltyProgramStatus s : statuses) {
                    allStatuses.add(mapper.map(s));
                }

                String currentEarnings = networkResponse.getCurrentEarnings();
                // Missing text fields become empty strings rather than null. The nested info
                // fields below stay nullable instead.
                String currentEarningsText = (currentEarnings == null) ? "" : currentEarnings;

                String endOfEarningsPeriod = networkResponse.getEndOfEarningsPeriod();
                String endOfEarningsPeriodText = (endOfEarningsPeriod == null) ? "" : endOfEarningsPeriod;

                String statusValidityPeriod = networkResponse.getStatusValidityPeriod();
                String statusValidityPeriodText = (statusValidityPeriod == null) ? "" : statusValidityPeriod;

                LoyaltyProgramInfoV2 networkInfo = networkResponse.getInfoV2();
                // infoV2 stays null when the response has none. Within it, progress, important
                // info and privileges are each null when their network part is absent.
                InfoV2 infoV2 = null;
                if (networkInfo != null) {
                    LoyaltyProgramProgress networkProgress = networkInfo.getProgress();
                    ProgressUiModel progress = null;
                    if (networkProgress != null) {
                        Boolean visible = networkProgress.isIsVisible();
                        String desc = networkProgress.getDescription();
                        // The visibility flag is passed boxed, so a null flag reaches
                        // ProgressUiModel as null.
                        progress = new ProgressUiModel(visible, desc);
                    }

                    LoyaltyProgramImportantInfo networkImportantInfo = networkInfo.getImportantInfo();
                    ImportantInfo importantInfo = null;
                    if (networkImportantInfo != null) {
                        String title = networkImportantInfo.getTitle();
                        LoyaltyProgramImportantInfoDescription networkDescription = networkImportantInfo.getDescription();
                        // Only the important info itself is null-checked. If it is present but has
                        // no description, these reads throw NullPointerException.
                        String descText = networkDescription.getText();
                        String descHighlight = networkDescription.getTextToHighlight();
                        String descInfoUrl = networkDescription.getInfoUrl();
                        ImportantInfoDescription infoDescription = new ImportantInfoDescription(descText, descHighlight, descInfoUrl);
                        importantInfo = new ImportantInfo(title, infoDescription);
                    }

                    LoyaltyProgramStatusPrivileges networkPrivileges = networkInfo.getStatusPrivileges();
                    PrivilegesUiModel privilegesUiModel = null;
                    if (networkPrivileges != null) {
                        // The privileges flag, title and description are copied as they are, with
                        // null kept for any missing field.
                        Boolean privilegeVisible = networkPrivileges.isIsVisible();
                        String privilegesTitle = networkPrivileges.getTitle();
                        String innerDescription = networkPrivileges.getDescription();
                        privilegesUiModel = new PrivilegesUiModel(privilegeVisible, privilegesTitle, innerDescription);
                    }

                    // Both flags are passed through boxed, so null survives into InfoV2.
                    Boolean isHowToGetStatusVisible = networkInfo.isIsHowToGetStatusVisible();
                    Boolean isPrivilegesLogicVisible = networkInfo.isIsPrivilegesLogicVisible();

                    Iterable<LoyaltyProgramAdditionalInfo> additionalInfoIterable = networkInfo.getAdditionalInfo();
                    // additionalInfo is null, not empty, when the response omits it. When present,
                    // each title and description pair keeps its input order.
                    ArrayList<AdditionalInfo> additionalInfo = null;
                    if (additionalInfoIterable != null) {
                        int sz = q_2.b0(additionalInfoIterable, 10);
                        additionalInfo = new ArrayList<>(sz);
                        for (LoyaltyProgramAdditionalInfo ai : additionalInfoIterable) {
                            String aiTitle = ai.getTitle();
                            String aiDesc = ai.getDescription();
                            additionalInfo.add(new AdditionalInfo(aiTitle, aiDesc));
                        }
                    }
                    infoV2 = new InfoV2(
                            progress,
                            importantInfo,
                            privilegesUiModel,
                            isHowToGetStatusVisible,
                            isPrivilegesLogicVisible,
                            additionalInfo
                    );
                }

                // The fully qualified name selects the UI model, because the imported
                // LoyaltyProgramStatus here is the network type.
                return new app.loyaltyprogram.LoyaltyProgramStatus(
                        currentStatusModel,
                        allStatuses,
                        currentEarningsText,
                        endOfEarningsPeriodText,
                        statusValidityPeriodText,
                        infoV2
                );
            }
            case 7: {
                PartnersRepositoryImpl repository = (PartnersRepositoryImpl) this.captured;
                PartnerDialog dialog = (PartnerDialog) r;

                // Only the mapper's presence is checked. The companies and cars are converted
                // inline below.
                Objects.requireNonNull(repository.partnersMapper);

                Iterable<PartnerDialogCompanyItem> companies = dialog.getCompanies();
                int companies2 = q_2.b0(companies, 10);
                ArrayList<StatusOption> statusOptions = new ArrayList<>(companies2);

                for (PartnerDialogCompanyItem item : companies) {
                    // The company id is narrowed with intValue, so a company without an id throws
                    // NullPointerException.
                    StatusOption opt = new StatusOption(item.getCompanyId().intValue(), item.getCompanyName());
                    statusOptions.add(opt);
                }

                Iterable<PartnerDialogCarItem> cars = dialog.getCars();
                int carsSize = q_2.b0(cars, 10);
                ArrayList<TypeOption> typeOptions = new ArrayList<>(carsSize);
                for (PartnerDialogCarItem carItem : cars) {
                    // The car id is narrowed the same way, and cars keep their input order.
                    TypeOption t = new TypeOption(carItem.getCarId().intValue(), carItem.getCarName());
                    typeOptions.add(t);
                }

                // Companies become status options and cars become type options, packed together
                // into one holder.
                return new OptionsHolder(statusOptions, typeOptions);
            }
            case 8: {
                DormeTixViewModel viewModel = (DormeTixViewModel) this.captured;

                // The input r is ignored. The goal id is read from the view model's launch
                // arguments on every call, and LOG_18 is passed to p on the returned chain.
                return viewModel.getGetDormeTixDetailsUseCase().execute(viewModel.getLaunchArguments().getGoalId())
                        .p(LoggingErrorConsumer.LOG_18);
            }
            case 9: {
                FenteNorHandler handler = (FenteNorHandler) this.captured;
                FenteNorResponse response = (FenteNorResponse) r;

                FenteNor fenteNor = response.getFenteNor();
                // A response without the FenteNor object yields an empty Optional instead of an
                // error.
                if (fenteNor == null) {
                    return new Optional<>(null);
                }

                FenteNor.TypeEnum type = fenteNor.getType();
                // A null type throws, as the mapper takes no null.
                CheckType checkType = handler.typeMapping.map(Objects.requireNonNull(type));

                String itemId = fenteNor.getId();
                String title = fenteNor.getTitle();
                String description = fenteNor.getDescription();
                Long timestampNumber = fenteNor.getTimestamp();
                String message = fenteNor.getAlertTitle();
                // Unboxing the timestamp throws NullPointerException if the response has none.
                long timestamp = timestampNumber;

                // The alert title takes the second constructor slot, ahead of the title and
                // description.
                PhotoCheckActionModel checkModel = new PhotoCheckActionModel(
                        itemId,
                        message,
                        title,
                        description,
                        checkType,
                        timestamp
                );

                // a positive TTL yields the check model, otherwise an empty Optional
                long ttl = PhotoCheckActionModelKt.computeTtlInMs(checkModel);
                // Zero counts as expired. A TTL of exactly 0, or a negative one, gives an empty
                // Optional, while 1 ms or more keeps the model.
                if (ttl > 0L) {
                    return new Optional<>(checkModel);
                } else {
                    return new Optional<>(null);
                }
            }
            // Ignores the emitted value: once the suggests are observed (SuggestViewModel's
            // Completable), one Unit goes on as the click event.
            case 10: {
                SuggestsActionsSource source = (SuggestsActionsSource) this.captured;

                // The suggests stream is fetched from the repository anew on each apply call, not
                // once at construction.
                lj.a_2 suggestsObserved = source.suggestsRepository.observeSuggests();
                Objects.requireNonNull(suggestsObserved);
                return suggestsObserved.g(lj.o_2.Q(kotlin.Unit.INSTANCE));
            }
            // Same chain as kind 10, but the emitted photo control data goes on instead of Unit.
            case 11: {
                SuggestsActionsStream stream = (SuggestsActionsStream) this.captured;
                NeedFenteNorData fenteNorData = (NeedFenteNorData) r;

                // requireNonNull throws right away if the repository returns null, before any
                // chain is built.
                lj.a_2 suggestsObserved = stream.suggestsRepository.observeSuggests();
                Objects.requireNonNull(suggestsObserved);
                return suggestsObserved.g(lj.o_2.Q(fenteNorData));
            }
            case 12: {
                CitySearchUseCase useCase = (CitySearchUseCase) this.captured;
                List list = (List) r;

                // The whole list goes to the city model mapper. Its element type is not checked
                // here.
                return useCase.getCityModelMapper().map(list);
            }
            case 13: {
                CityListViewModel.CityListAction.CityClick cityClick = (CityListViewModel.CityListAction.CityClick) this.captured;
                List resultStubs = (List) r;

                // The click captured at construction supplies the city id, the edit flag and the
                // reply id, while r supplies the result list. So one instance serves one click.
                return new CityMessage(
                        cityClick.getCity().getId(),
                        resultStubs,
                        cityClick.getOpenForEdit(),
                        cityClick.getMessageIdForReply()
                );
            }
            case 14: {
                CountriesRepository handler = (CountriesRepository) this.captured;
                List<RegistrationCountry> countries = (List<RegistrationCountry>) r;

                int size = q_2.b0(countries, 10);
                ArrayList<CountryItem> output = new ArrayList<>(size);
                for (RegistrationCountry c : countries) {
                    CountryFlagDecoder decoder = handler.decoder;
                    Objects.requireNonNull(decoder);
                    // Each flag is Base64 text, decoded with Android's DEFAULT flags and then read
                    // as UTF-8. The item therefore holds the decoded string, not the raw Base64.
                    byte[] flagBytes = Base64.decode(c.getFlag(), Base64.DEFAULT);
                    Charset charset = Charset.forName("UTF-8");
                    String decodedFlag = new String(flagBytes, charset);

                    // The country id is narrowed with intValue, and the output keeps the input
                    // list's order.
                    CountryItem item = new CountryItem(
                            c.getId().intValue(),
                            c.getName(),
                            decodedFlag
                    );
                    output.add(item);
                }
                return output;
            }
            case 15: {
                MessagesRepository repository = (MessagesRepository) this.captured;
                RegistrationMessagesListResponse response = (RegistrationMessagesListResponse) r;

                // A null checksum is stored as an empty string, so this branch never leaves
                // currentKey null.
                String key = "";
                if (response.getCheckSum() != null) {
                    key = response.getCheckSum();
                }
                // The key is written before any mapping, so it is updated even if a later step
                // throws.
                repository.currentKey = key;

                List<RegistrationMessage> rawList = response.getList();
                // An empty list is passed to t11.a_2.a.e as an exception but is not rejected, and
                // processing goes on.
                if (rawList.isEmpty()) {
                    Exception ex = new Exception("empty message list received");
                    t11.a_2.a.e(ex);
                }

                // getList is read again, so the mapper gets the same list that was checked above.
                List mappedDocs = repository.messagesMapper.mapList(response.getList());
                // keep only documents whose type, actions and images are all known
                ArrayList<RegistrationDocument> validDocs = new ArrayList<>();
                for (RegistrationDocument doc : (List<RegistrationDocument>) mappedDocs) {
                    // For example, a driver-owned image document with one UNDEFINED image status
                    // is dropped even when its type and actions are all known.
                    boolean docTypeKnown = (doc.getInputType() != DocumentInputType.UNDEFINED);
                    boolean actionTypeKnown = true;

                    // A document with no details group counts as known here, so documents without
                    // actions still pass.
                    RegistrationActionGroupModel actionGroup = doc.getDetails();
                    if (actionGroup != null
                            && actionGroup.getType() == RegistrationActionType.UNDEFINED) {
                        actionTypeKnown = false;
                    }

                    boolean actionsValid = true;
                    List<RegistrationActionModel> actions =
                            (actionGroup == null) ? null : actionGroup.getActions();
                    // A null or empty action list is valid. Scanning stops at the first UNDEFINED
                    // action.
                    if (actions != null && !actions.isEmpty()) {
                        for (RegistrationActionModel act : actions) {
                            if (act.getType() == RegistrationAction2.UNDEFINED) {
                                actionsValid = false;
                                break;
                            }
                        }
                    }

                    boolean imagesValid = true;
                    // Image statuses are checked only for IMAGES documents owned by DRIVER.
                    // Documents with any other owner or input type pass whatever their image
                    // statuses are.
                    if (doc.getInputType() == DocumentInputType.IMAGES
                            && doc.getOwner() == DocumentOwner.DRIVER
                            && doc.getImages() != null
                            && !doc.getImages().isEmpty()) {
                        for (RegistrationImageModel im : doc.getImages()) {
                            if (im.status == ProcessStatus.UNDEFINED) {
                                imagesValid = false;
                                break;
                            }
                        }
                    }

                    if (!docTypeKnown || !actionTypeKnown || !actionsValid || !imagesValid) {
                        continue;
                    }
                    validDocs.add(doc);
                }

                // Documents are ordered by sequence number; those without one go last.
                java.util.Comparator naturalOrder = kotlin.comparisons.ComparisonsKt.naturalOrder();
                java.util.Comparator cmp = kotlin.comparisons.ComparisonsKt.nullsLast(naturalOrder);
                // MessageComparator wraps the nulls-last natural order. sortedWith returns a new
                // list, so validDocs keeps its filtered order.
                List sortedDocs = kotlin.collections.CollectionsKt.sortedWith(validDocs, new MessageComparator<>(cmp));

                // The downloader must be present even when no action needs preloading.
                AdditionalDataDownloader downloader = repository.additionalDataDownloader;
                Objects.requireNonNull(downloader);
                ArrayList actionLists = new ArrayList<>();

                // Documents with no details or a null action list add nothing, and the lists stay
                // in sorted document order.
                Iterator docsIterator = sortedDocs.iterator();
                while (docsIterator.hasNext()) {
                    RegistrationActionGroupModel g = ((RegistrationDocument) docsIterator.next()).getDetails();
                    List<RegistrationActionModel> subList =
                            (g == null) ? null : g.getActions();
                    if (subList == null) {
                        continue;
                    }
                    actionLists.add(subList);
                }

                // Flattening keeps each document's actions together and in order, so the preloads
                // follow the sorted documents.
                ArrayList combinedActions = new ArrayList<>();
                Iterator it2 = actionLists.iterator();
                while (it2.hasNext()) {
                    // flatten
                    for (Iterator itemsIterator = kotlin.collections.CollectionsKt.asSequence((List) it2.next()).iterator(); itemsIterator.hasNext();) {
                        combinedActions.add(itemsIterator.next());
                    }
                }
                // preload images
                for (RegistrationActionModel aMod : (ArrayList<RegistrationActionModel>) combinedActions) {
                    // Only actions whose extra is a CameraExtraModel start a Glide preload of
                    // their icon URL, using the downloader's context.
                    if (aMod.getExtra() instanceof CameraExtraModel) {
                        com.bumptech.glide.Glide.with(downloader.context)
                                .load(((CameraExtraModel) aMod.getExtra()).getIconUrl())
                                .preload();
                    }
                }

                // The cache is replaced, not merged. clear then addAll leaves exactly the sorted
                // documents that are also returned.
                repository.cachedMessages.clear();
                repository.cachedMessages.addAll(sortedDocs);

                return sortedDocs;
            }
            case 16: {
                ChatUpdatesSource source = (ChatUpdatesSource) this.captured;
                Result resultItem = (Result) r;

                GetMessagesNetworkEvent event;
                // Success maps to SOCKET_CONNECTED. Idle is treated as a server failure, not as a
                // neutral state.
                if (resultItem instanceof Result.Success) {
                    event = GetMessagesNetworkEvent.SOCKET_CONNECTED;
                } else if (resultItem instanceof Result.Idle) {
                    event = GetMessagesNetworkEvent.FAILED_WITH_SERVER;
                } else if (resultItem instanceof Result.Failure) {
                    // check error
                    boolean networkError = NetworkErrors.isConnectionError(((Result.Failure) resultItem).getError())
                            || ContextNetworkUtilsKt.isDisconnected(source.context);
                    // A failure counts as an internet failure when its error is a connection error
                    // or the source's context reports disconnected. Any other failure is a server
                    // failure.
                    event = networkError
                            ? GetMessagesNetworkEvent.FAILED_WITH_INTERNET
                            : GetMessagesNetworkEvent.FAILED_WITH_SERVER;
                } else {
                    // Only these three Result subtypes are handled. Any other subtype throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return event;
            }
            case 17: {
                ImageMessagesProcessor processor = (ImageMessagesProcessor) this.captured;
                List list = (List) r;

                // An empty list returns tj.i_2.a without calling the processor. A non-empty list
                // is split by separateUploadingImages.
                return list.isEmpty()
                        ? tj.i_2.a
                        : processor.separateUploadingImages(list);
            }
            case 18: {
                SpinViewModel spinVm = (SpinViewModel) this.captured;
                lk.e_2 pair = (lk.e_2) r;

                // pair.a must be the prize progress. Another type throws ClassCastException here,
                // just as for pair.b below.
                PrizesProgress progress = (PrizesProgress) pair.a;
                // The second element must be the robot's status. Any other type throws
                // ClassCastException.
                RobotInfo.Settings.RobotStatus robotStatus = (RobotInfo.Settings.RobotStatus) pair.b;
                // The screen event is sent before the branch, so it fires once per input whether
                // or not prizes are available, with the prize count, the ride count and 18.
                spinVm.getAnalytics().dispatchScreen(new ScreenAnalyticsEvent(
                        progress.availablePrizesCount,
                        progress.remainingRidesCount,
                        18
                ));

                w_2 result;
                // With availablePrizesCount 0, the partner fetch is skipped and only the progress
                // is wrapped in TaskCallable. Any nonzero count, for example 3, fetches partners
                // and maps them with both the progress and the robot status.
                if (progress.availablePrizesCount != 0L) {
                    w_2 partners = spinVm.getGetPartnersUseCase().fetchItems();
                    CapturedArgMapper mapper = new CapturedArgMapper(progress, robotStatus);
                    Objects.requireNonNull(partners);
                    result = new yj.n_2<>(partners, mapper);
                } else {
                    result = new yj.b_2<>(new TaskCallable(progress), 1);
                }
                return result;
            }
            case 19: {
                PhoneHost host = (PhoneHost) this.captured;
                Stories stories = (Stories) r;

                // When there are no stories, or the first story has no pages, the stories are
                // handed back without loading any image.
                if (stories.getStories().isEmpty()
                        || kotlin.collections.CollectionsKt.first(stories.getStories()).getPages().isEmpty()) {
                    return new yj.l_2<>(stories);
                }
                List<Story> storyList = stories.getStories();
                List<Page> pages = kotlin.collections.CollectionsKt.first(storyList).getPages();
                // Only the first page of the first story is loaded. Its image URL goes to the
                // host's image loader.
                String url = kotlin.collections.CollectionsKt.first(pages).getImageUrl();
                w_2 imageSingle = host.imageLoader.load(url);
                LoggingErrorConsumer errorConsumer = LoggingErrorConsumer.LOG_25;
                Objects.requireNonNull(imageSingle);
                // LOG_25 goes along with the load. q is given a kind-20 mapper, which ignores its
                // input and returns these same stories, so both paths end with Stories.
                return new yj.k_2<>(imageSingle, errorConsumer)
                        .q(new DispatchingMapper(stories));
            }
            case 20: {
                Stories storiesHolder = (Stories) this.captured;

                // The input is ignored. Every call returns the stories captured at construction.
                return storiesHolder;
            }
            case 21: {
                TariffListLoader loader = (TariffListLoader) this.captured;
                TariffItem updated = (TariffItem) r;

                // The loader's tariffs are updated first and then copied with toList, so the
                // caller gets a separate list that later updates do not change.
                loader.updateTariff(updated);
                return kotlin.collections.CollectionsKt.toList(loader.tariffs);
            }
            case 22: {
                GpsPackPresenter presenter = (GpsPackPresenter) this.captured;
                Long timeVal = (Long) r;
                // The emitted value, the presenter's current retryCount and the ADD_GPS_PACK type
                // go to AppUtils.retryDelay. Its result is returned unchanged.
                return AppUtils.retryDelay(timeVal, presenter.retryCount, ResponseType.ADD_GPS_PACK);
            }
            case 23: {
                WsMessageRouter router = (WsMessageRouter) this.captured;
                String orderId = (String) r;

                // A single subscribe action for this order id is built once and shared by the
                // filtered observe call and by ChatActionRunnable, which also gets the router.
                List subscribeActions =
                        MathUtils.wrapInList(new OrderSubscribeActions(orderId));
                lj.o_2 sentMessages = router.wsAppConnection.observeFiltered(subscribeActions);
                Objects.requireNonNull(sentMessages);
                lj.a_2 completable = new h0_2<>(sentMessages);
                ChatActionRunnable chatAction = new ChatActionRunnable(subscribeActions, router);
                // The first four callback slots get the qj.a_2 defaults d and c. Only the last
                // slot gets the ChatActionRunnable.
                oj.f_2<Object> emptyConsumer = qj.a_2.d;
                Action emptyAction = qj.a_2.c;
                return completable.q(
                        emptyConsumer,
                        emptyConsumer,
                        emptyAction,
                        emptyAction,
                        emptyAction,
                        chatAction
                );
            }
            case 24: {
                LogFlusher persister = (LogFlusher) this.captured;
                ApiData response = (ApiData) r;

                ResponseHandler responseManager = persister.getResponseManager();
                yj.l_2 finalResult;
                // Checks run in order. If the handler does not accept the response, the result
                // carries "Server returned error". Then a success code other than 1, for example
                // 0, carries "Server returned unsuccessful response". Only success equal to 1
                // passes the response on.
                if (!responseManager.handleErrorResponse(response, new CallbackDispatcher(responseManager))) {
                    Exception ex = new Exception("Server returned error");
                    finalResult = new yj.l_2<>(new qj.a_2.l_2<>(ex));
                } else if (response.getSuccess() != 1) {
                    Exception ex = new Exception("Server returned unsuccessful response");
                    finalResult = new yj.l_2<>(new qj.a_2.l_2<>(ex));
                } else {
                    finalResult = new yj.l_2<>(response);
                }
                return finalResult;
            }
            case 25: {
                DriverSessionManager manager = (DriverSessionManager) this.captured;
                // the emitted value is ignored
                return manager.createDriverInitialDataRequest();
            }
            case 26: {
                GetActiveOrderObservableUseCase useCase = (GetActiveOrderObservableUseCase) this.captured;
                Optional opt = (Optional) r;

                // The Optional's value is cast to String as the current order uid, and null means
                // there is no active order.
                String currentOrderUid = (String) opt.value;
                if (currentOrderUid != null) {
                    // With a uid, the use case's stream is wrapped by WRAP_ORDER_ITEM, and element
                    // index 0 is taken, with an empty ObjectRef as the default.
                    lj.o_2 orders = lj.o_2.of(useCase.execute(currentOrderUid)).R(ResultMapper.WRAP_ORDER_ITEM);
                    Ref.ObjectRef defaultValue = new Ref.ObjectRef<>();
                    return new ObservableElementAtSingle<>(orders, 0L, defaultValue);
                } else {
                    Ref.ObjectRef defaultValue = new Ref.ObjectRef<>();
                    // Without a uid, an empty ObjectRef is returned at once, so both paths produce
                    // an ObjectRef-typed value.
                    return new yj.l_2<>(defaultValue);
                }
            }
            case 27: {
                ResponseHandler handler = (ResponseHandler) this.captured;
                ApiData response = (ApiData) r;
                yj.l_2 final2;
                // A true result from handleErrorResponse means the response is accepted and passed
                // on. A false result wraps the response's error message in an
                // IllegalStateException.
                if (handler.handleErrorResponse(response, new CallbackDispatcher(handler))) {
                    Objects.requireNonNull(response, "item is null");
                    final2 = new yj.l_2<>(response);
                } else {
                    // A missing error message gives an IllegalStateException whose message is
                    // null.
                    String msg = response.getErrorMessage();
                    IllegalStateException ex = new IllegalStateException(msg);
                    final2 = new yj.l_2<>(new qj.a_2.l_2<>(ex));
                }
                return final2;
            }
            case 28: {
                MapStateRepository repository = (MapStateRepository) this.captured;
                Boolean isDeliveryEnabled = (Boolean) r;

                lj.o_2 finalDemand;
                // A null Boolean throws NullPointerException on unboxing, and it is not treated as
                // false.
                if (isDeliveryEnabled.booleanValue()) {
                    Demand.Active.Paused paused = Demand.Active.Paused.INSTANCE;
                    // With delivery enabled, Demand.Active.Paused leads the chain, ahead of the
                    // demand computed below.
                    lj.o_2 firstAlwaysPaused = new l0_2<>(paused);

                    lj.o_2 secondDemand = repository.getDemandDomainApi().getDeliveryDemand();
                    lj.o_2 location = repository.getLocationDomainApi().getRouter().observeOffers();
                    lj.o_2 camera = repository.getObserveMapCameraStateUseCase().observeBounds();
                    // The router's offers and the camera bounds are joined by MapStateCombiner
                    // before o1_2 is applied.
                    lj.o_2 combined = lj.o_2.i(location, camera, new MapStateCombiner<>());
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    io.reactivex.Scheduler sched = repository.getSchedulers().computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(sched, "scheduler is null");
                    // 1000 with TimeUnit.MILLISECONDS is one second. The computation scheduler
                    // comes from the repository, and both are null-checked just above.
                    lj.o_2 throttled = new o1_2<>(combined, 1000L, unit, sched, false)
                            .u();

                    // DemandLevelCombiner gets the repository and joins the delivery demand with
                    // the map state stream.
                    lj.o_2 withDemand = lj.o_2.i(secondDemand, throttled, new DemandLevelCombiner<>(repository));
                    lj.o_2 switched = lj.o_2.of(firstAlwaysPaused.concatWith(withDemand));
                    finalDemand = switched.u();
                } else {
                    // just emits Demand.Idle
                    Demand.Idle idle = Demand.Idle.INSTANCE;
                    finalDemand = new l0_2<>(idle);
                }
                return finalDemand;
            }
            default: {
                // intermediatePoints stays null when there is no active route, route, intermediate
                // attribute or entries, and that null is passed straight to isPassed.
                ArrayList<RoutePoint> intermediatePoints = null;
                NavigationRoutePresenter presenter = (NavigationRoutePresenter) this.captured;

                RoutePointFilter filter = presenter.isOnIntermediatePointUseCase;
                TrafficRoute activeRoute = presenter.activeRoute;

                if (activeRoute != null) {
                    Route route = activeRoute.getRoute();
                    if (route != null) {
                        GeoPointRouteAttribute routeAttribute = route.getIntermediatePoints();
                        if (routeAttribute != null) {
                            Iterable entries = routeAttribute.getEntries();
                            if (entries != null) {
                                int size = q_2.b0(entries, 10);
                                intermediatePoints = new ArrayList<>(size);
                                for (GeoPointRouteEntry entry : (Iterable<GeoPointRouteEntry>) entries) {
                                    // Only each entry's point is kept, in the order of the route's
                                    // entries.
                                    intermediatePoints.add(entry.getPoint());
                                }
                            }
                        }
                    }
                }

                // The presenter's startDistance is passed along with the points, and the result
                // comes from the filter as it is.
                return filter.isPassed(intermediatePoints, presenter.startDistance);
            }
        }
    }

    public DispatchingMapper(LoyaltyProgramStatusMapper mapper) {
        kind = 6;
        captured = mapper;
    }

    /**
     * Kind 29 has no case label, so apply reaches it through the default branch.
     */
    public DispatchingMapper(NavigationRoutePresenter presenter) {
        kind = 29;
        captured = presenter;
    }

    public DispatchingMapper(MapZonesMapper mapper) {
        kind = 1;
        captured = mapper;
    }

    public DispatchingMapper(PolygonsMapper mapper) {
        kind = 0;
        captured = mapper;
    }

    public DispatchingMapper(RatingRepositoryImpl repository) {
        kind = 4;
        captured = repository;
    }

    public DispatchingMapper(DormeTixViewModel viewModel) {
        kind = 8;
        captured = viewModel;
    }

    public DispatchingMapper(SpinViewModel spinVm) {
        kind = 18;
        captured = spinVm;
    }

    public DispatchingMapper(GpsPackPresenter presenter) {
        kind = 22;
        captured = presenter;
    }

    public DispatchingMapper(WsMessageRouter router) {
        kind = 23;
        captured = router;
    }

    /**
     * Kind 15 writes currentKey and replaces cachedMessages on this repository on every apply
     * call.
     */
    public DispatchingMapper(MessagesRepository repository) {
        kind = 15;
        captured = repository;
    }

    public DispatchingMapper(ChatUpdatesSource source) {
        kind = 16;
        captured = source;
    }

    /**
     * Kind 21 changes this loader's tariffs on each apply before copying them.
     */
    public DispatchingMapper(TariffListLoader loader) {
        kind = 21;
        captured = loader;
    }

    public DispatchingMapper(MapStateRepository repository) {
        kind = 28;
        captured = repository;
    }

    public DispatchingMapper(GetActiveOrderObservableUseCase useCase) {
        kind = 26;
        captured = useCase;
    }

    public DispatchingMapper(FenteNorHandler handler) {
        kind = 9;
        captured = handler;
    }

    public DispatchingMapper(CountriesRepository handler) {
        kind = 14;
        captured = handler;
    }

    public DispatchingMapper(SuggestsActionsSource source) {
        kind = 10;
        captured = source;
    }

    public DispatchingMapper(SuggestsActionsStream stream) {
        kind = 11;
        captured = stream;
    }

    public DispatchingMapper(ImageMessagesProcessor processor) {
        kind = 17;
        captured = processor;
    }

    /**
     * Built by kind 19 so that the stories come back after the first image load.
     */
    public DispatchingMapper(Stories stories) {
        kind = 20;
        captured = stories;
    }

    public DispatchingMapper(PartnersRepositoryImpl repository) {
        kind = 7;
        captured = repository;
    }

    /**
     * Kind 19 reads the image loader from this host only when the first story has at least one
     * page.
     */
    public DispatchingMapper(PhoneHost host) {
        kind = 19;
        captured = host;
    }

    public DispatchingMapper(LogFlusher persister) {
        kind = 24;
        captured = persister;
    }

    public DispatchingMapper(ResendCodeRepository repository) {
        kind = 3;
        captured = repository;
    }

    public DispatchingMapper(CitySearchUseCase useCase) {
        kind = 12;
        captured = useCase;
    }

    public DispatchingMapper(DriverSessionManager manager) {
        kind = 25;
        captured = manager;
    }

    public DispatchingMapper(ResponseHandler handler) {
        kind = 27;
        captured = handler;
    }

    public DispatchingMapper(DorraTorProvider provider) {
        kind = 5;
        captured = provider;
    }

    public DispatchingMapper(CityListViewModel.CityListAction.CityClick cityClick) {
        kind = 13;
        captured = cityClick;
    }

    public DispatchingMapper(DocumentsListRepository repository) {
        kind = 2;
        captured = repository;
    }
}
