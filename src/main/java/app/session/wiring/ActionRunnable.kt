/*
 * A single RxJava Action type stands in for many small deferred jobs: each secondary constructor
 * stores a fixed integer id together with a target object and an argument. run() switches on that
 * id, casts the target and the argument back to the types that constructor took, and then works on
 * the target. Those jobs include writing preferences, routing analytics, updating robot state,
 * handling socket and permission results, saving files and refreshing photo-check and partner view
 * state. The instance keeps no state of its own beyond its three fields, so all effects land on
 * the target and argument objects.
 */
package app.session.wiring

import activeorder.presentation.OrderViewModel
import analytics.event.AnalyticsScreenEvent
import app.common3.ScreenType
import analytics4.Event2
import analytics4.VersionedEvent
import androidx.lifecycle.MutableLiveData
import app.LoggingErrorConsumer
import app.action.Outcome
import app.advertising.AdvertisingIdCacheImpl
import app.analytics.DriverSettingsSaver
import app.bottomsheet.ui.DialogHelper
import app.di11.AnalyticsRouter
import app.dispatch3.SuggestRepositoryImpl
import app.events.di.WebSocketConnection
import app.messages.SocketUrlParams
import app.model3.OptionBase
import app.model3.StatusOption
import app.model3.TypeOption
import app.notification.InAppNotification
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order3.ActiveOrderInfo
import app.order3.OrderStatus2
import app.permission.flow.PermissionFlowHandler
import app.permission2.PermissionRequest
import app.permission3.PermissionRequester
import app.phone.AuthRequestFactory
import app.rx.functions.LoadFenteNorRepositoryImpl
import io.reactivex.functions.Action
import photocheck.feature.PhotoFilesUseCase
import app.runtime.dispatch.OrderLocationSubscriber
import app.runtime.dispatch.SocketClient
import app.smscode.SmsCodeViewModel
import app.waypoint.DeliveryItemStatus
import loyalty4.PersonalGoalsRepository
import photocheck.model.PhotoCheckListWrapper
import partners2.ListState
import partners2.PartnersViewModel
import partners2.TitleState
import app.install.IssueDetailsFragment
import photocheck.feature.PhotoCheckFeedImpl
import photocheck.feature.PhotoCheckResultSocketHandler
import photocheck.ui.PhotoModerationAction
import photocheck.ui.PhotoModerationViewModel
import registration.extras.RegistrationImageModel
import registration.impl.ImageListIntentWriter
import registration.impl.TorsaNoImageRepository
import robot.RobotStateUseCase
import robot.state.RobotChangeSource
import robot.state.RobotType2
import robot.state.SourcedRobot
import robotstatus.RobotStatusUpdater
import ru.zennomex.driver.api.data.SetTokenStatusData
import ru.zennomex.driver.common.network.api.entity.ws.MessageType
import ru.zennomex.driver.common.network.api.entity.ws.ResultStatus
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$Message`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageResponse`
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.OnReviewPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService
import ru.zennomex.driver.type.RobotType
import settings.UiSettings
import ui.state.UiState
import java.io.File
import okio.buffer
import okio.sink

// Deferred action: actionId selects the work, done on target with argument.
class ActionRunnable private constructor(val actionId: Int, val target: Any, val argument: Any?) : Action {

    /**
     * Each branch casts to the parameter types of the constructor that sets the same id, so an id
     * and its casts have to be changed together. A wrong pairing is not caught when the object is
     * built; it fails with a ClassCastException only when the Action runs.
     */
    override fun run() {
        when(actionId) {
            // This is the same token write that DriverTokenExecutor.execute defers into its
            // Completable, done directly when this Action runs.
            0 -> (target as DriverTokenExecutor).driverInfoManager.setAuthToken(argument as String)
            1 -> (target as SocketClient).sendMessageToSocket(argument as UiState)
            2 -> {
                val message = target as `Tracker$Message`
                val orderLocationSubscriber = argument as OrderLocationSubscriber
                // The safe call and the null check below both handle a null parse result: neither
                // condition then holds, and only the log line runs.
                val bodyResponse = `Tracker$MessageResponse`.parseFrom(message.body)
                val orderLocationParam = bodyResponse?.type == MessageType.ORDER_RIDER_LOCATION_PARAMS
                val isCodeFailed = bodyResponse != null && bodyResponse.codeValue == ResultStatus.FAIL.number
                // Only a failed result for a rider-location-params message disconnects the
                // connection and bumps the attempts counter. For example, with type
                // ORDER_RIDER_LOCATION_PARAMS and codeValue equal to ResultStatus.FAIL.number,
                // attempts goes from 0 to 1. Any other type, or a success code, leaves the
                // connection alone.
                if (orderLocationParam && isCodeFailed) {
                    t11.a_2.a.e(Exception("Tracker locator code fail"))
                    orderLocationSubscriber.connection.disconnect()
                    orderLocationSubscriber.attempts++
                }
                // The response is logged on every path, failed or not.
                t11.a_2.a.a("Message response body [%s]", orderLocationSubscriber.gson.toJson(bodyResponse))
            }
            3 -> (target as WebSocketConnection).connect(argument as SocketUrlParams)
            4 -> {
                val requester = target as PermissionRequester
                val request = argument as PermissionRequest
                // The finished request leaves the store of running flows before the flow outcome is
                // dispatched and before its dialogs are dismissed.
                requester.grantedRequests.delete(request)
                // The activity is resolved from the current flow handler before the outcome is
                // dispatched, so the dialogs are dismissed through that same activity's fragment
                // manager.
                val flowHandler = requester.settings.current as PermissionFlowHandler
                val activity = flowHandler.requireFragmentActivity()
                flowHandler.flowDispatcher.onResult(
                    Outcome.Immediate(request)
                )
                // Only dialogs whose tag equals this request's id are dismissed.
                DialogHelper.dismissDialogsByTag(activity, activity.supportFragmentManager, request.requestId)
            }
            5 -> (target as DriverSettingsSaver).applyUISettingsUseCase.execute(argument as UiSettings)
            6 -> {
                val repository = target as SuggestRepositoryImpl
                val remoteSuggest = argument as SuggestModel
                val savedSuggest = repository.suggestPrefs.getSuggest()
                // The branches are tested top to bottom, and the first match wins. With nothing
                // saved, the remote suggest is stored only if it has a nonzero time to live. A
                // lower-priority remote suggest is dropped. For the same type with a zero time to
                // live, the saved suggest is cleared. Otherwise a nonzero time to live replaces
                // the saved one. Example: saved priority 5 with remote priority 3 is ignored;
                // saved priority 5 with remote priority 5, same type and ttl 0 clears the store.
                when {
                    savedSuggest == null -> {
                        if (remoteSuggest.timeToLive != 0L) {
                            repository.suggestPrefs.setSuggest(remoteSuggest)
                            repository.scheduleExpiry(remoteSuggest)
                        }
                    }
                    // Because this check comes first, a lower-priority suggest with a matching
                    // type and zero ttl does not clear the saved one.
                    remoteSuggest.priority < savedSuggest.priority -> Unit
                    savedSuggest.type == remoteSuggest.type && remoteSuggest.timeToLive == 0L -> {
                        // The pending removal callback is cancelled before the prefs are cleared.
                        // It is then posted again, so it runs on the handler's next turn rather
                        // than at its old scheduled time.
                        repository.handler.removeCallbacks(repository.removeTimeoutRunnable)
                        repository.suggestPrefs.clear()
                        repository.handler.post(repository.removeTimeoutRunnable)
                    }
                    // If the remote priority is equal or higher and its ttl is nonzero, it
                    // replaces the saved suggest even when the types differ, and expiry is
                    // scheduled for the new one. A different type with a zero ttl reaches the else
                    // branch and changes nothing.
                    remoteSuggest.timeToLive != 0L -> {
                        repository.suggestPrefs.setSuggest(remoteSuggest)
                        repository.scheduleExpiry(remoteSuggest)
                    }
                    else -> Unit
                }
            }
            // Ids 7, 8 and 9 all target the same router; the constructor overload picks the id
            // from the argument type.
            7 -> (target as AnalyticsRouter).analytics.dispatchScreen(argument as VersionedEvent)
            8 -> (target as AnalyticsRouter).analytics.dispatchEvent(argument as Event2)
            9 -> (target as AnalyticsRouter).analytics.logScreen(argument as ScreenType)
            10 -> {
                val repository = target as PersonalGoalsRepository
                val goalSet = argument as Set<LoyaltyProgram.Goal.Personal>
                val readMap = repository.getReadMap()
                // The new map is keyed by goalId. A stored read flag wins over goal.hasRead, and
                // ids missing from goalSet are dropped. Example: readMap {a=true, b=false} with
                // goals a(hasRead=false) and c(hasRead=true) gives {a=true, c=true}.
                val update = goalSet.associate { goal ->
                    goal.goalId to (readMap[goal.goalId] ?: goal.hasRead)
                }
                // Map equality compares entries regardless of order, so an unchanged map is never
                // written back.
                if (update != readMap) repository.saveReadMap(update)
            }
            11 -> {
                val robotStatusUpdater = target as RobotStatusUpdater
                val response = argument as SetTokenStatusData

                // ROBOT_QUEUE maps to PORT_QUEUE, and every other value maps to the same-named
                // RobotType2. This when is used as an expression with no else, so a new RobotType
                // value needs a branch here.
                val robotState = when(response.robotType) {
                    RobotType.ROBOT_REQUIRED -> RobotType2.REQUIRED
                    RobotType.ROBOT_OFF -> RobotType2.OFF
                    RobotType.ROBOT_OFFLINE -> RobotType2.OFFLINE
                    RobotType.ROBOT_QUEUE -> RobotType2.PORT_QUEUE
                    RobotType.ROBOT_HOME -> RobotType2.HOME
                    RobotType.ROBOT_ALMOST_FINISHING -> RobotType2.ALMOST_FINISHING
                    RobotType.ROBOT_DESTINATION -> RobotType2.DESTINATION
                    RobotType.ROBOT_HOT_ORDERS -> RobotType2.HOT_ORDERS
                }
                // Unlike id 12, which stores the caller's SourcedRobot with its own source, this
                // branch always tags the state as coming from the set-token-status request.
                robotStatusUpdater.robotRepository.setRobot(
                    SourcedRobot(
                        robotType = robotState,
                        robotChangeSource = RobotChangeSource.SET_TOKEN_STATUS_REQUEST
                    )
                )
            }
            12 -> {
                val robotStateUseCase = target as RobotStateUseCase
                val repository = argument as SourcedRobot
                robotStateUseCase.robotRepository.setRobot(repository)
            }
            13 -> {
                val repository = target as ActiveOrderRepositoryImpl
                val orderId = argument as OrderWaitRequest
                // Ids 13 and 14 share the same target type. This branch takes the order id out of
                // an OrderWaitRequest, while id 14 receives the raw id string.
                repository.observeEntityChanged(orderId.orderId).i()
            }
            14 -> {
                val repository = target as ActiveOrderRepositoryImpl
                val orderId = argument as String
                repository.ramEntityDataSource.onEntityChanged(orderId).i()
            }
            15 -> {
                val viewModel = target as OrderViewModel
                val statusChange = argument as OrderStatus2
                t11.a_2.a.a("ChangeOrderButton, processChangeOrderStatusCompletion = $statusChange")
                viewModel.sendStatusUpdate(statusChange)
            }
            16 -> {
                val deliveryItemStatus = target as DeliveryItemStatus
                val viewModel = argument as OrderViewModel
                // Only DELIVERED or CANCELED statuses go on to save order info; any other status
                // does nothing.
                if (deliveryItemStatus in arrayOf(DeliveryItemStatus.DELIVERED, DeliveryItemStatus.CANCELED)) {
                    val activeOrderId = viewModel.deliveryItemId.value
                    if (activeOrderId != null) {
                        // The saved info always carries status ON_WAY, together with the current
                        // delivery item id and the last navigated id.
                        viewModel.orderFeatures.saveToken(
                            ActiveOrderInfo.DefaultOrderInfo(activeOrderId, OrderStatus2.ON_WAY, viewModel.lastNavigatedId.get() ?: "")
                        )
                    } else {
                        // With no delivery item id, nothing is saved and an IllegalStateException
                        // is reported instead.
                        t11.a_2.a.e(IllegalStateException("activeOrderId is null"))
                    }
                }
            }
            // The advertising id is stored under the key app_advertising_id.
            17 -> (target as AdvertisingIdCacheImpl).preferences.putString("app_advertising_id", argument as String)
            18 -> {
                val phonePrefs = target as AuthRequestFactory
                phonePrefs.authPhonePrefs.savePhone(argument as String)
            }
            19 -> {
                val viewModel = target as SmsCodeViewModel
                // A null code skips verification entirely.
                val code = argument as String?
                code?.let { viewModel.verifySmsCode(it, false) }
            }
            20 -> {
                val destination = target as File
                val response = argument as okhttp3.Response
                // Missing parent directories are created before the file. The result of mkdirs is
                // not checked, so a failure surfaces from createNewFile.
                if (!destination.exists()) {
                    destination.parentFile?.mkdirs()
                    destination.createNewFile()
                }
                // File.sink() opens the file without append, so the body overwrites earlier
                // content. A null body leaves the file as it was, which is empty if it was just
                // created. use closes the sink even when writeAll throws.
                response.body?.source()?.let { source ->
                    destination.sink().buffer().use { sink ->
                        sink.writeAll(source)
                    }
                }
            }
            21 -> {
                val fragment = target as IssueDetailsFragment
                val permission = argument as String
                // The pending permission is cleared before the grant is logged.
                fragment.viewModel.pendingPermission.value = null
                t11.a_2.a.o("Permission $permission, successful granted")
            }
            22 -> {
                val option = target as OptionBase
                val viewModel = argument as PartnersViewModel
                // The when is used as a statement, so an OptionBase that is neither a StatusOption
                // nor a TypeOption does nothing.
                when (option) {
                    is StatusOption -> {
                        (viewModel.selectedPartnerLive as MutableLiveData<StatusOption>).value = option
                        val selection = viewModel.selection
                        // A partner selection with more than one car moves on to the car-choice
                        // step, listing the secondary items. Otherwise the flow goes straight to
                        // verification and trackSelection runs.
                        if (selection != null && viewModel.hasMultipleCars()) {
                            viewModel.titleLive.value = TitleState.ChooseCarTitle
                            viewModel.listState.value = ListState.ShowListItems(selection.secondaryItems)
                        } else {
                            viewModel.titleLive.value = TitleState.VerifyDataTitle
                            viewModel.trackSelection()
                        }
                        // The screen event carries the primary items for a status option and the
                        // secondary items for a type option. It is skipped while selection is
                        // null.
                        viewModel.selection?.let {
                            viewModel.analyticsDelegate.analytics.dispatchScreen(
                                AnalyticsScreenEvent(PhotoCheckListWrapper(it.primaryItems), option)
                            )
                        }
                    }
                    is TypeOption -> {
                        (viewModel.selectedCarLive as MutableLiveData<TypeOption>).value = option
                        viewModel.titleLive.value = TitleState.VerifyDataTitle
                        viewModel.trackSelection()
                        viewModel.selection?.let {
                            viewModel.analyticsDelegate.analytics.dispatchScreen(
                                AnalyticsScreenEvent(PhotoCheckListWrapper(it.secondaryItems), option)
                            )
                        }
                    }
                }
            }
            23 -> {
                val itemList = target as List<ShowPhotoModel>
                val repository = argument as LoadFenteNorRepositoryImpl
                // One log entry is written per item URL, tagged with the repository name.
                itemList.forEach {
                    repository.logger.log(it.url, "LoadFenteNorRepositoryImpl")
                }
            }
            24 -> {
                val useCase = target as PhotoFilesUseCase
                val model = argument as ShowPhotoModel
                // The local photo file is deleted only if it exists; the result of delete is not
                // checked.
                File(useCase.getPhotoPath(model)).let {
                    if (it.exists()) it.delete()
                }
            }
            25 -> {
                val photoCheckFeed = target as PhotoCheckFeedImpl
                val photoCheck = argument as PhotoCheckState
                // The check is located by equals and replaced in place, so the order of the list
                // is kept.
                val indexOf = photoCheckFeed.checks.indexOf(photoCheck)
                photoCheckFeed.checks[indexOf] = OnReviewPhotoCheck(
                    photoCheck.groupType,
                    photoCheckFeed.fenteNorRepository.onReviewText(),
                    photoCheck.itemsList.map {
                        // Each item is copied with its URL pointing at the local photo path and
                        // its progress flag turned off.
                        it.copy(
                            url = photoCheckFeed.photoFilesUseCase.getPhotoPath(it),
                            isProgress = false
                        )
                    }
                )
                // The whole list is pushed after the replacement, not just the changed check.
                photoCheckFeed.checksRelay.f(photoCheckFeed.checks)
            }
            26 -> {
                val eventHandler = target as PhotoCheckResultSocketHandler
                eventHandler.infoToastObserver.bindItem(argument as InAppNotification)
            }
            27 -> {
                val viewModel = target as PhotoModerationViewModel
                // The group type is paired with false.
                viewModel.groupCheckedStates.k(
                    Pair(argument as PhotoCheckGroupType, false))
            }
            28 -> {
                val viewModel = target as PhotoModerationViewModel
                val photoModel = argument as ShowPhotoModel
                // The result of the savePhoto call is registered through addDisposable, so its
                // lifetime follows the view model. Errors go to LoggingErrorConsumer.LOG_ERROR.
                viewModel.photoFilesUseCase.savePhoto(photoModel).A(
                    PhotoModerationAction(viewModel, photoModel, 3),
                    LoggingErrorConsumer.LOG_ERROR
                ).let { viewModel.addDisposable(it) }
            }
            else -> {
                // This branch handles id 29 and any other id that matches no earlier branch. It
                // starts the upload service with an intent writer built from the image list.
                val repository = target as TorsaNoImageRepository
                UploadImageService.starter.start(
                    repository.context,
                    ImageListIntentWriter(argument as List<RegistrationImageModel>))
            }
        }
    }

    constructor(socketClient: SocketClient, message: UiState) : this(1, socketClient, message)

    constructor(viewModel: SmsCodeViewModel, code: String?) : this(19, viewModel, code)

    constructor(localFile: File, response: okhttp3.Response) : this(20, localFile, response)

    constructor(items: List<ShowPhotoModel>, repository: LoadFenteNorRepositoryImpl) : this(23, items, repository)

    constructor(connection: WebSocketConnection, params: SocketUrlParams) : this(3, connection, params)

    /**
     * This is the only constructor that sets id 29, which the else branch of run() handles.
     */
    constructor(repository: TorsaNoImageRepository, imagesList: List<Any>) : this(29, repository, imagesList)

    constructor(updater: RobotStatusUpdater, setTokenStatusData: SetTokenStatusData) : this(11, updater, setTokenStatusData)

    constructor(cache: AdvertisingIdCacheImpl, advertisingId: String) : this(17, cache, advertisingId)

    constructor(useCase: PhotoFilesUseCase, photoModel: ShowPhotoModel) : this(24, useCase, photoModel)

    constructor(saver: DriverSettingsSaver, settings: UiSettings) : this(5, saver, settings)

    /**
     * The three AnalyticsRouter overloads differ only in argument type, which selects id 7, 8 or
     * 9.
     */
    constructor(router: AnalyticsRouter, event: VersionedEvent) : this(7, router, event)

    constructor(router: AnalyticsRouter, event: Event2) : this(8, router, event)

    constructor(router: AnalyticsRouter, screen: ScreenType) : this(9, router, screen)

    constructor(useCase: RobotStateUseCase, sourcedRobot: SourcedRobot) : this(12, useCase, sourcedRobot)

    constructor(fragment: IssueDetailsFragment, permission: String) : this(21, fragment, permission)

    internal constructor(feed: PhotoCheckFeedImpl, model: PhotoCheckState) : this(25, feed, model)

    internal constructor(handler: PhotoCheckResultSocketHandler, event: InAppNotification) : this(26, handler, event)

    constructor(message: `Tracker$Message`, subscriber: OrderLocationSubscriber) : this(2, message, subscriber)

    /**
     * These two overloads share a target type and are told apart by the argument: an
     * OrderWaitRequest gives id 13 and a String gives id 14.
     */
    constructor(repository: ActiveOrderRepositoryImpl, entity: OrderWaitRequest) : this(13, repository, entity)

    constructor(repository: ActiveOrderRepositoryImpl, orderId: String) : this(14, repository, orderId)

    internal constructor(deliveryItemStatus: DeliveryItemStatus, viewModel: OrderViewModel) : this(16, deliveryItemStatus, viewModel)

    constructor(factory: AuthRequestFactory, phone: String) : this(18, factory, phone)

    constructor(repository: PersonalGoalsRepository, goalSet: Set<LoyaltyProgram.Goal.Personal>) : this(10, repository, goalSet)

    constructor(viewModel: PhotoModerationViewModel, groupType: PhotoCheckGroupType) : this(27, viewModel, groupType)

    constructor(viewModel: PhotoModerationViewModel, photoModel: ShowPhotoModel) : this(28, viewModel, photoModel)

    internal constructor(viewModel: OrderViewModel, status: OrderStatus2) : this(15, viewModel, status)

    constructor(item: OptionBase, viewModel: PartnersViewModel) : this(22, item, viewModel)

    /**
     * Id 0 applies the token at once when the Action runs, rather than building a Completable as
     * DriverTokenExecutor.execute does.
     */
    constructor(executor: DriverTokenExecutor, token: String) : this(0, executor, token)

    constructor(requester: PermissionRequester, permissionRequest: PermissionRequest) : this(4, requester, permissionRequest)

    constructor(repository: SuggestRepositoryImpl, suggestModel: SuggestModel) : this(6, repository, suggestModel)
}
