/*
 * Lists partner choices from the "ARG_LIST_PARTNERS" arguments inside a BottomSheetFragment and
 * passes the tapped entry, with those arguments, to a PartnerRegistrationViewModel shared at
 * activity scope. onCreate builds a component through ComponentFactory and injects
 * viewModelFactory and calroTixAnalytics, and initViews and the lazy viewModel depend on both.
 * initViews logs an open event, calls closeBottomSheet when the view model asks for a dismiss, and
 * fills the list. onDialogDismiss reports the close to the optional bottomSheet manager and then
 * forgets it.
 */
package calrotix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetFragment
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

class CalroTixFragment : BottomSheetFragment(R.layout.registration_list_partners) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var calroTixAnalytics: DocumentAnalytics

    /**
     * Created on first use, after injection; the activity scope means other screens of the same
     * activity share this instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(), viewModelFactory
        )[PartnerRegistrationViewModel::class.java]
    }
    /**
     * Assigned from outside; it is cleared after one close report, so repeated dismiss callbacks
     * report only once.
     */
    var bottomSheet: BottomSheetManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity().applicationContext
        // Throws ClassCastException unless the application context implements
        // HasComponentDependencies.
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

    override fun onDialogDismiss() {
        super.onDialogDismiss()
        bottomSheet?.onBottomSheetClosed("TAG_LIST_PARTNERS_BOTTOM_SHEET")
        bottomSheet = null
    }

    override fun initViews(view: View) {
        // Missing arguments give null; the event is then still logged with a null value, but the
        // list gets no adapter.
        val args = arguments?.getParcelable<PartnersArgs>("ARG_LIST_PARTNERS")
        calroTixAnalytics.analytics.logEvent(
            "Reg - PartnersScreen - Open screen",
            mapOf("partners" to args)
        )

        viewModel.dismissRequests.observeData(viewLifecycleOwner) {
            closeBottomSheet()
        }

        if (args != null) {
            val list = view.findViewById<RecyclerView>(R.id.partnersList)
            list.layoutManager = LinearLayoutManager(requireContext())
            // Null actionGroup or actions give an empty list, and null id or title become "", so
            // id "7" with a null title turns into PartnerItem("7", "").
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
