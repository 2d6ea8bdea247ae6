/*
 * Takes a registration action from the fragment arguments, makes sure camera permission is held,
 * and then launches an in-app photo screen configured from the action's camera extras. The photo
 * is written to a file resolved from the action's image id. The camera result comes back through
 * onActivityResult under request code 2. A successful result hands the action to the shared view
 * model, and anything else posts its close event. Dependencies are injected in onAttach, so they
 * are ready by onActivityCreated. The permission request subscription lives until onDestroy.
 */
package registration.camera

import registration.extras.CameraExtraModel
import registration.extras.CameraType
import registration.extras.RegistrationActionModel
import app.analytics.tracking.ErrorReporter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dependency.HasComponentDependencies
import app.chat.registration.TorsaNoDependency as ChatComponent
import app.chat.registration.ChatScreenVisitor
import app.registration.chat.ChatFileProvider
import javax.inject.Inject
import logging.Logger
import app.permission2.PermissionStep
import permissions.dialog.CameraPermissionRequests.cameraPermissionRequest
import driver.contracts.ChangeRequestFactory as CameraPermissionRequester
import driver.contracts.ResultCallback
import camera.CameraFacing
import camera.MaskType
import camera.PhotoData
import camera.PhotoScreenNavigator
import camera.PhotoScreenParams
import ru.zennomex.driver.R
import rxutils.emptyDisposable

/** Opens the in-app camera for a registration action. */
class RegistrationCameraFragment : Fragment(R.layout.registration_camera_fragment) {

    @Inject lateinit var getImageFileUseCase: ChatFileProvider
    @Inject lateinit var registrationCameraAnalytics: ErrorReporter
    @Inject lateinit var requestPermissionsWithFlowUseCase: CameraPermissionRequester
    @Inject lateinit var cameraRouter: PhotoScreenNavigator

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onActivityCreated from the arguments, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var action: RegistrationActionModel
    /**
     * Also names the photo file and is sent to the photo screen as the file_id analytics extra.
     */
    private lateinit var imageId: String

    /**
     * Starts as emptyDisposable() so onDestroy has something to dispose even when permission was
     * already granted and no request was made.
     */
    private var permissionDisposable = emptyDisposable()

    /**
     * Scoped to the host activity rather than this fragment, so the close and action events reach
     * observers at activity level; first access must come after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
                requireActivity(),
                viewModelFactory,
        )[RegistrationCameraViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        val applicationComponent = (applicationContext.applicationContext as HasComponentDependencies<*>)
                .applicationDependency as ChatComponent
        val registry = (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
        ComponentFactory.create(applicationContext, applicationComponent, registry, ChatScreenVisitor::class.java)
                .injectRegistrationCameraFragment(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing action argument throws and stops the screen.
        action = requireArguments().getParcelable<RegistrationActionModel>("EXTRA_ACTION_GROUP")
                ?: throw Exception("Action must not be null for camera fragment")
        // Without an image id there is no file to write, so the error is logged and reported,
        // close is tracked, the close event is posted, and the method returns before any
        // permission check or camera launch.
        imageId = action.imagePublicId ?: run {
            val exception = Exception("Image Id must not be null for camera fragment")
            Logger.e(Exception(exception))
            registrationCameraAnalytics.reportError(e = exception)
            val viewModel = viewModel
            viewModel.analytics.analytics.trackEvent("Reg - CameraScreen - Act CameraClosed")
            viewModel.closeEvent.l(Unit)
            return
        }
        // Only on first creation; when restored from saved state, no second permission request or
        // camera launch is made, and the earlier launch's result is left to onActivityResult.
        if (savedInstanceState == null) {
            val granted = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            if (granted != PackageManager.PERMISSION_GRANTED) {
                // Success opens the camera; an error is only logged, so neither the camera nor a
                // close event follows.
                permissionDisposable = requestPermissionsWithFlowUseCase.request(
                        request = cameraPermissionRequest(
                                R.string.registration_camera_permission_system_dialog_rationale_text
                        ),
                        didSkip = permissionListener,
                ).subscribe(
                        { openInAppCamera() },
                        { error -> Logger.e(error) },
                )
            } else {
                openInAppCamera()
            }
        }
    }

    override fun onDestroy() {
        // Stops a pending permission flow so its callbacks cannot run on a destroyed fragment.
        permissionDisposable.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the launch in openInAppCamera; any other code, or a non-OK result
        // such as RESULT_CANCELED, goes down the close path.
        if ((requestCode == 2) && (resultCode == Activity.RESULT_OK)) {
            val viewModel = viewModel
            viewModel.analytics.analytics.logEvent(
                    "Reg - CameraScreen - Act ImageTaken",
                    mapOf("actionType" to action.type),
            )
            viewModel.actionEvent.l(action)
        } else {
            val viewModel = viewModel
            viewModel.analytics.analytics.trackEvent("Reg - CameraScreen - Act CameraClosed")
            viewModel.closeEvent.l(Unit)
        }
    }

    fun openInAppCamera() {
        registrationCameraAnalytics.analytics.trackEvent("Reg - CameraScreen - Open InApp camera")
        val photoFile = getImageFileUseCase.getFile(url = imageId)
        val photoData = PhotoData(path = photoFile.absolutePath)

        // If the extra is missing or of another type, it is null and every setting below falls
        // back: back camera, empty texts, ScaleMaskType(null).
        val extra = action.extra as? CameraExtraModel

        // Example: IN_APP_FRONT gives FRONT_CAMERA; IN_APP_BACK, any other type or a null extra
        // gives BACK_CAMERA.
        val cameraFacing = when (extra?.cameraType) {
            CameraType.IN_APP_BACK -> CameraFacing.BACK_CAMERA
            CameraType.IN_APP_FRONT -> CameraFacing.FRONT_CAMERA
            else -> CameraFacing.BACK_CAMERA
        }

        val startScreenText = extra?.cameraText.orEmpty()
        val previewTitle = extra?.previewText.orEmpty()
        // The extra's iconUrl is what reaches the photo screen as photoScreenIcon.
        val previewSubtitle = extra?.iconUrl.orEmpty()
        val maskType = extra?.maskType ?: MaskType.ScaleMaskType(null)

        val data =
                PhotoScreenParams(
                        photoScreenText = startScreenText,
                        previewScreenText = previewTitle,
                        photoScreenIcon = previewSubtitle,
                        mirror = true,
                        defaultCameraFacing = cameraFacing,
                        allowSwitch = true,
                        photoData = photoData,
                        maskType = maskType,
                        extraAnalyticsData = mapOf("file_id" to imageId),
                )
        // The request code must stay equal to the one checked in onActivityResult, or every
        // successful photo is treated as a close.
        cameraRouter.launch(
                fragment = this,
                params = data,
                requestCode = 2,
        )
    }

    /**
     * Initialized at construction, so it exists before onActivityCreated passes it to the
     * permission request; it only maps three permission steps to analytics events and ignores the
     * rest.
     */
    private val permissionListener = object : ResultCallback {
        override fun onResult(event: PermissionStep) {
            val analytics = registrationCameraAnalytics
            when (event) {
                PermissionStep.PermissionStepInitial -> {
                    analytics.analytics.trackEvent("Reg - CameraScreen - Render CheckPermission")
                }
                PermissionStep.PermissionStepDenied -> {
                    analytics.analytics.trackEvent("Reg - CameraScreen - Render PermissionNotGrantedDontAsk")
                }
                PermissionStep.PermissionStepGranted -> {
                    analytics.analytics.trackEvent("Reg - CameraScreen - Render PermissionGranted")
                }
                else -> Unit
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
