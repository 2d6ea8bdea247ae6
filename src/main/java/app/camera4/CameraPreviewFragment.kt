/*
 * Shows a CameraX preview, lets the user switch lens, cycle the flash mode, tap to focus and
 * capture a photo into the file path given in the screen settings. In normal mode onCreate injects
 * dependencies; in demo mode injection is skipped and a local view model is built. onViewCreated
 * reads the settings from the arguments, wires the controls, then waits for ProcessCameraProvider
 * on the main executor and calls startCamera, which binds Preview and ImageCapture to this
 * fragment's lifecycle. takePhoto uses the ImageCapture stored by the latest startCamera and hands
 * the saved file, together with the sensor angles, to PhotoUploadViewModel.
 */
package app.camera4

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import analytics.Event
import analytics4.Tracker
import camera.CameraFacing
import camera.MaskType
import camera.PhotoScreenParams
import app.camera.di.CameraComponent
import app.camera.di.CameraFeatureFactory
import app.camera.di.CameraInjector
import app.camera.overlay.MaskView
import app.camera3.FlashMode
import app.camera5.CameraPreviewRepository
import app.camera5.FileHashCalculator
import app.camera5.InsetsPaddingListener
import app.camera5.SensorDefaults
import app.camera5.SensorTracker
import app.callbacks4.PhotoUploadViewModel
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.map.util.MapUtils.observeData as observeLiveData
import app.ui.util.UiHelpers.setVisible
import logging.AppLogger
import schedulers.DefaultSchedulerProvider

import ru.zennomex.driver.R
import ru.zennomex.driver.feature.camera.ui.custom.CameraFocusTapView
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultPrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.alneria.sdk.R as DgisR

/**
 * Camera screen that shows a CameraX preview and captures a photo.
 */
class CameraPreviewFragment : Fragment(R.layout.camera_fragment_camera_preview) {

    /**
     * Used only outside demo mode to obtain the activity-scoped view model; it is filled by
     * injection in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the X and Y angles passed with each saved photo; it listens only between onResume
     * and onPause, and the isInitialized checks cover demo mode, where nothing is injected.
     */
    @Inject
    lateinit var sensorOrientationManager: SensorTracker

    /**
     * Demo mode builds a view model from default parts that belongs to this fragment alone;
     * otherwise ViewModelProvider scopes it to the activity, so the same activity gets the same
     * instance.
     */
    val viewModel: PhotoUploadViewModel by lazy {
        if (isDemoCamera) {
            PhotoUploadViewModel(
                CameraPreviewRepository(),
                DefaultSchedulerProvider(),
                FileHashCalculator(),
                EmptyImageLoaderCallback(),
                EmptyPresenterStub()
            )
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory)[PhotoUploadViewModel::class.java]
        }
    }

    /**
     * Set by bindToLifecycle in startCamera and null until the first successful bind, so every use
     * goes through safe calls.
     */
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null

    @Inject
    lateinit var analytics: Tracker

    /**
     * Read from the "ARG_SETTINGS" argument in onViewCreated.
     */
    var cameraSettings: PhotoScreenParams? = null

    /**
     * Throws when the settings are absent, so onViewCreated fails at once if the arguments lack
     * them.
     */
    val cameraSettingsSafe: PhotoScreenParams
        get() = cameraSettings ?: throw IllegalMonitorStateException("No Camera Settings!")


    /**
     * A missing arguments bundle or a missing key both give false.
     */
    val isDemoCamera: Boolean
        get() = arguments?.getBoolean("ARG_IS_DEMO", false) ?: false

    lateinit var previewView: PreviewView
    lateinit var focusView: CameraFocusTapView

    /**
     * Replaced on every startCamera; while null, takePhoto's safe calls do nothing.
     */
    var imageCapture: ImageCapture? = null

    /**
     * Created in onViewCreated; the image-saved callbacks run on it, off the main thread.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var flashSwitcher: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Demo mode skips injection, which leaves the lateinit injected fields uninitialized.
        if (!isDemoCamera) {
            val context = requireContext()
            // The injector is created once per CameraInjector key with the camera component as its
            // factory input, and released again in onDestroy.
            val cameraDependencies =
                (context.applicationContext as HasComponentDependencies<*>).applicationDependency as ComponentDependencies as CameraComponent
            (context.applicationContext as HasComponentDependencies<*>).dependenciesHolder
                .getOrCreate(CameraInjector::class.java, CameraFeatureFactory(cameraDependencies))
                .injectCameraPresenter(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor exists only if a view was ever created.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        if (!isDemoCamera) {
            (requireContext().applicationContext as HasComponentDependencies<*>).dependenciesHolder
                .release(CameraInjector::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        if (::sensorOrientationManager.isInitialized) sensorOrientationManager.unregister()
    }

    override fun onResume() {
        super.onResume()
        if (::sensorOrientationManager.isInitialized) sensorOrientationManager.register()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        cameraSettings = arguments?.getParcelable("ARG_SETTINGS")
        // Must run before the provider listener fires, because startCamera reads photoInfo to
        // choose the lens.
        viewModel.initPhotoInfo(cameraSettingsSafe.defaultCameraFacing)
        cameraExecutor = Executors.newSingleThreadExecutor()
        previewView = view.findViewById(R.id.cameraPreview)
        focusView = view.findViewById(R.id.cameraFocusView)
        previewView.setOnTouchListener { _, event -> focusOnTap(event) }
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            // Reports the close before finishing the activity.
            viewModel.sendPhotoUrl("close_button")
            requireActivity().finish()
        }

        view.findViewById<ImageView>(R.id.cameraLensFacingSwitch).apply {
            // The lens switch is shown only when mirror is true; otherwise it is removed from the
            // layout.
            if (cameraSettings?.mirror == true) {
                // The lens switch turns between the front and back camera.
                setOnClickListener {
                    // FRONT flips to BACK and anything else flips to FRONT; with no value yet, the
                    // default facing from the settings is the value that gets flipped.
                    val facing = viewModel.photoInfo.d() ?: cameraSettingsSafe.defaultCameraFacing
                    viewModel.photoInfo.k(if (facing == CameraFacing.FRONT_CAMERA) CameraFacing.BACK_CAMERA else CameraFacing.FRONT_CAMERA)
                    viewModel.sendPhoto(cameraSettingsSafe, "camera_mode")
                }
            } else {
                visibility = View.GONE
            }
        }
        // An absent settings object or text gives an empty title.
        view.findViewById<Body1TextView>(DgisR.id.title).text = cameraSettings?.photoScreenText.orEmpty()

        val iconPhotoUrl = cameraSettings?.photoScreenIcon
        view.findViewById<ImageView>(R.id.iconPhoto).apply {
            // Glide loads the icon only for a non-empty URL; otherwise the icon is hidden.
            if (!iconPhotoUrl.isNullOrEmpty()) {
                Glide.with(this@CameraPreviewFragment)
                    .load(iconPhotoUrl)
                    .into(this)
            } else {
                visibility = View.GONE
            }
        }
        flashSwitcher = view.findViewById<ImageView>(R.id.iconFlash).apply {
            // Steps the flash off, on, flashlight and off again.
            setOnClickListener {
                // No value yet falls into the else branch, so the first tap selects FlashOn.
                viewModel.selectedAmount.k(
                    when (viewModel.selectedAmount.d()) {
                        FlashMode.FlashOn -> FlashMode.Flashlight
                        FlashMode.Flashlight -> FlashMode.FlashOff
                        else -> FlashMode.FlashOn
                    }
                )
                viewModel.sendPhoto(cameraSettingsSafe, "flash")
            }
        }
        view.findViewById<DefaultPrimaryButtonView>(R.id.takePhotoButton).apply {
            color = ButtonColor.FAB_NAVI
            refresh()
            setOnClickListener { takePhoto("take_photo_button_click") }
        }

        cameraSettings?.let { settings ->
            val maskContainer = view.findViewById<FrameLayout>(R.id.maskContainer)
            // Only ScaleMaskType is handled; a null scale leaves the MaskView with its own default
            // ratio.
            val maskView = when (val mask = settings.maskType) {
                is MaskType.ScaleMaskType -> MaskView(maskContainer.context).apply {
                    mask.scale?.let { setRatio(it) }
                }
            }
            maskView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            maskContainer.addView(maskView)
        }

        val cameraControlContainer = view.findViewById<ViewGroup>(R.id.cameraControlContainer)
        // -1 in either value means the insets are not known yet, so both must be set before they
        // are added directly.
        val topInset = SensorDefaults.pendingSlot
        if (topInset != -1 && SensorDefaults.pendingCount != -1) {
            // Insets are already known, apply them as extra padding right away
            val paddingTop = cameraControlContainer.paddingTop + topInset
            val paddingBottom = cameraControlContainer.paddingBottom + SensorDefaults.pendingCount
            cameraControlContainer.setPadding(
                cameraControlContainer.paddingLeft,
                paddingTop,
                cameraControlContainer.paddingRight,
                cameraControlContainer.paddingBottom
            )
            cameraControlContainer.setPadding(
                cameraControlContainer.paddingLeft,
                cameraControlContainer.paddingTop,
                cameraControlContainer.paddingRight,
                paddingBottom
            )
        } else {
            // Otherwise asks for a fresh inset dispatch and lets InsetsPaddingListener apply the
            // padding when it arrives.
            view.requestApplyInsets()
            view.setOnApplyWindowInsetsListener(
                InsetsPaddingListener(cameraControlContainer, cameraControlContainer, view)
            )
        }

        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val executor = ContextCompat.getMainExecutor(context)

        // The listener runs on the main executor, so startCamera runs on the main thread once the
        // provider is ready.
        cameraProviderFuture.addListener(
            Runnable {
                cameraProvider = cameraProviderFuture.get()
                startCamera()
            }, executor
        )

        observeLiveData(viewModel.photoInfo, this, CameraEventHandler(this))
        observeLiveData(viewModel.selectedAmount, this, FlashModeHandler(this))

        // Sent on every view creation, after all observers are attached.
        viewModel.screenOpenEvent(cameraSettingsSafe)
    }

    /**
     * Bind proper use cases to camera provider depending on current orientation
     */
    fun startCamera() {
        // Returns early while the view is detached or has no display; preview and capture share
        // this target rotation.
        val rotation = view?.display?.rotation ?: return
        // Unbinding first makes each call rebind from scratch, for example when switching lens.
        cameraProvider?.unbindAll()
        // Preview
        val preview = Preview.Builder()
            .setTargetRotation(rotation)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()
            .also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }

        // Image capture
        val capture = ImageCapture.Builder()
            .setTargetRotation(rotation)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .build()
        imageCapture = capture

        // Select front or back camera to bind to the lifecycle
        val facing = viewModel.photoInfo.value ?: CameraFacing.BACK_CAMERA
        val cameraLensFacing = if (facing == CameraFacing.FRONT_CAMERA) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(cameraLensFacing)
            .build()

        // First check that desired camera is available
        val hasCamera = cameraProvider?.hasCamera(cameraSelector) ?: true
        if (hasCamera) {
            try {
                // Bind use cases to camera
                camera = cameraProvider?.bindToLifecycle(this, cameraSelector, preview, capture)
            } catch (exc: Exception) {
                // A failed bind is tracked with the exception message and reported to the user by
                // a toast.
                if (::analytics.isInitialized) analytics.track(Event("bindToLifecycle exception", mapOf("exception_message" to exc.message)))
                Toast.makeText(requireContext(), R.string.camera_error_toast_message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // A missing lens is tracked together with the requested lens constant.
            if (::analytics.isInitialized) analytics.track(
                Event(
                    "the camera does not have",
                    mapOf("cameraLensFacing" to cameraLensFacing)
                )
            )
            Toast.makeText(requireContext(), R.string.camera_error_toast_message, Toast.LENGTH_SHORT).show()
        }
    }

    fun updateFlashSwitcher() {
        // The switcher is visible only when the settings allow it and the bound camera has a flash
        // unit.
        val isVisible = cameraSettings?.allowSwitch == true && camera?.cameraInfo?.hasFlashUnit() == true
        flashSwitcher.setVisible(isVisible)
        // Turns the torch back on after a rebind while Flashlight is selected.
        if (viewModel.selectedAmount.value == FlashMode.Flashlight) {
            enableTorch(true)
        }
    }

    fun enableTorch(enable: Boolean) {
        // Does nothing without a bound camera or a flash unit.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(enable)
        }
    }

    fun takePhoto(metaData: String) {
        // Without settings no photo is taken; the file path comes from photoData.
        val parcelableCamSettings = cameraSettings ?: return
        val photoFile = File(parcelableCamSettings.photoData.path)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        val selectedAmount = viewModel.selectedAmount
        // Flashlight also maps to FLASH_MODE_ON; a null mode leaves the capture's flash mode as it
        // was.
        if (selectedAmount.value == FlashMode.FlashOn || selectedAmount.value == FlashMode.Flashlight) {
            imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
        } else if (selectedAmount.value == FlashMode.FlashOff) {
            imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
        }
        imageCapture?.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Errors are only logged; the view model is not told.
                override fun onError(exception: ImageCaptureException) {
                    AppLogger.e(exception)
                }

                // Runs on cameraExecutor and reads the sensor angles at save time, not at shutter
                // time.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    viewModel.onImageSaved(
                        cameraSettings = parcelableCamSettings,
                        url = photoFile.absolutePath,
                        takePhotoButtonType = metaData,
                        rotationAroundYAxis = sensorOrientationManager.degreeAroundTheYAxis,
                        rotationAroundXAxis = sensorOrientationManager.degreeAroundTheXAxis
                    )
                }
            }
        )
    }

    /** A tap focuses and meters at that point of the preview and shows the focus mark there. */
    fun focusOnTap(event: MotionEvent): Boolean {
        // Every touch is consumed so the gesture continues to ACTION_UP, but only the up event
        // focuses.
        if (event.action != MotionEvent.ACTION_UP) return true
        val point = previewView.meteringPointFactory.createPoint(event.x, event.y)
        camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
        // Centers the mark on the tap: x 300 with width 80 places it at 260.
        focusView.x = event.x - focusView.width / 2f
        focusView.y = event.y - focusView.height / 2f
        focusView.visibility = View.VISIBLE
        return true
    }
}
