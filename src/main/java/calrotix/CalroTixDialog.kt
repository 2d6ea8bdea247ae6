/*
 * Shows the partner choices from the "ARG_LIST_PARTNERS" arguments in a bottom sheet dialog and
 * passes the tapped entry, with those arguments, to a PartnerRegistrationViewModel shared at
 * activity scope. onCreate builds a component through ComponentFactory and injects the factory and
 * analytics fields, so it has to run before onViewCreated reads either of them. onViewCreated logs
 * an open event, closes the dialog when the view model asks for a dismiss, and fills the list.
 * onDismiss tells the optional bottomSheet manager that the sheet closed, under a fixed tag, and
 * then drops the reference.
 */
package calrotix

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import registration.camera.ComponentFactory
import dependency.ComponentDependencies
import dependency.HasComponentDependencies
import java.util.Objects
import javax.inject.Inject
import livedata.observeData
import app.analytics.tracking.DocumentAnalytics
import app.chat.registration.ChatComponent
import partners.PartnerItem
import partners.PartnersArgs
import registration.partners.PartnerRegistrationViewModel
import ru.zennomex.driver.R
import bottomsheets.BottomSheetManager

class CalroTixDialog : BaseBottomSheetDialogFragment(R.layout.registration_list_partners) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var calroTixAnalytics: DocumentAnalytics

    /**
     * Lazy, so the injected factory is read only after onCreate has run; using the activity as
     * owner gives every screen of that activity the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(), viewModelFactory
        )[PartnerRegistrationViewModel::class.java]
    }
    /**
     * Set from outside; it gets one close report on dismiss and is then cleared, so a second
     * dismiss reports nothing.
     */
    var bottomSheet: BottomSheetManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity().applicationContext
        // The application context must implement HasComponentDependencies, or this cast throws
        // ClassCastException.
        val dependenciesHolder = Objects.requireNonNull(
            context.applicationContext,
            "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>"
        ) as HasComponentDependencies<*>
        val applicationComponent = Objects.requireNonNull(
            dependenciesHolder.applicationComponent,
            "null cannot be cast to non-null type Component of ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder.Companion.getApplicationDependency"
        ) as ComponentDependencies
        val registryHolder = Objects.requireNonNull(
            context.applicationContext,
            "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>"
        ) as HasComponentDependencies<*>
        (ComponentFactory.create(
            context,
            applicationComponent,
            registryHolder.componentRegistry,
            ChatComponent::class.java
        ))
            .inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet?.onBottomSheetClosed("TAG_LIST_PARTNERS_BOTTOM_SHEET")
        bottomSheet = null
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        resetSheetHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or no entry under this key; the open event is still
        // logged, with a null value, but no adapter is set.
        val args = arguments?.getParcelable<PartnersArgs>("ARG_LIST_PARTNERS")
        calroTixAnalytics.analytics.logEvent(
            "Reg - PartnersScreen - Open screen",
            mapOf("partners" to args)
        )

        // Bound to the view's lifecycle owner rather than the fragment's.
        viewModel.dismissRequests.observeData(viewLifecycleOwner) {
            dismiss()
        }

        if (args != null) {
            val list = view.findViewById<RecyclerView>(R.id.partnersList)
            list.layoutManager = LinearLayoutManager(requireContext())
            // A missing actionGroup or actions list gives an empty list, and a null id or title
            // becomes "", so an action with id null and title "Taxi" becomes PartnerItem("",
            // "Taxi").
            list.adapter = PartnersAdapter((args.actionGroup?.actions ?: emptyList()).map {
                PartnerItem(
                    it.id.orEmpty(),
                    it.title.orEmpty()
                )
            }) {
                viewModel.onPartnerSelected(it, args)
            }
        }
    }


}
