/*
 * Shows a full-height bottom sheet that blocks a self-employed driver. Its title and description
 * come from the fragment arguments, and one of three blocking types sets the button labels, the
 * visibility of the bottom button and what each button does. The factory turns a server error code
 * into a type and packs everything into the arguments. initViews first fills the router, mediator
 * and tracker, then attaches a listener to each button and sends the show analytics. The static
 * click handlers read the sheet's lateinit fields, so they work only after initViews has run.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import android.view.View
import android.widget.Button
import android.widget.TextView
import analytics.event.AnalyticsScreenOpenEvent
import analytics.event.ScreenAnalyticsEvent
import analytics4.Tracker
import api2.ErrorCode
import app.actions2.DashboardAction
import app.analytics3.AnalyticsEvent
import app.bottomsheet.BottomSheetFragment
import app.components.ComponentOwner
import app.features3.FeatureConfig
import app.listeners.CombinedListener
import app.required.AppRequiredDataProvider
import args.ArgsBuilder
import common.base.BlockingComponent
import documents.DocumentType
import evdeno.BlockReason
import evdeno.CloseSource
import java.util.Objects
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import app.selfemployed.dialog.BlockingType as SelfEmployedBlockingType
import app.selfemployed.dialog.SelfEmployedDialogState
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class SelfEmployedBlockingBottomSheet : BottomSheetFragment(R.layout.blocking_self_employed_error_bottom_sheet) {
    companion object {
        const val TAG = "SelfEmployedErrorSwitchingBottomSheet"

        private const val ARG_ERROR_TITLE = "ARG_ERROR_TITLE"
        private const val ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE"
        private const val ARG_SWITCHING_ERROR_TYPE = "ARG_SWITCHING_ERROR_TYPE"

        fun newInstance(
            errorMessage: String,
            errorTitle: String,
            codeError: Int
        ): SelfEmployedBlockingBottomSheet? {
            // Only the three self-employed error codes map to a type; any other code gives null,
            // so no sheet is built and the caller must handle a null result.
            val selfEmployedBlockingType = when (codeError) {
                ErrorCode.SELF_EMPLOYED_NO_STATUS_ERROR.code -> SelfEmployedBlockingType.NO_STATUS
                ErrorCode.SELF_EMPLOYED_UNBOUND_ERROR.code -> SelfEmployedBlockingType.UNBOUND
                ErrorCode.SELF_EMPLOYED_NO_REQUISITES_ERROR.code -> SelfEmployedBlockingType.NO_REQUISITES
                else -> null
            }
            return selfEmployedBlockingType?.let {
                newInstance(errorMessage, errorTitle, it)
            }
        }

        fun newInstance(
            errorMessage: String,
            errorTitle: String,
            selfEmployedBlockingType: SelfEmployedBlockingType
        ): SelfEmployedBlockingBottomSheet {
            val sheet = SelfEmployedBlockingBottomSheet()
            // initViews reads the type back with getSerializable. The peek mode is stored as the
            // string name of FULL_HEIGHT, not as the enum value.
            val bundle = ArgsBuilder.bundleOf(
                ARG_ERROR_TITLE to errorTitle,
                ARG_ERROR_MESSAGE to errorMessage,
                ARG_SWITCHING_ERROR_TYPE to selfEmployedBlockingType,
                "initial_offset_type" to (WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT).name
            )
            sheet.arguments = bundle
            return sheet
        }


        @JvmStatic
        fun onTopButtonClick(
            switchingErrorType: SelfEmployedBlockingType, sheet: SelfEmployedBlockingBottomSheet,
            title: String, text: String, view: View
        ): Unit = with(sheet) {
            // For NO_REQUISITES the top button sends DialogDismissed to the mediator and logs
            // ADD_DATA. For the other types the close event with OPEN_MY_TAX is logged before the
            // external app is opened.
            if (switchingErrorType == SelfEmployedBlockingType.NO_REQUISITES) {
                featureMediator.onResult(
                    SelfEmployedDialogState.DialogDismissed
                )
                analytics.dispatchScreen(ScreenAnalyticsEvent(DashboardAction.ADD_DATA))
            } else {
                trackAnalyticsCloseBottomSheet(switchingErrorType, title, text,
                    CloseSource.OPEN_MY_TAX
                )
                myTaxAppRouter.openMyTaxApp(requireActivity())
            }
        }

        @JvmStatic
        fun onBottomButtonClick(
            switchingErrorType: SelfEmployedBlockingType, sheet: SelfEmployedBlockingBottomSheet,
            title: String, text: String, view: View
        ): Unit = with(sheet) {
            // For NO_REQUISITES the bottom button just closes the sheet and logs CLOSE. UNBOUND
            // hides this button in initViews, so in practice the else branch runs only for
            // NO_STATUS: it logs CALL_TO_SUPPORT and asks the mediator to show the support
            // document.
            if (switchingErrorType == SelfEmployedBlockingType.NO_REQUISITES) {
                closeBottomSheet()
                analytics.dispatchScreen(ScreenAnalyticsEvent(DashboardAction.CLOSE))
            } else {
                trackAnalyticsCloseBottomSheet(switchingErrorType, title, text,
                    CloseSource.CALL_TO_SUPPORT
                )
                featureMediator.onResult(
                    SelfEmployedDialogState.DialogVisible(DocumentType.SUPPORT.ordinal)
                )
            }
        }
    }

    /**
     * These fields are assigned only in initDeps, not by an injector call here; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myTaxAppRouter: MyTaxAppRouter

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var analytics: Tracker

    // Builds the blocking component from the application dependencies and injects the fields
    private fun initDeps(){
        val applicationContext = requireContext().applicationContext
        // Each lookup casts the same applicationComponent to a different interface, so the
        // application must implement all of them or a ClassCastException is thrown.
        val featureComponent =
            ((applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ComponentOwner).getFeatureComponent()
        val appRequiredDataProvider =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as AppRequiredDataProvider
        val featureConfig =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as FeatureConfig
        // Fails fast with a NullPointerException if there is no feature component, before the
        // blocking component is built.
        Objects.requireNonNull(featureComponent)
        val component = BlockingComponent(appRequiredDataProvider, featureConfig, applicationContext, featureComponent, null)
        featureMediator = Objects.requireNonNull(
            component.dependencies.featureMediator(),
            "Cannot return null from a non-@Nullable component method"
        )
        analytics = Objects.requireNonNull(
            component.dependencies.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The router is created directly rather than taken from the component.
        myTaxAppRouter = MyTaxAppRouter()
    }

    override fun initViews(view: View) {
        // Must run first, because the listeners and tracking calls below use the injected fields.
        initDeps()
        val topButton = view.findViewById<Button>(R.id.topButton)
        val bottomButton = view.findViewById<Button>(R.id.bottomButton)
        val descriptionView = view.findViewById<TextView>(R.id.descriptionTextView)
        val titleView = view.findViewById<TextView>(R.id.titleTextView)

        // Missing text arguments fall back to empty strings, but a missing type casts null to a
        // non-null type and throws. The sheet must therefore be created through newInstance.
        val text = arguments?.getString(ARG_ERROR_MESSAGE) ?: ""
        val title = arguments?.getString(ARG_ERROR_TITLE) ?: ""
        val switchingErrorType = arguments?.getSerializable(ARG_SWITCHING_ERROR_TYPE) as SelfEmployedBlockingType

        descriptionView.text = text
        titleView.text = title
        // UNBOUND has only one action, so its bottom button is hidden and gets no label.
        bottomButton.visibility = if (switchingErrorType == SelfEmployedBlockingType.UNBOUND) View.GONE else View.VISIBLE

        when (switchingErrorType) {
            SelfEmployedBlockingType.UNBOUND -> {
                topButton.text = getString(R.string.blocking_self_employed_error_open_app)
            }
            SelfEmployedBlockingType.NO_STATUS -> {
                topButton.text = getString(R.string.blocking_self_employed_error_open_app)
                bottomButton.text = getString(R.string.blocking_self_employed_error_support_contact)
            }
            SelfEmployedBlockingType.NO_REQUISITES -> {
                topButton.text = getString(R.string.blocking_self_employed_error_add_data)
                bottomButton.text = getString(R.string.blocking_self_employed_error_close)
            }
        }

        // Index 0 marks the top button and 1 the bottom one; each listener carries the same type
        // and texts.
        topButton.setOnClickListener(BlockingBottomSheetClickListener(switchingErrorType, this, title, text, 0))
        bottomButton.setOnClickListener(BlockingBottomSheetClickListener(switchingErrorType, this, title, text, 1))

        trackAnalyticsShowBottomSheet(switchingErrorType, title, text)
        trackTechAnalyticsShowBottomSheet(switchingErrorType)
    }

    /**
     * NO_REQUISITES logs no close event here. NO_STATUS maps to the status-check reason and
     * UNBOUND to the add-us-to-partners reason. For example, closing an UNBOUND sheet via
     * OPEN_MY_TAX sends the partners reason with the shown title and text.
     */
    private fun trackAnalyticsCloseBottomSheet(switchingErrorType: SelfEmployedBlockingType, title: String, text: String, closeType: CloseSource) {
        if (switchingErrorType != SelfEmployedBlockingType.NO_REQUISITES) {
            val blockReason = if (switchingErrorType == SelfEmployedBlockingType.NO_STATUS) {
                BlockReason.SE_DRIVER_BLOCK_CHECK_SELF_EMPLOYED_STATUS
            } else {
                BlockReason.SE_DRIVER_BLOCK_CHECK_ADD_US_TO_PARTNERS
            }
            analytics.dispatchScreen(
                AnalyticsScreenOpenEvent(
                    blockReason,
                    title, text, closeType
                )
            )
        }
    }


    /**
     * Uses the same reason mapping as the close event. NO_REQUISITES is tracked by a fixed screen
     * name instead of a reason-based event.
     */
    private fun trackAnalyticsShowBottomSheet(switchingErrorType: SelfEmployedBlockingType, title: String, text: String) {
        if (switchingErrorType != SelfEmployedBlockingType.NO_REQUISITES) {
            val blockReason = if (switchingErrorType == SelfEmployedBlockingType.NO_STATUS) {
                BlockReason.SE_DRIVER_BLOCK_CHECK_SELF_EMPLOYED_STATUS
            } else {
                BlockReason.SE_DRIVER_BLOCK_CHECK_ADD_US_TO_PARTNERS
            }
            analytics.dispatchScreen(AnalyticsEvent(blockReason, title, text))
        } else {
            analytics.trackScreen("Main Screen - Robot Select - Show No Payment Details")
        }
    }

    /**
     * The when covers every type, so each shown sheet also sends one technical event named after
     * its type.
     */
    private fun trackTechAnalyticsShowBottomSheet(switchingErrorType: SelfEmployedBlockingType) {
        val analyticsTechEventName = when (switchingErrorType) {
            SelfEmployedBlockingType.UNBOUND -> "Blocking - Self Employed - Unbound"
            SelfEmployedBlockingType.NO_STATUS -> "Blocking - Self Employed - No status"
            SelfEmployedBlockingType.NO_REQUISITES -> "Blocking - Self Employed - No Requisites"
        }

        analytics.trackEvent(analyticsTechEventName)
    }

}
