/*
 * Declares the app's feature toggles. Each property hands createFeature a key string, a Russian
 * description, a default value, a FeatureOwner constant and an editable flag, and keeps what comes
 * back. Almost every property is a Kotlin delegate, so each read goes through the returned
 * object's getValue and nothing is cached in this class. robotAutoOffSetting alone is assigned
 * directly, so Java sees it as a field holding the feature object itself. Defaults are Boolean,
 * Int, Double or String literals. The accessors at the end hand some of these flags, or their
 * values, to callers under other names.
 */
package app.features4

import app.features.FeatureOwner.ACQUISITION
import app.features.FeatureOwner.DELIVERY
import app.features.FeatureOwner.EARNINGS
import app.features.FeatureOwner.FUEL
import app.features.FeatureOwner.INFRASTRUCTURE
import app.features.FeatureOwner.RIDE_EXPERIENCE
import app.features.FeatureRegistry

@Suppress("unused")
open class FeatureFlags : FeatureRegistry() {
    /** The robot auto-off setting: while it is off, RobotStatusPresenter switches an offline robot off at the app's start. */
    @JvmField
    val robotAutoOffSetting = createFeature(
        name = "robotAutoOff",
        description = "автовыключение робота",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,
    )

    /**
     * Switch for the autostart-permission check, off by default. According to their descriptions,
     * the dialog flag and the three delay flags that follow set up this same check. Nothing in
     * this class makes those flags depend on this one.
     */
    @Suppress("PropertyName")
    val autostartPermissionChecksEnabled by createFeature(
        name = "autostartPermissionChecksEnabled",
        description = "проверка наличия разрешения Автозапуска",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Switch for the dialog about a missing autostart permission, off by default. It is a separate
     * flag from the check itself, so each can be on while the other is off.
     */
    @Suppress("PropertyName")
    val autostartPermissionMissingDialogEnabled by createFeature(
        name = "autostartPermissionMissingDialogEnabled",
        description = "показ диалога об отсутствии разрешения автозапуска",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Delay in seconds before the first check task starts; the default is 15. The unit lives only
     * in the description, so a caller scheduling in milliseconds must multiply it, which gives
     * 15000 ms.
     */
    @Suppress("PropertyName")
    val autostartPermissionCheckFirstWorkerStartDelaySeconds by createFeature(
        name = "autostartPermissionCheckFirstWorkerStartDelaySeconds",
        description = "задержка при старте первого задания на проверку наличия разрешения Автозапуска, в секундах",
        defaultValue = 15,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Delay in seconds before the second check task starts. With the defaults, the first task
     * waits 15 s and the second waits 2 s.
     */
    @Suppress("PropertyName")
    val autostartPermissionCheckSecondWorkerStartDelaySeconds by createFeature(
        name = "autostartPermissionCheckSecondWorkerStartDelaySeconds",
        description = "задержка при старте второго задания на проверку наличия разрешения Автозапуска, в секундах",
        defaultValue = 2,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Per the description, the tolerated lag when the check tasks start, in seconds, with a
     * default of 5 s.
     */
    @Suppress("PropertyName")
    val autostartPermissionCheckThirdDelaySeconds by createFeature(
        name = "autostartPermissionCheckThirdDelaySeconds",
        description = "допустимый лаг при запуске заданий на проверку наличия разрешения Автозапуска, в секундах",
        defaultValue = 5,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    @Suppress("PropertyName")
    val iAmGoingAbAllowableErrorMeters by createFeature(
        name = "iAmGoingAbAllowableErrorMeters",
        description = "Допустимая погрешность расстояния (метры) в тесте фичи \"Я еду\"",
        defaultValue = 10,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Route-check period for the same test, in seconds; the default is 30. The description is the
     * only place the unit appears.
     */
    @Suppress("PropertyName")
    val iAmGoingAbCheckTimeSleepSeconds by createFeature(
        name = "iAmGoingAbCheckTimeSleepSeconds",
        description = "Периодичность проверки маршрута (секунды) в тесте фичи \"Я еду\"",
        defaultValue = 30,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Number of route checks in the test; the default is 1. By the descriptions, that means one
     * check after a 30 s period.
     */
    @Suppress("PropertyName")
    val iAmGoingAbChecksLimit by createFeature(
        name = "iAmGoingAbChecksLimit",
        description = "Количество проверок в тесте фичи \"Я еду\"",
        defaultValue = 1,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The logic variant is a String whose default is "default". This class sets no list of allowed
     * values, so readers must handle any string.
     */
    @Suppress("PropertyName")
    val iAmGoingAbLogicType by createFeature(
        name = "iAmGoingAbLogicType",
        description = "Тип логики в тесте фичи \"Я еду\"",
        defaultValue = "default",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    @Suppress("PropertyName")
    val iAmGoingFeatureTestEnabled by createFeature(
        name = "iAmGoingFeatureTestEnabled",
        description = "включение теста фичи \"Я еду\"",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Check for the permission to start from the background. It is on by default, unlike the
     * autostart check above.
     */
    @Suppress("PropertyName")
    val runInBackgroundPermissionCheckEnabled by createFeature(
        name = "runInBackgroundPermissionCheckEnabled",
        description = "проверка наличия разрешения запуска из фона",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Interval between background-start permission checks, in minutes; the default is 5, which is
     * 300 seconds.
     */
    @Suppress("PropertyName")
    val runInBackgroundPermissionCheckIntervalMinutes by createFeature(
        name = "runInBackgroundPermissionCheckIntervalMinutes",
        description = "частота совершения проверок наличия разрешения запуска из фона, в минутах",
        defaultValue = 5,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Time allowed for the test activity to start, in seconds per the description; the default is
     * 10. The property name carries no unit.
     */
    @Suppress("PropertyName")
    val runInBackgroundPermissionCheckTimeToStartDummyActivity by createFeature(
        name = "runInBackgroundPermissionCheckTimeToStartDummyActivity",
        description = "время, отведённое на запуск тестовой активности, в секундах",
        defaultValue = 10,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Dialog about the missing background-start permission, off by default. It is independent of
     * the check flag above.
     */
    @Suppress("PropertyName")
    val runInBackgroundPermissionMissingDialogEnabled by createFeature(
        name = "runInBackgroundPermissionMissingDialogEnabled",
        description = "показ диалога об отсутствии разрешения запуска из фона",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Turns on the error-handling fix for setBill; it is on by default.
     */
    @Suppress("PropertyName")
    val setBillOrderClosedFixEnabled by createFeature(
        name = "setBillOrderClosedFixEnabled",
        description = "включение фикса обработки ошибок setBill",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Preorder badge in order offers, off by default. scheduledOrders() at the end returns this
     * same flag object.
     */
    @Suppress("PropertyName")
    val showOrderOfferPreorderTab by createFeature(
        name = "showOrderOfferPreorderTab",
        description = "отображение плашки предзаказа в предложениях заказов",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The description calls this the global switch for the new order-change feature; it is on by
     * default.
     */
    @Suppress("PropertyName")
    val newOrderChangesDialogEnabled by createFeature(
        name = "newOrderChangesDialogEnabled",
        description = "Глобальный включатель/выключатель фичи нового изменения заказа",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Dialogs about an active driver block, on by default. carBlockingFlag() returns this same
     * object, so switching it off affects both uses.
     */
    @Suppress("PropertyName")
    val blockingDialogs by createFeature(
        name = "blockingDialogs",
        description = "диалоги о действующей блокировке водителя",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Request a route when the rider shares a point; on by default.
     */
    @Suppress("PropertyName")
    val requestRouteWhenRiderSharesLocation by createFeature(
        name = "requestRouteWhenRiderSharesLocation",
        description = "Запрашиваем роут когда райдер шарит точку",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Pin-following mode on the main screen, off by default.
     */
    @Suppress("PropertyName")
    val mainScreenFollowLocationModeEnabled by createFeature(
        name = "mainScreenFollowLocationModeEnabled",
        description = "Включение/отключение отслеживание пина на основной странице",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Car reclassification dialog. It is owned by EARNINGS and on by default.
     */
    @Suppress("PropertyName")
    val carReclassification by createFeature(
        name = "carReclassification",
        description = "диалог переклассификации авто",
        defaultValue = true,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Floating button for returning to the app, off by default. The next five floatingButton flags
     * describe extra behaviour of this button.
     */
    @Suppress("PropertyName")
    val floatingButton by createFeature(
        name = "floatingButton",
        description = "кнопка возврата в приложение",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Per the description, a double tap on the floating button can show a mode-switch dialog; off
     * by default.
     */
    @Suppress("PropertyName")
    val floatingButtonModeSwitcher by createFeature(
        name = "floatingButtonModeSwitcher",
        description = "по двойному тапу можно показывать диалог с переключением режима",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * New look of the floating button, with transparency and overlap past the screen edges; off by
     * default.
     */
    @Suppress("PropertyName")
    val floatingButtonExpandedAreaAndTransparency by createFeature(
        name = "floatingButtonExpandedAreaAndTransparency",
        description = "доступен новый вид кнопки: с прозрачностью и заступами за края экрана",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Hide-forever dialog for the floating button, off by default. Per their descriptions, the
     * next two flags set how often and when the hide dialog appears.
     */
    @Suppress("PropertyName")
    val floatingButtonHideForeverDialog by createFeature(
        name = "floatingButtonHideForeverDialog",
        description = "доступен новый вид кнопки: с прозрачностью и заступами за края экрана",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * The description defines this as how often the hide dialog shows: 0 means never, 1 means on
     * every hide, and N means on every Nth hide. For example, N = 3 shows it on the 3rd, 6th and
     * 9th hide. The default of 0 means never.
     */
    @Suppress("PropertyName")
    val floatingButtonDialogFrequency by createFeature(
        name = "floatingButtonDialogFrequency",
        description = "частота отображения диалога скрытия (0 - никогда, 1 - каждый раз, N - каждое N скрытие",
        defaultValue = 0,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Time interval in seconds. Per the description, 0 means the interval is ignored, and any
     * other N is compared against the hide and show times. The default is 0.
     */
    @Suppress("PropertyName")
    val floatingButtonHideTimeInterval by createFeature(
        name = "floatingButtonHideTimeInterval",
        description = "временной интервал в секундах (0 - не учитываем, если N, то учитываем если время скрытия если N > времени показа",
        defaultValue = 0,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Pass auth data as cookies for WebView; off by default.
     */
    @Suppress("PropertyName")
    val sendAuthDataInCookies by createFeature(
        name = "sendAuthDataInCookies",
        description = "передавать авторизационные данные в кукис (для WebView)",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Move to the new API version; owned by EARNINGS and off by default.
     */
    @Suppress("PropertyName")
    val upgradeApiVersion by createFeature(
        name = "upgradeApiVersion",
        description = "перевод на новую версию API",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Enables addGpsPack requests; on by default. The descriptions of pollingRobotV3 and
     * driverOrderOfferManagerEnabled name addgpspack as what each of them replaces.
     */
    @Suppress("PropertyName")
    val addGpsPack by createFeature(
        name = "addGpsPack",
        description = "включение запросов addGpsPack",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Shows the fuel section to the driver, off by default. It is owned by RIDE_EXPERIENCE, while
     * the three station-layer flags below are owned by FUEL.
     */
    @Suppress("PropertyName")
    val fuel by createFeature(
        name = "fuel",
        description = "водителю доступен показ раздела топлива",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Base address for the fuel API, held as a String flag.
     */
    @Suppress("PropertyName")
    val fuelUrl by createFeature(
        name = "fuelUrl",
        description = "ссылка для API топлива",
        defaultValue = "https://fuel.example/",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Makes fuel stations open to every driver; off by default.
     */
    @Suppress("PropertyName")
    val fuelAvailableForEveryone by createFeature(
        name = "fuelAvailableForEveryone",
        description = "заправки открыты для всех водителей",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Gas-station layer. It is on by default, which makes it the only one of the three FUEL layer
     * flags that starts on.
     */
    @Suppress("PropertyName")
    val fuelGasStationsLayerAvailable by createFeature(
        name = "fuelGasStationsLayerAvailable",
        description = "слой заправок доступен",
        defaultValue = true,
        owner = FUEL,
        editable = true,

    )

    /**
     * Washer-fluid station layer, off by default.
     */
    @Suppress("PropertyName")
    val fuelWasherFluidStationsLayerAvailable by createFeature(
        name = "fuelWasherFluidStationsLayerAvailable",
        description = "слой станций омывайки доступен",
        defaultValue = false,
        owner = FUEL,
        editable = true,

    )

    /**
     * Wash station layer, off by default.
     */
    @Suppress("PropertyName")
    val fuelWashStationsLayerAvailable by createFeature(
        name = "fuelWashStationsLayerAvailable",
        description = "слой станций мойки доступен",
        defaultValue = false,
        owner = FUEL,
        editable = true,

    )

    /**
     * New motivation screen, off by default.
     */
    @Suppress("PropertyName")
    val newPriorityMotivationDialog by createFeature(
        name = "newPriorityMotivationDialog",
        description = "новый экран мотивации",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Shows travel time in the order offer; off by default.
     */
    @Suppress("PropertyName")
    val orderOfferTimeToDestination by createFeature(
        name = "orderOfferTimeToDestination",
        description = "показ времени в пути в предложении заказа",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Shows address landmarks in the order offer; off by default.
     */
    @Suppress("PropertyName")
    val orderOfferLandmarks by createFeature(
        name = "orderOfferLandmarks",
        description = "показ ориентиров адреса в предложении заказа",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The description reads as a yes/no question, yet the default is the String "ask_system", so
     * readers get a string and not a boolean. The replace call removes the soft hyphen (U+00AD)
     * placed inside the literal, so the stored description carries no invisible character.
     */
    @Suppress("PropertyName")
    val showRationaleForForegroundLocationPermission by createFeature(
        name = "showRationaleForForegroundLocationPermission",
        description =
            "Нужно ли показывать диалог с объяснением, зачем нам доступ к геолокации в форегра­унде".replace("\u00AD", ""),
        defaultValue = "ask_system",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Decides whether another permission is requested before the background location permission,
     * which the description calls an incremental request. The concatenation leaves a newline plus
     * indentation spaces inside the description text.
     */
    @Suppress("PropertyName")
    val requestBackgroundLocationPermissionIncremental by createFeature(
        name = "requestBackgroundLocationPermissionIncremental",
        description = "Нужно ли перед запросом разрешения гео в фоне запрашивать разрешение\n            " +
            "на доступ в \u0444\u043e\u0440\u0435\u0433\u0440\u0430\u0443\u043d\u0434\u0435, т.н. инкрементальный запрос",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Short interval for refreshing orders, in seconds; the default is 20.
     */
    @Suppress("PropertyName")
    val shortRefreshInterval by createFeature(
        name = "shortRefreshInterval",
        description = "Малый интервал обновления заказов в секундах",
        defaultValue = 20,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Upload interval for app logs, in seconds; the default is 60, once a minute.
     */
    @Suppress("PropertyName")
    val logsUploadInterval by createFeature(
        name = "logsUploadInterval",
        description = "Интервал выгрузки логов приложения в секундах",
        defaultValue = 60,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The description calls this the global switch for the map; it is on by default.
     * featureAllowed() returns this same flag.
     */
    @Suppress("PropertyName")
    val gisMapEnabled by createFeature(
        name = "gisMapEnabled",
        description = "Глобальный включатель/выключатель карты 2Гис",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Switch for replacing the NTP server named in the description, off by default. The
     * replacement host is in googleNtpServerAlternativeUrl.
     */
    @Suppress("PropertyName")
    val changeGoogleNtpServer by createFeature(
        name = "changeGoogleNtpServer",
        description = "Глобальный включатель/выключатель ntp сервера time.google.com",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Alternative NTP host, kept as a String so the host can change through the flag.
     */
    @Suppress("PropertyName")
    val googleNtpServerAlternativeUrl by createFeature(
        name = "googleNtpServerAlternativeUrl",
        description = "Альтернативный URL ntp сервера",
        defaultValue = "pool.ntp.org",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Message on the floating button when approaching the pickup point, off by default.
     * pickUpPointFloatingMessageDistance holds the distance.
     */
    @Suppress("PropertyName")
    val pickUpPointFloatingMessageEnabled by createFeature(
        name = "pickUpPointFloatingMessageEnabled",
        description = "Включение фичи \"Отображение сообщения на плавающей кнопке, при подъезде к точке подачи\"",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The description calls this the global switch for the dialog shown when the platform services
     * are missing; the default is false.
     */
    @Suppress("PropertyName")
    val turnOffGoogleServicesNotAvailableDialog by createFeature(
        name = "turnOffGoogleServicesNotAvailableDialog",
        description = "Глобальный включатель/выключатель показа диалога об отсутствии сервисов Google",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The property name ends in 2, but the key passed to createFeature is
     * "blockOuterNavigatorRedirect", and that string is what identifies the flag. The description
     * ties it to the single built-in navigator.
     */
    @Suppress("PropertyName")
    val blockOuterNavigatorRedirect2 by createFeature(
        name = "blockOuterNavigatorRedirect",
        description = "Включатель/выключатель фичи единого навигатора 2GIS",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Distance for the pickup-point message, with a Double default of 100.0. Apart from
     * testDoubleFeature, this is the only Double default in the class.
     */
    @Suppress("PropertyName")
    val pickUpPointFloatingMessageDistance by createFeature(
        name = "pickUpPointFloatingMessageDistance",
        description = "Дистанция для фичи \"Отображение сообщения на плавающей кнопке, при подъезде к точке подачи",
        defaultValue = 100.0,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Lets the built-in navigator be switched on or off from the app settings; off by default.
     */
    @Suppress("PropertyName")
    val cityNavigatorSwitcherInSettingsEnabled by createFeature(
        name = "cityNavigatorSwitcherInSettingsEnabled",
        description = "Возможность включения, выключения встроенного навигатора из настроек приложения\"",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Shows or hides hints on the comment for a delivery point; off by default.
     * deliveryRecommendsV2 is the second version of the same hints.
     */
    @Suppress("PropertyName")
    val deliveryRecommends by createFeature(
        name = "deliveryRecommends",
        description = "К комментарию к точки доставки отображать/скрывать подсказки",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * "What code?" button in deliveries with a code, off by default.
     */
    @Suppress("PropertyName")
    val whatCodeButtonEnabled by createFeature(
        name = "whatCodeButtonEnabled",
        description = "Показывать ли кнокку \"Что за код?\" в доставке с кодом",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Opens the in-app camera when uploading documents in WebView; owned by ACQUISITION.
     */
    @Suppress("PropertyName")
    val inAppCameraWebView by createFeature(
        name = "inAppCameraWebView",
        description = "Открывать In App камеру при загрузке документов в WebView",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Marks that the driver must be shown the first demo ride flow; off by default.
     */
    @Suppress("PropertyName")
    val firstDemoRideRequired by createFeature(
        name = "firstDemoRideRequired",
        description = "Говорит о необходимости показа водителю флоу first demo ride",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * StatusInfo strip that offers training on the ride flow. Its text comes from
     * firstDemoRideStatusInfoText.
     */
    @Suppress("PropertyName")
    val firstDemoRideSuggestEnabled by createFeature(
        name = "firstDemoRideSuggestEnabled",
        description =
            "Показ полоски StatusInfo с предложением посмотреть обучение по флоу поездки (FDM)",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Text of the first demo ride strip. It is a String flag with a Russian default, so the
     * wording is a flag value and not a resource.
     */
    @Suppress("PropertyName")
    val firstDemoRideStatusInfoText by createFeature(
        name = "firstDemoRideStatusInfoText",
        description = "Текст First Demo Ride в полоске StatusInfo.",
        defaultValue = "Пройти тестовый заказ",
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Lets a test driver skip the fake-coordinate checks. It is on by default and owned by
     * INFRASTRUCTURE.
     */
    @Suppress("PropertyName")
    val testDriverBypassValidations by createFeature(
        name = "testDriverBypassValidations",
        description = "Тестовый водитель может игнорировать проверки на фейковые координаты",
        defaultValue = true,
        owner = INFRASTRUCTURE,
        editable = true,

    )

    /**
     * Shows the status component on the main screen; on by default.
     */
    @Suppress("PropertyName")
    val statusInfoEnabled by createFeature(
        name = "statusInfoEnabled",
        description = "Отображать компонент статуса на главном экране",
        defaultValue = true,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Photo-control strip on the main screen, off by default.
     */
    @Suppress("PropertyName")
    val photomoderationStatusInfoEnabled by createFeature(
        name = "photomoderationStatusInfoEnabled",
        description = "Отображать полоску фотоконтроля на главном экране",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Push notifications about personal goals, off by default.
     */
    @Suppress("PropertyName")
    val earningsDormeTixPushShow by createFeature(
        name = "earningsDormeTixPushShow",
        description = "Показывать/не показывать пуш-уведомления о перс целях",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Collects analytics on which dashboard blocks are viewed; off by default.
     */
    @Suppress("PropertyName")
    val dashboardHeatMap by createFeature(
        name = "dashboardHeatMap",
        description = "Собирать аналитику просмотра блоков дашборда",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Notifications inside the app, off by default.
     */
    @Suppress("PropertyName")
    val inAppNotifications by createFeature(
        name = "inAppNotifications",
        description = "Показывать уведомления внутри приложения",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * New flow for reporting problems when an order is completed; on by default.
     */
    @Suppress("PropertyName")
    val newRateClientFlow by createFeature(
        name = "newRateClientFlow",
        description = "Новый флоу репорта проблем в завершении заказа",
        defaultValue = true,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Sends confirmation that a push was received; owned by INFRASTRUCTURE and off by default.
     */
    @Suppress("PropertyName")
    val pushConfirmation by createFeature(
        name = "pushConfirmation",
        description = "Посылать подтверждение получения пуша из firebase",
        defaultValue = false,
        owner = INFRASTRUCTURE,
        editable = true,

    )

    /**
     * The key is "nativeHomeAddressSelector", not the property name. The description of
     * robotDestinationEnabled refers to this flag by that key.
     */
    @Suppress("PropertyName")
    val nativeAddressSelector by createFeature(
        name = "nativeHomeAddressSelector",
        description = "Для выбора адреса домой используется нативный экран выбора адреса",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Per the description, the robot is off whenever nativeHomeAddressSelector is off, even if
     * this flag is on. This class does not combine the two, so that rule rests with whatever reads
     * them. The escape sequences put a literal backslash before each quote in the stored text.
     */
    @Suppress("PropertyName")
    val robotDestinationEnabled by createFeature(
        name = "robotDestinationEnabled",
        description =
            "Доступен робот По Пути. Если выключен \\\"nativeHomeAddressSelector\\\"\n            " +
            "то робот По Пути будет выключен, даже если этот фича-тогл включен",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Global switch giving access to the navigator, off by default. featureEnabled() returns this
     * flag, and the description string includes an embedded newline.
     */
    @Suppress("PropertyName")
    val isCityNavigatorGlobalEnabled by createFeature(
        name = "isCityNavigatorGlobalEnabled",
        description = "Глобальный включатель/выключатель фичи.\"\n            " +
            "Включает возможность доступа в навигатор",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Turns on the mode in which a trip along the route is emulated by the map; off by default.
     */
    @Suppress("PropertyName")
    val isCityNavigatorEmulationEnabled by createFeature(
        name = "isCityNavigatorEmulationEnabled",
        description = "Включает вариант, когда поездка по маршруту эмулируется средствами 2GIS",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Settings for the speed limit at which the navigator reports speeding; off by default.
     */
    @Suppress("PropertyName")
    val isSpeedLimitSettingEnabled by createFeature(
        name = "isSpeedLimitSettingEnabled",
        description = "Включает настройки установления лимита скорости, " +
            "при котором навигатор сообщает о превышении скорости",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Version 2 of the delivery-point comment hints. It is a separate key from deliveryRecommends,
     * so the two can be set independently.
     */
    @Suppress("PropertyName")
    val deliveryRecommendsV2 by createFeature(
        name = "deliveryRecommendsV2",
        description =
            "К комментарию версии 2 к точки доставки отображать/скрывать подсказки",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Shows the "Self-employment" button; on by default.
     */
    @Suppress("PropertyName")
    val selfEmploymentButtonEnabled by createFeature(
        name = "selfEmploymentButtonEnabled",
        description = "Показывать или скрывать кнопку \"Самозанятость\"",
        defaultValue = true,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Section in the dashboard listing documents for self-employed drivers; off by default.
     */
    @Suppress("PropertyName")
    val selfEmployedDocumentsButtonEnabled by createFeature(
        name = "selfEmployedDocumentsButtonEnabled",
        description = "Отображать в дашборде раздел со списком документов для самозанятых",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Decode timeout in milliseconds between address changes in the native address switcher. The
     * default of 1500 is 1.5 seconds.
     */
    @Suppress("PropertyName")
    val nativeAddressSelectorDecodeTimeout by createFeature(
        name = "nativeAddressSelectorDecodeTimeout",
        description =
            "Таймаут декодирования (мс) между сменой адресов в нативном переключателе адреса",
        defaultValue = 1500,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Global switch for showing the freight contract. The next two freightContract flags hold its
     * order-info link and its newer entry points.
     */
    @Suppress("PropertyName")
    val freightContractEnabled by createFeature(
        name = "freightContractEnabled",
        description = "Глобальный включатель/выключатель функционала \"Отображение договора фрахтования\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /** Whether a delivery order of several items may be cancelled from the help button (ClickDispatcher kind 2). */
    @Suppress("PropertyName")
    val multiItemCancellation by createFeature(
        name = "multiItemCancellation",
        description = "Отмена заказа доставки из нескольких позиций",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,
    )

    /**
     * Link to the section about the current order, held as a String flag.
     */
    @Suppress("PropertyName")
    val freightContractCurrentOrderInfoUrl by createFeature(
        name = "freightContractCurrentOrderInfoUrl",
        description = "URL-ссылка в раздел с информацией о текущем заказе",
        defaultValue = "",
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Limit on the number of deep-link jumps to the navigator; the default is 5000. This flag and
     * the next three configure those jumps.
     */
    @Suppress("PropertyName")
    val yandexNavDeepLinkUsageLimit by createFeature(
        name = "yandexNavDeepLinkUsageLimit",
        description =
            "Лимит на кол-во переход (использования дип-линков) в яндекс навигатор",
        defaultValue = 5000,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Switch for using a client id and signature when jumping to the navigator; on by default. The
     * next two flags override the id and the key.
     */
    @Suppress("PropertyName")
    val yandexNavIsClientInfoUsed by createFeature(
        name = "yandexNavIsClientInfoUsed",
        description = "Включатель/выключатель функциональности использования " +
            "client id и signature при переходе в яндекс навигатор",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Override for the client id, held as a String flag.
     */
    @Suppress("PropertyName")
    val yandexNavCustomClientId by createFeature(
        name = "yandexNavCustomClientId",
        description = "Переопределённый идентификатор клиента",
        defaultValue = "",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Override for the access key, held as a String flag like the id above.
     */
    @Suppress("PropertyName")
    val yandexNavCustomClientPrivateKey by createFeature(
        name = "yandexNavCustomClientPrivateKey",
        description = "Переопределённый ключ доступа",
        defaultValue = "",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Shows the freight contract in new places; off by default.
     */
    @Suppress("PropertyName")
    val freightContractEntryPointsV2Enabled by createFeature(
        name = "freightContractEntryPointsV2Enabled",
        description = "Включатель/выключатель функционала " +
            "\"Отображение договора фрахтования в новых местах\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Global switch for "No commission from motivations", off by default. ridesWithoutCommission()
     * returns this flag.
     */
    @Suppress("PropertyName")
    val noCommissionFromMotivationEnabled by createFeature(
        name = "noCommissionFromMotivationEnabled",
        description =
            "Глобальный включатель/выключатель функционала \"Отмена комиссий с мотиваций\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Extra text in the earnings statistics for the feature above, off by default.
     */
    @Suppress("PropertyName")
    val noCommissionFromMotivationAdditionalTextEnabled by createFeature(
        name = "noCommissionFromMotivationAdditionalTextEnabled",
        description =
            "Включатель/выключатель отображения дополнительного текста в статистике заработка",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Global switch for "Reduced commission", off by default.
     */
    @Suppress("PropertyName")
    val reducedCommissionEnabled by createFeature(
        name = "reducedCommissionEnabled",
        description = "Глобальный включатель/выключатель функционала \"Снижение комиссии\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Global switch for transferring money to the driver, off by default.
     */
    @Suppress("PropertyName")
    val transferOfFundsToDriverEnabled by createFeature(
        name = "transferOfFundsToDriverEnabled",
        description =
            "Глобальный включатель/выключатель функционала \"Перевод денежных средств водителю\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * The "Goal for the week" feature, off by default.
     */
    @Suppress("PropertyName")
    val weeklyGoalEnabled by createFeature(
        name = "weeklyGoalEnabled",
        description = "Включатель/выключатель функционала \"Цель на неделю\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Switch for the "hot orders" feature, off by default. Its badge and polling period are the
     * next two flags.
     */
    @Suppress("PropertyName")
    val quavaTecEnabled by createFeature(
        name = "quavaTecEnabled",
        description = "Включатель/выключатель функциональности \"Горящих заказов\"",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Notifications about new hot orders, off by default.
     */
    @Suppress("PropertyName")
    val quavaTecBadgeEnabled by createFeature(
        name = "quavaTecBadgeEnabled",
        description =
            "Включатель/выключатель функциональности отображения уведомлений о наличии новых \"Горящих заказов\"",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Polling period for the hot-orders list, in seconds; the default is 10.
     */
    @Suppress("PropertyName")
    val quavaTecPollingPeriodSec by createFeature(
        name = "quavaTecPollingPeriodSec",
        description = "Период поллинга списка \"Горящих заказов\", в секундах",
        defaultValue = 10,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Switch for the booster feature, off by default. The six colour strings below style it in day
     * and night themes.
     */
    @Suppress("PropertyName")
    val rideBoosterEnabled by createFeature(
        name = "rideBoosterEnabled",
        description = "Включатель/выключатель функциональности \"Ускоритель (Бустер)\"",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Booster colours are "#RRGGBB" hex strings. This one is the background for the light theme.
     */
    @Suppress("PropertyName")
    val rideBoosterBackgroundColorDay by createFeature(
        name = "rideBoosterBackgroundColorDay",
        description = "Цвет фона для светлой темы",
        defaultValue = "#FAF8DC",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Background for the dark theme. Its default differs from the day colour above.
     */
    @Suppress("PropertyName")
    val rideBoosterBackgroundColorNight by createFeature(
        name = "rideBoosterBackgroundColorNight",
        description = "Цвет фона для тёмной темы",
        defaultValue = "#464131",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Main colour for the light theme. The night default, "#FF7200", is the same as this one.
     */
    @Suppress("PropertyName")
    val rideBoosterMainColorDay by createFeature(
        name = "rideBoosterMainColorDay",
        description = "Основной цвет для светлой темы",
        defaultValue = "#FF7200",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Main colour for the dark theme, with the same default as the day value.
     */
    @Suppress("PropertyName")
    val rideBoosterMainColorNight by createFeature(
        name = "rideBoosterMainColorNight",
        description = "Основной цвет для тёмной темы",
        defaultValue = "#FF7200",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Secondary colour for the light theme, "#FFFFFF".
     */
    @Suppress("PropertyName")
    val rideBoosterSecondColorDay by createFeature(
        name = "rideBoosterSecondColorDay",
        description = "Вторичный цвет для светлой темы",
        defaultValue = "#FFFFFF",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Secondary colour for the dark theme, with the same default as the day value.
     */
    @Suppress("PropertyName")
    val rideBoosterSecondColorNight by createFeature(
        name = "rideBoosterSecondColorNight",
        description = "Вторичный цвет для тёмной темы",
        defaultValue = "#FFFFFF",
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * New API for the high-demand (surge) map, off by default. The next four flags tune its
     * titles, debounce, polling and retry.
     */
    @Suppress("PropertyName")
    val newSurgeApiEnabled by createFeature(
        name = "newSurgeApiEnabled",
        description =
            "Включатель/выключатель функциональности нового API карты повышенного спроса (FastAPI)",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Whether polygon titles are shown; on by default.
     */
    @Suppress("PropertyName")
    val newSurgeApiShouldShowPolygonTitle by createFeature(
        name = "newSurgeApiShouldShowPolygonTitle",
        description = "Должны ли отображаться заголовки полигонов",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Per the description, a timer starts after each viewport change, and the surge request goes
     * out when it expires. The default of 2 means a request fires 2 s after the last viewport
     * change.
     */
    @Suppress("PropertyName")
    val newSurgeApiViewPortChangingDebounceSec by createFeature(
        name = "newSurgeApiViewPortChangingDebounceSec",
        description =
            "Таймер, запускаемый после изменения view port, по истечении которого выполняется " +
            "запрос получения сурджа",
        defaultValue = 2,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Polling period while the viewport stays the same; the default is 60, a request per minute.
     */
    @Suppress("PropertyName")
    val newSurgeApiPollingPeriodSec by createFeature(
        name = "newSurgeApiPollingPeriodSec",
        description = "Период поллинга сурджа при одном и том же view port",
        defaultValue = 60,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Delay before retrying a failed request; the default is 10.
     */
    @Suppress("PropertyName")
    val newSurgeApiRetryDelayOnErrorSec by createFeature(
        name = "newSurgeApiRetryDelayOnErrorSec",
        description = "Период повторного выполнения запроса, при ошибке",
        defaultValue = 10,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Offers a download of the app when the driver is blocked; on by default.
     */
    @Suppress("PropertyName")
    val downloadAppBlockingDialogEnabled by createFeature(
        name = "downloadAppBlockingDialogEnabled",
        description =
            "Включатель/выключатель функциональности скачивания приложения при блокировке водителя",
        defaultValue = true,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * Governs whether a file hash taken from the cache is used when a photo is sent; the default
     * is false.
     */
    @Suppress("PropertyName")
    val doNotUseFileHashFromCacheWhenSendingPhotoEnabled by createFeature(
        name = "doNotUseFileHashFromCacheWhenSendingPhotoEnabled",
        description =
            "Включатель/выключатель функциональности использования хеша файла из кэша при отправке фото",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Parcel returns through the support service for 1-to-many deliveries, off by default.
     */
    @Suppress("PropertyName")
    val oneToManyReturnThroughCallCenterEnabled by createFeature(
        name = "oneToManyReturnThroughCallCenterEnabled",
        description =
            "Включатель/выключатель функционала \"Возврат посылок для доставок 1-to-many через службу поддержки\"",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Button that shows the referral program in the redesign, off by default.
     */
    @Suppress("PropertyName")
    val wilhelmReferralProgramEnabled by createFeature(
        name = "wilhelmReferralProgramEnabled",
        description =
            "Отображение кнопки показа реферальной программы в редизайне Wilhelm",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Information about how preorders are dispatched, off by default.
     */
    @Suppress("PropertyName")
    val preordersDispatchEnabled by createFeature(
        name = "preordersDispatchEnabled",
        description = "Отображение информации о распределении предзаказов",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Shows every intermediate point in the order offer; off by default.
     */
    @Suppress("PropertyName")
    val orderOfferWaypointNamesEnabled by createFeature(
        name = "orderOfferWaypointNamesEnabled",
        description =
            "Отображение всех промежуточных точек в предложении заказа",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Personal goals for distance and in percent, off by default.
     */
    @Suppress("PropertyName")
    val earningsGoalsDistancePercentEnabled by createFeature(
        name = "earningsGoalsDistancePercentEnabled",
        description = "Отображение персональных целей на дистанцию и с %",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Shows the surcharge for long-distance pickups in the order offer; off by default.
     */
    @Suppress("PropertyName")
    val longDistancePickupPaymentForOfferEnabled by createFeature(
        name = "longDistancePickupPaymentForOfferEnabled",
        description =
            "Отображается ли доплата за дальние подачи в предложении заказа",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Search field in the address switcher, off by default.
     */
    @Suppress("PropertyName")
    val searchAddressEnabled by createFeature(
        name = "searchAddressEnabled",
        description = "Отображается ли строка поиска в переключателе адреса",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Card with tariff information when the port-queue robot is chosen; off by default.
     */
    @Suppress("PropertyName")
    val belriNexDetailsEnabled by createFeature(
        name = "belriNexDetailsEnabled",
        description =
            "Отображение карточки с информацией по тарифам при выборе робота Портовая очередь",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Surcharges for cancelled orders appear in the earnings statistics and order history; off by
     * default.
     */
    @Suppress("PropertyName")
    val canceledOrdersInHistoryEnabled by createFeature(
        name = "canceledOrdersInHistoryEnabled",
        description =
            "Доплаты за отмененные заказы отображаются в статистике заработка и истории заказов",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Check of the new car card, off by default.
     */
    @Suppress("PropertyName")
    val newCarPhotomoderationEnabled by createFeature(
        name = "newCarPhotomoderationEnabled",
        description = "Включение/отключение проверки новой карточки авто",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * The key is "showIncreasedWaitTimeFlow", not the property name. It gates the
     * increased-waiting-time flow and is off by default.
     */
    @Suppress("PropertyName")
    val showIncreasedWaitingTimeFlow by createFeature(
        name = "showIncreasedWaitTimeFlow",
        description = "Показывать флоу увеличенного времени ожидания",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Switch to native authorization, owned by INFRASTRUCTURE and off by default.
     */
    @Suppress("PropertyName")
    val secureAuthEnabled by createFeature(
        name = "secureAuthEnabled",
        description = "Включить/Отключить переключение на нативную авторизацию",
        defaultValue = false,
        owner = INFRASTRUCTURE,
        editable = true,

    )

    /**
     * Draws the delivery demand map and shows the taxi/delivery demand-layer switcher; off by
     * default. mapLayersFeature and demandMapNewColorScheme also concern the demand map.
     */
    @Suppress("PropertyName")
    val drawDeliveryDemandMap by createFeature(
        name = "drawDeliveryDemandMap",
        description =
            "Отрисовывать карту спроса для доставки и показывать переключатель слоя спроса такси/доставка",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /** The map layers sheet on the demand map; the layers-closed event reports it (MapLayersEvent). */
    @Suppress("PropertyName")
    val mapLayersFeature by createFeature(
        name = "mapLayersFeature",
        description = "слои карты спроса",
        defaultValue = true,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Shows the agreement to informational mailings; on by default.
     */
    @Suppress("PropertyName")
    val showInformationLicense by createFeature(
        name = "showInformationLicense",
        description = "Показывать соглашение с информационными рассылками",
        defaultValue = true,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Native screen for choosing the "Home" robot's address. Its key is separate from
     * "nativeHomeAddressSelector", so the two flags are set independently.
     */
    @Suppress("PropertyName")
    val homeAddressNativeSelecting by createFeature(
        name = "homeAddressNativeSelecting",
        description =
            "Для выбора адреса робота 'Домой' используется нативный экран выбора адреса",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Cuts the number of GET V3 robot/ calls made for the Home and En route addresses; off by
     * default.
     */
    @Suppress("PropertyName")
    val decreaseNewRobotApiCalls by createFeature(
        name = "decreaseNewRobotApiCalls",
        description =
            "Уменьшить кол-во вызовов GET V3 robot/ для получения адресов Домой и По пути",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Fix for a problem that could send the offer-reject request twice; off by default.
     */
    @Suppress("PropertyName")
    val fixRejectOfferRequests by createFeature(
        name = "fixRejectOfferRequests",
        description = "Фикс проблемы, из-за которой могли два раза посылать запрос на отмену офера",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Four test flags, one per value kind: Int, Double, Boolean and String. Per their descriptions
     * they test parsing, and they are the only flags here created with editable = false.
     */
    @Suppress("PropertyName")
    val testIntegerFeature by createFeature(
        name = "testIntegerFeature",
        description = "Временный тестовый тоггл для проверки парсинга интовых значений",
        defaultValue = 0,
        owner = INFRASTRUCTURE,
        editable = false,

    )

    /**
     * The Double test flag, with default 0.0.
     */
    @Suppress("PropertyName")
    val testDoubleFeature by createFeature(
        name = "testDoubleFeature",
        description = "Временный тестовый тоггл для проверки парсинга даблов",
        defaultValue = 0.0,
        owner = INFRASTRUCTURE,
        editable = false,

    )

    /**
     * The Boolean test flag, with default false.
     */
    @Suppress("PropertyName")
    val testBooleanFeature by createFeature(
        name = "testBooleanFeature",
        description = "Временный тестовый тоггл для проверки парсинга булевых значений",
        defaultValue = false,
        owner = INFRASTRUCTURE,
        editable = false,

    )

    /**
     * The String test flag, with default "default value".
     */
    @Suppress("PropertyName")
    val testStringFeature by createFeature(
        name = "testStringFeature",
        description = "Временный тестовый тоггл для проверки парсинга строковых значений",
        defaultValue = "default value",
        owner = INFRASTRUCTURE,
        editable = false,

    )

    /**
     * Extra loyalty-program requests for the menu badge, off by default. The period between them
     * is the next flag.
     */
    @Suppress("PropertyName")
    val earningsNewGoalsRefreshEnabled by createFeature(
        name = "earningsNewGoalsRefreshEnabled",
        description =
            "Включены дополнительные запросы программы лояльности для показа бейджа меню",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Period of those requests in milliseconds. 10 * 60 * 1000 = 600000 ms, which is 10 minutes
     * and fits easily in an Int.
     */
    @Suppress("PropertyName")
    val earningsNewGoalsRefreshTimeout by createFeature(
        name = "earningsNewGoalsRefreshTimeout",
        description =
            "Период дополнительных запросов программы лояльности для показа бейджа меню, миллисекунды",
        defaultValue = 10 * 60 * 1000,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Paid-waiting counter in one-to-one delivery orders, off by default.
     */
    @Suppress("PropertyName")
    val showDeliveryWaitingTimeInOneToOne by createFeature(
        name = "showDeliveryWaitingTimeInOneToOne",
        description = "Показать счетчик платного ожидания в 1 to 1 заказах доставки",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Extended range of demand-coefficient values, off by default.
     */
    @Suppress("PropertyName")
    val surgeExtendedCoefficients by createFeature(
        name = "surgeExtendedCoefficients",
        description = "Показывать расширенный диапазон значений коэффициентов спроса",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Separate loading and error states for each dashboard block, off by default.
     */
    @Suppress("PropertyName")
    val dashboardLoadingAndErrorStates by createFeature(
        name = "dashboardLoadingAndErrorStates",
        description =
            "Отображать состояния загрузки и ошибок отдельно для каждого из блоков Дашборда",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Allows the setTokenStatus call to be skipped; off by default.
     */
    @Suppress("PropertyName")
    val skipSetTokenStatusEnabled by createFeature(
        name = "skipSetTokenStatusEnabled",
        description = "Разрешено не вызывать метод setTokenStatus",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * The key is "pollingRobotFromV3". The flag polls the current robot over V3 robot/ in place of
     * addgpspack, and logUploadFlag() returns it.
     */
    @Suppress("PropertyName")
    val pollingRobotV3 by createFeature(
        name = "pollingRobotFromV3",
        description =
            "Использовать V3 robot/ для поллинга текущего робота вместо addgpspack",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Handles self-employment errors when switching the robot; off by default.
     */
    @Suppress("PropertyName")
    val handleSelfEmployedRobotErrorEnabled by createFeature(
        name = "handleSelfEmployedRobotErrorEnabled",
        description =
            "Нужно ли обрабатывать ошибки самозанятых при переключении робота",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Uses the new order offer manager in place of addgpspack, off by default. lifecycleFlag() and
     * newOrderModel() both return this same object.
     */
    @Suppress("PropertyName")
    val driverOrderOfferManagerEnabled by createFeature(
        name = "driverOrderOfferManagerEnabled",
        description =
            "Использовать новый Driver Order Offer Manager вместо addgpspack",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Shows the cashback (discount) on commission, off by default.
     */
    @Suppress("PropertyName")
    val earningsCashbackCommissionsEnabled by createFeature(
        name = "earningsCashbackCommissionsEnabled",
        description = "Включено отображение кешбэка (скидки) на комиссию",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Improved legend for delivery demand, off by default.
     */
    @Suppress("PropertyName")
    val deliveryDemandIndicationEnabled by createFeature(
        name = "deliveryDemandIndicationEnabled",
        description = "Включено улучшенное отображение легенды спроса на доставку",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Status-info strip for airplane mode, off by default.
     */
    @Suppress("PropertyName")
    val airplaneModeStatusInfoEnabled by createFeature(
        name = "airplaneModeStatusInfoEnabled",
        description = "Включение/отключение показа полоски статус инфо авиарежима",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Status-info strip for loss of internet access, off by default.
     */
    @Suppress("PropertyName")
    val lossNetworkConnectionStatusInfoEnabled by createFeature(
        name = "lossNetworkConnectionStatusInfoEnabled",
        description = "Включение/отключение показа полоски отключения доступа в интернет",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Opens web pages in the new bottom sheet; off by default.
     */
    @Suppress("PropertyName")
    val openWebPageInNewBottomSheet by createFeature(
        name = "openWebPageInNewBottomSheet",
        description = "Включение/отключение открытие веб страниц в новом БШ",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Visualization of waiting at b2cd2d points, off by default.
     */
    @Suppress("PropertyName")
    val deliveryB2cD2dPaidWaitVisualization by createFeature(
        name = "deliveryB2cD2dPaidWaitVisualization",
        description = "Включена визуализация ожидания на точках b2cd2d",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Card showing driver quality, off by default.
     */
    @Suppress("PropertyName")
    val galviBexEnabled by createFeature(
        name = "galviBexEnabled",
        description = "Включено отображение карточки качества водителя",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Confirmation codes for 1M deliveries, off by default.
     */
    @Suppress("PropertyName")
    val oneToManyDeliveryCodes by createFeature(
        name = "oneToManyDeliveryCodes",
        description = "Включены коды подтверждения на доставке 1М",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * New delays in registration, off by default.
     */
    @Suppress("PropertyName")
    val newDelayInRegistration by createFeature(
        name = "newDelayInRegistration",
        description = "Включение/отключение новых задержек в регистрации",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Runs registration on the new bottom-sheet mechanism, off by default. registrationSheetFlag()
     * returns this flag.
     */
    @Suppress("PropertyName")
    val registrationNewBottomSheet by createFeature(
        name = "registrationNewBottomSheet",
        description = "Включение/отключение работы регистрации на новом механизме боттом шитов",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Signs all documents through the assignAllDocuments flag; on by default.
     */
    @Suppress("PropertyName")
    val signAllDocumentsByFlag by createFeature(
        name = "signAllDocumentsByFlag",
        description = "Включение/отключение подписание всех доков с помощью флага assignAllDocuments",
        defaultValue = true,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * Sends security logs over the new channel, off by default. The next flag routes them through
     * flushLogs instead.
     */
    @Suppress("PropertyName")
    val slogsEnabled by createFeature(
        name = "slogsEnabled",
        description = "Слать логи безопасности по новому каналу",
        defaultValue = false,
        owner = INFRASTRUCTURE,
        editable = true,

    )

    /**
     * Sends security logs through flushLogs, off by default.
     */
    @Suppress("PropertyName")
    val slogsOverFlushLogsEnabled by createFeature(
        name = "slogsOverFlushLogsEnabled",
        description = "Слать логи безопасности через flushLogs",
        defaultValue = false,
        owner = INFRASTRUCTURE,
        editable = true,

    )

    /**
     * Caches the time at which the next SMS code may be sent during auth; off by default.
     */
    @Suppress("PropertyName")
    val cacheNextCodeTimeInAuth by createFeature(
        name = "cacheNextCodeTimeInAuth",
        description = "Включение/отключение кэширование времени отправки следующего СМС кода в авторизации",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /**
     * New colour scheme for the demand map, off by default.
     */
    @Suppress("PropertyName")
    val demandMapNewColorScheme by createFeature(
        name = "demandMapNewColorScheme",
        description = "Включение новой расцветки карты спроса",
        defaultValue = false,
        owner = DELIVERY,
        editable = true,

    )

    /**
     * Per the GD descriptions, polling of the degradation endpoint starts after this many errors
     * other than 418, with a default of 5. It then polls every gdPollingInterval seconds and stops
     * after gdPollingResolveCount empty answers.
     */
    @Suppress("PropertyName")
    val gdErrorThresholdCount by createFeature(
        name = "gdErrorThresholdCount",
        description = "GD: количество ошибок (не 418), после которого нужно начать поллить ручку деградации",
        defaultValue = 5,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Polling interval for degradation levels, in seconds; the default is 10.
     */
    @Suppress("PropertyName")
    val gdPollingInterval by createFeature(
        name = "gdPollingInterval",
        description = "GD: интервал поллинга уровней деградации в секундах",
        defaultValue = 10,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Number of empty answers needed to stop polling; the default is 3. With the defaults, the
     * first and third polls are at least 20 s apart.
     */
    @Suppress("PropertyName")
    val gdPollingResolveCount by createFeature(
        name = "gdPollingResolveCount",
        description =
            "GD: сколько раз нужно получить с бэкенда ответ с пустым списком уровней деградации, чтобы перестать поллить",
        defaultValue = 3,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * Uses the map abstraction in the order history; off by default.
     */
    @Suppress("PropertyName")
    val recentOrderAbstractMap by createFeature(
        name = "recentOrderAbstractMap",
        description =
            "В истории заказов используется абстракция карт",
        defaultValue = false,
        owner = EARNINGS,
        editable = true,

    )

    /**
     * On by default. Per the description, turning it off makes the auth screen go straight to the
     * splash, and isAuthRequired exposes its value.
     */
    @Suppress("PropertyName")
    val authRequired by createFeature(
        name = "authRequired",
        description = "экран авторизации запрашивает вход; выключено - сразу переход на сплэш",
        defaultValue = true,
        owner = ACQUISITION,
        editable = true,

    )

    /** While on, a TRUE restriction value hides the order list (visibility.DispatchFunction, OrderListMode's kind). */
    @Suppress("PropertyName")
    val orderListRestriction by createFeature(
        name = "orderListRestriction",
        description = "ограничение показа списка заказов",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /** ActionListUseCase hands a message batch's server actions to the consumer in one call, one after another. */
    @Suppress("PropertyName")
    val queueActions by createFeature(
        name = "queueActions",
        description = "серверные действия чата регистрации выполняются по очереди",
        defaultValue = false,
        owner = ACQUISITION,
        editable = true,

    )

    /** While on, the main screen never shows the return-to-order button (WilhelmScreenActions). */
    @Suppress("PropertyName")
    val returnToOrderButtonHidden by createFeature(
        name = "returnToOrderButtonHidden",
        description = "кнопка возврата к заказу на главном экране скрыта",
        defaultValue = false,
        owner = RIDE_EXPERIENCE,
        editable = true,

    )

    /**
     * The two Boolean getters read the delegated property and then its value on every call, so a
     * change to the flag is seen on the next read. The fun accessors return the flag object
     * itself, not its value. Some of them share a flag: lifecycleFlag() and newOrderModel() both
     * return driverOrderOfferManagerEnabled.
     */
    val isQueueActionsEnabled: Boolean
        get() = queueActions.value

    /** Read by the auth screen: false sends it straight on to the splash. */
    val isAuthRequired: Boolean
        get() = authRequired.value

    /** GpsPackService polls the robot over V3 (RobotPolling) while this is on. */
    fun logUploadFlag() = pollingRobotV3

    /** GpsPackService runs the order offer manager's subscription while this is on. */
    fun lifecycleFlag() = driverOrderOfferManagerEnabled

    /** The city navigator's global switch (BelriNexParams needs this and featureAllowed). */
    fun featureEnabled() = isCityNavigatorGlobalEnabled

    /** The 2GIS map that the city navigator runs on. */
    fun featureAllowed() = gisMapEnabled

    /** The auth screen opens registration as a bottom sheet while this is on. */
    fun registrationSheetFlag() = registrationNewBottomSheet

    /** The offer screen sends the new order model's analytics (offers from the new order offer manager). */
    fun newOrderModel() = driverOrderOfferManagerEnabled

    /** Offers show and report the preorder (scheduled order) time. */
    fun scheduledOrders() = showOrderOfferPreorderTab

    /** A goal's ride-count reward is worded as rides without commission while this is on. */
    fun ridesWithoutCommission() = noCommissionFromMotivationEnabled

    /** The blocking dialogs' switch, which also turns on the car-blocking errors' stream (BlockingTimestampRepository). */
    fun carBlockingFlag() = blockingDialogs

    /** The order list's restriction switch (OrderListMode). */
    fun orderListRestrictionFlag() = orderListRestriction

    /** The main screen's return-to-order button is hidden. */
    fun returnButtonHidden() = returnToOrderButtonHidden
}
