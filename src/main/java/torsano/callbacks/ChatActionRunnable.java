/*
 * Bundles fifteen deferred actions behind one Action type. Each constructor stores an id from 0 to
 * 14 together with two captured objects. run switches on that id, casts the objects back to the
 * types that constructor took, and performs the matching work. The work touches chat loading,
 * image upload bookkeeping, tariff and service selection, order subscription filters, rider chat
 * messages, robot changes, the orders list, stored driver settings, the web view file chooser and
 * the robot selector state. Instances share no state, so each one depends only on its captured
 * objects being usable when run is called.
 */
package torsano.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import app.settings.NotificationMode;
import app.settings.AppSettings;

import camera.CameraFacing;
import camera.MaskType;
import camera.PhotoData;
import camera.PhotoScreenNavigator;
import camera.PhotoScreenParams;

import app.chat2.ChatMessagesLoader;

import app.config.items.ImageItemViewModel;
import app.config.items.TextItemViewModel;

import io.reactivex.functions.Action;
import localsettings.DriverSettingsEntity;

import app.ui.map.ErrorLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.mapping3.ModelMapper;


import navigator.NavigatorApp;

import app.orders3.OrdersEventConsumer;
import app.orders3.OrdersListViewModel;
import app.orders3.OrdersMode;

import app.prefs.KeyValueStorage;

import chat2.RiderChatViewModel;

import robots.selector.DestinationRobotState;
import robots.selector.RobotSelectorViewModel;
import robots.selector.RobotsSelectorState2;

import robot.state.DestinationAddress;
import robot.state.RobotStateChange;
import robot.state.SourcedRobot;

import app.driver.view.RobotStatusPresenter;

import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;

import app.factory2.GeneralSettings;

import app.subscribe.OrderSubscribeActions;

import app.model2.ServiceModel;
import app.model2.ServiceOptionModel;
import app.model2.TariffModel;
import app.model2.TariffOption;

import app.tariff2.ServiceClickHandler;
import app.tariff2.ServiceOptionClickHandler;
import app.tariff2.TariffClickHandler;
import app.tariff2.TariffOptionClickHandler2;
import app.tariff2.TariffsViewModel;

import webview.FileChooserFragment;

import app.driver.WsMessageRouter;

import wk.j_2;

// Runs one of several deferred actions; the id picks the action, receiver and argument are its captured values.
public final class ChatActionRunnable implements Action {
    /**
     * Branch selector fixed by the constructor; id 14, and any value no case matches, reaches the
     * default branch, which expects the robot selector pair.
     */
    public final int id;
    /**
     * First captured object; for ids 2, 6 and 11 this is the data value (option, action list,
     * orders mode) rather than the object acted on, following those constructors' parameter order.
     */
    public final Object receiver;
    /**
     * Second captured object, cast in run to the second parameter type of the constructor that set
     * the id.
     */
    public final Object argument;

    /**
     * Each branch first casts its captured pair and passes both to j_2.e with their captured
     * names, then acts; a mismatched pair fails with a ClassCastException at the cast, before any
     * side effect.
     */
    @Override
    public void run() {
        switch (this.id) {
            case 0:
                // Branch 0 only takes imageId out of the service's uploading ids; nothing else
                // about the upload is changed here.
                UploadImageService uploadImageService = (UploadImageService) this.receiver;
                String imageId = (String) this.argument;
                j_2.e(uploadImageService, "this$0");
                j_2.e(imageId, "$imageId");
                uploadImageService.getUploadingIds().remove(imageId);
                return;
            case 1:
                ChatMessagesLoader chatMessagesLoader = (ChatMessagesLoader) this.receiver;
                String chatId = (String) this.argument;
                j_2.e(chatMessagesLoader, "this$0");
                chatMessagesLoader.setChatId(chatId);
                // The last message id is reset every time a chat id is set, so a value left from a
                // previous chat is not carried over to chatId.
                chatMessagesLoader.setLastMessageId("");
                return;
            case 2:
                TariffOption tariffOption = (TariffOption) this.receiver;
                TariffsViewModel tariffsViewModel = (TariffsViewModel) this.argument;
                j_2.e(tariffsViewModel, "this$0");
                // Unlike branches 3 to 5, the option may be null here; then no handler is built
                // and the branch does nothing.
                TariffOptionClickHandler2 tariffOptionClickHandler2 = tariffOption != null ? new TariffOptionClickHandler2(tariffsViewModel, tariffOption) : null;
                if (tariffOptionClickHandler2 != null) {
                    // The handler runs against the current value of tariffsAndServices; while that
                    // value is null the click is dropped, not queued for later.
                    List list = (List) tariffsViewModel.tariffsAndServices.d();
                    if (list != null) {
                        tariffOptionClickHandler2.invoke(list);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                TariffsViewModel tariffsViewModel2 = (TariffsViewModel) this.receiver;
                ServiceModel serviceModel = (ServiceModel) this.argument;
                j_2.e(tariffsViewModel2, "this$0");
                j_2.e(serviceModel, "$service");
                // Same pattern as branch 2 for a service: build the handler from the view model
                // and the clicked service, apply it to the current list, or do nothing if there is
                // none.
                ServiceClickHandler serviceClickHandler = new ServiceClickHandler(tariffsViewModel2, serviceModel);
                List list2 = (List) tariffsViewModel2.tariffsAndServices.d();
                if (list2 != null) {
                    serviceClickHandler.invoke(list2);
                    return;
                }
                return;
            case 4:
                TariffsViewModel tariffsViewModel3 = (TariffsViewModel) this.receiver;
                ServiceOptionModel serviceOptionModel = (ServiceOptionModel) this.argument;
                j_2.e(tariffsViewModel3, "this$0");
                j_2.e(serviceOptionModel, "$option");
                // Same pattern for a service option.
                ServiceOptionClickHandler serviceOptionClickHandler = new ServiceOptionClickHandler(tariffsViewModel3, serviceOptionModel);
                List list3 = (List) tariffsViewModel3.tariffsAndServices.d();
                if (list3 != null) {
                    serviceOptionClickHandler.invoke(list3);
                    return;
                }
                return;
            case 5:
                TariffsViewModel tariffsViewModel4 = (TariffsViewModel) this.receiver;
                TariffModel tariffModel = (TariffModel) this.argument;
                j_2.e(tariffsViewModel4, "this$0");
                j_2.e(tariffModel, "$tariff");
                // Same pattern for a tariff.
                TariffClickHandler tariffClickHandler = new TariffClickHandler(tariffsViewModel4, tariffModel);
                List list4 = (List) tariffsViewModel4.tariffsAndServices.d();
                if (list4 != null) {
                    tariffClickHandler.invoke(list4);
                    return;
                }
                return;
            case 6:
                List<OrderSubscribeActions> list5 = (List<OrderSubscribeActions>) this.receiver;
                WsMessageRouter wsMessageRouter = (WsMessageRouter) this.argument;
                j_2.e(list5, "$actions");
                j_2.e(wsMessageRouter, "this$0");
                // Each action goes to wsAppConnection.setFilter in list order; an empty list makes
                // no call, and a duplicate entry calls setFilter again with it.
                for (OrderSubscribeActions orderSubscribeActions : list5) {
                    wsMessageRouter.wsAppConnection.setFilter(orderSubscribeActions);
                }
                return;
            case 7:
                RiderChatViewModel riderChatViewModel = (RiderChatViewModel) this.receiver;
                TextItemViewModel textItemViewModel = (TextItemViewModel) this.argument;
                j_2.e(riderChatViewModel, "this$0");
                j_2.e(textItemViewModel, "$message");
                // The message is removed with false as the second argument, then updates restart
                // with 0L; text messages (7) and image messages (8) take this same path.
                riderChatViewModel.removeMessage(textItemViewModel, false);
                riderChatViewModel.startUpdates(0L);
                return;
            case 8:
                RiderChatViewModel riderChatViewModel2 = (RiderChatViewModel) this.receiver;
                ImageItemViewModel imageItemViewModel = (ImageItemViewModel) this.argument;
                j_2.e(riderChatViewModel2, "this$0");
                j_2.e(imageItemViewModel, "$message");
                // Same as branch 7, for an image message.
                riderChatViewModel2.removeMessage(imageItemViewModel, false);
                riderChatViewModel2.startUpdates(0L);
                return;
            // 9 and 10 continue a robot change once its permission is granted: the requested change,
            // or the robot type chosen from a source (as PresenterEventHandler 8 applies it directly).
            case 9:
                ((RobotStatusPresenter) this.receiver).changeRobot((RobotStateChange) this.argument);
                return;
            case 10:
                ((RobotStatusPresenter) this.receiver).onRobotTypeChanged((SourcedRobot) this.argument);
                return;
            case 11:
                OrdersMode ordersMode = (OrdersMode) this.receiver;
                OrdersListViewModel ordersListViewModel = (OrdersListViewModel) this.argument;
                j_2.e(ordersMode, "$ordersType");
                j_2.e(ordersListViewModel, "this$0");
                // Only PLAIN_ORDERS observes selected filters and robot items; every other mode
                // calls loadQuavaTec(null) and then notifyNewDorraTor instead.
                if (ordersMode == OrdersMode.PLAIN_ORDERS) {
                    ordersListViewModel.observeSelectedFilters();
                    nj.b_2 subscribe = ordersListViewModel.observeRobotUseCase.items().R(ModelMapper.robotTypeMapper).W(ordersListViewModel.schedulerProvider.ui()).k0(new OrdersEventConsumer(ordersListViewModel, 0), ErrorLogger.EXCEPTION_LOGGER_0, qj.a_2.c, qj.a_2.d);
                    nj.a_2 compositeDisposable = ordersListViewModel.compositeDisposable;
                    j_2.d(compositeDisposable, "compositeDisposable");
                    // The subscription returned by k0 is handed to compositeDisposable; without
                    // this step the view model keeps no reference to it.
                    compositeDisposable.c(subscribe);
                } else {
                    ordersListViewModel.loadQuavaTec(null);
                    ordersListViewModel.notifyNewDorraTor();
                }
                return;
            case 12:
                GeneralSettings generalSettings = (GeneralSettings) this.receiver;
                DriverSettingsEntity driverSettingsEntity = (DriverSettingsEntity) this.argument;
                HashMap<String, AppSettings.ThemeMode> hashMap = GeneralSettings.dayNightModes;
                j_2.e(generalSettings, "this$0");
                j_2.e(driverSettingsEntity, "$driverSettingsEntity");
                // Settings are copied field by field into keyValueStorage under fixed keys. Plain
                // boolean, int and enum fields are always written. The nullable Boolean fields
                // further down are written only when non-null, so a missing value keeps whatever
                // was stored before.
                boolean cityNavigatorSwitchedOn = driverSettingsEntity.cityNavigatorSwitchedOn;
                KeyValueStorage keyValueStorage = generalSettings.keyValueStorage;
                keyValueStorage.putBoolean("city_navigator_switched_on", cityNavigatorSwitchedOn);
                boolean appLightIndicator = driverSettingsEntity.appLightIndicator;
                KeyValueStorage keyValueStorage2 = generalSettings.keyValueStorage;
                keyValueStorage2.putBoolean("app_light_indicator", appLightIndicator);
                NotificationMode notificationMode = driverSettingsEntity.navigatorSoundSettings;
                j_2.e(notificationMode, "navigatorSoundSettings");
                KeyValueStorage keyValueStorage3 = generalSettings.keyValueStorage;
                // The enum is stored through getValue, not by name, so code reading
                // navigator_sound_settings back must map that value to a NotificationMode.
                keyValueStorage3.putString("navigator_sound_settings", notificationMode.getValue());
                int speedExcess = driverSettingsEntity.speedExcessForNavigatorNotification;
                KeyValueStorage keyValueStorage4 = generalSettings.keyValueStorage;
                keyValueStorage4.putInt("speed_excess_for_navigator_notification", speedExcess);
                // Linear search for the first NavigatorApp whose package name equals
                // navigatorPackageName under j_2.a. If the third value matches, two checks fail,
                // the third calls setDefaultNavigator with its position and the loop stops. If
                // nothing matches, the default navigator is left as it was.
                NavigatorApp[] values = NavigatorApp.values();
                int length = values.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    }
                    NavigatorApp navigatorApp = values[i2];
                    i2++;
                    if (j_2.a(navigatorApp.getPackageName(), driverSettingsEntity.navigatorPackageName)) {
                        generalSettings.setDefaultNavigator(navigatorApp.getPosition());
                        break;
                    }
                }
                generalSettings.setUiMode(driverSettingsEntity.uiMode);
                boolean vibration = driverSettingsEntity.vibration;
                KeyValueStorage keyValueStorage5 = generalSettings.keyValueStorage;
                keyValueStorage5.putBoolean("app_vibration", vibration);
                boolean notificationSound = driverSettingsEntity.notificationSound;
                KeyValueStorage keyValueStorage6 = generalSettings.keyValueStorage;
                keyValueStorage6.putBoolean("app_notification_sound", notificationSound);
                // The entity holds hidden flags while storage holds shown flags, so each is
                // negated: driverCabinetHidden true writes false under driver_cabinet.
                boolean driverCabinet = !driverSettingsEntity.driverCabinetHidden;
                KeyValueStorage keyValueStorage7 = generalSettings.keyValueStorage;
                keyValueStorage7.putBoolean("driver_cabinet", driverCabinet);
                Boolean demandMapHidden = driverSettingsEntity.demandMapHidden;
                // A null demandMapHidden leaves demand_map untouched; false writes true.
                if (demandMapHidden != null) {
                    boolean demandMap = !demandMapHidden.booleanValue();
                    KeyValueStorage keyValueStorage8 = generalSettings.keyValueStorage;
                    keyValueStorage8.putBoolean("demand_map", demandMap);
                }
                Boolean preordersHidden = driverSettingsEntity.preordersHidden;
                if (preordersHidden != null) {
                    boolean preorders = !preordersHidden.booleanValue();
                    KeyValueStorage keyValueStorage9 = generalSettings.keyValueStorage;
                    keyValueStorage9.putBoolean("preorders", preorders);
                }
                Boolean robotHomeHidden = driverSettingsEntity.robotHomeHidden;
                if (robotHomeHidden != null) {
                    boolean robotHome = !robotHomeHidden.booleanValue();
                    KeyValueStorage keyValueStorage10 = generalSettings.keyValueStorage;
                    keyValueStorage10.putBoolean("robot_home", robotHome);
                }
                Boolean robotRequiredHidden = driverSettingsEntity.robotRequiredHidden;
                if (robotRequiredHidden != null) {
                    boolean robotRequired = !robotRequiredHidden.booleanValue();
                    KeyValueStorage keyValueStorage11 = generalSettings.keyValueStorage;
                    keyValueStorage11.putBoolean("robot_required", robotRequired);
                }
                Boolean autoJumpToNavigator = driverSettingsEntity.autoJumpToNavigator;
                if (autoJumpToNavigator != null) {
                    // auto_jump_to_navigator is the only nullable flag written to storage without
                    // negation.
                    boolean booleanValue = autoJumpToNavigator.booleanValue();
                    KeyValueStorage keyValueStorage12 = generalSettings.keyValueStorage;
                    keyValueStorage12.putBoolean("auto_jump_to_navigator", booleanValue);
                }
                Boolean floatingButtonEnabled = driverSettingsEntity.floatingButtonEnabled;
                if (floatingButtonEnabled != null) {
                    // The floating button goes through setFloatingButtonEnabled rather than a
                    // direct put, and only when the entity carries a value.
                    generalSettings.setFloatingButtonEnabled(floatingButtonEnabled.booleanValue());
                    return;
                }
                return;
            case 13:
                FileChooserFragment fileChooserFragment = (FileChooserFragment) this.receiver;
                ValueCallback valueCallback = (ValueCallback) this.argument;
                int i3 = FileChooserFragment.RequestCodes.REQUEST;
                j_2.e(fileChooserFragment, "this$0");
                j_2.e(valueCallback, "$filePathCallback");
                // The callback is saved on the fragment before either screen is launched, so it is
                // already in place when a result for request code 2 or 10 comes back.
                fileChooserFragment.filePathCallback = valueCallback;
                // Camera mode opens the in-app photo screen; otherwise a system chooser is built.
                if (fileChooserFragment.isCameraMode()) {
                    Locale locale = Locale.getDefault();
                    // The name carries the current local time to the second, so two calls within
                    // the same second get the same name and the same cache file.
                    String fileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date()) + ".jpg";
                    Context requireContext = fileChooserFragment.requireContext();
                    j_2.d(requireContext, "requireContext()");
                    File cacheDir = requireContext.getCacheDir();
                    j_2.d(cacheDir, "context.cacheDir");
                    Object[] objArr = {fileName};
                    String format = String.format("%s.jpg", Arrays.copyOf(objArr, objArr.length));
                    File file = new File(cacheDir, format);
                    // Here imageUri is a file Uri in the app cache directory, unlike the
                    // FileProvider content Uri set on the chooser path.
                    fileChooserFragment.imageUri = Uri.fromFile(file);
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath != null) {
                        PhotoData photoData = new PhotoData(absolutePath, 80);
                        PhotoScreenParams photoScreenParams = new PhotoScreenParams("", "", "", true, CameraFacing.BACK_CAMERA, true, new MaskType.ScaleMaskType(null), photoData, kotlin.collections.MapsKt.emptyMap());
                        PhotoScreenNavigator photoScreenNavigator = fileChooserFragment.cameraRouter;
                        if (photoScreenNavigator != null) {
                            // Request code 2, distinct from the chooser's 10, lets the two paths'
                            // results be told apart.
                            photoScreenNavigator.launch(fileChooserFragment, photoScreenParams, 2);
                            return;
                        } else {
                            // If cameraRouter was never assigned, this path ends in an exception:
                            // throw null raises a NullPointerException if j_2.l itself returns.
                            j_2.l("cameraRouter");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    Activity activity = fileChooserFragment.getActivity();
                    // The capture intent gets an output file only when the fragment has an
                    // activity and some app resolves IMAGE_CAPTURE.
                    if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                        File file2 = null;
                        try {
                            // Any exception from createImageFile is logged and handled like a
                            // missing file, which removes the capture intent from the chooser
                            // below.
                            file2 = fileChooserFragment.createImageFile();
                        } catch (Exception e) {
                            t11.a_2.a.f(e, "Image file creation failed", new Object[0]);
                        }
                        if (file2 != null) {
                            // The authority is the app package name plus .provider, so it must
                            // match a FileProvider registered under that authority.
                            Uri uri = FileProvider.getUriForFile(fileChooserFragment.requireContext(), j_2.j(fileChooserFragment.requireContext().getPackageName(), ".provider"), file2);
                            fileChooserFragment.imageUri = uri;
                            intent.putExtra("output", uri);
                            // 96 in unit 1 (dp) is converted to pixels for the current display,
                            // for example 192 at density 2.0.
                            intent.putExtra("outputX", TypedValue.applyDimension(1, 96.0f, fileChooserFragment.getResources().getDisplayMetrics()));
                            intent.putExtra("outputY", TypedValue.applyDimension(1, 96.0f, fileChooserFragment.getResources().getDisplayMetrics()));
                        } else {
                            intent = null;
                        }
                    }
                    // The chooser's main intent browses openable images with multiple selection
                    // allowed; the camera intent, if there is one, is shown beside it as an
                    // initial intent.
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    Intent[] intentArr = intent != null ? new Intent[]{intent} : null;
                    // INITIAL_INTENTS always receives an array, which is empty when no camera
                    // intent is offered.
                    if (intentArr == null) {
                        intentArr = new Intent[0];
                    }
                    Intent intent3 = new Intent("android.intent.action.CHOOSER");
                    intent3.putExtra("android.intent.extra.INTENT", intent2);
                    intent3.putExtra("android.intent.extra.TITLE", "Image Chooser");
                    intent3.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
                    // Request code 10 marks a result from this chooser.
                    fileChooserFragment.startActivityForResult(intent3, 10);
                    return;
                }
            default:
                // Id 14, or any id no case matches: put the chosen available address into the
                // destination robot state.
                RobotSelectorViewModel robotSelectorViewModel = (RobotSelectorViewModel) this.receiver;
                DestinationAddress.Available available = (DestinationAddress.Available) this.argument;
                RobotSelectorViewModel.Companion companion2 = RobotSelectorViewModel.Companion;
                j_2.e(robotSelectorViewModel, "this$0");
                j_2.e(available, "$address");
                RobotsSelectorState2 robotsSelectorState2 = (RobotsSelectorState2) robotSelectorViewModel._state.d();
                if (robotsSelectorState2 != null) {
                    // Every sub-state is carried over as it is, and only the destination state is
                    // replaced. It keeps its rules, gets the new address and has false as its
                    // third value. The copy is pushed through _state.k, and with no current state
                    // nothing is emitted.
                    robotSelectorViewModel._state.k(robotsSelectorState2.copy(robotsSelectorState2.getActiveRobotState(), robotsSelectorState2.getHomeRobotState(), robotsSelectorState2.getBelriNexRobotState(), robotsSelectorState2.getDestinationRobotState().copy(available, robotsSelectorState2.getDestinationRobotState().rules, false), robotsSelectorState2.getQuavaTecRobotState()));
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor fixes the id that run switches on; the parameter types, not their names,
     * decide which overload a call picks and so which branch runs.
     */
    public ChatActionRunnable(GeneralSettings generalSettings, DriverSettingsEntity driverSettingsEntity) {
        this.id = 12;
        this.receiver = generalSettings;
        this.argument = driverSettingsEntity;
    }

    public ChatActionRunnable(FileChooserFragment fileChooserFragment, ValueCallback valueCallback) {
        this.id = 13;
        this.receiver = fileChooserFragment;
        this.argument = valueCallback;
    }

    public ChatActionRunnable(List actions, WsMessageRouter wsMessageRouter) {
        this.id = 6;
        this.receiver = actions;
        this.argument = wsMessageRouter;
    }

    /**
     * Java chooses this constructor or the next by the static type of the second argument:
     * RobotStateChange gives 9, SourcedRobot gives 10.
     */
    public ChatActionRunnable(RobotStatusPresenter robotStatusPresenter, RobotStateChange robotStateChange) {
        this.id = 9;
        this.receiver = robotStatusPresenter;
        this.argument = robotStateChange;
    }

    public ChatActionRunnable(RobotStatusPresenter robotStatusPresenter, SourcedRobot sourcedRobot) {
        this.id = 10;
        this.receiver = robotStatusPresenter;
        this.argument = sourcedRobot;
    }

    /**
     * The orders mode comes first, so run casts receiver to OrdersMode and argument to the view
     * model.
     */
    public ChatActionRunnable(OrdersMode ordersMode, OrdersListViewModel ordersListViewModel) {
        this.id = 11;
        this.receiver = ordersMode;
        this.argument = ordersListViewModel;
    }

    public ChatActionRunnable(TariffsViewModel tariffsViewModel, ServiceModel serviceModel) {
        this.id = 3;
        this.receiver = tariffsViewModel;
        this.argument = serviceModel;
    }

    public ChatActionRunnable(TariffsViewModel tariffsViewModel, ServiceOptionModel serviceOptionModel) {
        this.id = 4;
        this.receiver = tariffsViewModel;
        this.argument = serviceOptionModel;
    }

    public ChatActionRunnable(TariffsViewModel tariffsViewModel, TariffModel tariffModel) {
        this.id = 5;
        this.receiver = tariffsViewModel;
        this.argument = tariffModel;
    }

    /**
     * The only constructor that sets 14, which run handles in its default branch.
     */
    public ChatActionRunnable(RobotSelectorViewModel robotSelectorViewModel, DestinationAddress.Available available) {
        this.id = 14;
        this.receiver = robotSelectorViewModel;
        this.argument = available;
    }

    public ChatActionRunnable(ChatMessagesLoader chatMessagesLoader, String chatId) {
        this.id = 1;
        this.receiver = chatMessagesLoader;
        this.argument = chatId;
    }

    /**
     * The two String constructors differ only in the first type: UploadImageService gives 0,
     * ChatMessagesLoader gives 1.
     */
    public ChatActionRunnable(UploadImageService uploadImageService, String imageId) {
        this.id = 0;
        this.receiver = uploadImageService;
        this.argument = imageId;
    }

    /**
     * Option first and view model second, the reverse of the order for ids 3 to 5.
     */
    public ChatActionRunnable(TariffOption tariffOption, TariffsViewModel tariffsViewModel) {
        this.id = 2;
        this.receiver = tariffOption;
        this.argument = tariffsViewModel;
    }

    public ChatActionRunnable(RiderChatViewModel riderChatViewModel, ImageItemViewModel imageItemViewModel) {
        this.id = 8;
        this.receiver = riderChatViewModel;
        this.argument = imageItemViewModel;
    }

    public ChatActionRunnable(RiderChatViewModel riderChatViewModel, TextItemViewModel textItemViewModel) {
        this.id = 7;
        this.receiver = riderChatViewModel;
        this.argument = textItemViewModel;
    }
}
