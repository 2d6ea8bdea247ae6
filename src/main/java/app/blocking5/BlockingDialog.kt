/*
 * Shows a bottom sheet that describes a driver block from the BlockingData argument and picks a
 * picture and a set of action buttons from its payload. onCreate injects dependencies and gets the
 * view model scoped to the activity. onViewCreated reads the argument, logs it and binds the
 * views. Each enabled action button logs, stores its BlockingAction in the action field and
 * dismisses, and onDismiss then passes that field to the view model. The view model's close event
 * also dismisses the sheet, and a missing argument is reported and dismissed at once.
 */
package app.blocking5

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import blocking.BlockingData
import app.blocking.deps.BlockingDependencies
import blockingdi.DaggerBlockingComponent
import app.ui2.SupportLogger
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import coredeps.CoreDependencies
import app.definition.needsAttention
import app.definition.shouldShowPhoneHint
import dependency.ComponentDependenciesHolder
import app.errors.ErrorReporter
import livedata.observeNotNull as observeNonNull
import app.features4.FeatureFlags
import javax.inject.Inject
import kotlinx.android.synthetic.main.blocking_dialog.view.*
import logging.deps.LoggingDependencies
import app.analytics5.log
import app.inject2.LogParams
import ru.zennomex.driver.R
import selfemployed.blocking.BlockingAction

/**
 * Bottom sheet explaining why the driver is blocked. Every action button logs, records its action
 * and dismisses, so the host learns of the choice only through the shared view model.
 */
class BlockingDialog : BaseBottomSheetDialogFragment(R.layout.blocking_dialog) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var supportLog: SupportLogger

    @Inject
    lateinit var features: FeatureFlags

    lateinit var viewModel: BlockingViewModel

    /**
     * Stays CLOSE unless an action button changes it, so closing by gesture, the close button or
     * the got-it button reports CLOSE.
     */
    private var action = BlockingAction.CLOSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        // Injection has to finish before viewModelFactory is read below, or reading the lateinit
        // field throws.
        DaggerBlockingComponent.factory()
            .create(
                ComponentDependenciesHolder.getApplicationDependency<CoreDependencies>(context)
                    .commonDependencies(),
                ComponentDependenciesHolder.getApplicationDependency<BlockingDependencies>(context),
                ComponentDependenciesHolder.getApplicationDependency<LoggingDependencies>(context)
            )
            .inject(this)

        // Shared with the host activity so it can react to the dialog being closed
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(BlockingViewModel::class.java)
    }

    /**
     * Every way of closing ends here, whichever button or gesture was used, so the host always
     * receives the close with the chosen action.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onCloseRequested(action)
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        applyBottomSheetBehavior()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the view model close the sheet; tying it to viewLifecycleOwner stops delivery once
        // the view is destroyed.
        viewModel.closeEvent.observeNonNull(viewLifecycleOwner) { dismiss() }

        // A null anywhere in this chain, either the argument or its payload, falls through to the
        // run block at the end.
        arguments
            ?.getParcelable<BlockingData>("extra_blocking_data")
            ?.blockingDataPayload
            ?.also { blockingData ->
                supportLog.logger.log(
                    R.string.blocking_log_show_dialog,
                    LogParams().apply {
                        // Logs the whole BlockingData, not just the payload; the !! holds because
                        // this block runs only when that same argument was non-null.
                        putString(
                            "blockingData",
                            arguments
                                ?.getParcelable<BlockingData>("extra_blocking_data")!!
                                .toString()
                        )
                    }
                )

                view.apply {
                    title.text = blockingData.message
                    description.text = blockingData.description

                    // The first matching branch wins: for a payload with both uploadDocumentsData
                    // and fenteNor set, the documents picture is shown rather than the car photo
                    // one.
                    picture.setImageResource(
                        when {
                            blockingData.uploadDocumentsData != null ->
                                R.drawable.blocking_docs

                            blockingData.fenteNor != null ->
                                R.drawable.blocking_car_photo

                            blockingData.shouldShowPhoneHint(features) -> R.drawable.blocking_download_app

                            blockingData.needsAttention ->
                                R.drawable.blocking_soft_block

                            else -> R.drawable.blocking_full_block
                        }
                    )

                    // The close button dismisses without changing action, so the host receives
                    // CLOSE.
                    val showClose = blockingData.needsAttention ||
                        blockingData.shouldShowPhoneHint(features)
                    closeButton.visibility = if (showClose) View.VISIBLE else View.GONE
                    if (showClose) {
                        closeButton.setOnClickListener { dismiss() }
                    }

                    // At least one of close and got-it is always shown: needsAttention true shows
                    // close, false shows got-it, and with the phone hint and no needsAttention
                    // both appear.
                    val showGotIt = !blockingData.needsAttention
                    gotItButton.visibility = if (showGotIt) View.VISIBLE else View.GONE
                    if (showGotIt) {
                        gotItButton.setOnClickListener { dismiss() }
                    }

                    val showUploadDocuments = blockingData.uploadDocumentsData != null
                    uploadDocumentsButton.visibility = if (showUploadDocuments) View.VISIBLE else View.GONE

                    if (showUploadDocuments) {
                        uploadDocumentsButton.text = blockingData.uploadDocumentsData?.message
                        // When uploads are not allowed, the button stays visible with its message
                        // but is disabled and gets no listener, so action cannot become
                        // UPLOAD_DOCUMENTS.
                        if (blockingData.uploadDocumentsData?.allow == true) {
                            uploadDocumentsButton.setOnClickListener {
                                supportLog.logger.log(R.string.blocking_log_upload_docs, LogParams())
                                action = BlockingAction.UPLOAD_DOCUMENTS
                                dismiss()
                            }
                        } else {
                            uploadDocumentsButton.isEnabled = false
                        }
                    }

                    // The phone hint turns the support button on even when allowContactSupport is
                    // false.
                    val showContactSupport =
                        blockingData.allowContactSupport ||
                            blockingData.shouldShowPhoneHint(features)

                    contactSupportButton.visibility = if (showContactSupport) View.VISIBLE else View.GONE
                    if (showContactSupport) {
                        contactSupportButton.setOnClickListener {
                            supportLog.logger.log(R.string.blocking_log_contact_support, LogParams())
                            action = BlockingAction.CONTACT_SUPPORT
                            dismiss()
                        }
                    }

                    // A null priroVio counts as empty, so the route button is hidden.
                    val showRoute = blockingData.priroVio?.isNotEmpty() ?: false
                    showRouteButton.visibility = if (showRoute) View.VISIBLE else View.GONE
                    if (showRoute) {
                        showRouteButton.setOnClickListener {
                            supportLog.logger.log(R.string.blocking_log_show_on_map, LogParams())
                            action = BlockingAction.SHOW_ROUTE
                            dismiss()
                        }
                    }

                    val showFenteNor = blockingData.fenteNor != null
                    passFenteNorButton.visibility = if (showFenteNor) View.VISIBLE else View.GONE
                    if (showFenteNor) {
                        passFenteNorButton.text = blockingData.fenteNor?.message
                        // As with documents, without uploaded photos the button is shown disabled
                        // and cannot select PASS_PHOTO_CONTROL.
                        if (blockingData.fenteNor?.arePhotosUploaded == true) {
                            passFenteNorButton.setOnClickListener {
                                supportLog.logger.log(R.string.blocking_log_pass_photo_control, LogParams())
                                action = BlockingAction.PASS_PHOTO_CONTROL
                                dismiss()
                            }
                        } else {
                            passFenteNorButton.isEnabled = false
                        }
                    }

                    val allowChangeAccount = blockingData.allowChangeAccount
                    changeAccountButton.visibility = if (allowChangeAccount) View.VISIBLE else View.GONE
                    if (allowChangeAccount) {
                        changeAccountButton.setOnClickListener {
                            supportLog.logger.log(R.string.blocking_log_quit, LogParams())
                            // The host receives CHANGE_PARTNER for the change-account button.
                            action = BlockingAction.CHANGE_PARTNER
                            dismiss()
                        }
                    }

                    // shouldShowPhoneHint is checked here as it is for the picture, close and
                    // support buttons, so the download button matches them while it gives the same
                    // answer for the same flags.
                    val showDownloadApp = blockingData.shouldShowPhoneHint(features)
                    downloadAppButton.visibility = if (showDownloadApp) View.VISIBLE else View.GONE
                    if (showDownloadApp) {
                        downloadAppButton.setOnClickListener {
                            supportLog.logger.log(R.string.blocking_log_download_app, LogParams())
                            action = BlockingAction.DOWNLOAD_APP
                            dismiss()
                        }
                    }
                }
            } ?: run {
                // Reports a missing argument or payload as a NullPointerException and closes;
                // onDismiss still sends CLOSE to the view model.
                ErrorReporter.report(NullPointerException("BlockingData is null"))
                dismiss()
            }
    }
}
