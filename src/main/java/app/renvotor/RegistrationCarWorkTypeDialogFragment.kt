/*
 * Shows a registration bottom-sheet dialog where the driver picks between renting and owning a
 * car. onAttach injects the view-model factory. onViewCreated reads the two action models, edit
 * flag, message id and any earlier choice from arguments, then builds two selector buttons. Each
 * tap saves the choice through the activity-scoped RenvoTorStore. Outside edit mode, onStart
 * installs a locked, expanded sheet behaviour, and back press finishes the activity instead of
 * closing the sheet. On dismiss, the BottomSheetManager is notified with a fixed tag and then
 * released.
 */
package app.renvotor

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import carchoicestore.RenvoTorStore as CarWorkTypeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import registration.camera.ComponentFactory
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import javax.inject.Inject
import orderfilter.ColorResources
import registration.extras.OwnershipType
import registration.extras.RegistrationActionModel
import app.chat.registration.RegistrationComponent
import app.chat.registration.TorsaNoDependency as RegistrationDependencies
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.LockedBottomSheetBehavior
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import bottomsheets.BottomSheetManager

class RegistrationCarWorkTypeDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.registration_car_work_type_fragment) {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from outside. It is only used in onDismiss and is cleared there, so each assignment
     * triggers at most one close notification.
     */
    var dialogHelper: BottomSheetManager? = null

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for RenvoTorStore
     * get the same instance. It is created on first tap and needs viewModelFactory injected first.
     */
    private val renvoTorViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CarWorkTypeViewModel::class.java]
    }

    private lateinit var needCarAction: RegistrationActionModel
    private lateinit var haveCarAction: RegistrationActionModel
    /**
     * Stays false until onViewCreated reads the arguments. onStart and back press rely on
     * onViewCreated having run before them.
     */
    private var openForEdit: Boolean = false
    private var selectedRentType: OwnershipType? = null

    /**
     * Defaults to an empty string when the argument is absent, and is passed unchanged to every
     * save.
     */
    private var messageIdForAnswer: String = ""

    /**
     * Inflates without attaching and then adds the button at the end of the group, so call order
     * sets screen order: the own button is called first here, so it appears above the rent button.
     */
    fun createButton(group: ViewGroup): SelectorButtonView {
        val button = LayoutInflater.from(group.context).inflate(
            R.layout.registration_group_button_element,
            group,
            false
        ) as SelectorButtonView

        group.addView(button)

        return button
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before any lifecycle code
     * can touch renvoTorViewModel.
     */
    override fun onAttach(context: Context) {
        // The application object must implement HasComponentDependencies, and its
        // applicationDependency must also be a TorsaNoDependency; otherwise these casts throw
        // ClassCastException.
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
     * Overrides back handling on the dialog itself. In edit mode back closes the sheet as usual;
     * otherwise the whole host activity is finished.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (openForEdit) {
                    super.onBackPressed()
                } else {
                    requireActivity().finish()

                }
            }
        }
    }

    /**
     * Reports the close with the fixed tag and then drops the reference, so a later dismiss does
     * not notify the same manager twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dialogHelper?.onBottomSheetClosed("TAG_CAR_WORK_TYPE_FRAGMENT")
        dialogHelper = null
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        // Only outside edit mode: replaces the sheet's behaviour with an expanded
        // LockedBottomSheetBehavior and stops taps outside from cancelling, so the sheet stays up
        // until a choice or back press.
        if (!openForEdit) {
            val swipeLockableBottomSheetBehavior = LockedBottomSheetBehavior<View>().apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            val layoutParams =
                requireDialog().findViewById<View>(R.id.design_bottom_sheet).layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = swipeLockableBottomSheetBehavior
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both action arguments are required. checkNotNull throws IllegalStateException with the
        // given message when a key is missing or arguments is null.
        needCarAction = checkNotNull(
            arguments?.getParcelable("NEED_CAR_ACTION")
        ) { "No CONFIRM_ACTION passed to fragment" }
        haveCarAction = checkNotNull(
            arguments?.getParcelable("HAVE_CAR_ACTION")
        ) { "No CHOOSE_ANOTHER_ACTION passed to fragment" }

        // Bundle.getBoolean already returns false for a missing key, so the elvis default only
        // matters when arguments itself is null.
        openForEdit = arguments?.getBoolean("OPEN_FOR_EDIT") ?: false
        messageIdForAnswer = arguments?.getString("MESSAGE_ID_FOR_ANSWER").orEmpty()

        // Null when no earlier choice was passed, and then neither button starts active.
        selectedRentType = arguments?.getSerializable("SELECTED_RENT_TYPE")
            as OwnershipType?

        val container = view.findViewById<ViewGroup>(R.id.container)
        // Own is created before rent, so it sits first in the container.
        val ownButton = createButton(container)
        val rentButton = createButton(container)

        rentButton.apply {
            text = needCarAction.title.orEmpty()
            endImageDrawable = ColorResources.getDrawable(requireContext(), R.drawable.registration_car_rent)
            // Taps on the already active button do nothing. Example: with rent active, tapping own
            // clears rent, saves OWN with haveCarAction, then marks own active.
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
        }
        // The drag handle shows only in edit mode, matching the fact that the sheet is only
        // swipe-locked outside it.
        view.findViewById<ScreenHeaderView>(R.id.headerView).setHandleVisible(openForEdit)
        // Restores the choice passed in arguments without calling saveRenvoTor again.
        when (selectedRentType) {
            OwnershipType.RENT -> rentButton.dispatchSetActivated(true)
            OwnershipType.OWN -> ownButton.dispatchSetActivated(true)
            null -> Unit
        }
    }
}
