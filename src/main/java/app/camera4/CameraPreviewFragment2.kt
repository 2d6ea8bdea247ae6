/*
 * Shows a captured photo with retry and send buttons, in one of two modes set by the ARG_IS_DEMO
 * argument. In normal mode, onCreate injects dependencies through the application's component
 * holder, and onDestroy releases them. The view model comes from the activity-scoped
 * ViewModelProvider, and the preview appears when its photoUrl emits. In demo mode, injection is
 * skipped, a local view model is built from stub collaborators, and the ARG_URL image appears
 * after one second. Injection must happen before previewViewModel is first read, because the lazy
 * uses viewModelFactory.
 */
package app.camera4

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.PhotoUploadViewModel
import app.camera.di.CameraComponent
import app.camera.di.CameraFeatureFactory
import app.camera.di.CameraInjector
import app.camera5.CameraPreviewRepository
import app.camera5.FileHashCalculator
import app.camera5.ImageMaskLoader
import app.camera5.InsetsPaddingListener
import app.camera5.RoundedCornersLoader
import app.camera3.PhotoScreen
import app.camera5.SensorDefaults
import app.di26.HasComponentDependencies
import app.imageloading.loadInto
import app.map.util.MapUtils
import app.sheet2.SheetDimens
import analytics.event.ScreenAnalyticsEvent
import camera.MaskType
import camera.PhotoScreenParams
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultPrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import schedulers.DefaultSchedulerProvider
import java.io.File

class CameraPreviewFragment2 : Fragment(R.layout.camera_fragment_image_preview) {

    companion object {
        const val reservedIndex = 0
    }

    /**
     * Must be assigned before previewViewModel is first read in normal mode, otherwise lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * These views are assigned in onViewCreated and must not be touched before it runs.
     */
    lateinit var imagePreview: ImageView
    lateinit var progress: ProgressBar
    lateinit var messageTextView: TextView
    lateinit var buttonsContainer: LinearLayout

    /**
     * This reads through the lazy, so the model is created once on first access and then reused.
     */
    val previewViewModel : PhotoUploadViewModel
        get() = initialBlock.value


    /**
     * In normal mode, the model lives in the activity's ViewModelStore and is shared with other
     * users of that activity. In demo mode, a fresh instance is created per fragment and is not
     * retained by any store.
     */
    val initialBlock = lazy {
        if (!isDemoCamera()) {
            ViewModelProvider(requireActivity(), viewModelFactory)
                .get(PhotoUploadViewModel::class.java)
        } else {
            PhotoUploadViewModel(
                CameraPreviewRepository(),
                DefaultSchedulerProvider(),
                FileHashCalculator(),
                EmptyImageCallbackStub(),
                EmptyStateStub()
            )
        }
    }


    val imageMaskLoader = ImageMaskLoader()

    /**
     * Missing arguments or a missing key both read as false, which means normal mode.
     */
    fun isDemoCamera(): Boolean =
        arguments?.getBoolean("ARG_IS_DEMO", false) ?: false

    /**
     * This is re-read from arguments on every access and throws if the parcelable is absent.
     */
    val cameraSettings: PhotoScreenParams
        get() = arguments
            ?.getParcelable<PhotoScreenParams>("ARG_CAMERA_SETTINGS")
            ?: throw IllegalMonitorStateException("No Camera Settings!")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isDemoCamera()) {
            val context = requireContext()
            // The application context must implement HasComponentDependencies and provide a
            // CameraComponent, or these casts throw.
            val dependencies = (context.applicationContext as HasComponentDependencies<*>)
                .provideDependencies() as CameraComponent
            (context.applicationContext as HasComponentDependencies<*>).componentHolder()
                .getOrCreate(CameraInjector::class.java, CameraFeatureFactory(dependencies))
                .injectCameraOverlay(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the getOrCreate in onCreate, and both run only outside demo mode.
        if (!isDemoCamera()) {
            (requireContext().applicationContext as HasComponentDependencies<*>).componentHolder()
                .release(CameraInjector::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val containerImagePreview = view.findViewById<ViewGroup>(R.id.containerImagePreview)
        imagePreview = view.findViewById(R.id.imagePreview)
        progress = view.findViewById(R.id.progress)
        buttonsContainer = view.findViewById(R.id.buttonsContainer)
        messageTextView = view.findViewById(R.id.message)

        view.findViewById<DefaultPrimaryButtonView>(R.id.retryTakePhotoButton).apply {
            color = ButtonColor.PRIMARY_DAY
            textColor = TextColor.PRIMARY_LIGHT_BN
            // Retry goes back to the camera.
            setOnClickListener {
                previewViewModel.analyticsTracker.trackEvent("Camera - Photo Preview Screen - Retry Click")
                previewViewModel.pendingPhoto.k(PhotoScreen.CreationScreen)
            }
        }

        view.findViewById<DefaultSecondaryButtonView>(R.id.sendTakePhotoButton).apply {
            color = ButtonColor.SECONDARY_DAY
            textColor = TextColor.SECONDARY_DARK_BN
            // Sending passes the current camera settings to the view model.
            setOnClickListener { previewViewModel.sendResult(cameraSettings) }
        }

        // When both stored inset values are set (not -1), they are added to the existing padding
        // directly, so a top value of 24 on a padding of 16 gives 40.
        if (SensorDefaults.pendingSlot != -1 && SensorDefaults.pendingCount != -1) {
            containerImagePreview.updatePadding(top = containerImagePreview.paddingTop + SensorDefaults.pendingSlot)
            containerImagePreview.updatePadding(bottom = containerImagePreview.paddingBottom + SensorDefaults.pendingCount)
        } else {
            // Insets are not known yet: request them and apply the padding once they arrive
            view.requestApplyInsets()
            view.setOnApplyWindowInsetsListener(
                InsetsPaddingListener(containerImagePreview, containerImagePreview, view)
            )
        }

        with(previewViewModel) {
            // The screen event is dispatched each time the view is created, carrying the settings'
            // extra analytics data.
            analyticsTracker.dispatchScreen(ScreenAnalyticsEvent(cameraSettings.extraAnalyticsData))

            if (isDemoCamera()) {
                // The isAdded check keeps the delayed callback from touching a fragment that has
                // been detached in the meantime.
                view.postDelayed({ if (isAdded) showImagePreview(arguments?.getString("ARG_URL") ?: "") }, 1000L)
            } else {
                // This is tied to viewLifecycleOwner, so updates stop with the view; null URLs are
                // skipped.
                MapUtils.observeData(photoUrl, viewLifecycleOwner) { photoUrl ->
                    photoUrl?.let {
                        showImagePreview(it)
                    }

                }
            }
        }
    }

    fun showImagePreview(url: String) {
        imagePreview.visibility = View.VISIBLE
        buttonsContainer.visibility = View.VISIBLE
        progress.visibility = View.GONE
        // Custom preview text wins, and an empty string falls back to the default message
        // resource.
        messageTextView.text = if (cameraSettings.previewScreenText.isNotEmpty()) {
            cameraSettings.previewScreenText
        } else {
            getString(R.string.camera_image_preview_message)
        }
        (cameraSettings.maskType as? MaskType.ScaleMaskType)?.let {
            val cornerRadius = SheetDimens.dpToPxFloat(20f)
            imagePreview.loadInto(File(url), tune = RoundedCornersLoader(cornerRadius))
        }
    }
}
