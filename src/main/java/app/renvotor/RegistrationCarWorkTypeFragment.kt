/*
 * Offers the same rent-or-own registration choice as the dialog version, built as a
 * BottomSheetFragment subclass. onAttach injects the view-model factory, onViewCreated reads the
 * required arguments into fields, and initViews builds and wires the two selector buttons. A tap
 * activates one button, clears the other and saves the choice through the activity-scoped
 * RenvoTorStore. There is no back-press or swipe locking here. Closing is reported to the
 * BottomSheetManager from onDialogDismiss, which then releases it.
 */
package app.renvotor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import carchoicestore.RenvoTorStore as CarWorkTypeViewModel
import registration.camera.ComponentFactory
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import javax.inject.Inject
import orderfilter.ColorResources
import registration.extras.OwnershipType
import registration.extras.RegistrationActionModel
import app.chat.registration.RegistrationComponent
import app.chat.registration.TorsaNoDependency as RegistrationDependencies
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import bottomsheets.BottomSheetManager

class RegistrationCarWorkTypeFragment :
    BottomSheetFragment(R.layout.registration_car_work_type_fragment) {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from outside. It is notified once in onDialogDismiss and then cleared.
     */
    var dialogHelper: BottomSheetManager? = null

    private val renvoTorViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CarWorkTypeViewModel::class.java]
    }

    private lateinit var needCarAction: RegistrationActionModel
    private lateinit var haveCarAction: RegistrationActionModel
    private var selectedRentType: OwnershipType? = null

    private var messageIdForAnswer: String = ""

    /**
     * Appends each inflated button to the end of the group, so the own button, created first, is
     * shown above the rent button.
     */
    fun createButton(group: ViewGroup): SelectorButtonView {
        val button = LayoutInflater.from(group.context)
            .inflate(R.layout.registration_group_button_element, group, false) as SelectorButtonView
        group.addView(button)
        return button
    }

    /**
     * Injection precedes super.onAttach so viewModelFactory exists before anything can read
     * renvoTorViewModel.
     */
    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        val applicationDependency =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationDependency as ComponentDependencies
        (ComponentFactory.create(
            applicationContext,
            applicationDependency as RegistrationDependencies,
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentDependencies,
            RegistrationComponent::class.java
        ) as RegistrationComponent).inject(this)
        super.onAttach(context)
    }

    /**
     * Reads needCarAction, haveCarAction and selectedRentType, so it must only run after
     * onViewCreated has assigned them; otherwise the lateinit fields throw.
     */
    override fun initViews(view: View) {
        val container = view.findViewById<ViewGroup>(R.id.container)
        val ownButton = createButton(container)
        val rentButton = createButton(container)

        rentButton.apply {
            text = needCarAction.title.orEmpty()
            endImageDrawable = ColorResources.getDrawable(requireContext(), R.drawable.registration_car_rent)
            // Taps on the already active button are ignored. Example: with own active, tapping
            // rent clears own, saves RENT with needCarAction, then marks rent active.
            setOnClickListener { clicked ->
                if (!clicked.isActivated) {
                    ownButton.isActivated = false
                    renvoTorViewModel.saveRenvoTor(
                        OwnershipType.RENT,
                        messageIdForAnswer,
                        needCarAction,
                        requireActivity()
                    )
                    clicked.isActivated = true
                }
            }
            updateLayout()
        }
        ownButton.apply {
            text = haveCarAction.title.orEmpty()
            endImageDrawable = ColorResources.getDrawable(requireContext(), R.drawable.registration_car_own)
            setOnClickListener { clicked ->
                if (!clicked.isActivated) {
                    rentButton.isActivated = false
                    renvoTorViewModel.saveRenvoTor(
                        OwnershipType.OWN,
                        messageIdForAnswer,
                        haveCarAction,
                        requireActivity()
                    )
                    clicked.isActivated = true
                }
            }
            updateLayout()
        }
        // Unlike the dialog version, this defaults to showing the handle, but only when arguments
        // is null; a bundle without the key still gives false.
        view.findViewById<ScreenHeaderView>(R.id.headerView)
            .setHandleVisible(arguments?.getBoolean("OPEN_FOR_EDIT") ?: true)
        // Restores an earlier choice from arguments without saving it again.
        when (selectedRentType) {
            OwnershipType.RENT -> rentButton.dispatchSetActivated(true)
            OwnershipType.OWN -> ownButton.dispatchSetActivated(true)
            null -> Unit
        }
    }

    /**
     * Calls super first, then reports the close with the fixed tag and drops the manager.
     */
    override fun onDialogDismiss() {
        super.onDialogDismiss()
        dialogHelper?.onBottomSheetClosed("TAG_CAR_WORK_TYPE_FRAGMENT")
        dialogHelper = null
    }

    /**
     * Arguments are read before super.onViewCreated, so the fields are already set when the base
     * class handles the view. Missing action models throw IllegalStateException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        needCarAction = checkNotNull(
            arguments?.getParcelable("NEED_CAR_ACTION")
        ) { "No CONFIRM_ACTION passed to fragment" }
        haveCarAction = checkNotNull(
            arguments?.getParcelable("HAVE_CAR_ACTION")
        ) { "No CHOOSE_ANOTHER_ACTION passed to fragment" }
        messageIdForAnswer = arguments?.getString("MESSAGE_ID_FOR_ANSWER").orEmpty()

        // Null when no earlier choice was passed.
        selectedRentType = arguments?.getSerializable("SELECTED_RENT_TYPE")
            as OwnershipType?
        super.onViewCreated(view, savedInstanceState)
    }

}
