/*
 * Shows a bottom sheet with two selector buttons, each tied to a RegistrationActionModel passed in
 * the fragment arguments. onAttach injects the view-model factory from a RegistrationComponent,
 * and the view model is created lazily from that factory on the first click. A click on a
 * link-type model opens the link and dismisses the sheet; any other model opens a poll and leaves
 * the sheet showing.
 */
package registration.selfemployed

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import dependency.HasComponentDependencies
import registration.camera.ComponentFactory
import javax.inject.Inject
import registration.extras.RegistrationActionModel
import app.chat.registration.RegistrationComponent
import app.chat.registration.TorsaNoDependency as RegistrationDependencies
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView
import viewmodel.SelfEmployedModeViewModel

class SelfEmployedModeBottomSheet : BottomSheetFragment(R.layout.registration_selfemployed_mode_bottom_sheet) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the activity, not to this sheet
    private val viewModel: SelfEmployedModeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[SelfEmployedModeViewModel::class.java]
    }

    private lateinit var selfEmployedModeSelectorButton: SelectorButtonView
    private lateinit var withPartnersSelectorButton: SelectorButtonView

    /**
     * Injection fills viewModelFactory here. The lazy viewModel reads it on the first click, so
     * that first read must come after onAttach has run.
     */
    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        // The application must implement HasComponentDependencies, and its applicationDependency
        // must be a RegistrationDependencies; either mismatch throws ClassCastException before
        // super.onAttach runs.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as RegistrationDependencies
        (ComponentFactory.create(
            applicationContext,
            dependencies,
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry,
            RegistrationComponent::class.java
        ) as RegistrationComponent).inject(this)
        super.onAttach(context)
    }

    override fun initViews(view: View) {
        val selfEmployedMode = arguments?.getParcelable<RegistrationActionModel>(SELF_EMPLOYED_ACTION)
        val withPartnersMode = arguments?.getParcelable<RegistrationActionModel>(WITH_PARTNERS_ACTION)
        // Defaults apply when no arguments are set: openForEdit becomes true and messageId becomes
        // an empty string.
        val openForEdit = arguments?.getBoolean(OPEN_FOR_EDIT) ?: true
        val messageId = arguments?.getString(MESSAGE_ID_FOR_ANSWER).orEmpty()

        // Both models are required. If either is missing, no listener is set and both lateinit
        // button fields stay unassigned, so reading them later throws
        // UninitializedPropertyAccessException.
        if (selfEmployedMode != null && withPartnersMode != null) {
            selfEmployedModeSelectorButton = view.findViewById(R.id.selfEmployedModeSelectorButton)
            selfEmployedModeSelectorButton.setOnClickListener {
                selfEmployedMode.logoSegmentClick(openForEdit, messageId)
            }

            withPartnersSelectorButton = view.findViewById(R.id.withPartnerSelectorButton)
            withPartnersSelectorButton.setOnClickListener {
                withPartnersMode.logoSegmentClick(openForEdit, messageId)
            }
        }
    }

    /**
     * Written as an extension so each button's own model is the receiver, and the parsed
     * openForEdit and messageId travel with it.
     */
    private fun RegistrationActionModel.logoSegmentClick(openForEdit: Boolean, messageId: String) {
        if (this.isButtonOpenLink) {
            viewModel.openLink(this, openForEdit, messageId)
            // Only the link path closes the sheet; after openPoll the sheet stays open.
            dismiss()
        } else {
            viewModel.openPoll(this, openForEdit, messageId)
        }
    }

    /**
     * Argument keys read in initViews. Callers put Parcelable models under the first two keys, a
     * Boolean under OPEN_FOR_EDIT and a String under MESSAGE_ID_FOR_ANSWER.
     */
    companion object {
        const val SELF_EMPLOYED_ACTION: String = "SELF_EMPLOYED_ACTION"
        const val WITH_PARTNERS_ACTION: String = "WITH_PARTNERS_ACTION"
        const val OPEN_FOR_EDIT: String = "OPEN_FOR_EDIT"
        const val MESSAGE_ID_FOR_ANSWER: String = "MESSAGE_ID_FOR_ANSWER"
    }
}
