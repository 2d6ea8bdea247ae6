/*
 * Collects a street, home, corp and flat address in a bottom sheet and saves it through the
 * activity-scoped ChatBannerViewModel. Each field edit copies addressState with the new part and
 * calls refreshState. The resulting state is rendered back into the fields, the full-address text,
 * the save button and the progress bar. onCreate injects dependencies and starts the loader, whose
 * result goes to handleData. Any event on viewModel.events closes the sheet, dismissal resets the
 * shared form, and onStart attaches a SheetStateCallback that links sheet movement to the
 * keyboard.
 */
package address.edit

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.chat.registration.ChatComponent
import app.chat.registration.TorsaNoDependency as ChatDependencies
import app.features4.FeatureFlags
import app.ui.fill.ButtonView
import app.ui.hideKeyboardLater
import javax.inject.Inject
import livedata.observeData
import app.errorlog.ThrowableLogConsumer
import map.widget.ClickDispatcher2
import model.AddressFormState
import navigation.EditAddressRouter
import registration.camera.ComponentFactory
import registration.extras.RegistrationActionGroupModel
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import text2.StyledTextView
import viewmodel.ChatBannerViewModel

class InputAddressFragment : BottomSheetFragment(R.layout.registration_input_address_bottom_sheet) {

    val viewModel: ChatBannerViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ChatBannerViewModel::class.java)
    }

    /**
     * Skips setText when the field already shows s, so a state emission that echoes the user's own
     * typing leaves the field as it is instead of rewriting it.
     */
    private fun FieldEditText.setTextIfChanged(s: String) {
        if (text != s) {
            setText(s)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var editAddressRouter: EditAddressRouter

    @Inject
    lateinit var features: FeatureFlags

    /**
     * Public so SheetStateCallback can open the keyboard on it; all the view fields stay null
     * until initViews runs.
     */
    var streetField: FieldEditText? = null
    private var homeField: FieldEditText? = null
    private var corpField: FieldEditText? = null
    private var flatField: FieldEditText? = null
    private var fullAddressText: StyledTextView? = null
    private var saveButton: ButtonView? = null
    private var progressBar: ProgressBar? = null

    // Behavior that already holds the state callback, so each behavior gets it only once.
    private var callbackBehavior: Any? = null

    fun openEditAddressSheet() {
        // With registrationNewBottomSheet on, the edit sheet goes into fragmentContainer,
        // otherwise into actionContainer, added through the parent fragment manager.
        val containerId = if (features.registrationNewBottomSheet.value) {
            R.id.fragmentContainer
        } else {
            R.id.actionContainer
        }
        // Fails when the router has not been injected
        editAddressRouter
        parentFragmentManager.beginTransaction()
            .add(containerId, EditAddressBottomSheet(), "EditAddressBottomSheet")
            .commit()
    }

    override fun initViews(view: View) {

        // Arguments are read on each view creation; ag and messageId may be null and are passed to
        // saveAddress unchanged.
        val ag = arguments?.getParcelable<RegistrationActionGroupModel>("ARG_ACTION_GROUP")
        val forEdit = arguments?.getBoolean("ARG_FOR_EDIT")
        val messageId = arguments?.getString("ARG_MESSAGE_ID")

        streetField = view.findViewById<FieldEditText>(R.id.editTextAddressStreet)
        homeField = view.findViewById<FieldEditText>(R.id.editTextAddressHome)
        corpField = view.findViewById<FieldEditText>(R.id.editTextAddressCorp)
        flatField = view.findViewById<FieldEditText>(R.id.editTextAddressFLat)

        streetField?.setFieldTextChangedListener(object :
            FieldEditText.FieldTextChangedListener {
            override fun onTextChanged(newText: String) {
                // Copying keeps the other three parts: typing "12" in home while street is "Main"
                // gives addressState with street "Main" and home "12" before refreshState runs.
                viewModel.addressState = viewModel.addressState.copy(street = newText)
                viewModel.refreshState()
            }
        })

        homeField?.setFieldTextChangedListener(object :
            FieldEditText.FieldTextChangedListener {
            override fun onTextChanged(newText: String) {
                viewModel.addressState = viewModel.addressState.copy(home = newText)
                viewModel.refreshState()
            }
        })

        corpField?.setFieldTextChangedListener(object :
            FieldEditText.FieldTextChangedListener {
            override fun onTextChanged(newText: String) {
                // Corp and flat, like street and home, update addressState and then call
                // refreshState.
                viewModel.addressState = viewModel.addressState.copy(corp = newText)
                viewModel.refreshState()
            }
        })

        flatField?.setFieldTextChangedListener(object :
            FieldEditText.FieldTextChangedListener {
            override fun onTextChanged(newText: String) {
                viewModel.addressState = viewModel.addressState.copy(flat = newText)
                viewModel.refreshState()
            }
        })

        val backButton = view.findViewById<ScreenHeaderView>(R.id.headerView)
        backButton?.setOnBackClickListener {
            closeBottomSheet()
        }

        val editAddressIcon = view.findViewById<ImageView>(R.id.editAddressIcon)
        editAddressIcon?.setOnClickListener(ClickDispatcher2(this))

        saveButton = view.findViewById<ButtonView>(R.id.buttonSaveAddress)
        saveButton?.refresh()
        // Stays disabled until a state emission sets it from saveEnabled.
        saveButton?.isEnabled = false

        fullAddressText = view.findViewById<StyledTextView>(R.id.fullAddressText)
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        fullAddressText?.setOnClickListener(ClickDispatcher2(this))
        streetField?.showKeyboard()

        saveButton?.setOnClickListener {
            // forEdit!! throws when the fragment has no arguments bundle; a bundle lacking
            // ARG_FOR_EDIT yields false instead.
            viewModel.saveAddress(ag, forEdit!!, messageId)
        }

        viewModel.state.observeData(this) { state ->
            fullAddressText?.text = state.text
            streetField?.setTextIfChanged(state.street)
            homeField?.setTextIfChanged(state.home)
            corpField?.setTextIfChanged(state.corp)
            flatField?.setTextIfChanged(state.flat)

            saveButton?.isEnabled = state.saveEnabled

            progressBar?.isVisible = state.progressVisible
        }

        // The event payload is ignored: any emission closes the sheet.
        viewModel.events.observeData(viewLifecycleOwner) {
            closeBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireActivity().applicationContext
        val applicationDependency = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as ChatDependencies
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
        val parentComponent = ComponentFactory.create(
            applicationContext,
            applicationDependency,
            dependencies,
            ChatComponent::class.java
        )
        parentComponent.inject(this)

        // Runs on every onCreate, after inject, so the lazy viewModel can use its factory. Placed
        // after subscribeOn, doOnSubscribe runs on the subscribing thread, so refreshState happens
        // before the loader starts on the io scheduler. Results arrive on the ui scheduler for
        // handleData, and errors go to the log handler.
        viewModel.subscribe(
            viewModel.loader()
                .subscribeOn(viewModel.schedulers.io())
                .observeOn(viewModel.schedulers.ui())
                .doOnSubscribe { viewModel.refreshState() }
                .subscribe(
                    { viewModel.handleData(it) },
                    ThrowableLogConsumer.rawErrorHandler18
                )
        )
    }

    override fun onDialogDismiss() {
        super.onDialogDismiss()
        view?.hideKeyboardLater()

        // The view model is activity-scoped and outlives this sheet, so the form is replaced with
        // a fresh AddressFormState and pushed to state to clear it for the next opening.
        viewModel.addressState = AddressFormState()
        viewModel.state.value = viewModel.addressState
    }

    override fun onStart() {
        super.onStart()
        // Compares identity, not equality, so a different behavior instance gets its own callback
        // while repeated onStart calls on the same one add nothing.
        if (callbackBehavior !== behavior) {
            behavior.addCallback(SheetStateCallback(this))
            callbackBehavior = behavior
        }
    }
}
