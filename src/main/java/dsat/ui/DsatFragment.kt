/*
 * Bottom sheet that lets the user rate with one of three emotion views and submit the choice
 * through DsatViewModel. Dagger injection in onCreate supplies the factory for the view model.
 * onViewCreated binds the views, restores any rating the view model already holds and observes
 * feedback state to refresh the background. Picking an emotion stores the rating, highlights only
 * that view and enables the score button, which sends and dismisses. If the sheet is destroyed
 * unsent outside a configuration change, a SKIP rating is reported once.
 */
package dsat.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.feedback.FeedbackRating
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import viewmodel.DsatViewModel

class DsatFragment : BaseBottomSheetDialogFragment(R.layout.dsat_fragment) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DsatViewModel
    private var container: FrameLayout? = null
    private var scoreButton: LinearLayout? = null
    /**
     * Exposed as a plain public field with no generated getter or setter.
     */
    @JvmField var scoreButtonText: TextView? = null
    private var scoreButtonImage: ImageView? = null
    private var badView: TextView? = null
    private var goodView: TextView? = null
    private var perfectView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireContext().applicationContext
        DaggerDsatComponent.factory().create(
            ComponentDependenciesHolder.getApplicationDependency(applicationContext),
            ComponentDependenciesHolder.getApplicationDependency(applicationContext),
            ComponentDependenciesHolder.getApplicationDependency(applicationContext),
            ComponentDependenciesHolder.getApplicationDependency(applicationContext)
        ).inject(this)
        // Injection above must finish first, because reading the lateinit factory before it is set
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DsatViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        // The container is bound in onViewCreated, which runs before onStart, so it is set here.
        expandSheet(container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ui components
        container = view.findViewById(R.id.container)
        scoreButton = view.findViewById(R.id.buttonScore)
        scoreButtonText = view.findViewById(R.id.buttonScoreText)
        scoreButtonImage = view.findViewById(R.id.buttonScoreImage)
        badView = view.findViewById(R.id.bad)
        goodView = view.findViewById(R.id.good)
        perfectView = view.findViewById(R.id.perfect)

        // Views missing from the layout are dropped, so only existing ones get click listeners.
        listOfNotNull(badView, goodView, perfectView).forEach { view ->
            view.setOnClickListener { selectEmotionView(view) }
        }
        // The button stays disabled until selectEmotionView enables it on the first pick.
        setScoreButtonEnabled(false)
        scoreButton?.setOnClickListener {
            viewModel.send()
            // Dismissing leads to onDestroy, whose SKIP report is gated on viewModel.isSent.
            dismiss()
        }

        // restore the selected emotion, then observe
        when (viewModel.rating) {
            FeedbackRating.BAD -> badView
            FeedbackRating.GOOD -> goodView
            FeedbackRating.PERFECT -> perfectView
            FeedbackRating.NOT_SET, FeedbackRating.SKIP -> null
        }?.let(::selectEmotionView)
        // Bound to the view lifecycle, so updates stop once this view is destroyed.
        viewModel.feedbackLiveData.observe(viewLifecycleOwner, ::observeFeedbackState)
    }

    private fun observeFeedbackState(feedbackState: FeedbackState) {
        updateBackground(feedbackState.backgroundInfo)
    }

    override fun onDestroy() {
        // With no activity the check still passes, because null is not true. Only a configuration
        // change, such as rotation, suppresses the SKIP report.
        if (!viewModel.isSent && activity?.isChangingConfigurations != true) {
            viewModel.rating = FeedbackRating.SKIP
            viewModel.feedbackSender.onSelected(FeedbackRating.SKIP, "")
            // Marking the rating as sent stops a later destroy from reporting SKIP again.
            viewModel.isSent = true
        }
        super.onDestroy()
    }

    /**
     * Only the three emotion ids map to a rating. Any other id throws, so callers must pass one of
     * those views.
     */
    private fun emotionForViewId(@IdRes viewId: Int) = when (viewId) {
        R.id.bad -> FeedbackRating.BAD
        R.id.good -> FeedbackRating.GOOD
        R.id.perfect -> FeedbackRating.PERFECT
        else -> throw Exception("DsatFragment Error: not found emotion for view id")
    }

    fun selectEmotionView(view: TextView) {
        setScoreButtonEnabled(true)
        viewModel.rating = emotionForViewId(view.id)
        // For example, tapping good turns bad and perfect inactive and then good active. Null
        // views are skipped.
        listOf(badView, goodView, perfectView).forEach {
            if (it != null && it.id != view.id) updateEmotionView(it, state = false)
        }
        updateEmotionView(view, state = true)
    }

    /**
     * True applies the enabled text color and icon, and false applies the disabled pair.
     */
    private fun setScoreButtonEnabled(state: Boolean) {
        scoreButton?.isEnabled = state
        scoreButtonText?.setTextColor(
            if (state) ContextCompat.getColor(requireContext(), R.color.dsat_button_text_color)
            else ContextCompat.getColor(requireContext(), R.color.dsat_button_text_color_disabled)
        )
        scoreButtonImage?.setImageResource(
            if (state) R.drawable.ic_dsat_motivation
            else R.drawable.ic_dsat_motivation_disabled
        )
    }

    private fun updateEmotionView(textView: TextView, state: Boolean) {
        // The view id and the state together choose one of six icons, and an unknown id throws.
        val iconRes = when {
            textView.id == R.id.bad && state -> R.drawable.ic_dsat_bad_active
            textView.id == R.id.bad && !state -> R.drawable.ic_dsat_bad_inactive
            textView.id == R.id.good && state -> R.drawable.ic_dsat_good_active
            textView.id == R.id.good && !state -> R.drawable.ic_dsat_good_inactive
            textView.id == R.id.perfect && state -> R.drawable.ic_dsat_perfect_active
            textView.id == R.id.perfect && !state -> R.drawable.ic_dsat_perfect_inactive
            else -> throw Exception("DsatFragment Error: no icon for emotion state")
        }
        // The icon goes in the top slot above the text, and the left, right and bottom slots are
        // cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(requireContext(), iconRes), null, null
        )
        ContextCompat.getColor(
            requireContext(),
            if (state) R.color.dsat_dialog_icon_text_color_active
            else R.color.dsat_dialog_icon_text_color_inactive
        ).also { textView.setTextColor(it) }
    }

    companion object {
        const val defaultFlag = 0
    }
}
