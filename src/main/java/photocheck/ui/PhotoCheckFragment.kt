package photocheck.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di26.HasComponentDependencies
import app.listeners.ResultListener
import app.ui.fill.ButtonView
import camera.PhotoScreenNavigator
import map.widget.ClickDispatcher2
import photocheck.PhotoCheckAdapter
import photocheck.PhotoPreviewListener
import photomoderationdi.PhotoModerationV2Component
import photomoderationdi.PhotoModerationV2Dependencies
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.EditPhotoCheck
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import text2.StyledTextView
import javax.inject.Inject

/**
 * The photo-control screen (PhotoModerationHostFragment adds it): three check sections (urgent
 * check, photo control, brand control), each with its photos, counter and send button, and a
 * status block for loading and errors. FenteNorStateObserver renders the view model's state.
 */
class PhotoCheckFragment : Fragment(R.layout.photomoderationv2_photo_check_fragment), PhotoPreviewListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cameraRouter: PhotoScreenNavigator

    @Inject
    lateinit var featuresMediator: ResultListener

    val viewModel: PhotoModerationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PhotoModerationViewModel::class.java)
    }

    val urgentCheckAdapter by lazy { PhotoCheckAdapter(this, PhotoCheckGroupType.URGENT_CHECK) }
    val fenteNorAdapter by lazy { PhotoCheckAdapter(this, PhotoCheckGroupType.PHOTO_CONTROL) }
    val brandControlAdapter by lazy { PhotoCheckAdapter(this, PhotoCheckGroupType.BRAND_CONTROL) }

    /** False while a group's photos are being sent. */
    @JvmField var isReady: Boolean = true

    @JvmField var progressView: View? = null
    @JvmField var statusLayout: View? = null
    @JvmField var statusImageView: ImageView? = null
    @JvmField var statusMessageTextView: StyledTextView? = null

    @JvmField var urgentCheckLayout: View? = null
    @JvmField var urgentCheckSubtitle: TextView? = null
    @JvmField var urgentCheckCounter: TextView? = null
    @JvmField var urgentCheckBadgeImageView: ImageView? = null
    @JvmField var urgentCheckSendButton: ButtonView? = null

    @JvmField var fenteNorLayout: View? = null
    @JvmField var fenteNorSubtitle: TextView? = null
    @JvmField var fenteNorCounter: TextView? = null
    @JvmField var fenteNorBadgeImageView: ImageView? = null
    @JvmField var fenteNorStatusImageView: ImageView? = null
    @JvmField var fenteNorSendButton: ButtonView? = null

    @JvmField var brandControlLayout: View? = null
    @JvmField var brandControlSubtitle: TextView? = null
    @JvmField var brandControlCounter: TextView? = null
    @JvmField var brandControlBadgeImageView: ImageView? = null
    @JvmField var brandControlStatusImageView: ImageView? = null
    @JvmField var brandControlSendButton: ButtonView? = null

    /** Injected from the application's graph (photomoderationdi.PhotoModerationV2Dependencies), as NeedFenteNorFragment is. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .getApplicationComponent() as PhotoModerationV2Dependencies
        viewModelFactory = PhotoModerationV2Component.viewModelFactory(context, dependencies)
        cameraRouter = dependencies.cameraRouter()
        featuresMediator = dependencies.featureMediator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progressView)
        statusLayout = view.findViewById(R.id.statusLayout)
        statusImageView = view.findViewById(R.id.statusImageView)
        statusMessageTextView = view.findViewById(R.id.statusMessageTextView)
        urgentCheckLayout = view.findViewById(R.id.urgentCheckLayout)
        urgentCheckSubtitle = view.findViewById(R.id.urgentCheckSubtitle)
        urgentCheckCounter = view.findViewById(R.id.urgentCheckCounter)
        urgentCheckBadgeImageView = view.findViewById(R.id.urgentCheckBadgeImageView)
        urgentCheckSendButton = view.findViewById(R.id.urgentCheckSendButton)
        fenteNorLayout = view.findViewById(R.id.fenteNorLayout)
        fenteNorSubtitle = view.findViewById(R.id.fenteNorSubtitle)
        fenteNorCounter = view.findViewById(R.id.fenteNorCounter)
        fenteNorBadgeImageView = view.findViewById(R.id.fenteNorBadgeImageView)
        fenteNorStatusImageView = view.findViewById(R.id.fenteNorStatusImageView)
        fenteNorSendButton = view.findViewById(R.id.fenteNorSendButton)
        brandControlLayout = view.findViewById(R.id.brandControlLayout)
        brandControlSubtitle = view.findViewById(R.id.brandControlSubtitle)
        brandControlCounter = view.findViewById(R.id.brandControlCounter)
        brandControlBadgeImageView = view.findViewById(R.id.brandControlBadgeImageView)
        brandControlStatusImageView = view.findViewById(R.id.brandControlStatusImageView)
        brandControlSendButton = view.findViewById(R.id.brandControlSendButton)

        bindList(view.findViewById<RecyclerView>(R.id.urgentCheckRecyclerView), urgentCheckAdapter)
        bindList(view.findViewById<RecyclerView>(R.id.fenteNorRecyclerView), fenteNorAdapter)
        bindList(view.findViewById<RecyclerView>(R.id.brandControlRecyclerView), brandControlAdapter)

        urgentCheckSendButton?.setOnClickListener(FenteNorClickListener(this, 1))
        fenteNorSendButton?.setOnClickListener(ClickDispatcher2(this))
        brandControlSendButton?.setOnClickListener(FenteNorClickListener(this, 0))

        viewModel.state.observe(viewLifecycleOwner, FenteNorStateObserver(this, 1))
        viewModel.positionEvents.observe(viewLifecycleOwner, FenteNorStateObserver(this, 0))
        viewModel.photoPickedEvents.observe(viewLifecycleOwner, PhotoModerationEventObserver(this, 0))
        viewModel.groupCheckedStates.observe(viewLifecycleOwner, PhotoModerationEventObserver(this, 1))
    }

    private fun bindList(recyclerView: RecyclerView, adapter: PhotoCheckAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setProgressVisible(visible: Boolean) = setVisible(progressView, visible)

    fun setStatusVisible(visible: Boolean) = setVisible(statusLayout, visible)

    fun setUrgentCheckVisible(visible: Boolean) = setVisible(urgentCheckLayout, visible)

    fun setFenteNorVisible(visible: Boolean) = setVisible(fenteNorLayout, visible)

    fun setBrandControlVisible(visible: Boolean) = setVisible(brandControlLayout, visible)

    private fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A check still being filled: the counter shows photos taken of those needed, the send button
     * is shown and takes clicks once all are taken, and the badge marks a check with a deadline.
     */
    fun bindCheckSection(counter: TextView?, sendButton: ButtonView?, badge: ImageView?, check: EditPhotoCheck) {
        counter?.visibility = View.VISIBLE
        counter?.text = "${check.currentCount}/${check.maxCount}"
        sendButton?.visibility = View.VISIBLE
        sendButton?.isEnabled = check.currentCount >= check.maxCount
        badge?.visibility = if (check.hasDeadline) View.VISIBLE else View.GONE
    }

    /** A check under review: nothing to count or send. */
    fun hideSection(counter: TextView?, sendButton: ButtonView?, badge: ImageView?) =
        hideSectionViews(counter, sendButton, badge)

    /** Hides a section's counter, send button and badge. */
    fun hideSectionViews(counter: TextView?, sendButton: ButtonView?, badge: ImageView?) {
        counter?.visibility = View.GONE
        sendButton?.visibility = View.GONE
        badge?.visibility = View.GONE
    }

    /** The tapped photo becomes the selected one (TaskDispatcher redraws its row on return). */
    override fun onPreviewClick(preview: View, model: ShowPhotoModel) {
        viewModel.currentPhoto = model
        viewModel.selectedPhoto.k(model)
    }

    override fun onDeleteClick(model: ShowPhotoModel) {
        viewModel.currentPhoto = model
    }

    override fun onRetryClick(model: ShowPhotoModel) {
        viewModel.currentPhoto = model
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val classInitTrigger = 0
    }
}
