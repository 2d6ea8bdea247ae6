/*
 * Shows the bottom sheet where payment requisites are entered. onCreate builds a component from
 * the application's dependencies, injects the router and view-model factory, and, when the
 * expected arguments are present, subscribes the shared view model to the saved-requisites stream.
 * onViewCreated prefills the bank identifier and account from the action's extra and passes them
 * with the driver info to the router inside the sheet's container. The sheet closes on its back
 * button or whenever the view model emits an event. Injection in onCreate must finish before the
 * lazy view model is first read.
 */
package app.requisites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.di26.HasComponentDependencies
import app.chat.registration.TorsaNoDependency as ChatComponent
import app.chat.registration.ChatScreenVisitor
import app.ErrorLogConsumer
import app.dashboard.ui.CallbackDispatcher
import livedata.observeData
import javax.inject.Inject
import registration.camera.ComponentFactory
import registration.extras.PaymentRequisitesExtraData
import registration.extras.RegistrationActionModel
import requisites.DriverInfoData
import requisites.InitialRequisitesData
import requisites.RequisitesResultListener
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StatusUpdateMapper
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

class RequisitesInputFragment : BottomSheetFragment(R.layout.registration_input_requisites) {

  @Inject lateinit var requisitesRouter: RequisitesResultListener
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Scoped to the activity, so the instance and its subscription outlive this fragment. Reading it
   * before injection would hit an uninitialised factory.
   */
  private val viewModel by lazy {
    ViewModelProvider(
      requireActivity(),
      viewModelFactory
    )[RequisitesViewModel::class.java]
  }

  override fun initViews(root: View) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationContext = requireActivity().applicationContext
    // The application exposes the dependencies needed to build this screen's component.
    val coreComponent = (applicationContext.applicationContext as HasComponentDependencies<*>)
      .applicationDependency as ChatComponent
    val component = ComponentFactory.create(
      applicationContext,
      coreComponent,
      (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry,
      ChatScreenVisitor::class.java
    )
    component.inject(this)
    val action: RegistrationActionModel? = arguments?.getParcelable("REQUISITES_ACTION")
    val messagePublicId: String? = arguments?.getString("MESSAGE_ID_FOR_REPLY")
    val isForEdit: Boolean? = arguments?.getBoolean("OPEN_FOR_EDIT")
    // Bundle.getBoolean returns false when the key is absent, so isForEdit is null only when there
    // are no arguments.
    if (action != null && messagePublicId != null && isForEdit != null) {
      with(viewModel) {
        // Drops any earlier subscription held by the shared view model, so a recreated sheet does
        // not stack a second one.
        disposable.dispose()
        disposable = nj.b_2.of(requisitesSavedUseCase.observe()
          .map(StatusUpdateMapper(action, this, messagePublicId, isForEdit))
          .subscribe(CallbackDispatcher(this), ErrorLogConsumer.ERROR_LOG_LAST, qj.a_2.c, qj.a_2.d))
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<ScreenHeaderView>(R.id.headerView).setOnBackClickListener { closeBottomSheet() }
    val extra: RegistrationActionModel? = arguments?.getParcelable("REQUISITES_ACTION")
    val driverInfo = arguments?.getParcelable<DriverInfoData>("ARG_DRIVER_INFO")
    if (driverInfo != null) {
      // A missing or differently typed extra yields empty strings for both fields.
      val requisites = (extra?.extra as? PaymentRequisitesExtraData)
      val requisitesData = InitialRequisitesData(
        requisites?.bik.orEmpty(),
        requisites?.paymentAccount.orEmpty()
      )
      requisitesRouter.onResult(
        target = childFragmentManager,
        requestCode = R.id.container,
        initialName = driverInfo,
        initialRequisitesData = requisitesData
      )
    }
    // Observed with the view's lifecycle, so the observer goes away with the view.
    viewModel.events.observeData(viewLifecycleOwner) {
      closeBottomSheet()
    }
  }
}
