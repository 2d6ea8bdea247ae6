package auth

import account.AccountRepository
import analytics.event.AnalyticsScreenOpenEvent
import androidx.lifecycle.MutableLiveData
import app.advertising.AdvertisingIdProvider
import app.contracts2.StringSource
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.lookup2.Availability
import app.pipeline2.ItemHandler
import analytics4.Tracker
import authanalytics.AuthAnalyticsUseCase
import authdomain.LogoutFromAuthUseCase
import base.viewmodel.BaseViewModel
import logout.ObserveLogOutUseCase
import robot.state.RobotChangeSource
import robot.state.RobotType2
import robot.state.SourcedRobot
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import io.reactivex.internal.functions.Functions

/**
 * ViewModel авторизации по номеру телефона.
 */
class PhoneAuthViewModel(
  observeEnteredPhoneUseCase: StringSource,
  observeLogOutUseCase: ObserveLogOutUseCase,
  val registrationCheckUseCase: Availability,
  val schedulerProvider: SchedulerProvider,
  val logoutUseCase: LogoutFromAuthUseCase,
  private val advertisingIdUseCase: AdvertisingIdProvider,
  private val accountRepository: AccountRepository,
  private val analytics: Tracker,
  val features: FeatureFlags,
  private val setRobotUseCase: ItemHandler,
  @JvmField val authAnalyticsUseCase: AuthAnalyticsUseCase
) : BaseViewModel() {

  val loadingEvents = MutableLiveData<Unit>()
  val errorEvents = MutableLiveData<Unit>()
  val navigationEvents = SingleEventLiveData<Unit>()
  val successEvents = MutableLiveData<Unit>()
  val resultEvents = MutableLiveData<Unit>()
  val loadingState = MutableLiveData<Boolean>()
  val buttonEnabled = MutableLiveData<Boolean>()
  val keyboardVisible = MutableLiveData<Boolean>()
  val needToShowRegistrationLiveData = SingleEventLiveData<Unit>()

  /**
   * Stays Empty until the entered-phone source emits.
   */
  var state: AuthState = AuthState.Empty

  val phone: String
    get() = when (val authState = state) {
      is AuthState.Pending -> ""
      is AuthState.Empty -> ""
      is AuthState.Entered -> authState.phone
      is AuthState.Authorized, is AuthState.Unauthorized, is AuthState.Failed -> ""
    }

  var registrationChecked: Boolean = false

  /**
   * Whether the account switch of an authorized driver logs out through logoutUseCase first
   * (app.permission.flow.ClickDispatcher kind 8); nothing sets it yet, so the switch stays local.
   */
  @JvmField var logoutRequired: Boolean = false

  init {
    // Every logout signal runs the logout use case on the trampoline scheduler.
    addDisposable(
      observeLogOutUseCase.observe()
        .W(schedulerProvider.trampoline())
        .k0(
          { logoutUseCase.logOut() },
          Functions.ON_ERROR_MISSING,
          qj.a_2.c,
          qj.a_2.d
        )
    )
    addDisposable(
      observeEnteredPhoneUseCase.getSource()
        .W(schedulerProvider.trampoline())
        .k0(
          { phone ->
            state = if (phone.isBlank()) AuthState.Empty else AuthState.Entered(phone)
          },
          Functions.ON_ERROR_MISSING,
          qj.a_2.c,
          qj.a_2.d
        )
    )
  }

  fun signIn() {
    // The advertising id request runs on a new thread. Its result and error are both ignored, and
    // sign-in does not wait for it.
    // The provider is RxJava 3; its subscription joins the view model's RxJava 2 disposables.
    val advertisingId = advertisingIdUseCase
      .getAdvertisingId()
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
      .subscribe({ }, { })
    addDisposable(io.reactivex.disposables.Disposables.fromAction { advertisingId.dispose() })
    authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_sign_in_clicked)

    analytics.dispatchScreen(AnalyticsScreenOpenEvent(9))
    // The robot is set to OFFLINE before the navigation event fires.
    setRobotUseCase.handle(SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.DEFAULT))
    navigationEvents.l(Unit)
  }

  /** The features have loaded: asks for the registration sheet when registration is required. */
  fun onLoginSuccess() {
    if (registrationCheckUseCase.isAvailable()) {
      needToShowRegistrationLiveData.k(Unit)
      state = AuthState.Pending
    }
  }

  /** The features did not load after the retries. */
  fun onLoginFailure(error: Throwable) {
    t11.a_2.a.e(error)
  }
}
