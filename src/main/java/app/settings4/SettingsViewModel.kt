/*
 * Builds and holds the list of settings screen items and routes changes to them through one
 * subject. The constructor builds the list first and then subscribes to the robot state, navigator
 * selection, navigator sound and speed-excess streams. Each stream is handled by a typed consumer
 * that sets a field, refreshes one item or rebuilds the list. Item callbacks and
 * applySettingChange push changed models into settingsChanges, which fans out to a chain mapped
 * through FlatMappingFunction and to the switch and theme handlers. applySettingChange writes the
 * preference before it pushes the model and rebuilds, so both steps find the new value.
 * SingleEventLiveData fields carry events to the screen.
 */
package app.settings4

import app.actions3.CompletableAction
import analytics4.Tracker
import androidx.lifecycle.v_2
import base.viewmodel.BaseViewModel
import app.features4.FeatureFlags
import app.shared.command.TextExecutor as CheckInstallationStatusUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import app.livedata.SingleEventLiveData
import app.analytics5.EventSink
import app.issues.LogoutDependencies
import navigator.NavigatorStore
import driver.contracts.ChangeRequestFactory
import driver.contracts.StringPredicate as CheckPermissionUseCase
import permissions.IsOverlayPermissionGrantedUseCase
import app.camera.BelriNexParams
import app.settings.AppSettings
import proxy.AudioManagerProxy
import proxy.ResponseManagerProxy
import navigation.YandexNavigationAppsManagerProxy
import app.retry.createBackoffRetryWithCalculator
import app.pipeline2.Converter as ChangeRobotStateUseCase
import app.pipeline2.ItemsSource as ObserveRobotUseCase
import robot.state.RobotChangeSource
import robot.state.RobotStateChange
import robot.state.RobotType2 as RobotType
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType
import ru.zennomex.driver.feature.settings.model.SettingsDependentModel
import app.settings.model.SettingsFooterModel
import app.settings.model.SettingsGroupTitleModel
import app.settings.model.SettingsItem as SettingsItemModel
import app.settings.model.SettingsItemModel.SettingsItemKind as SettingsNavigationTarget
import app.settings.model.SettingsNavigatorModel
import app.settings.model.SettingsNavigatorSoundModel
import app.settings.model.SettingsSliderModel
import app.settings.model.SettingsSpacerModel
import app.settings.model.SettingsSpeedExcessModel
import app.settings.model.SettingsSwitchModel
import app.settings.model.SettingsThemeModel
import ru.zennomex.driver.feature.settings.model.isSettingEnabled
import schedulers.SchedulerProvider
import app.setting.IntSetting
import app.setting.ObjectSetting
import settingssync.FlatMappingFunction

class SettingsViewModel(
    val navigatorSoundSettingsInteractor: ObjectSetting,
    selectNavigatorEventsInteractor: NavigatorStore,
    val analytics: Tracker,
    val changeRobotUseCase: ChangeRobotStateUseCase,
    val responseManagerProxy: ResponseManagerProxy,
    val schedulerProvider: SchedulerProvider,
    observeRobotUseCase: ObserveRobotUseCase,
    val applicationPreferences: AppSettings,
    val features: FeatureFlags,
    val sendSettingsUseCase: CompletableAction,
    val requestPermissionUseCase: ChangeRequestFactory,
    val supportLog: EventSink,
    val yandexNavigationAppsManagerProxy: YandexNavigationAppsManagerProxy,
    val checkInstallationStatusUseCase: CheckInstallationStatusUseCase,
    val audioManagerProxy: AudioManagerProxy,
    val logoutUseCase: LogoutDependencies,
    val isOverlayPermissionGrantedUseCase: IsOverlayPermissionGrantedUseCase,
    val checkPermissionUseCase: CheckPermissionUseCase,
    val isRobotAvailable: Boolean,
    val speedExcessSettingInteractor: IntSetting
) : BaseViewModel() {

    /**
     * Last robot type received from observeRobotUseCase. It stays null until the first event, so
     * neither robot switch branch can match it before then.
     */
    var navigatorMode: RobotType? = null

    var pendingRobotChange: Boolean = false

    /**
     * rebuildItems creates a new list with new models on each call. A model found earlier, for
     * example by ChangeParentModelHandler, belongs to the list that was present at lookup time.
     */
    val settingsItems = v_2<List<SettingsItemModel>>()

    val navigatorClicks = SingleEventLiveData<Unit>()
    val cityNavigatorClicks = SingleEventLiveData<Unit>()
    val navigatorSoundClicks = SingleEventLiveData<Unit>()
    val speedExcessClicks = SingleEventLiveData<Unit>()
    val lightIndicatorClicks = SingleEventLiveData<Unit>()
    val soundNotificationEvents = SingleEventLiveData<Unit>()
    @JvmField val themeClicks = SingleEventLiveData<Unit>()
    val navigatorEnabledState = SingleEventLiveData<Boolean>()
    val cityNavigatorEnabledState = SingleEventLiveData<Boolean>()
    val vibrationState = SingleEventLiveData<Boolean>()
    val floatingButtonState = SingleEventLiveData<Boolean>()
    val navigationTargetEvents = SingleEventLiveData<SettingsNavigationTarget>()
    val robotHomeState = SingleEventLiveData<Boolean>()

    /**
     * Hub for changed items: onItemClicked in rebuildItems and applySettingChange emit here, and
     * three subscriptions in init filter and handle the emissions. As a PublishSubject it delivers
     * each item only to subscribers present when it is emitted.
     */
    val settingsChanges: PublishSubject<SettingsItemModel> = PublishSubject.create()

    var settingsDisposable: nj.b_2 = nj.b_2.of(Disposables.disposed())

    init {
        SingleEventLiveData<Unit>()
        // Tracked once per view model instance, at construction.
        analytics.trackScreen("Main Menu - Settings - Open")

        // The list is built before any subscription, so consumers that look items up find a
        // populated list. The navigator branch of SettingsEventConsumer is one such consumer.
        rebuildItems()

        // Each robot state event sets navigatorMode through SettingsEventConsumer type 0. An error
        // is passed as text to t11.a_2.a.q and ends this subscription.
        addDisposable(
            observeRobotUseCase.items()
                .subscribe(
                    SettingsEventConsumer(this, 0),
                    Consumer<Throwable> { error -> t11.a_2.a.q(error.toString()) }
                )
        )

        // Every emitted item is mapped to a Completable by FlatMappingFunction and merged,
        // subscribed on the io scheduler. Completion goes to StateSubjectHandler type 0 and an
        // error to OnSettingsDataAvailable type 2. An error terminates the merged stream, so later
        // changes no longer pass through this chain.
        addDisposable(
            settingsChanges
                .flatMapCompletable(FlatMappingFunction(this))
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    StateSubjectHandler(this, 0),
                    OnSettingsDataAvailable(this, 2)
                )
        )

        // Switch models reach SettingsEventConsumer type 3, which takes its switch branch. No
        // scheduler is set, so the handling runs on the thread that emitted into settingsChanges.
        addDisposable(
            settingsChanges
                .filter { it is SettingsSwitchModel }
                .map { it as SettingsSwitchModel }
                .doOnNext(SettingsEventConsumer(this, 3))
                .doOnError { error -> t11.a_2.a.q(error.toString()) }
                .subscribe()
        )

        // Theme models go to OnSettingsDataAvailable type 0, also on the emitting thread.
        addDisposable(
            settingsChanges
                .filter { it is SettingsThemeModel }
                .map { it as SettingsThemeModel }
                .doOnNext(OnSettingsDataAvailable(this, 0))
                .doOnError { error -> t11.a_2.a.q(error.toString()) }
                .subscribe()
        )

        settingsItems.d()?.let { items ->
            var lastDependentModel: SettingsDependentModel? = null
            for (item in items) {
                if (item is SettingsDependentModel) {
                    lastDependentModel = item
                } else if (item is SettingsSwitchModel || item is SettingsSpacerModel || item is SettingsGroupTitleModel) {
                    lastDependentModel = null
                }
            }
        }

        // Navigator choices are delivered on the main thread to SettingsEventConsumer type 1.
        // After an error is logged, retryWhen with createBackoffRetryWithCalculator() decides
        // whether to resubscribe.
        addDisposable(
            selectNavigatorEventsInteractor
                .observe()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnNext(SettingsEventConsumer(this, 1))
                .doOnError { error -> t11.a_2.a.q(error.toString()) }
                .retryWhen(createBackoffRetryWithCalculator())
                .subscribe()
        )

        // Navigator sound setting values go to OnSettingsDataAvailable type 1, with the same
        // threading and retry as the navigator stream.
        addDisposable(
            navigatorSoundSettingsInteractor
                .observe()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnNext(OnSettingsDataAvailable(this, 1))
                .doOnError { error -> t11.a_2.a.q(error.toString()) }
                .retryWhen(createBackoffRetryWithCalculator())
                .subscribe()
        )

        // Each speed-excess value triggers a full rebuild through SettingsEventConsumer type 2.
        // The speed row is then recreated from speedExcessSettingInteractor.getValue().
        addDisposable(
            speedExcessSettingInteractor
                .observe()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnNext(SettingsEventConsumer(this, 2))
                .doOnError { error -> t11.a_2.a.q(error.toString()) }
                .retryWhen(createBackoffRetryWithCalculator())
                .subscribe()
        )
    }

    /**
     * Groups keep a fixed order. Each optional group is spread from an array that is empty when
     * its condition fails, so a hidden group adds nothing and shifts the later positions.
     */
    fun rebuildItems() {
        // Callback given to the navigator and theme models; it forwards the clicked item to
        // settingsChanges.
        fun onItemClicked(item: SettingsItemModel) {
            settingsChanges.onNext(item)
        }
        // With the BelriNex feature on this is false, so the navigator group is left out and the
        // city navigator group below is used instead. With the feature off, the city group never
        // appears, and the navigator group appears only when blockOuterNavigatorRedirect2 is off.
        val isNavigatorEnabled = !features.blockOuterNavigatorRedirect2.value &&
            !BelriNexParams.isFeatureEnabled(features)

        // LIGHT_INDICATOR and FLOATING_BUTTON are shown checked only when the stored setting is on
        // and a runtime condition also holds. For the light indicator that is robot availability
        // plus camera permission; for the floating button it is overlay permission. For example, a
        // stored true with camera permission revoked is shown unchecked.
        settingsItems.k(
            mutableListOf<SettingsItemModel>(
                *if (isNavigatorEnabled) {
                    arrayOf<SettingsItemModel>(
                        SettingsGroupTitleModel(R.string.settings_navigator),
                        SettingsNavigatorModel(
                            applicationPreferences,
                            checkInstallationStatusUseCase,
                            ::onItemClicked,
                            yandexNavigationAppsManagerProxy
                        )
                    )
                } else {
                    arrayOf()
                },
                SettingsGroupTitleModel(R.string.settings_active_order),
                SettingsSwitchModel(
                    SettingsType.AUTO_JUMP_TO_NAVIGATOR,
                    emptyList(),
                    applicationPreferences,
                    R.string.settings_turn_on_subtitle,
                    R.string.settings_turn_off_subtitle,
                    DefaultUpdateListenerAdapter(this)
                ),
                SettingsGroupTitleModel(R.string.settings_notifications),
                SettingsSliderModel(
                    SettingsType.SOUND_NOTIFICATION_VOLUME,
                    0,
                    audioManagerProxy.currentVolume(),
                    audioManagerProxy.maxVolume()
                ),
                SettingsSwitchModel(
                    SettingsType.SOUND_NOTIFICATION,
                    emptyList(),
                    applicationPreferences,
                    R.string.settings_turn_on_subtitle,
                    R.string.settings_turn_off_subtitle,
                    DefaultUpdateListenerAdapterB(this)
                ),
                SettingsSwitchModel(
                    SettingsType.VIBRATION,
                    emptyList(),
                    applicationPreferences,
                    R.string.settings_turn_on_subtitle,
                    R.string.settings_turn_off_subtitle,
                    DefaultUpdateListenerAdapterC(this)
                ),
                SettingsSwitchModel(
                    SettingsType.LIGHT_INDICATOR,
                    emptyList(),
                    applicationPreferences,
                    R.string.settings_turn_on_subtitle,
                    R.string.settings_turn_off_subtitle,
                    LightIndicatorClickAdapter(this),
                    LightIndicatorEnabledGetter(this),
                    checked = isRobotAvailable && hasCameraPermission() && isSettingEnabled(
                        applicationPreferences,
                        SettingsType.LIGHT_INDICATOR
                    )
                ),
                *if (BelriNexParams.isFeatureEnabled(features)) {
                    // Navigator group title
                    val cityNavigatorItems = mutableListOf<SettingsItemModel>(
                        SettingsGroupTitleModel(R.string.settings_navigator)
                    )
                    // City navigator
                    if (features.cityNavigatorSwitcherInSettingsEnabled.value) {
                        // The analytics events in this block fire on every rebuild in which the
                        // row is shown, not once per screen.
                        analytics.trackEvent("Settings - City Navigator Setting Showed")
                        cityNavigatorItems.add(
                            SettingsSwitchModel(
                                SettingsType.CITY_NAVIGATOR,
                                emptyList(),
                                applicationPreferences,
                                R.string.settings_city_navigator_turned_on,
                                R.string.settings_city_navigator_turned_off,
                                CityNavigatorSwitchAdapter(this)
                            )
                        )
                    }
                    // City navigator sound settings
                    if (!features.cityNavigatorSwitcherInSettingsEnabled.value || applicationPreferences.isCityNavigatorEnabled()) {
                        // The sound row shows when the switcher flag is off, or when the flag is
                        // on and the city navigator preference is enabled. With the flag on and
                        // the preference off, both the sound and speed rows are hidden.
                        analytics.trackEvent("Settings - City Navigator Sound Settings Showed")
                        cityNavigatorItems.add(
                            SettingsNavigatorSoundModel(navigatorSettings = navigatorSoundSettingsInteractor.getValue())
                        )
                        // City navigator maximum speed warning settings
                        if (features.isSpeedLimitSettingEnabled.value) {
                            // The speed excess row is nested, so it needs the sound row's
                            // condition and also isSpeedLimitSettingEnabled.
                            analytics.trackEvent("Settings - Navigator Speed Excess Settings Showed")
                            cityNavigatorItems.add(
                                SettingsSpeedExcessModel(excessNumber = speedExcessSettingInteractor.getValue())
                            )
                        }
                    }
                    cityNavigatorItems.toTypedArray()
                } else {
                    arrayOf()
                },
                *if (features.floatingButton.value) {
                    arrayOf<SettingsItemModel>(
                        // Widget group title
                        SettingsGroupTitleModel(R.string.settings_widget),
                        // Widget turn on/off/ settings
                        SettingsSwitchModel(
                            SettingsType.FLOATING_BUTTON,
                            emptyList(),
                            applicationPreferences,
                            R.string.settings_show_subtitle,
                            R.string.settings_hide_subtitle,
                            FloatingButtonSettingAdapter(this),
                            SettingsStateGetter(this),
                            checked = isOverlayPermissionGrantedUseCase.isGranted() && isSettingEnabled(
                                applicationPreferences,
                                SettingsType.FLOATING_BUTTON
                            )
                        )
                    )
                } else {
                    arrayOf()
                },
                SettingsGroupTitleModel(R.string.settings_view),
                SettingsThemeModel(
                    applicationPreferences = applicationPreferences,
                    updateListener = ::onItemClicked
                ),
                SettingsSwitchModel(
                    SettingsType.FONT,
                    emptyList(),
                    applicationPreferences,
                    0,
                    0,
                    DefaultUpdateListenerAdapterD(this)
                ),
                SettingsFooterModel,
                SettingsSpacerModel
            )
        )
    }

    /** Сохраняет значение переключателя в настройках приложения и перестраивает список. */
    fun applySettingChange(model: SettingsItemModel, enabled: Boolean, settingsType: SettingsType) {
        // Maps each switch type to its preference, and FONT stores nothing. Any other type, such
        // as SOUND_NOTIFICATION_VOLUME, throws before anything is emitted or rebuilt.
        when (settingsType) {
            SettingsType.SOUND_NOTIFICATION -> applicationPreferences.soundNotificationEnabled = enabled
            SettingsType.VIBRATION -> applicationPreferences.vibrationEnabled = enabled
            SettingsType.AUTO_JUMP_TO_NAVIGATOR -> applicationPreferences.autoJumpToNavigatorEnabled = enabled
            SettingsType.LIGHT_INDICATOR -> applicationPreferences.lightIndicatorEnabled = enabled
            SettingsType.FONT -> Unit
            SettingsType.ROBOT_REQUIRED -> applicationPreferences.robotRequiredEnabled = enabled
            SettingsType.ROBOT_HOME -> applicationPreferences.robotHomeEnabled = enabled
            SettingsType.FLOATING_BUTTON -> applicationPreferences.floatingButtonEnabled = enabled
            SettingsType.CITY_NAVIGATOR -> applicationPreferences.cityNavigatorEnabled = enabled
            else -> throw IllegalStateException("Unhandled settings type: $settingsType")
        }
        // The preference is already written here. Subscribers of settingsChanges and rebuildItems,
        // which reads applicationPreferences, both find the new value stored.
        settingsChanges.onNext(model)
        rebuildItems()
    }

    /**
     * Returns the position of the first theme model. With only the navigator group among the
     * optional groups, nine items and the view title come before the theme, so the result is 10;
     * also showing the widget group makes it 12. Throws if the list is null or has no theme model.
     */
    fun indexOfThemeItem(): Int {
        val items = settingsItems.d()!!
        items.forEachIndexed { i, item ->
            if (item is SettingsThemeModel) return i
        }
        throw IllegalStateException("Settings theme is not found in settings list")
    }

    /**
     * Enables or disables each dependent item whose type the switch lists, following the switch's
     * checked state. A null or empty type list returns before the item list is read.
     */
    fun checkDependentItems(updatedSettings: SettingsSwitchModel) {
        val checked = updatedSettings.checked.get()
        val dependentTypes = updatedSettings.settingsTypes
        if (dependentTypes.isNullOrEmpty()) {
            return
        }
        for (item in settingsItems.d()!!) {
            if (item !is SettingsDependentModel) {
                continue
            }
            if (!dependentTypes.contains(item.settingsType)) {
                continue
            }
            if (checked) {
                item.enable()
            } else {
                item.disable()
            }
        }
    }

    /**
     * Checks the camera permission by its Android permission name through checkPermissionUseCase.
     */
    fun hasCameraPermission(): Boolean = checkPermissionUseCase.execute("android.permission.CAMERA")

    /**
     * Requests a robot state change to red with SETTINGS as the source. The work is subscribed on
     * io and observed on main, and errors go to OnSettingsDataAvailable type 3. The subscription
     * is kept through addDisposable.
     */
    fun openRobotSettings() {
        addDisposable(
            changeRobotUseCase.convert(RobotStateChange.ToRed(RobotChangeSource.SETTINGS))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnError(OnSettingsDataAvailable(this, 3))
                .subscribe()
        )
    }
}
