/*
 * Shows a one-field address editor in a bottom sheet whose text comes from the activity-scoped
 * ChatBannerViewModel's state. onCreate builds a ChatComponent from the application's dependencies
 * and injects the view-model factory. initViews then reads the lazy viewModel, so the injection
 * has to happen first. Typing enables the save button only while the field is non-empty, and the
 * header's back action closes the sheet.
 */
package address.edit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.chat.registration.ChatComponent
import app.chat.registration.TorsaNoDependency as ChatDependencies
import app.ui.fill.ButtonView
import javax.inject.Inject
import livedata.observeData
import map.widget.ClickDispatcher2
import registration.camera.ComponentFactory
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import viewmodel.ChatBannerViewModel

class EditAddressBottomSheet : BottomSheetFragment(R.layout.registration_edit_address_bottom_sheet) {

    /**
     * Scoped to the activity, so within one activity this sheet and InputAddressFragment get the
     * same ChatBannerViewModel instance.
     */
    val viewModel: ChatBannerViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ChatBannerViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var saveButton: ButtonView
    lateinit var addressField: FieldEditText

    override fun initViews(view: View) {
        val backButton = view.findViewById<ScreenHeaderView>(R.id.headerView)
        backButton.setOnBackClickListener {
            closeBottomSheet()
        }

        addressField = view.findViewById<FieldEditText>(R.id.editTextAddress)
        // Every emission replaces the field content with state.text, and the observer is tied to
        // the fragment rather than its view lifecycle.
        viewModel.state.observeData(this) { state ->
            addressField.setText(state.text)
        }

        // saveButton is assigned only after this listener is registered, so the listener depends
        // on no text change arriving before that assignment.
        addressField.setFieldTextChangedListener(object :
            FieldEditText.FieldTextChangedListener {
            override fun onTextChanged(newText: String) {
                saveButton.isEnabled = newText.isNotEmpty()
            }
        })

        saveButton = view.findViewById<ButtonView>(R.id.buttonSaveAddress)
        // Starts disabled, as the field is empty until the first text change.
        saveButton.isEnabled = false
        saveButton.refresh()
        saveButton.setOnClickListener(ClickDispatcher2(this))
        addressField.showKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireActivity().applicationContext
        // Both casts throw ClassCastException if the application does not implement
        // HasComponentDependencies or its applicationDependency is not a ChatDependencies.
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
    }
}
