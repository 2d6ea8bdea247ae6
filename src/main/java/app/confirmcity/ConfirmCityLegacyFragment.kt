package app.confirmcity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.chat.registration.ChatComponent
import app.chat.registration.TorsaNoDependency as ChatDependencies
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.model4.RegionDetails
import app.ui.fill.ButtonView
import bottomsheets.BottomSheetManager
import javax.inject.Inject
import map.widget.ClickDispatcher2
import registration.address.AddressViewModel
import registration.camera.ComponentFactory
import registration.extras.RegistrationActionModel
import ru.zennomex.driver.R

/**
 * The same city confirmation as ConfirmCityFragment, as a bottom-sheet dialog (shown when the
 * registrationNewBottomSheet flag is off).
 */
class ConfirmCityLegacyFragment : BaseBottomSheetDialogFragment(R.layout.registration_confirm_city_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Set by the router; told this dialog's tag when it closes. */
    var bottomSheet: BottomSheetManager? = null

    /** Lazy because viewModelFactory is only set by the injection in onCreate. */
    @JvmField
    val addressViewModelLazy: Lazy<AddressViewModel> = lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[AddressViewModel::class.java]
    }

    lateinit var city: RegionDetails
    lateinit var confirmAction: RegistrationActionModel
    lateinit var chooseAnotherAction: RegistrationActionModel

    /** OPEN_FOR_EDIT: the dialog was opened to change an answer already given. */
    @JvmField
    var needConfirm: Boolean = false

    /** MESSAGE_ID_FOR_REPLY: the chat message this dialog answers. */
    @JvmField
    var comment: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireActivity().applicationContext
        val applicationDependency =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationDependency as ComponentDependencies
        ComponentFactory.create(
            applicationContext,
            applicationDependency as ChatDependencies,
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry,
            ChatComponent::class.java
        ).inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared after notifying, so a repeated dismiss does not report the close twice.
        bottomSheet?.onBottomSheetClosed("TAG_CONFIRM_CITY_FRAGMENT")
        bottomSheet = null
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        resetSheetHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        city = checkNotNull(arguments?.getParcelable("CITY_MODEL")) { "No CITY_MODEL passed to fragment" }
        confirmAction = checkNotNull(arguments?.getParcelable("CONFIRM_ACTION")) { "No CONFIRM_ACTION passed to fragment" }
        chooseAnotherAction = checkNotNull(
            arguments?.getParcelable("CHOOSE_ANOTHER_ACTION")
        ) { "No CHOOSE_ANOTHER_ACTION passed to fragment" }
        needConfirm = arguments?.getBoolean("OPEN_FOR_EDIT") ?: false
        comment = arguments?.getString("MESSAGE_ID_FOR_REPLY").orEmpty()

        view.findViewById<TextView>(R.id.cityNameTextView).text = city.name
        view.findViewById<ButtonView>(R.id.topButton).apply {
            text = confirmAction.title.orEmpty()
            setOnClickListener(ClickDispatcher2(this@ConfirmCityLegacyFragment))
            refresh()
        }
        view.findViewById<ButtonView>(R.id.bottomButton).apply {
            text = chooseAnotherAction.title.orEmpty()
            setOnClickListener {
                addressViewModelLazy.value.handleAction(
                    AddressViewModel.Action.Confirm(
                        chooseAnotherAction.type, chooseAnotherAction.stubMessage, city.id, needConfirm, comment
                    )
                )
            }
            refresh()
        }
    }
}
